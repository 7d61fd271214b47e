/*
 * reportEvent returns at once for an empty or null event id and otherwise puts the channel and
 * event id into a local map under the keys channel and type.
 */
package com.veldelia.app.base;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    public static void noop() {
        return;
    }

    public static void reportEvent(String client,String eventID){
        if (TextUtils.isEmpty(eventID)){
            return;
        }
        Map<String,String> params = new HashMap<>();
        params.put("channel",client);
        params.put("type",eventID);
    }
}
