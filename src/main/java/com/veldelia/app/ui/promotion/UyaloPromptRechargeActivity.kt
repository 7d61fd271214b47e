/*
 * Shows a full-screen recharge prompt. On creation it fetches pay options, either cached or from
 * the network, and uses them to build a PromptRechargeDialog. It also loads background images for
 * the given user, falling back to random avatars, and asks the call socket for that user's chat
 * price. The three requests run independently, so the price may arrive before or after the dialog
 * exists; chatPrice holds it until the dialog can receive it. Background images are cycled by
 * cross-fading two ImageViews in turn. Callers open the screen through Launcher.start, which
 * passes fromUid and fromType as intent extras.
 */
package com.veldelia.app.ui.promotion

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import com.auvchat.proto.club9.Club9Call
import com.veldelia.app.PageRouter
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.AllPayOptions
import com.veldelia.app.data.CheckCallRsp
import com.veldelia.app.data.RandomAvatars
import com.veldelia.app.data.UserDiscoverResp
import com.veldelia.app.databinding.UyaloLayoutActivityPromptRechargeBinding
import com.veldelia.app.socket.ChatCallApi
import com.veldelia.app.socket.rsp.SocketCommonObserver
import com.veldelia.app.socket.rsp.SocketRsp
import com.veldelia.app.ui.promotion.dialog.PromptRechargeDialog
import com.veldelia.http.rsp.CommonRsp
import image.ImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import observer.ResponseObserver

class UyaloPromptRechargeActivity : UyaloActivity() {
    private lateinit var binding: UyaloLayoutActivityPromptRechargeBinding
    /**
     * A value of 0 means there is no target user, so the chat price check is skipped and random
     * avatars are used as backgrounds.
     */
    private var fromUid: Long = 0L
    private var fromType: Int = 0

    private var promptRechargeDialog: PromptRechargeDialog? = null

    /**
     * bgImages works as a rotation queue of background URLs; showImages lists the URLs that
     * non-VIP users still see at full resolution.
     */
    private val bgImages = mutableListOf<String>()
    private val showImages = mutableListOf<String>()

    /**
     * -1 marks the price as not yet known; the dialog is given a price only when it is 0 or more.
     */
    private var chatPrice: Long = -1

    companion object Launcher {
        fun start(context: Activity, fromUid: Long, fromType: Int = 0) {
            val intent = Intent(context, UyaloPromptRechargeActivity::class.java)
            intent.putExtra("fromUid", fromUid)
            intent.putExtra("fromType", fromType)
            PageRouter.startActivitySafely(context,intent)
            context.overridePendingTransition(R.anim.uyalo_anim_fade_in_center, android.R.anim.fade_out)
        }
    }

    override fun finish() {
        // Sets the shared checkFreeVideoCard flag before the screen closes.
        checkFreeVideoCard = true
        super.finish()
        // This is applied after super.finish so the exit plays fade animations that mirror the
        // entry transition set in start.
        overridePendingTransition(android.R.anim.fade_in, R.anim.uyalo_anim_fade_out_center)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityPromptRechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fromUid = intent.getLongExtra("fromUid", 0)
        fromType = intent.getIntExtra("fromType", 0)
        // The dialog request starts first, but whichever of the dialog or the price arrives later
        // is the one that delivers the price to the dialog.
        showPromptRechargeDialog()
        this.loadBgImages()
        this.checkChatPrice()
    }

    private fun checkChatPrice() {
        if (fromUid == 0L) return
        addDisposableObserve(
            ChatCallApi.sendCheckCallReq(fromUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object: SocketCommonObserver<SocketRsp>() {
                    override fun onSuccess(resp: SocketRsp) {
                        val checkRsp = resp.getRsp(Club9Call.CheckCallRsp::class.java)
                        // Only code 0 is accepted; on any other code, or if conversion returns
                        // null, chatPrice stays -1.
                        if (checkRsp?.code == 0) {
                            val checkCallRsp = CheckCallRsp.fromProtoObj(checkRsp) ?: return
                            chatPrice = checkCallRsp.chatPrice

                            // The dialog is still null while pay options are loading; in that case
                            // showPromptRechargeDialog applies the stored chatPrice once the
                            // dialog is built.
                            promptRechargeDialog?.onTimeChanged(chatPrice)
                        }
                    }
                })
        )
    }

    private fun getPayOptions(callback: (AllPayOptions) -> Unit) {
        val payOptions = payOptions
        // Cached options are reused only when they include a popup; otherwise they are fetched
        // again behind a loading dialog.
        if (payOptions != null && payOptions.popup != null) {
            callback(payOptions)
            return
        }

        showLoadingDlg()
        addDisposableObserve(
            UyaloApplication.getInstance().chatApi2.getAllPayOptions().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribeWith(PayOptionsCallback(callback, this))
        )
    }

