// Stand-in for OneSignal 4 (com.onesignal): a notification on its way to display; complete(n) shows
// n, complete(null) drops it.
package com.onesignal;

public class OSNotificationReceivedEvent {
    interface Completion {
        void onComplete(OSNotification notification);
    }

    private final OSNotification notification;
    private final Completion completion;
    private boolean completed;

    OSNotificationReceivedEvent(OSNotification notification, Completion completion) {
        this.notification = notification;
        this.completion = completion;
    }

    public OSNotification getNotification() {
        return notification;
    }

    public synchronized void complete(OSNotification notification) {
        if (completed) {
            return;
        }
        completed = true;
        completion.onComplete(notification);
    }

    synchronized boolean isCompleted() {
        return completed;
    }
}
