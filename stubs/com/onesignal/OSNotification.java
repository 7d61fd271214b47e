// Stand-in for OneSignal 4 (com.onesignal): a received push notification.
package com.onesignal;

import org.json.JSONObject;

/**
 * Built directly from its five values, whereas the SDK fills a notification from the received push
 * payload.
 */
public class OSNotification {
    private final String notificationId;
    private final int androidNotificationId;
    private final String title;
    private final String body;
    private final JSONObject additionalData;

    public OSNotification(String notificationId, int androidNotificationId, String title, String body,
                          JSONObject additionalData) {
        this.notificationId = notificationId;
        this.androidNotificationId = androidNotificationId;
        this.title = title;
        this.body = body;
        this.additionalData = additionalData;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public int getAndroidNotificationId() {
        return androidNotificationId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
