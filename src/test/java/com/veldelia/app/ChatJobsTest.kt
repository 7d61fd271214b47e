package com.veldelia.app

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.view.ViewGroup
import com.auvchat.proto.im.ImObject
import com.veldelia.app.ui.call.UyaloGiftPlayerActivity
import com.veldelia.app.ui.call.UyaloGiftSelectActivity
import com.veldelia.app.ui.call.UyaloPhoneCallActivity
import me.nereo.multi_image_selector.MultiImageSelectorActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.veldelia.app.base.AppPreferences
import com.veldelia.app.ui.chat.UyaloPrivateChatActivity
import com.veldelia.app.ui.chat.UyaloSystemNotificationActivity
import com.auvchat.proto.club9.Club9Object
import com.veldelia.app.ui.profile.GetMemberShipDialogActivity
import db.ChatDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.Backend
import java.time.Duration

/** Jobs D: messages and private chat (jobs 37–51). */
class ChatJobsTest : JobTest() {

    /** idleUntil with the main looper's clock moving on, so delayed posts (the sync throttle) run. */
    private fun wait(condition: () -> Boolean) = idleUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    private fun host(name: String): Backend.Account = backend.accounts.values.first { it.nickName == name }

    /** Opens the main screen for the signed-in account and waits for its socket. */
    private fun openMain(me: Backend.Account): UyaloMainActivity {
        val main = Robolectric.buildActivity(UyaloMainActivity::class.java).setup().get()
        wait { server.socket.connections(me.uid) > 0 && UyaloApplication.getInstance().isAppModeTwo }
        return main
    }

    /** A message from [from] arrives by sync; returns the local chat box id. */
    private fun receive(me: Backend.Account, from: Backend.Account, text: String): Long {
        val snap = server.socket.sendAs(from.uid, me.uid, text)
        wait { ChatDatabase.getInstance().daoSession.snapDao.load(snap.id) != null }
        return snap.chatboxId
    }