    private fun loadBgImages() {
        if (fromUid == 0L) {
            loadRandomAvatars()
        } else {
            addDisposableObserve(
                UyaloApplication.getInstance().chatApi2.getDiscoverDetail(fromUid)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribeWith(object : ResponseObserver<CommonRsp<UserDiscoverResp>>() {
                        override fun onSuccess(resp: CommonRsp<UserDiscoverResp>) {
                            if (resp.code == 0) {
                                val imgUrls = mutableListOf<String>()
                                // Only entries that are images and carry image info are kept, so
                                // video entries are skipped.
                                resp.data.discover_detail?.pic_video_list?.forEach {
                                    val imageInfo = it.image
                                    if (it.isImage && imageInfo != null) {
                                        imgUrls.add(imageInfo.img_url)
                                    }
                                }
                                bgImages.addAll(imgUrls)
                                // With several images only the first goes into showImages, so
                                // non-VIP users see the rest as thumbnails; for example, three
                                // URLs give one sharp image and two 80x80 thumbnails. With one
                                // image or none, every URL is added.
                                if (imgUrls.size > 1) {
                                    showImages.add(imgUrls[0])
                                } else {
                                    showImages.addAll(imgUrls)
                                }
                                if (bgImages.isNotEmpty()) {
                                    startBgAnimation()
                                }
                            }
                        }

                        override fun onEnd() {
                            super.onEnd()
                            // If no images were collected when the request ends, including after a
                            // non-zero code, random avatars are loaded instead.
                            if (bgImages.isEmpty()) {
                                loadRandomAvatars()
                            }
                        }
                    })
            )
        }
    }

    private fun loadRandomAvatars() {
        addDisposableObserve(
            UyaloApplication.getInstance().chatApi2.getRandomAvatars().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ResponseObserver<CommonRsp<RandomAvatars>>() {
                    override fun onSuccess(rsp: CommonRsp<RandomAvatars>?) {
                        if (rsp?.code == 0) {
                            val images = rsp.data.avatars
                            if (images != null) bgImages.addAll(images)
                            // startBgAnimation does nothing when the avatar list is null or empty.
                            startBgAnimation()
                        }
                    }
                }))
    }

    /**
     * Stores fetched options in the shared UyaloActivity.payOptions cache, so later getPayOptions
     * calls can skip the network while the cache has a popup.
     */
    private class PayOptionsCallback(
        private val callback: (AllPayOptions) -> Unit,
        private val activity: UyaloPromptRechargeActivity
    ) : ResponseObserver<CommonRsp<AllPayOptions>>() {
        override fun onSuccess(rsp: CommonRsp<AllPayOptions>?) {
            if (rsp?.code == 0) {
                val payOptions = rsp.data
                if (payOptions != null) {
                    UyaloActivity.payOptions = payOptions
                    callback(payOptions)
                }
            }
        }

        override fun onEnd() {
            super.onEnd()
            // The loading dialog is dismissed whatever the response code is.
            activity.dismissLoadingDlg()
        }
    }

    private fun startBgAnimation() {
        if (bgImages.isEmpty()) return
        // A single image is shown still with no fade, and the second view is hidden.
        if (bgImages.size == 1) {
            binding.bgImage1.visibility = View.VISIBLE
            val pic = bgImages.first()
            ImageLoader.loadImage(
                pic, binding.bgImage1,
                resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels
            )
            binding.bgImage2.visibility = View.GONE
        } else {
            showImageAnimation(binding.bgImage1)
        }
    }

    private fun showImageAnimation(view: ImageView) {
        // Moves the head of the queue to its end; for example, [a, b, c] shows a and leaves [b, c,
        // a].
        val pic = bgImages.first()
        bgImages.remove(pic)
        bgImages.add(pic)

        val isVip = UyaloApplication.getApp().currentUser.isVip()
        // Non-VIP users get a low-resolution thumbnail for any image not listed in showImages; VIP
        // users always get the full image.
        if (!showImages.contains(pic) && !isVip) {
            val thumbnail = ImageLoader.getThumbnailUrl(
                pic, resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels, 80, 80
            )
            ImageLoader.loadImage(
                thumbnail, view,
                resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels
            )
        } else {
            ImageLoader.loadImage(
                pic, view,
                resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels
            )
        }

        // Each view fades in over 3 s. When that ends, the other view starts its own fade-in while
        // this one waits 1 s and then fades out over 2 s, so the two views keep alternating
        // through callbacks rather than nested calls.
        val imageAnimation = AlphaAnimation(0.0f, 1.0f)
        imageAnimation.duration = 3000
        imageAnimation.fillAfter = true
        imageAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            // Once this view has faded in, start the other view and fade this one out
            override fun onAnimationEnd(animation: Animation) {
                val otherView =
                    if (view.id == R.id.bg_image_1)
                        binding.bgImage2 else binding.bgImage1
                showImageAnimation(otherView)

                val hideAnim = AlphaAnimation(1.0f, 0.0f)
                hideAnim.startOffset = 1000
                hideAnim.duration = 2000
                hideAnim.fillAfter = true
                view.startAnimation(hideAnim)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        view.startAnimation(imageAnimation)
    }

    private fun showPromptRechargeDialog() {
        getPayOptions { payOptions ->
            val popup = payOptions.popup
            if (popup != null) {
                // An empty popup means no dialog is shown.
                if (popup.isEmpty()) return@getPayOptions
                promptRechargeDialog = PromptRechargeDialog(this@UyaloPromptRechargeActivity, popup, fromType)
                promptRechargeDialog?.show()

                // This covers the case where the price arrived before the pay options did.
                if (chatPrice >= 0) {
                    promptRechargeDialog?.onTimeChanged(chatPrice)
                }
            }
        }
    }
}
