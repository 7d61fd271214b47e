/*
 * Posts the incoming-call notification and helps check and open the app's notification settings.
 * showCallNotification first cancels notification 10001. It then makes sure the
 * "NotificationChannelCallIn" channel exists and posts a high-priority notification with a ring
 * sound and vibration on that channel. Tapping the notification opens the main activity in a fresh
 * task. The companion also keeps a set of call-screen activity class names for lookups by fully
 * qualified name.
 */
package com.veldelia.app.base

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.veldelia.app.R
import com.veldelia.app.UyaloMainActivity
import com.veldelia.app.ui.call.UyaloPhoneCallNotifyActivity
import com.veldelia.app.ui.promotion.UyaloPromotionalCallActivity
import com.veldelia.base.BaseApplication

class CallNotificationHelper {
    companion object {
        // Class names of activities responsible for showing call screens.
        private val CALL_ACTIVITY_CLASS_NAMES: HashSet<String> = hashSetOf(
            UyaloPhoneCallNotifyActivity::class.java.name,
            UyaloPromotionalCallActivity::class.java.name
        )

        @JvmStatic
        fun isCallActivityClass(className: String): Boolean {
            // Expects the value of Class.name, for example from an activity's javaClass.name.
            // Simple names do not match.
            return CALL_ACTIVITY_CLASS_NAMES.contains(className)
        }

        /**
         * Set by the first channel creation and never reset in this class, so the channel is
         * registered at most once per process.
         */
        private var isNotifyShowing: Boolean = false

        @JvmStatic
        fun showCallNotification(context: Context) {
            // Cancelling the same id first replaces any earlier call notification, so its sound
            // and vibration play again.
            cancelNotification(context, 10001)
            createChannelIfNeeded(context)
            val intent = Intent(context, UyaloMainActivity::class.java).apply {
                // CLEAR_TASK with NEW_TASK removes the activities already in the task before the
                // main activity opens.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
            // extras on each call.
            val contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            // On Android O and later, the channel's sound, vibration and importance apply. The
            // builder's priority, sound and vibrate pattern only take effect on older versions.
            val builder = NotificationCompat.Builder(context, "NotificationChannelCallIn")
                .setSmallIcon(R.mipmap.ic_launcher) // 通知小图标
                .setContentTitle(context.getString(R.string.app_name)) // 通知标题
                .setContentText(context.getString(R.string.uyalo_string_someone_is_calling)) // 通知内容
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(Uri.parse("android.resource://" + context.packageName + "/" + R.raw.uyalo_raw_call_ring))
                .setVibrate(longArrayOf(100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L)) // 设置振动模式
                .setContentIntent(contentIntent)
                .setAutoCancel(true) // 设置点击时消失
            NotificationManagerCompat.from(context).notify(
                10001,
                builder.build()
            )
        }

        @JvmStatic
        fun cancelNotification(context: Context, notificationId: Int) {
            NotificationManagerCompat.from(context).cancel(notificationId)
        }

        private fun createChannelIfNeeded(context: Context) {
            if (!isNotifyShowing) {
                createCallChannel(
                    context,
                    context.getString(R.string.app_name),
                    context.getString(R.string.app_name)
                )
            }
        }

        private fun createCallChannel(context: Context, name: CharSequence, description: String) {
            isNotifyShowing = true
            // Channels exist only from API 26. On older versions no channel is created, and the
            // builder settings are used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel("NotificationChannelCallIn", name, NotificationManager.IMPORTANCE_HIGH)
                val audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
                notificationChannel.setSound(Uri.parse("android.resource://" + context.packageName + "/" + R.raw.uyalo_raw_call_ring), audioAttributes)
                notificationChannel.description = description
                notificationChannel.enableLights(true)
                notificationChannel.lightColor = Color.GREEN
                notificationChannel.enableVibration(true)
                // Android fixes a channel's sound and importance once it has been created. Later
                // changes here would not reach devices that already have the channel.
                context.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(notificationChannel)
            }
        }

        fun areNotificationsEnabled(): Boolean {
            // Uses the application context, so it can be called without an activity.
            val notificationManager = NotificationManagerCompat.from(BaseApplication.getAppContext())
            return notificationManager.areNotificationsEnabled()
        }

        fun openNotificationSettings(context: Context) {
            try {
                val intent = Intent()
                // Opens the app's notification settings with the call channel id as an extra. The
                // extra names are passed as they stand.
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, "NotificationChannelCallIn")
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
                context.startActivity(intent)
            } catch (e: Exception) {
                // 如果直接跳转失败，跳转到应用详情设置页面
                val intent = Intent()
                // If the settings screen cannot be started, the general app details screen opens
                // instead.
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }
        }
    }
}