    private fun openChat(boxId: Long): UyaloPrivateChatActivity {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), UyaloPrivateChatActivity::class.java)
            .putExtra(UyaloPrivateChatActivity.SINGLE_CHATBOX_DATA_KEY, boxId)
        return Robolectric.buildActivity(UyaloPrivateChatActivity::class.java, intent).setup().get()
    }

    private fun startedChat(from: Activity): Intent {
        var next: Intent? = null
        wait { next = shadowOf(from).nextStartedActivity; next != null }
        assertEquals(UyaloPrivateChatActivity::class.java.name, next!!.component!!.className)
        return next!!
    }

    private fun serverTexts(boxId: Long): List<String> = synchronized(backend) {
        backend.snaps.filter { it.snap.chatboxId == boxId }.map { it.snap.textContent }
    }

    // 39
    @Test
    fun openChatByUidOpensTheChatAndClearsUnread() {
        val me = signIn()
        val chloe = host("Chloe")
        val main = openMain(me)
        val boxId = receive(me, chloe, "unread one")
        PageRouter.openChatByUid(main, chloe.uid)
        val intent = startedChat(main)
        assertEquals(boxId, intent.getLongExtra(UyaloPrivateChatActivity.SINGLE_CHATBOX_DATA_KEY, 0))
        Robolectric.buildActivity(UyaloPrivateChatActivity::class.java, intent).setup()
        wait { synchronized(backend) { backend.chatboxes[boxId]!!.unread[me.uid] } == 0 }
        assertEquals(0, ChatDatabase.getInstance().findChatBox(boxId)!!.unread_count)
    }

    // 39: a chat with someone new is created over the socket
    @Test
    fun startChatWithUserCreatesTheChatBox() {
        val me = signIn()
        val daisy = host("Daisy")
        val main = openMain(me)
        PageRouter.startChatWithUser(main, daisy.uid)
        val intent = startedChat(main)
        val boxId = intent.getLongExtra(UyaloPrivateChatActivity.SINGLE_CHATBOX_DATA_KEY, 0)
        assertTrue(synchronized(backend) { backend.chatboxes[boxId]!!.members.containsAll(listOf(me.uid, daisy.uid)) })
        assertTrue(ChatDatabase.getInstance().findChatBox(boxId) != null)
    }

    // 40: past the free count a non-VIP gets the membership pop-up and nothing is sent
    @Test
    fun nonVipPastFreeCountGetsMembershipPopup() {
        val me = signIn()
        val emma = host("Fiona")
        openMain(me)
        val boxId = receive(me, emma, "hello")
        AppPreferences.addImFreeSendMessageCount(5)
        val chat = openChat(boxId)
        chat.findViewById<EditText>(R.id.edit_input)!!.setText("one more")
        chat.findViewById<View>(R.id.send_msg)!!.performClick()
        wait { shadowOf(chat).nextStartedActivity?.component?.className == GetMemberShipDialogActivity::class.java.name }
        assertTrue(!serverTexts(boxId).contains("one more"))
    }

    // 41
    @Test
    fun draftIsKeptAndShownWhenTheChatReopens() {
        val me = signIn()
        val alice = host("Alice")
        openMain(me)
        val boxId = receive(me, alice, "hello")
        val controller = Robolectric.buildActivity(UyaloPrivateChatActivity::class.java,
            Intent(org.robolectric.RuntimeEnvironment.getApplication(), UyaloPrivateChatActivity::class.java)
                .putExtra(UyaloPrivateChatActivity.SINGLE_CHATBOX_DATA_KEY, boxId)).setup()
        controller.get().findViewById<EditText>(R.id.edit_input)!!.setText("half written")
        controller.pause().stop().destroy()
        wait { ChatDatabase.getInstance().daoSession.snapDao.loadAll().any { it.is_draft == 1L } }
        val again = openChat(boxId)
        wait { again.findViewById<EditText>(R.id.edit_input)!!.text.toString() == "half written" }
        assertTrue(!serverTexts(boxId).contains("half written"))
    }

    private fun grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"
        )
    }

    private fun views(root: View): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun textView(root: View, text: String): TextView? =
        views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } as TextView?

    private fun serverSnaps(boxId: Long) = synchronized(backend) { backend.snaps.filter { it.snap.chatboxId == boxId }.map { it.snap } }

    // 47
    @Test
    fun receivedGiftWithAnimationOpensGiftPlayer() {
        val me = signIn()
        val daisy = host("Daisy")
        openMain(me)
        val boxId = receive(me, daisy, "hello")
        val chat = openChat(boxId)
        synchronized(backend) {
            backend.addSnap(daisy, backend.chatboxes[boxId]!!, ImObject.Snap.newBuilder().setType(6)
                .setJsonContent("{\"category\":8,\"name\":\"Rose\",\"animation_url\":\"http://127.0.0.1/rose.svga\"}").build())
        }
        server.socket.sendAs(daisy.uid, me.uid, "for you")
        var next: Intent? = null
        wait { next = shadowOf(chat).nextStartedActivity; next != null }
        assertEquals(UyaloGiftPlayerActivity::class.java.name, next!!.component!!.className)
        assertEquals("http://127.0.0.1/rose.svga", next!!.getStringExtra("animationUrl"))
    }

    // 50
    @Test
    fun followFromTheChatMenu() {
        val me = signIn()
        val fiona = host("Fiona")
        openMain(me)
        val chat = openChat(receive(me, fiona, "follow me"))
        chat.findViewById<View>(R.id.common_toolbar_right_view)!!.performClick()
        val sheet = ShadowDialog.getLatestDialog()!!
        textView(sheet.window!!.decorView, chat.getString(R.string.uyalo_string_follow))!!.performClick()
        wait { synchronized(backend) { me.follows.contains(fiona.uid) } }
    }

    private fun openGifts(chat: Activity): Pair<Intent, UyaloGiftSelectActivity> {
        chat.findViewById<View>(R.id.chat_tool_gift)!!.performClick()
        val started = shadowOf(chat).nextStartedActivity
        val gifts = Robolectric.buildActivity(UyaloGiftSelectActivity::class.java, started).setup().get()
        return started to gifts
    }

    private fun sendGiftButton(gifts: UyaloGiftSelectActivity): View {
        var send: View? = null
        wait {
            send = ShadowDialog.getLatestDialog()?.window?.decorView?.let { d -> views(d).firstOrNull { it.id == R.id.send_gift && it.isShown } }
            send != null && gifts.userAccount != null
        }
        return send!!
    }

    private fun sysNotify(me: Backend.Account, text: String) {
        backend.handle("sys_notify/send", mapOf("type" to "1", "text_content" to text, "local_id" to "1"), me.session)
    }

    // 51: the first page, then a newer one on the SysNotify push
    @Test
    fun systemNotificationsLoadFirstPageThenNewer() {
        val me = signIn()
        sysNotify(me, "welcome")
        sysNotify(me, "your reward")
        val controller = Robolectric.buildActivity(UyaloSystemNotificationActivity::class.java).setup()
        val activity = controller.get()
        wait { activity.mChatContentAdapter.getDataList().map { it.text_content } == listOf("welcome", "your reward") }
        sysNotify(me, "new event")
        UyaloApplication.getEventBus().post(Club9Object.SysNotify.getDefaultInstance())
        wait { activity.mChatContentAdapter.getDataList().map { it.text_content }.contains("new event") }
    }
}
