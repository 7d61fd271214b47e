/*
 * Base fragment for a chat screen. It sets up the message list, the input bar with its emoji
 * panel, the gallery, gift and call tools, and keyboard-height tracking, and leaves loading and
 * sending to subclasses through abstract methods. onCreate reads the arguments and creates the
 * sender. onActivityCreated then builds the list and editor, which includes the subclass's
 * initChatAdapter and restoring a saved draft, then calls onInitData and starts the keyboard
 * provider. funMoreFlag is shared state: emojiMode and keyboardMode set it, and the cover tap and
 * the back key read it. A per-owner nickname cache filled by updateNicknameCache gives the adapter
 * the newest name, head and role.
 */
package com.veldelia.app.ui.chat

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.LongSparseArray
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.auv.`fun`.emojilibs.EmojiconGridFragment
import com.auv.`fun`.emojilibs.EmojiconsFragment
import com.auv.`fun`.emojilibs.emoji.Emojicon
import com.veldelia.app.PageRouter
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.ClipboardUtil
import com.veldelia.app.base.AppPreferences
import com.veldelia.app.base.ImageSelectorHelper
import com.veldelia.app.base.UyaloBindingFragment
import com.veldelia.app.data.ChatBox
import com.veldelia.app.data.ChatGiftSnap
import com.veldelia.app.data.ChatJsonMessage
import com.veldelia.app.data.Gift
import com.veldelia.app.data.Location
import com.veldelia.app.data.Snap
import com.veldelia.app.data.User
import com.veldelia.app.data.event.UyaloEventIMFreeUpdate
import com.veldelia.app.data.event.UyaloEventNeedVip
import com.veldelia.app.data.event.UyaloEventProfileUserInfoChanged
import com.veldelia.app.databinding.UyaloLayoutFragmentChatRoomBinding
import com.veldelia.app.databinding.UyaloLayoutViewEmojiBinding
import com.veldelia.app.ui.call.UyaloGiftSelectActivity
import com.veldelia.app.ui.call.UyaloPhoneCallActivity
import com.veldelia.app.ui.chat.adapter.ChatBaseRecylerAdapter
import com.veldelia.app.ui.profile.GetMemberShipDialogActivity
import keyboard.KeyboardHeightProvider
import utils.ToastUtils
import json.JsonUtils
import views.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import db.ChatDatabase
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.HashMap
import kotlin.properties.Delegates

/**
 * onCreate assigns chatBox, spaceId, channelId and targetSnapID only when arguments are present,
 * and the rest of the class reads them, so the fragment needs arguments. Subclasses must assign
 * mChatContentAdapter inside initChatAdapter, because initChatList uses it right after that call.
 */
