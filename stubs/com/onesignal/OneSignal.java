// Stand-in for OneSignal 4 (com.onesignal): push notifications without the push service.
// The app registers its handlers as with the real SDK (setAppId, initWithContext,
// setNotificationWillShowInForegroundHandler, setNotificationOpenedHandler, and a
// OSRemoteNotificationReceivedHandler named by the manifest meta-data
// "com.onesignal.NotificationServiceExtension"). Not in the real SDK: receiveNotification(n) delivers a
// notification as the service would (extension handler first, then the foreground handler while an
// activity is resumed; whatever they complete is shown with NotificationManager under
// n.getAndroidNotificationId()), and openNotification(n) is the user tapping it (opened handler).
// Both run the handlers on the calling thread.
package com.onesignal;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

/**
 * Static state is shared by all calls: the application context, set only once by initWithContext;
 * a count of resumed activities kept by lifecycle callbacks; and the two handlers.
 * receiveNotification and removeNotification do nothing until that context is set.
 */
public class OneSignal {
    private static final String CHANNEL_ID = "fcm_fallback_notification_channel";
    private static final String EXTENSION_META = "com.onesignal.NotificationServiceExtension";

    private static Context appContext;
    private static String appId;
    private static int resumedActivities;
    private static OSNotificationWillShowInForegroundHandler foregroundHandler;
    private static OSNotificationOpenedHandler openedHandler;

    public interface OSNotificationWillShowInForegroundHandler {
        void notificationWillShowInForeground(OSNotificationReceivedEvent notificationReceivedEvent);
    }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent);
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }

    public static synchronized void initWithContext(Context context) {
        if (appContext != null) {
            return;
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity activity) {
                    synchronized (OneSignal.class) {
                        resumedActivities++;
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    synchronized (OneSignal.class) {
                        resumedActivities--;
                    }
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

    public static void setNotificationWillShowInForegroundHandler(OSNotificationWillShowInForegroundHandler handler) {
        foregroundHandler = handler;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    public static void removeNotification(int id) {
        if (appContext == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(id);
        }
    }

    /** Stand-in only: delivers a notification as the push service would. */
    public static void receiveNotification(OSNotification notification) {
        if (appContext == null) {
            return;
        }
        OSRemoteNotificationReceivedHandler extension = serviceExtension();
        if (extension == null) {
            toForeground(notification);
            return;
        }
        // If the extension never calls complete, nothing is shown, because this stub has no
        // timeout; completing with null drops the notification.
        OSNotificationReceivedEvent event = new OSNotificationReceivedEvent(notification, completed -> {
            if (completed != null) {
                toForeground(completed);
            }
        });
        extension.remoteNotificationReceived(appContext, event);
    }

    /** Stand-in only: the user taps a shown notification. */
    public static void openNotification(OSNotification notification) {
        OSNotificationOpenedHandler handler = openedHandler;
        if (handler != null) {
            handler.notificationOpened(new OSNotificationOpenedResult(notification));
        }
    }

    private static void toForeground(OSNotification notification) {
        OSNotificationWillShowInForegroundHandler handler = foregroundHandler;
        boolean inFocus;
        synchronized (OneSignal.class) {
            inFocus = resumedActivities > 0;
        }
        // Example: with the app in the background (count 0), the notification is shown at once
        // even when a foreground handler is set.
        if (handler == null || !inFocus) {
            display(notification);
            return;
        }
        handler.notificationWillShowInForeground(new OSNotificationReceivedEvent(notification, completed -> {
            if (completed != null) {
                display(completed);
            }
        }));
    }

    private static void display(OSNotification notification) {
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        android.app.Notification.Builder builder;
        // Notification channels exist from API 26 onward, and there the builder needs a channel
        // id.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Miscellaneous",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new android.app.Notification.Builder(appContext, CHANNEL_ID);
        } else {
            builder = new android.app.Notification.Builder(appContext);
        }
        int icon = appContext.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setAutoCancel(true);
        manager.notify(notification.getAndroidNotificationId(), builder.build());
    }

    private static OSRemoteNotificationReceivedHandler serviceExtension() {
        try {
            ApplicationInfo info = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            String className = info.metaData == null ? null : info.metaData.getString(EXTENSION_META);
            if (className == null) {
                return null;
            }
            // Each delivery makes a new extension instance through its no-argument constructor; if
            // any lookup step fails, delivery goes on as if there were no extension.
            return (OSRemoteNotificationReceivedHandler) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException | ClassCastException e) {
            return null;
        }
    }
}
