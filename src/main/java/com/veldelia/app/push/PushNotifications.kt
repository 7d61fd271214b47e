/*
 * Sorts push notifications by which app URL their link contains and acts on that category in three
 * places. onPushReceived stores each Android notification id in AppPreferences under a category
 * key: "1", "2_" plus the chatbox id, "3", "4", "5", or "0". It then tracks a received event.
 * clearNotifications reads a key back, removes those notifications through OneSignal and clears
 * the key. onPushClicked launches UyaloMainActivity with the matching code after a one-second
 * delay on the main thread. The chat, online, system-message and free-card URLs are tested in that
 * order, so the first match wins.
 */
package com.veldelia.app.push

import android.text.TextUtils
import com.onesignal.OSNotification
import com.onesignal.OneSignal
import com.veldelia.app.UyaloApplication
import com.veldelia.app.UyaloMainActivity
import com.veldelia.app.base.AppPreferences
import com.veldelia.app.base.AppUrls
import java.util.concurrent.TimeUnit
import org.json.JSONException
import utils.EmptySubscriber
import utils.ToastUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class PushNotifications {

    companion object {

        /**
         * Does nothing unless the user is logged in and the payload is non-empty. Otherwise the
         * empty Observable's completion is delayed by 1000 ms and delivered on the main thread,
         * and only then does handleClickedPush run. Subscribing with EmptySubscriber is what
         * starts the chain.
         */
        fun onPushClicked(payload: String?, pushTitle: String?) {
            if (!UyaloApplication.getApp().isLoggedIn()) {
                return
            }
            if (payload == null || payload.isEmpty()) {
                return
            }
            // handle the click on the main thread after a short delay
            Observable.empty<Any>().delay(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).doOnComplete {
                handleClickedPush(payload, pushTitle)
            }.subscribe(EmptySubscriber())
        }

        @Throws(JSONException::class)
        fun onPushReceived(notification: OSNotification) {
            val param = HashMap<String, String>()
            var chatboxId: String? = ""
            var speechId: String? = ""
            if (notification.additionalData != null) {
                val url = notification.additionalData.getString("url")
                if (url != null) {
                    if (matchesUrl(url, AppUrls.getChatUrl())) {
                        chatboxId = ToastUtils.getUrlParam(url, "c")
                        speechId = ToastUtils.getUrlParam(url, "s")
                        if (TextUtils.isEmpty(chatboxId)) {
                            AppPreferences.addPushNotificationId(
                                notification.androidNotificationId,
                                "1"
                            )
                        } else {
                            AppPreferences.addPushNotificationId(
                                notification.androidNotificationId,
                                "2_" + chatboxId
                            )
                        }
                    } else if (matchesUrl(url, AppUrls.getOnlineUrl())) {
                        AppPreferences.addPushNotificationId(notification.androidNotificationId, "3")
                    } else if (matchesUrl(url, AppUrls.getSysMsgUrl())) {
                        AppPreferences.addPushNotificationId(notification.androidNotificationId, "4")
                    } else if (matchesUrl(url, AppUrls.getFreeCardUrl())) {
                        AppPreferences.addPushNotificationId(notification.androidNotificationId, "5")
                    } else {
                        AppPreferences.addPushNotificationId(notification.androidNotificationId, "0")
                    }
                    // Both ids start as empty strings and change only on the chat branch, so other
                    // URLs add neither key.
                    if (!TextUtils.isEmpty(speechId)) {
                        param["speechId"] = speechId!!
                    }
                    if (!TextUtils.isEmpty(chatboxId)) {
                        param["chatboxId"] = chatboxId!!
                    }
                    param["url"] = url
                }
            }
            // Falls back to the body when the title is null or empty; with both empty, the map
            // gets no title.
            if (notification.title != null && notification.title.isNotEmpty()) {
                param["title"] = notification.title
            } else if (notification.body != null && notification.body.isNotEmpty()) {
                param["title"] = notification.body
            }
            UyaloApplication.getApp().trackEventMap("push_msg_received", param)
        }

        /**
         * Case-insensitive substring test, so the target may sit anywhere in the push URL and
         * extra path or query text still matches.
         */
        fun matchesUrl(urlPush: String, urlAim: String): Boolean {
            return urlPush.contains(urlAim, true)
        }

        /**
         * The key mirrors onPushReceived: type 2 reads "2_" plus userId (the default gives "2_0"),
         * and any other type reads its own number. The value is split on commas. An id that fails
         * toInt or removal is skipped, the rest are still removed, and the key is then cleared. An
         * empty value clears nothing.
         */
        fun clearNotifications(type: Int, userId: Long = 0) {
            val notificationIds =
                AppPreferences.getPushNotificationIds(if (type == 2) "2_$userId" else type.toString())
            if (!TextUtils.isEmpty(notificationIds)) {
                for (id in notificationIds.split(",")) {
                    try {
                        OneSignal.removeNotification(id.toInt())
                    } catch (e: Exception) {
                    }
                }
                if (type == 2) {
                    AppPreferences.clearPushNotificationIds("2_$userId")
                } else {
                    AppPreferences.clearPushNotificationIds(type.toString())
                }
            }
        }

        /**
         * Uses the payload itself as the URL. A chat link with no chatbox id launches code 1, and
         * a non-numeric id makes toLong throw, so nothing is launched. A URL matching no branch
         * launches nothing, yet the click is still tracked, with a null title sent as an empty
         * string.
         */
        private fun handleClickedPush(payload: String, title: String?) {
            var speechId: String? = ""
            var chatboxId: String? = ""
            val param = HashMap<String, String>()
            if (matchesUrl(payload, AppUrls.getChatUrl())) {
                //chat
                chatboxId = ToastUtils.getUrlParam(payload, "c")
                speechId = ToastUtils.getUrlParam(payload, "s")
                if (TextUtils.isEmpty(chatboxId)) {
                    UyaloMainActivity.launch(1)
                } else {
                    try {
                        UyaloMainActivity.launch(2, chatboxId!!.toLong())
                    } catch (e: Exception) {
                    }
                }
            } else if (matchesUrl(payload, AppUrls.getOnlineUrl())) {
                //online
                UyaloMainActivity.launch(3)
            } else if (matchesUrl(payload, AppUrls.getSysMsgUrl())) {
                //sys msg
                UyaloMainActivity.launch(4)
            } else if (matchesUrl(payload, AppUrls.getFreeCardUrl())) {
                //free card
                UyaloMainActivity.launch(5)
            }
            if (!TextUtils.isEmpty(speechId)) {
                param["speechId"] = speechId!!
            }
            if (!TextUtils.isEmpty(chatboxId)) {
                param["chatboxId"] = chatboxId!!
            }
            param["url"] = payload
            param["title"] = title ?: ""
            UyaloApplication.getApp().trackEventMap("push_msg_clicked", param)
        }
    }
}
