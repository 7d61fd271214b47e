/*
 * Drives the app's messaging flows under Robolectric against the in-process backend, each test
 * signing in and working through real activities. The usual path is openMain, which waits for the
 * account's socket, then receive, which has a host account send a text through server.socket and
 * waits until the snap and its chat box are in ChatDatabase, then openChat on that box id. Checks
 * read both sides: the device's store through ChatDatabase and the backend's own chat boxes,
 * snaps, follows, blocks and reports, the latter always inside synchronized(backend). Order
 * matters: receive only succeeds after openMain, and openChat needs a box that receive has already
 * synced.
 */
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
import com.veldelia.app.ui.call.view.GiftItemView
import me.nereo.multi_image_selector.MultiImageSelectorActivity
import me.nereo.multi_image_selector.MISImageBrowserActivity
import me.nereo.multi_image_selector.bean.MIMediaBean
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.veldelia.app.ui.chat.BaseChatFragment
import com.veldelia.app.ui.media.UyaloMediaCaptureActivity
import com.veldelia.app.ui.media.video.VideoPreViewActivity
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import android.widget.TextView
import com.veldelia.app.base.AppPreferences
import com.veldelia.app.ui.chat.UyaloPrivateChatActivity
import com.veldelia.app.ui.chat.UyaloSystemNotificationActivity
import com.auvchat.proto.club9.Club9Object
import com.veldelia.app.ui.profile.GetMemberShipDialogActivity
import db.ChatDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.Backend

/** Messages and private chat (jobs 37–51). */
class ChatJobsTest : JobTest() {

    /**
     * Every poll in this class goes through waitFor with the same bound, 30_000, so a condition
     * that never holds fails the test instead of hanging it.
     */
    private fun wait(condition: () -> Boolean) = waitFor(30_000, condition)

    /**
     * Picks the first backend account with this nickname; Kotlin's first throws
     * NoSuchElementException when no seeded account has it.
     */
    private fun host(name: String): Backend.Account = backend.accounts.values.first { it.nickName == name }

    /** Opens the main screen for the signed-in account and waits for its socket. */
    private fun openMain(me: Backend.Account): UyaloMainActivity {
        // setup() runs the main screen through create, start and resume, so its socket and sync
        // start here.
        val main = Robolectric.buildActivity(UyaloMainActivity::class.java).setup().get()
        // Returns only once the server counts at least one socket connection for the uid and the
        // app reports isAppModeTwo; receive depends on that socket to get the message to the
        // device.
        wait { server.socket.connections(me.uid) > 0 && UyaloApplication.getInstance().isAppModeTwo }
        return main
    }

    /** A message from [from] arrives by sync; returns the local chat box id. */
    private fun receive(me: Backend.Account, from: Backend.Account, text: String): Long {
        // sendAs returns the server-side snap, whose id and chatboxId are used to find the local
        // copies.
        val snap = server.socket.sendAs(from.uid, me.uid, text)
        // Both the snap row and the chat box must be local before returning, since openChat on a
        // box the device lacks finishes at once, as chatWithUnknownBoxCloses checks.
        wait { ChatDatabase.getInstance().daoSession.snapDao.load(snap.id) != null && ChatDatabase.getInstance().findChatBox(snap.chatboxId) != null }
        return snap.chatboxId
    }

    /** Opens the chat the other account started with a text, and the chat's toolbar menu. */
    private fun chatMenu(me: Backend.Account, other: Backend.Account, text: String): UyaloPrivateChatActivity {
        // The main screen is opened first so the message below can sync.
        openMain(me)
        val chat = openChat(receive(me, other, text))
        // Opens the chat's menu; callers then pick an entry from the latest dialog, by tap(text)
        // or by reading ShadowDialog directly.
        tap(chat, R.id.common_toolbar_right_view)
        return chat
    }

