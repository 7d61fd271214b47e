/*
 * Turns a whole Snap into JSON for one column and back, nested replies included. Gson skips the
 * transient oppizeUser, so a quoted snap read back here has that field null; null passes through
 * both ways.
 */
package com.veldelia.app.data;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores Snap.replied_snap as a JSON object in the REPLIED_SNAP column.
 */
public class SnapRepliedSnapConverter implements PropertyConverter<Snap, String> {

    private static final Gson GSON = new Gson();

    @Override
    public Snap convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return GSON.fromJson(databaseValue, Snap.class);
    }

    @Override
    public String convertToDatabaseValue(Snap entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return GSON.toJson(entityProperty);
    }
}