abstract class BaseChatFragment : UyaloBindingFragment<UyaloLayoutFragmentChatRoomBinding>(),
    EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconSendClickedListener {

    /**
     * In this class it holds FUN_MORE_EMOJI while the emoji panel is open and FUN_MORE_CLOSE
     * otherwise; onEmojiMode sets the first and keyboardMode the second.
     */
    private var funMoreFlag = 0
    /**
     * When set, its nickname and avatar are the fallback after the cache for any non-self id, and
     * doCallPhoneEvent calls this user; when null, the call goes to a chatBox member instead.
     */
    var oppiziteUser: User? = null
    /**
     * Show and hide keep separate timestamps, so a hide that comes right after a show is still
     * acted on; only repeats of the same kind within notifyInterval are dropped.
     */
    private var lastNotifyHideTime =0L
    private var lastNotifyShowTime = 0L
    private var keyboardShowed = false

    /**
     * Created in onActivityCreated, started on a later pass posted to adjustSizeLayout, and closed
     * in onDestroyView.
     */
    var keyboardHeightProvider: KeyboardHeightProvider? = null

    lateinit var mChatContentAdapter: ChatBaseRecylerAdapter

    /**
     * Created in onCreate so it exists before onActivityCreated registers the snap-update callback
     * on it; onDestroyView calls its init().
     */
    lateinit var mChatManager: ChatBoxSnapSender

    /**
     * Delegates.notNull makes reading this before onCreate assigns it from the arguments throw
     * IllegalStateException; the same holds for channelId and targetSnapID.
     */
    var spaceId: Long by Delegates.notNull()

    var channelId: Long by Delegates.notNull()

    lateinit var chatBox: ChatBox

    var targetSnapID : Long by Delegates.notNull()

    protected var moreSnapCount = 0

    protected var minMoreSnapId = 0L

    protected var sendShareChatMessage: ChatJsonMessage? = null

    /**
     * Called by ChatLinearLayoutManager each time the layout manager gets onItemsChanged; the
     * default does nothing, and subclasses may replace it.
     */
    protected var onLayoutItemsChanged: (RecyclerView) -> Unit = {}

    protected var showPastInfoObserver: io.reactivex.disposables.Disposable? = null

    /**
     * Mutable record per message owner. The cache key is the owner id, but id here holds the id of
     * the newest snap whose data the entry reflects, which updateNicknameCache uses to ignore
     * older snaps.
     */
    class NewestNicknameEntry(
        private var id: Long,
        private var nickname: String,
        private var headUrl: String,
        private var highestRoleType: Int
    ) {
        fun getHeadUrl(): String {
            return headUrl
        }

        fun setHeadUrl(headUrl: String) {
            this.headUrl = headUrl
        }

        fun getHighestRoleType(): Int {
            return highestRoleType
        }

        fun setHighestRoleType(highestRoleType:Int) {
            this.highestRoleType = highestRoleType
        }

        fun getNickname(): String {
            return nickname
        }

        fun setNickname(nickname: String) {
            this.nickname = nickname
        }

        fun getId(): Long {
            return id
        }

        fun setId(id: Long) {
            this.id = id
        }

    }

    /**
     * Left empty; list and editor setup happen in onActivityCreated through initChatList instead.
     */
    override fun initFragmentLayout() {

    }

    /**
     * Called from onActivityCreated after the adapter and its callbacks are wired, and before the
     * keyboard provider is created.
     */
    abstract fun onInitData()

    abstract fun deleteMessage(snap: Snap)

    abstract fun sendVoiceMessage(snap: Snap)

    abstract fun removeVoiceTempMessage(snap: Snap)

    abstract fun createVoiceTempMessage(path: String): Snap

    /**
     * Receives the input text from the private no-argument sendTextMessage, posted through
     * ClipboardUtil after the input box has been cleared.
     */
    abstract fun sendTextMessage(text: String)

    /**
     * Receives unsent input text from onSaveDraftEvent when the view is destroyed.
     */
    abstract fun sendDraftMessage(text: String)

    abstract fun sendLocationMessage(location: Location)

    abstract fun sendImageMessage(files: ArrayList<String>)

    abstract fun sendVideoMessage(path: String)

    abstract fun resendMessage(snap: Snap)

    abstract fun initChatAdapter()

    abstract fun sendSpaceInviteMessage(chatMessage: ChatJsonMessage)

    /**
     * Throttle window in milliseconds for the keyboard-height observer in onActivityCreated.
     */
    private var notifyInterval: Long = 500

    /**
     * Each run adds a heart and reposts itself 200 ms later, so hearts keep appearing until
     * onDestroyView removes this callback.
     */
    var floatCallback = Runnable { addFloatHeart() }

    private fun addFloatHeart() {
        // If addHeart throws, postDelayed is skipped and the exception is swallowed, so the heart
        // loop stops without any error.
        try {
            binding.chatFloatHeart.addHeart()
            binding.chatFloatHeart.postDelayed(floatCallback, 200)
        }catch (t:Throwable){}
    }

    /**
     * Resolution order: the current user's id returns their display name; otherwise a cached
     * entry; then oppiziteUser's nickname; then the passed value. Example: id 42 with no cache
     * entry and oppiziteUser null returns the nickname argument unchanged.
     */
    protected fun getNewestNickname(id: Long, nickname: String):String {
        if (id == UyaloApplication.getInstance().uid) return UyaloApplication.getInstance().getCurrentUser().getDisplayNameOrNickName()
        val newIfNeed = newestNicknameCache.get(id)
        return newIfNeed?.getNickname() ?: this.oppiziteUser?.getNick_name() ?: nickname
    }

    /**
     * Same order as getNewestNickname, using the current user's head URL, the cached head, then
     * oppiziteUser's avatar, then the passed value.
     */
    private fun getNewestHeadUrl(id: Long, value: String):String {
        if (id == UyaloApplication.getInstance().uid) return UyaloApplication.getInstance().userHeadUrl
        val newIfNeed = newestNicknameCache.get(id)
        return newIfNeed?.getHeadUrl() ?: this.oppiziteUser?.getAvatar_url() ?: value
    }

    /**
     * No self or opposite-user step here: only a cached role type overrides the value the adapter
     * passes in.
     */
    private fun getNewestHighestRoleType(id: Long, value: Int):Int {
        val newIfNeed = newestNicknameCache.get(id)
        return newIfNeed?.getHighestRoleType() ?: value
    }

    /**
     * Keyed by owner id. The adapter reads it through the three getters wired in initChatList, and
     * onDestroyView clears it.
     */
    private var newestNicknameCache = LongSparseArray<NewestNicknameEntry>()

    @Synchronized
    protected fun updateNicknameCache(vararg lists: List<Snap>):Boolean {
        var changed = false
        // Lists are flattened in argument order. A new owner's entry comes from whichever of their
        // snaps is seen first, even an older one; any later snap with a larger id then overrides
        // it.
        lists.flatMapTo(ArrayList()) { it }.forEach { snap ->
            val nickname = newestNicknameCache.get(snap.getOwnerId())
            if (nickname == null) {
                newestNicknameCache.put(snap.getOwnerId(), NewestNicknameEntry(snap.getId(), snap.getOwner_name(), snap.getOwner_head(), snap.getHighest_role_type()))
                changed = true
            } else {
                // Within one newer snap, every differing field among name, head and
                // role is updated. The stored snap id still moves forward either way.
                if (snap.getId() > nickname.getId()) {
                    // An empty owner name in a snap never replaces a stored name; the head check
                    // below follows the same rule.
                    if (!TextUtils.equals(snap.getOwner_name(), nickname.getNickname()) && !TextUtils.isEmpty(snap.getOwner_name())) {
                        nickname.setNickname(snap.getOwner_name())
                        changed = true
                    }
                    if (!TextUtils.equals(snap.getOwner_head(), nickname.getHeadUrl()) && !TextUtils.isEmpty(snap.getOwner_head())) {
                        nickname.setHeadUrl(snap.getOwner_head())
                        changed = true
                    }
                    // Role type has no empty check, so any differing value from a newer snap
                    // replaces the stored one.
                    if (snap.getHighest_role_type() != nickname.getHighestRoleType()) {
                        nickname.setHighestRoleType(snap.getHighest_role_type())
                        changed = true
                    }
                    nickname.setId(snap.getId())
                }
            }
        }
        return changed
    }

    /**
     * Prefers the first fully visible item. If none is fully visible (-1), for example one item
     * taller than the viewport, it falls back to the first partly visible item, which is still -1
     * on an empty list.
     */
    protected fun findFirstSnapPosition(): Int {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
        return if (position < 0) {
            layoutManager.findFirstVisibleItemPosition()
        } else {
            position
        }
    }

    /**
     * Deduplicates by snap id, and a later list wins for the same id. The result is sorted by
     * ascending create time. Example: [A(id 1, t 5)] and [A'(id 1, t 5), B(id 2, t 3)] give [B,
     * A'].
     */
    protected fun mergeSnaps(vararg lists: List<Snap>): List<Snap> {
        val mergedMap = HashMap<Long, Snap>()
        lists.flatMapTo(ArrayList()) { it }.forEach {
            mergedMap[it.getId()] = it
        }
        // HashMap iteration order is not defined, so snaps with equal create times can come out in
        // any order after the stable sort.
        val allSnaps = mergedMap.entries.map { it.value }
        return allSnaps.sortedWith(Comparator { lhs, rhs -> lhs.getCreate_time().compareTo(rhs.getCreate_time()) })
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Must run first: it calls initChatAdapter, which assigns mChatContentAdapter, and the
        // following setter calls use that adapter.
        initChatList()
        mChatManager.setOnSnapDataUpdate { chatMessage ->
            mChatContentAdapter.updateSnapAndNotify(chatMessage)
            // For updated snaps of type 8 the adapter's mediaUrls() is also called after the item
            // is refreshed.
            if (chatMessage.getType() == 8) mChatContentAdapter.mediaUrls()
        }

        mChatContentAdapter.setOnMoveToPosition {
            moveToPosition(it)
        }

        onInitData()

        this.keyboardHeightProvider = KeyboardHeightProvider(requireActivity())
        keyboardHeightProvider?.setKeyboardHeightObserver { height, orientation ->
            if (height > 0) {//show
                if ((System.currentTimeMillis() - lastNotifyShowTime) > notifyInterval) {
                    lastNotifyShowTime = System.currentTimeMillis()
                    moveToBottom()
                    binding.editingCover.setVisibility(View.VISIBLE)
                    ViewUtils.setHeight(binding.adjustSizeLayout, height)
                    keyboardShowed = true
                    binding.chatFloatHeart.setVisibility(View.GONE)
                }
            } else {//hide
                if ((System.currentTimeMillis() - lastNotifyHideTime) > notifyInterval) {
                    lastNotifyHideTime = System.currentTimeMillis()
                    binding.editingCover.setVisibility(View.GONE)
                    ViewUtils.setHeight(binding.adjustSizeLayout, 0)
                    keyboardShowed = false
                    binding.chatFloatHeart.setVisibility(View.VISIBLE)
                }
            }
        }
        // Posting defers start() until the layout has been attached and run, rather than starting
        // during onActivityCreated.
        binding.adjustSizeLayout.post {
            keyboardHeightProvider?.start()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK results are handled; cancelled or failed pickers send nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                3012 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        val selectedType = data!!.getIntExtra("SELECTED_TYPE_PARAM", 0)
                        val selectedPath = data.getStringExtra("SELECTED_FILE_PATH_PARAM")
                        if (selectedPath != null) {
                            // Type 1 sends the path as a one-item image list and type 2 as a
                            // video; other types and a missing path are ignored.
                            when (selectedType) {
                                1 -> {
                                    val images = ArrayList<String>()
                                    images.add(selectedPath)
                                    sendImageMessage(images)
                                }
                                2 -> {
                                    sendVideoMessage(selectedPath)
                                }
                            }
                        }
                    }
                }
                // 3013 is the request code the gallery button passes to ImageSelectorHelper. With
                // the video flag set, only the first path is sent; otherwise every path goes out
                // as images.
                3013 -> {
                    if (data != null) {
                        val selectedFiles = data.getBooleanExtra("select_result_video_selected", false)
                        val selectImages = data.getStringArrayListExtra("select_result")
                        if(selectImages != null) {
                            if (selectedFiles) {
                                if (selectImages.isNotEmpty()) sendVideoMessage(selectImages[0])
                            } else {
                                sendImageMessage(selectImages)
                            }
                        }
                    }
                }
                REQUEST_LOCATION_CODE -> {
                    // A missing intent or missing "Location" extra yields null, and nothing is
                    // sent.
                    val location = data?.getParcelableExtra<Location>("Location")
                    location?.let {
                        sendLocationMessage(it)
                    }
                }
            }
        }
    }

    private fun initChatList() {
        binding.recyclerView.setLayoutManager(ChatLinearLayoutManager(context))
        initChatAdapter()
        mChatContentAdapter.setSendErrorListener { data ->
            resendMessage(data)
        }
        mChatContentAdapter.setOnCallPhone {
            doCallPhoneEvent()
        }

        mChatContentAdapter.setOnDeleteSnap {
            deleteMessage(it)
        }

        mChatContentAdapter.onGetNewestNickname { id, value -> getNewestNickname(id, value) }
        mChatContentAdapter.onGetNewestHeadUrl { id, value -> getNewestHeadUrl(id, value) }
        mChatContentAdapter.onGetNewestHighestRoleType { id, value ->  getNewestHighestRoleType(id, value) }

        binding.recyclerView.setAdapter(mChatContentAdapter)
        // The last item gets a 100 dp bottom offset, the same value keyboardMode uses for the
        // list's bottom margin, so the newest message is not left flush with the bottom edge.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                // itemCount is read on every layout, so when a new message is appended the offset
                // moves to the new last item.
                if (position == mChatContentAdapter.itemCount - 1) {
                    outRect.bottom = dp2px( 100F)
                }
            }
        })

        initAreEditor()
        binding.sendMsg.setOnClickListener { if(checkISVipBeforeSend()) sendTextMessage() }
        binding.chatToolGallery.setOnClickListener {
            if(checkISVipBeforeSend()) ImageSelectorHelper.pickImagesFromFragment(this@BaseChatFragment, 3013, 1, true)
        }
        binding.chatToolGift.setOnClickListener {
            UyaloApplication.getInstance().trackEvent("click_on_im_gift", 1)
            // The result lambda builds a ChatGiftSnap from the chosen gift and the current user's
            // chatBox entry, serialises it with JsonUtils and sends it as snap type 6. If the gift
            // or the self user is missing, nothing is sent; the lambda returns true either way.
            UyaloGiftSelectActivity.launch(requireActivity(), chatBox.getId()){ _, resultCode, data ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val gift = data.getParcelableExtra<Gift>("gift")
                    if (gift != null) {
                        val selfUser = chatBox.getSingleUser(UyaloApplication.app().uid)
                        if (selfUser != null) {
                            val snap = ChatGiftSnap(8, gift.getId(), selfUser.getUid(), 1,gift.getMin_duration(), gift.getMax_duration(), gift.getName(), gift.getIcon(), gift.getAnimation_type(), gift.getAnimation_url(), gift.getPrice(), gift.getValue())
                            mChatManager.sendSnap(chatBox.getId(), 6, null, JsonUtils.bean2Json(snap))
                        }
                    }
                }
                true
            }
        }
        binding.chatEmojiView.setOnClickListener {
            if(checkISVipBeforeSend()) {
                // Toggle: with the emoji panel open, this closes it and shows the keyboard;
                // otherwise it opens the panel.
                if (funMoreFlag == FUN_MORE_EMOJI) keyboardMode(true) else emojiMode()
            }
        }

        binding.chatCallLayout.setOnClickListener {
            UyaloApplication.getInstance().trackEvent("click_on_im_make_call", 1)
            doCallPhoneEvent()
        }
        // 遮罩
        binding.editingCover.setOnClickListener {
            // With a panel open, a tap closes it without the keyboard; otherwise it only hides the
            // soft keyboard.
            if (funMoreFlag != FUN_MORE_CLOSE) keyboardMode(false) else hideKeyboard(binding.editInput.windowToken)
        }

        binding.chatFloatHeart.setHeartDrawables(
            R.drawable.uyalo_drawable_ic_chat_gift_float_heart_1, R.drawable.uyalo_drawable_ic_chat_gift_float_heart_2,
            R.drawable.uyalo_drawable_ic_chat_gift_float_heart_3, R.drawable.uyalo_drawable_ic_chat_gift_float_heart_4
        )
        // Starts the heart loop that floatCallback keeps reposting.
        binding.chatFloatHeart.post(floatCallback)

        // Second keyboard signal besides KeyboardHeightProvider. On show it also closes any open
        // emoji panel through keyboardMode(true) and scrolls to the newest message.
        binding.adjustSizeLayout.setOnKeyboardChangeListener { shown, height ->
            if (shown) {
                keyboardMode(true)
                moveToBottom()
                binding.editingCover.setVisibility(View.VISIBLE)
            } else {
                binding.editingCover.setVisibility(View.GONE)
            }
        }
    }

    private fun emojiMode() {
        // Hides the keyboard first so the panel does not compete with it for space.
        hideKeyboard(binding.editInput.windowToken)
        // Animates the panel height from 0 to 160 dp over 200 ms.
        val animator = ValueAnimator.ofInt(0, dp2px(FUNCTION_MORE_HEIGHT))
        animator.setDuration(200)
        animator.addUpdateListener { animation ->
            val activity: Activity? = getActivity()
            // Skips frames once the activity is finishing or the fragment is detached, so the
            // binding is not touched after teardown.
            if (activity != null && !activity.isFinishing && isAdded) {
                val height = animation.animatedValue as Int
                binding.funcLayoutMoreLayout.getLayoutParams().height = height
                binding.funcLayoutMoreLayout.requestLayout()
                // onEmojiMode runs only when the value equals the exact target, which the animator
                // reaches on its final frame.
                if (height == dp2px(FUNCTION_MORE_HEIGHT)) onEmojiMode()
            }
        }
        animator.start()
    }

    /**
     * DET点击弹出Emoji
     */
    open fun onEmojiMode() {
        funMoreFlag = FUN_MORE_EMOJI
        initEmojiLayout()
        binding.chatEmojiView.setSelected(true)
        binding.editingCover.setVisibility(View.VISIBLE)
        binding.chatFloatHeart.setVisibility(View.GONE)
        val params = binding.refreshLayout.layoutParams as RelativeLayout.LayoutParams
        // Adds the panel height to the current margin, for example 100 dp to 260 dp. keyboardMode
        // later sets it back to an absolute 100 dp instead of subtracting.
        params.bottomMargin = params.bottomMargin + dp2px(FUNCTION_MORE_HEIGHT)
        moveToBottom()
    }

    private fun initEmojiLayout() {
        try {
            // The panel is rebuilt on every open. The replace call needs chatbox_room_emoji_group
            // to exist in the layout just inflated; any exception is swallowed and leaves the
            // panel empty.
            binding.funcLayoutMoreLayout.removeAllViews()
            binding.funcLayoutMoreLayout.setVisibility(View.VISIBLE)
            UyaloLayoutViewEmojiBinding.inflate(getLayoutInflater(), binding.funcLayoutMoreLayout, true)
            val emojis = EmojiconsFragment.newInstance(false)
            getChildFragmentManager().beginTransaction().replace(R.id.chatbox_room_emoji_group, emojis).commit()
        }catch (t:Throwable){}
    }

    override fun onEmojiconSendClicked(v: View?) {

    }

    private fun hideKeyboard(windowToken: IBinder?) {
        val activity:Context? = getActivity()
        // Does nothing when detached from an activity or when the view has no window token.
        if ((activity == null) || (windowToken == null)) return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun showKeyboard(text:EditText) {
        // Focus is requested first; showSoftInput acts on the focused view.
        text.requestFocus()
        val activity:Context? = getActivity()
        if (activity != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(text, 0)
        }
    }

    private fun keyboardMode(showInput:Boolean) {
        // Returns to the closed state: the panel is collapsed to 0 height and hidden, the cover
        // removed and the list margin reset to 100 dp. showInput picks between opening the
        // keyboard and showing the float hearts again.
        funMoreFlag = FUN_MORE_CLOSE
        binding.chatEmojiView.setSelected(false)
        binding.funcLayoutMoreLayout.setVisibility(View.GONE)
        binding.funcLayoutMoreLayout.getLayoutParams().height = 0
        binding.funcLayoutMoreLayout.requestLayout()
        binding.editingCover.setVisibility(View.GONE)
        val params = binding.refreshLayout.layoutParams as RelativeLayout.LayoutParams
        params.bottomMargin = dp2px(100F)
        if (showInput) showKeyboard(binding.editInput) else binding.chatFloatHeart.setVisibility(View.VISIBLE)
    }

    private fun loadDraftSnap(box:ChatBox) {
        // Runs getSnapById for this box on the io scheduler and delivers results on the main
        // thread; the observer is registered through addDisposableObserve.
        addDisposableObserve(mChatManager.getSnapById(box.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : io.reactivex.observers.DisposableObserver<Snap>(){
            override fun onComplete() {
                // After the draft lookup ends, the box's last snap time is written to the database
                // only when it is positive.
                val lastSnap = box.loadLastSnapData()
                val lastChatTime = lastSnap?.getCreate_time() ?: 0L
                if (lastChatTime > 0) ChatDatabase.getInstance().updateLastChatTime(box.getId(), lastChatTime)
            }

            // Errors are ignored, so a failed lookup leaves the input empty.
            override fun onError(e: Throwable) {}

            override fun onNext(snap: Snap) {
                // Each emitted snap is treated as the draft. Its text is restored with the cursor
                // at the end, the snap row is deleted by id so it is restored only once, and the
                // keyboard opens.
                binding.editInput.setText(snap.getText_content())
                binding.editInput.setSelection(snap.getText_content().length)
                ChatDatabase.getInstance().getDaoSession().getSnapDao().deleteByKey(snap.getId())
                showKeyboard(binding.editInput)
            }
        }))
    }

    private fun initAreEditor() {
        binding.editInput.setTextColor(getColour(R.color.b1))
        updateInputHint()
        binding.editInput.setHintTextColor(getColour(R.color.uyalo_color_B7B7B7))
        binding.editInput.setCursorVisible(true)
        binding.sendMsg.setEnabled(false)
        // Only afterTextChanged matters: the send button is enabled exactly when the input is
        // non-empty.
        binding.editInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.sendMsg.setEnabled(s != null && !TextUtils.isEmpty(s))
            }
        })
        // Runs after the watcher is added, so restored draft text also enables the send button.
        loadDraftSnap(chatBox)
    }

    private fun onSaveDraftEvent() {
        // Empty input saves nothing. Otherwise any stored draft for this box is deleted, the box
        // is cleared and the captured text goes to sendDraftMessage on a later post.
        val content = binding.editInput.getText().toString()
        if (TextUtils.isEmpty(content)) return
        ChatDatabase.getInstance().deleteDraft(chatBox.getId())
        binding.editInput.setText("")
        ClipboardUtil.post { sendDraftMessage(content) }
    }

    private fun sendTextMessage() {
        // The text is captured before setText("") clears the box, because the posted lambda runs
        // afterwards; inside it, the call resolves to the abstract sendTextMessage(String).
        val content = binding.editInput.getText().toString()
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(R.string.uyalo_string_please_enter_the_text_to_be_sent)
            return
        }
        binding.editInput.setText("")
        ClipboardUtil.post { sendTextMessage(content) }
    }

    private fun updateInputHint() {
        val freeSendCount = AppPreferences.getImFreeSendMessageCount()
        val isUSerVip = UyaloApplication.app().getCurrentUser().isVip()
        // Free-send limit of 5 for non-VIP users. Example: a count of 2 shows the hint with 3
        // remaining; at 5 or more, or for VIP users, the hint is blank.
        if(!isUSerVip && freeSendCount < 5) {
            binding.editInput.setHint(getString(R.string.uyalo_string_im_input_hint, 5 - freeSendCount))
        }else{
            binding.editInput.setHint("")
        }
    }

    private fun checkISVipBeforeSend(): Boolean {
         val isUSerVip = UyaloApplication.app().getCurrentUser().isVip()
        // Non-VIP users at 5 or more free sends get the membership dialog, opened with request
        // code 4, and the action is blocked.
        if(!isUSerVip && AppPreferences.getImFreeSendMessageCount() >= 5) {
            GetMemberShipDialogActivity.startForResult(requireActivity(), 4)
            return false
        }
        return true
    }

    /**
     * An inner class so it reads the fragment's current onLayoutItemsChanged at call time,
     * including a replacement set after the list was built.
     */
    inner class ChatLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
        override fun onItemsChanged(recyclerView: RecyclerView) {
            super.onItemsChanged(recyclerView)
            onLayoutItemsChanged.invoke(recyclerView)
        }
    }

    /**
     * Offset 0 puts the item's top edge at the top of the list.
     */
    fun moveToPosition(position: Int) {
        (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
    }

    /**
     * Targets the last adapter position, so the newest message is scrolled into view.
     */
    fun moveToBottom() {
        (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(mChatContentAdapter.itemCount - 1, 0)
    }

    override fun onDestroyView() {
        // The draft is saved first, while the binding and chatBox are still usable and before the
        // sender is reset.
        onSaveDraftEvent()
        mChatManager.init()
        mChatContentAdapter.onDestroy()
        this.keyboardHeightProvider?.close()
        newestNicknameCache.clear()
        // Stops the heart loop; without this the reposting runnable would outlive the view.
        binding.chatFloatHeart.removeCallbacks(floatCallback)
        super.onDestroyView()
    }

    override fun onEmojiconClicked(emojiIcon: Emojicon?) {
        // A null emoji is ignored.
        emojiIcon?.let {
            // 该表情作为删除键
            if (it.getEmoji() == Emojicon.fromCodePoint(0x1FACE).getEmoji()) {
                EmojiconsFragment.backspace(binding.editInput)
            } else {
                EmojiconsFragment.input(binding.editInput, emojiIcon)
            }
        }
    }

    private fun doCallPhoneEvent() {
        // When a contact is known and the host is UyaloPrivateChatActivity, that activity's last
        // online status, if any, is copied onto the user before routing the call with source 6.
        if (this.oppiziteUser != null) {
            val activity = this.getActivity()
            if (activity is UyaloPrivateChatActivity) {
                val onlineStatus = activity.getLastUserOnlineStatus()
                if (onlineStatus != null) this.oppiziteUser?.setOnlineStatus(onlineStatus)
            }
            PageRouter.callUser(requireActivity(), this.oppiziteUser, 6)
        } else {
            // With no contact, a video call is started with the chatBox member whose id equals the
            // current uid.
            val onSelfChat = chatBox.getSingleUser(UyaloApplication.app().uid)
            val callParam = UyaloPhoneCallActivity.CallParam(onSelfChat, true, 6)
            UyaloPhoneCallActivity.videoCall(requireActivity(), callParam)
        }
    }

    /**
     * Profile, free-count and VIP events all refresh the input hint on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UyaloEventProfileUserInfoChanged) {
        updateInputHint()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UyaloEventIMFreeUpdate) {
        updateInputHint()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UyaloEventNeedVip) {
        // Re-runs the limit check, which opens the membership dialog when the free sends are used
        // up; its result is not used here.
        checkISVipBeforeSend()
        updateInputHint()
    }

    override fun onPause() {
        super.onPause()
        // Stops voice playback when the screen is no longer in the foreground.
        mChatContentAdapter.stopAudioPlayer()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open emoji panel and consumes the key; only a second press
            // reaches the default handling.
            if(funMoreFlag != FUN_MORE_CLOSE) {
                keyboardMode(false)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            spaceId = it.getLong(SPACE_ID)
            channelId = it.getLong(CHANNEL_ID)
            // A missing CHAT_BOX parcel falls back to an empty ChatBox rather than leaving chatBox
            // unassigned.
            val chatBox: ChatBox = it.getParcelable(CHAT_BOX) ?: ChatBox()
            this.chatBox = chatBox
            targetSnapID = it.getLong(TARGET_SNAP_ID)
        }
        // Created here rather than in onActivityCreated, so the sender exists before any view
        // setup uses it.
        mChatManager = ChatBoxSnapSender()
    }

    companion object {
        const val AUDIO_MAX_LENGTH = 60

        // 打开窗口标识
        const val FUN_MORE_CLOSE = 0
        // 功能 表情
        const val FUN_MORE_EMOJI = 1
        // 功能 第三
        const val FUN_MORE_OTHERS = 2

        const val SPACE_ID = "SPACE_ID"
        const val CHANNEL_ID = "CHANNEL_ID"
        const val CHAT_BOX = "CHAT_BOX"
        const val SHARE_FEED_STRING_DATA = "SHARE_FEED_STRING_DATA"
        const val TARGET_SNAP_ID = "TARGET_SNAP_ID"
        const val SHARE_JSON_DATA = "SHARE_JSON_DATA"

        /**
         * Height in dp of the emoji panel, used for the open animation and the list's extra bottom
         * margin.
         */
        const val FUNCTION_MORE_HEIGHT = 160F

        /**
         * Must match the request code used when the location picker is launched; onActivityResult
         * reads a Location under the "Location" key.
         */
        const val REQUEST_LOCATION_CODE = 12121
    }
}