    private fun openChat(boxId: Long): UyaloPrivateChatActivity {
        // The chat screen is given nothing but the box id under SINGLE_CHATBOX_DATA_KEY and loads
        // the rest itself.
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), UyaloPrivateChatActivity::class.java)
            .putExtra(UyaloPrivateChatActivity.SINGLE_CHATBOX_DATA_KEY, boxId)
        return Robolectric.buildActivity(UyaloPrivateChatActivity::class.java, intent).setup().get()
    }

    private fun startedChat(from: Activity): Intent {
        // nextStartedActivity takes the intent off the shadow's queue, so each poll consumes what
        // it sees and a later call gets the next start.
        var next: Intent? = null
        wait { next = shadowOf(from).nextStartedActivity; next != null }
        // The started screen must be the private chat, not just any activity.
        assertEquals(UyaloPrivateChatActivity::class.java.name, next!!.component!!.className)
        return next!!
    }

    /**
     * Reads the backend's snaps for one box under the backend's lock, as every backend read and
     * write in this class does, returning their text contents for contains checks.
     */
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
        // The uid already has a box from receive, so the router is expected to open that same box.
        PageRouter.openChatByUid(main, chloe.uid)
        val intent = startedChat(main)
        // getLongExtra falls back to 0 when the extra is missing, which would then fail against
        // the real box id.
        assertEquals(boxId, intent.getLongExtra(UyaloPrivateChatActivity.SINGLE_CHATBOX_DATA_KEY, 0))
        // Opening the chat is what clears its unread count on both the backend and the device.
        Robolectric.buildActivity(UyaloPrivateChatActivity::class.java, intent).setup()
        // Waits for the backend's unread count for this account in the box to reach 0 before
        // checking the local count.
        wait { synchronized(backend) { backend.chatboxes[boxId]!!.unread[me.uid] } == 0 }
        assertEquals(0, ChatDatabase.getInstance().findChatBox(boxId)!!.unread_count)
    }

    // 39: a chat with someone new is created over the socket
    @Test
    fun startChatWithUserCreatesTheChatBox() {
        val me = signIn()
        val daisy = host("Daisy")
        val main = openMain(me)
        // Daisy has no box with this account yet, so the box has to be made before the chat can
        // open.
        PageRouter.startChatWithUser(main, daisy.uid)
        val intent = startedChat(main)
        // The new box's id is only known from the started intent.
        val boxId = intent.getLongExtra(UyaloPrivateChatActivity.SINGLE_CHATBOX_DATA_KEY, 0)
        // The backend's box must list both accounts as members.
        assertTrue(synchronized(backend) { backend.chatboxes[boxId]!!.members.containsAll(listOf(me.uid, daisy.uid)) })
        // The box must also be stored on the device, not only on the backend.
        assertTrue(ChatDatabase.getInstance().findChatBox(boxId) != null)
    }

    // 39: a chat whose box this device does not hold closes instead of staying open half set up
    @Test
    fun chatWithUnknownBoxCloses() {
        // No receive runs here, so the device holds no chat box at all.
        signIn()
        // 987_654_321L is an id no sync has created; the screen is already finishing right after
        // setup.
        assertTrue(openChat(987_654_321L).isFinishing)
    }

    // 40: past the free count a non-VIP gets the membership pop-up and nothing is sent
    @Test
    fun nonVipPastFreeCountGetsMembershipPopup() {
        val me = signIn()
        // The host account looked up here is the one named Fiona.
        val emma = host("Fiona")
        openMain(me)
        val boxId = receive(me, emma, "hello")
        // Adds 5 to the stored count of free sends, so the send below falls past the free count.
        AppPreferences.addImFreeSendMessageCount(5)
        val chat = openChat(boxId)
        chat.findViewById<EditText>(R.id.edit_input)!!.setText("one more")
        tap(chat, R.id.send_msg)
        // The membership pop-up is a started activity, so its intent is polled for rather than a
        // dialog.
        wait { shadowOf(chat).nextStartedActivity?.component?.className == GetMemberShipDialogActivity::class.java.name }
        // The text must never reach the backend.
        assertTrue(!serverTexts(boxId).contains("one more"))
    }

    // 41
    @Test
    fun draftIsKeptAndShownWhenTheChatReopens() {
        val me = signIn()
        val alice = host("Alice")
        openMain(me)
        val boxId = receive(me, alice, "hello")
        // A controller is kept so the chat can be taken down through its lifecycle below.
        val controller = Robolectric.buildActivity(UyaloPrivateChatActivity::class.java,
            Intent(org.robolectric.RuntimeEnvironment.getApplication(), UyaloPrivateChatActivity::class.java)
                .putExtra(UyaloPrivateChatActivity.SINGLE_CHATBOX_DATA_KEY, boxId)).setup()
        controller.get().findViewById<EditText>(R.id.edit_input)!!.setText("half written")
        // Leaving the chat with text in the input is what stores the draft; pause, stop and
        // destroy run in the order Android uses.
        controller.pause().stop().destroy()
        // The draft is a local snap with is_draft set to 1L.
        wait { ChatDatabase.getInstance().daoSession.snapDao.loadAll().any { it.is_draft == 1L } }
        val again = openChat(boxId)
        // A fresh chat on the same box puts the draft back into the input.
        wait { again.findViewById<EditText>(R.id.edit_input)!!.text.toString() == "half written" }
        // A draft stays local and is never sent.
        assertTrue(!serverTexts(boxId).contains("half written"))
    }

    /**
     * Grants storage, camera and audio along with the two READ_MEDIA permissions, given as plain
     * strings, ahead of tests that open the gallery, capture or call screens.
     */
    private fun grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"
        )
    }

    /**
     * Lists a view and all its descendants depth-first, each parent before its children, hidden
     * views included.
     */
    private fun views(root: View): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /**
     * The first TextView in that order that is shown and whose text matches exactly, or null when
     * there is none.
     */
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
        // Changes to the backend's boxes and snaps are made under its lock.
        synchronized(backend) {
            // Adds a type-6 snap to the box on the backend only; its JSON carries category 8, a
            // gift name and an animation_url.
            backend.addSnap(daisy, backend.chatboxes[boxId]!!, ImObject.Snap.newBuilder().setType(6)
                .setJsonContent("{\"category\":8,\"name\":\"Rose\",\"animation_url\":\"http://127.0.0.1/rose.svga\"}").build())
        }
        // The gift snap reaches the device only after this send; the test then expects the gift
        // player to be started from the open chat.
        server.socket.sendAs(daisy.uid, me.uid, "for you")
        var next: Intent? = null
        wait { next = shadowOf(chat).nextStartedActivity; next != null }
        assertEquals(UyaloGiftPlayerActivity::class.java.name, next!!.component!!.className)
        // The player receives the animation_url from the snap's JSON unchanged, under the extra
        // animationUrl.
        assertEquals("http://127.0.0.1/rose.svga", next!!.getStringExtra("animationUrl"))
        // a tap anywhere closes the player
        val player = Robolectric.buildActivity(UyaloGiftPlayerActivity::class.java, next).setup().get()
        // Taps the root view the player set as its content.
        tap(player.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertTrue(player.isFinishing)
    }

    // 50
    @Test
    fun followFromTheChatMenu() {
        val me = signIn()
        val fiona = host("Fiona")
        val chat = chatMenu(me, fiona, "follow me")
        // The menu opened by chatMenu is the most recent dialog.
        val sheet = ShadowDialog.getLatestDialog()!!
        tap(textView(sheet.window!!.decorView, chat.getString(R.string.uyalo_string_follow))!!)
        // Polls under the lock until the backend lists Fiona's uid in this account's follows.
        wait { synchronized(backend) { me.follows.contains(fiona.uid) } }
    }

    private fun openGifts(chat: Activity): Pair<Intent, UyaloGiftSelectActivity> {
        // The gift tool starts UyaloGiftSelectActivity, which is then built by hand from the
        // started intent.
        tap(chat, R.id.chat_tool_gift)
        val started = shadowOf(chat).nextStartedActivity
        val gifts = Robolectric.buildActivity(UyaloGiftSelectActivity::class.java, started).setup().get()
        // The intent is returned as well so a test can deliver the gift screen's result back to
        // the chat through receiveResult.
        return started to gifts
    }

    /** The send button of the named gift in the gift panel, once the balance is known. */
    private fun sendGiftButton(gifts: UyaloGiftSelectActivity, name: String): View {
        // Set from inside the wait so the button found on the last poll can be returned.
        var send: View? = null
        wait {
            // The gift panel is the latest dialog; its GiftItemView for the named gift holds the
            // send button.
            send = ShadowDialog.getLatestDialog()?.window?.decorView?.let { d ->
                views(d).firstOrNull { it is GiftItemView && textView(it, name) != null }?.findViewById(R.id.send_gift)
            }
            // The panel alone is not enough: gifts.userAccount must be loaded too, so a tap is
            // checked against a known balance.
            send != null && gifts.userAccount != null
        }
        return send!!
    }

    private fun sysNotify(me: Backend.Account, text: String) {
        // Calls the backend's sys_notify/send handler directly with type "1" and local_id "1" as
        // this account's session; nothing is pushed to the device, which sees it only when the
        // screen loads or a SysNotify event is posted.
        backend.handle("sys_notify/send", mapOf("type" to "1", "text_content" to text, "local_id" to "1"), me.session)
    }

    // 51: the first page, then a newer one on the SysNotify push
    @Test
    fun systemNotificationsLoadFirstPageThenNewer() {
        val me = signIn()
        sysNotify(me, "welcome")
        sysNotify(me, "your reward")
        // The notification screen loads its first page while it is being set up.
        val controller = Robolectric.buildActivity(UyaloSystemNotificationActivity::class.java).setup()
        val activity = controller.get()
        // Both notifications arrive together, oldest first.
        wait { activity.mChatContentAdapter.getDataList().map { it.text_content } == listOf("welcome", "your reward") }
        sysNotify(me, "new event")
        // An empty SysNotify posted on the app's event bus makes the screen fetch the notification
        // added just before.
        UyaloApplication.getEventBus().post(Club9Object.SysNotify.getDefaultInstance())
        wait { activity.mChatContentAdapter.getDataList().map { it.text_content }.contains("new event") }
        // leaving with no latest-notification info stored clears the unread count
        AppPreferences.setSysNotifyLastInfo("")
        // finish() is what triggers clearing the unread count, checked right after it.
        activity.finish()
        assertEquals(0, AppPreferences.getSysNotifyUnreadCount())
    }

    /** The message rows the chat's list shows. */
    private fun rows(chat: Activity): List<View> = chat.findViewById<RecyclerView>(R.id.recycler_view)!!.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    /**
     * A message row is an attached child of the list holding a shown TextView with the text; rows
     * scrolled away or removed give null.
     */
    private fun rowWith(chat: Activity, text: String): View? = rows(chat).firstOrNull { textView(it, text) != null }

    /** Taps the item with this text in the latest dialog. */
    private fun tap(text: String) {
        // The menu may still be opening after the tap before, so this waits for a showing dialog
        // first.
        wait { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The !! fails the test when no shown item carries the text.
        tap(textView(ShadowDialog.getLatestDialog().window!!.decorView, text)!!)
    }

    /** The item with this text in the long-press menu that shows over a message. */
    private fun menuItem(chat: Activity, text: Int): View =
        textView(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, chat.getString(text))!!

    /**
     * The chat's messages are handled by the BaseChatFragment in R.id.frame; the cast throws if
     * another fragment is there.
     */
    private fun fragment(chat: UyaloPrivateChatActivity) = chat.supportFragmentManager.findFragmentById(R.id.frame) as BaseChatFragment

    // 37: the Messages tab lists the synced conversation and its unread count; the tab's badge shows the total
    @Test
    fun messagesTabListsConversationsWithUnreadCounts() {
        val me = signIn()
        val main = openMain(me)
        val boxId = receive(me, host("Emma"), "see you tonight")
        // Opens the Messages tab.
        tap(main, R.id.msg_bar)
        // Adds up this account's backend unread counts over all boxes; one box with one unread
        // message makes the badge read 1.
        val unread = { synchronized(backend) { backend.chatboxes.values.sumOf { it.unread[me.uid] ?: 0 } } }
        // The tab badge must show exactly the backend's total.
        wait { main.findViewById<TextView>(R.id.msg_tips)!!.text.toString() == unread().toString() }
        var row: View? = null
        // The row is the grandparent of the TextView showing the last message.
        wait { row = textView(main.window.decorView, "see you tonight")?.parent?.parent as View?; row != null }
        val count = synchronized(backend) { backend.chatboxes[boxId]!!.unread[me.uid] }
        // The row's own unread_number must match the backend's count for that box.
        assertEquals(count.toString(), row!!.findViewById<TextView>(R.id.unread_number)!!.text.toString())
    }

    // 38: a message from another account arrives by sync, is stored and shows in the open chat
    @Test
    fun messageFromAnotherAccountShowsInTheOpenChat() {
        val me = signIn()
        val bella = host("Bella")
        openMain(me)
        val chat = openChat(receive(me, bella, "first"))
        // A second message is sent while the chat is already open, so it must be pushed into the
        // visible list.
        val snap = server.socket.sendAs(bella.uid, me.uid, "second")
        wait { rowWith(chat, "second") != null }
        // The pushed message is also stored locally under the server's snap id.
        assertEquals("second", ChatDatabase.getInstance().daoSession.snapDao.load(snap.id)!!.text_content)
    }

    // 40: text is stored, sent over the socket and delivered to the other account
    @Test
    fun sentTextIsStoredAndDelivered() {
        val me = signIn()
        val alice = host("Alice")
        openMain(me)
        val boxId = receive(me, alice, "hi")
        val chat = openChat(boxId)
        chat.findViewById<EditText>(R.id.edit_input)!!.setText("hello Alice")
        tap(chat, R.id.send_msg)
        // A snap_send_status of 0 on the local copy of the text is what the test waits for before
        // checking the backend.
        wait { ChatDatabase.getInstance().daoSession.snapDao.loadAll().any { it.text_content == "hello Alice" && it.snap_send_status == 0 } }
        assertTrue(serverTexts(boxId).contains("hello Alice"))
        // A positive unread count for Alice on the backend shows the message was delivered to her
        // side.
        assertTrue(synchronized(backend) { backend.chatboxes[boxId]!!.unread[alice.uid]!! > 0 })
    }

    // 42
    @Test
    fun emojiPanelInsertsIntoTheText() {
        val me = signIn()
        openMain(me)
        val chat = openChat(receive(me, host("Chloe"), "smile"))
        tap(chat, R.id.chat_emoji_view)
        // U+1F600 lies above the 16-bit range, so toChars gives a surrogate pair and the string
        // has length 2.
        val grin = String(Character.toChars(0x1F600))
        var cell: View? = null
        wait {
            // The emoji cells sit in the first RecyclerView inside the emoji group, which only
            // exists once the panel has opened.
            val grid = chat.findViewById<ViewGroup>(R.id.chatbox_room_emoji_group)?.let { views(it).firstOrNull { it is RecyclerView } }
            cell = grid?.let { views(it).firstOrNull { v -> v is TextView && v.text == grin } }
            cell != null
        }
        tap(cell!!)
        // The input started empty, so after one tap it holds just the emoji.
        assertEquals(grin, chat.findViewById<EditText>(R.id.edit_input)!!.text.toString())
    }

    /**
     * Each call writes a new 8 by 8 PNG to a temp file and returns its path.
     */
    private fun picture(): String = File.createTempFile("pic", ".png").also { f ->
        FileOutputStream(f).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    // 43: a photo picked in the gallery is uploaded and sent as an image message
    @Test
    fun galleryPhotoIsUploadedAndSent() {
        grantAll()
        val me = signIn()
        openMain(me)
        val boxId = receive(me, host("Daisy"), "show me")
        val chat = openChat(boxId)
        tap(chat, R.id.chat_tool_gallery)
        // The gallery is started for a result; the recorded intent is needed later to answer it.
        val pick = shadowOf(chat).nextStartedActivityForResult
        assertEquals(MultiImageSelectorActivity::class.java.name, pick.intent.component!!.className)
        // The picker is built from that intent to check it starts.
        Robolectric.buildActivity(MultiImageSelectorActivity::class.java, pick.intent).setup()
        // the picker's preview of a picked photo
        val picked = arrayListOf(MIMediaBean().apply { path = picture() })
        // Builds the picker's image browser with one freshly written picture.
        Robolectric.buildActivity(MISImageBrowserActivity::class.java, Intent().putExtra(MISImageBrowserActivity.IMAGES, picked)).setup()
        // Answers the chat's gallery request with a new picture path under select_result, as the
        // picker would.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("select_result", arrayListOf(picture())))
        var sent: ImObject.Snap? = null
        // An image message is a snap of type 2.
        wait { sent = serverSnaps(boxId).firstOrNull { it.type == 2 }; sent != null }
        // The upload must have reached the backend's files and the message must carry an http URL
        // for the original.
        assertTrue(backend.file(sent!!.imgId) != null && sent!!.imgOriginalUrl.startsWith("http"))
    }

    // 44: a video just taken (the capture screen's result) is uploaded and sent as a video message
    @Test
    fun capturedVideoIsUploadedAndSent() {
        grantAll()
        val me = signIn()
        openMain(me)
        val boxId = receive(me, host("Daisy"), "film it")
        val chat = openChat(boxId)
        // Starts capture from the chat's fragment with request code 3012.
        PageRouter.captureMediaFromFragment(fragment(chat), 3012)
        val capture = shadowOf(chat).nextStartedActivityForResult
        assertEquals(UyaloMediaCaptureActivity::class.java.name, capture.intent.component!!.className)
        Robolectric.buildActivity(UyaloMediaCaptureActivity::class.java, capture.intent).setup()
        // Three bytes are enough for the upload; the file is never played.
        val video = File.createTempFile("clip", ".mp4").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Type 2 and the file path are the capture screen's result extras for a video.
        shadowOf(chat).receiveResult(capture.intent, Activity.RESULT_OK,
            Intent().putExtra("SELECTED_TYPE_PARAM", 2).putExtra("SELECTED_FILE_PATH_PARAM", video.path))
        var sent: ImObject.Snap? = null
        // A video message is a snap of type 0.
        wait { sent = serverSnaps(boxId).firstOrNull { it.type == 0 }; sent != null }
        assertTrue(sent!!.playUrl.startsWith("http"))
        var row: View? = null
        // The first attached row holding a video layout is the message just sent.
        wait { row = rows(chat).firstNotNullOfOrNull { it.findViewById<View>(R.id.chat_video_layout) }; row != null }
        tap(row!!)
        // Tapping the video row starts VideoPreViewActivity.
        val play = shadowOf(chat).nextStartedActivity
        assertEquals(VideoPreViewActivity::class.java.name, play.component!!.className)
        val player = Robolectric.buildActivity(VideoPreViewActivity::class.java, play).setup().get()
        tap(player, R.id.closed)
        assertTrue(player.isFinishing)
    }

    // 45: a voice message (the chat has no recorder: the fragment's own voice calls) is uploaded, sent and played from the list
    @Test
    fun voiceMessageIsUploadedSentAndPlayed() {
        val me = signIn()
        openMain(me)
        val boxId = receive(me, host("Alice"), "say something")
        val chat = openChat(boxId)
        // Robolectric's MediaRecorder writes no file: these bytes stand for the recording
        val voice = File.createTempFile("voice", ".m4a").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // createVoiceTempMessage builds the local message for the file and sendVoiceMessage
        // uploads and sends it.
        fragment(chat).sendVoiceMessage(fragment(chat).createVoiceTempMessage(voice.path))
        var sent: ImObject.Snap? = null
        // A voice message is a snap of type 5.
        wait { sent = serverSnaps(boxId).firstOrNull { it.type == 5 }; sent != null }
        // ShadowMediaPlayer needs media info for a source before it can prepare it: here a
        // duration of 1000 and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sent!!.voiceUrl), ShadowMediaPlayer.MediaInfo(1000, 0))
        var player: ShadowMediaPlayer? = null
        // Keeps the shadow of whichever player gets created, so its state can be polled.
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        var play: View? = null
        wait { play = rows(chat).firstNotNullOfOrNull { it.findViewById<View>(R.id.chat_voice_layout) }; play != null }
        tap(play!!)
        // Playback counts once that player reaches STARTED.
        wait { player?.state == ShadowMediaPlayer.State.STARTED }
    }

    // 46: too few coins shows the balance dialog and the recharge panel; with enough the gift message is sent
    @Test
    fun giftInChatNeedsCoinsThenIsSent() {
        val me = signIn()
        val bella = host("Bella")
        openMain(me)
        val boxId = receive(me, bella, "a gift?")
        val chat = openChat(boxId)
        // The balance is set before the gift screen opens, so the panel loads 5 coins.
        synchronized(backend) { me.coins = 5f }
        val (started, gifts) = openGifts(chat)
        val rose = sendGiftButton(gifts, "Rose")
        // Five coins are too few for the gift, so this tap shows the balance dialog instead of
        // sending.
        tap(rose)
        // Raising the balance before confirming lets the recharge panel load the new amount.
        synchronized(backend) { me.coins = 100f }
        // OK on the balance dialog opens the recharge panel.
        tap(ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.ok)!!)
        // Waits until the recharge panel shows and the gift screen has reloaded a balance of 100.
        wait { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.charge_list)?.isShown == true && gifts.userAccount!!.amount == 100f }
        // With enough coins the same button sends, and the gift screen finishes with its result.
        tap(rose)
        assertTrue(gifts.isFinishing)
        // Robolectric does not route the result back by itself, so the gift screen's result code
        // and intent are handed to the chat here.
        shadowOf(chat).receiveResult(started, shadowOf(gifts).resultCode, shadowOf(gifts).resultIntent)
        // A sent gift is a type-6 snap whose JSON names the gift.
        wait { serverSnaps(boxId).any { it.type == 6 && it.jsonContent.contains("Rose") } }
    }

    // 46: the gift panel's top-up opens the recharge panel and leaves the gifts open
    @Test
    fun giftPanelTopUpOpensTheRechargePanel() {
        val me = signIn()
        openMain(me)
        val (_, gifts) = openGifts(openChat(receive(me, host("Bella"), "top up?")))
        // Only waits for the loaded panel; the button itself is not tapped.
        sendGiftButton(gifts, "Rose")
        // The panel's top-up icon leads to recharging without sending anything.
        tap(ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.icon_charge)!!)
        assertFalse(gifts.isFinishing)
        wait { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.charge_list)?.isShown == true }
    }

    // 48
    @Test
    fun callFromTheChatOpensTheCallScreen() {
        grantAll()
        val me = signIn()
        openMain(me)
        val chat = openChat(receive(me, host("Alice"), "call me"))
        // The call button is tapped only once the fragment has oppiziteUser and the chat has an
        // online status for the other user.
        wait { fragment(chat).oppiziteUser != null && chat.getLastUserOnlineStatus() != null }
        tap(chat, R.id.chat_call_layout)
        wait { shadowOf(chat).nextStartedActivity?.component?.className == UyaloPhoneCallActivity::class.java.name }
    }

    // 49: long-press copies a text and deletes a message; a failed message is sent again from its error mark
    @Test
    fun copyDeleteAndResendAMessage() {
        val me = signIn()
        val bella = host("Bella")
        openMain(me)
        val boxId = receive(me, bella, "copy me")
        val chat = openChat(boxId)
        wait { rowWith(chat, "copy me") != null }
        // A long press on the message text opens the popup menu.
        rowWith(chat, "copy me")!!.findViewById<View>(R.id.chat_text)!!.performLongClick()
        tap(menuItem(chat, R.string.uyalo_string_copy))
        // Copy puts the text on the system clipboard as the first item of the primary clip.
        val clip = chat.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("copy me", clip.getItemAt(0).text.toString())
        // With Bella blocking this account the next send fails.
        synchronized(backend) { bella.blocks.add(me.uid) }
        chat.findViewById<EditText>(R.id.edit_input)!!.setText("try again")
        tap(chat, R.id.send_msg)
        // A failed text shows the error mark on its row.
        wait { rowWith(chat, "try again")?.findViewById<View>(R.id.chat_text_error_image)?.isShown == true }
        // The block is removed so the resend can succeed.
        synchronized(backend) { bella.blocks.remove(me.uid) }
        // Tapping the error mark sends the same message again.
        tap(rowWith(chat, "try again")!!.findViewById<View>(R.id.chat_text_error_image)!!)
        wait { serverTexts(boxId).contains("try again") }
        // Delete is reached by a long press on the row's highlight_area instead of the text.
        rowWith(chat, "copy me")!!.findViewById<View>(R.id.highlight_area)!!.performLongClick()
        tap(menuItem(chat, R.string.uyalo_string_delete))
        // The row leaves the list, and the local store must hold no copy of the message either.
        wait { rowWith(chat, "copy me") == null }
        assertTrue(ChatDatabase.getInstance().daoSession.snapDao.loadAll().none { it.text_content == "copy me" })
    }

    // 50: block from the chat's menu, after the confirmation, closes the chat
    @Test
    fun blockFromTheChatMenu() {
        val me = signIn()
        val emma = host("Emma")
        val chat = chatMenu(me, emma, "block me")
        // Block in the menu first asks for confirmation; the chat stays open until OK.
        tap(chat.getString(R.string.uyalo_string_block))
        tap(chat.getString(R.string.uyalo_string_ok))
        // The chat closes and the backend lists Emma in this account's blocks.
        wait { chat.isFinishing && synchronized(backend) { me.blocks.contains(emma.uid) } }
    }

    // 50: a report from the chat's menu is stored, then the user is blocked and the chat closes
    @Test
    fun reportFromTheChatMenu() {
        val me = signIn()
        val chloe = host("Chloe")
        val chat = chatMenu(me, chloe, "report me")
        // Report opens a list of reasons, one of which is chosen next.
        tap(chat.getString(R.string.uyalo_string_report))
        tap(chat.getString(R.string.uyalo_string_report_saorao))
        // Reporting also blocks the user and closes the chat.
        wait { chat.isFinishing && synchronized(backend) { me.blocks.contains(chloe.uid) } }
        // The backend keeps the report with the reporter's uid under from and the reported uid
        // under target_uid.
        assertTrue(synchronized(backend) { backend.reports.any { it["from"] == me.uid && it["target_uid"] == chloe.uid } })
    }
}
