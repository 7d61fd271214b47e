/*
 * Binds a larger call-screen layout: 42 child views found by ID, plus the root, each kept in a
 * public final field. Control runs from either inflate overload into bind, which looks up every
 * child under the root in a fixed order and, only when all are present, hands them to the private
 * constructor. There is no mutable state; an instance mirrors one inflated tree. The root is not
 * looked up but taken as the tree's top view and cast to ConstraintLayout when the binding is
 * built. Any missing ID aborts with an exception naming it, so callers never receive a half-filled
 * binding.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.opensource.svgaplayer.SVGAImageView;
import com.veldelia.app.R;
import com.veldelia.app.ui.call.view.LiveGiftItemDisplayView;
import com.veldelia.pictureservice.view.FCImageView;

// viewbinding for uyalo_layout_view_phone_call.xml
public final class UyaloLayoutViewPhoneCallBinding implements ViewBinding {
    /**
     * Top view of the inflated tree, returned by getRoot; unlike the other fields it is never
     * searched for by ID, and unlike the sibling binding there is no second field holding it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FCImageView askGiftIcon;

    @NonNull
    public final TextView askGiftSend;

    @NonNull
    public final TextView askGiftText;

    @NonNull
    public final TextView callDescVideo;

    @NonNull
    public final ImageView chatGift;

    @NonNull
    public final ConstraintLayout commonToolLay;

    @NonNull
    public final LinearLayout funLayout;

    /**
     * Typed as the animation view from the svgaplayer library; bind only locates it and loads or
     * starts nothing, which is left to callers.
     */
    @NonNull
    public final SVGAImageView giftAnimation;

    /**
     * This field and giftDisplayItem2 share a type and differ only by ID; each is looked up under
     * its own ID, so both must exist in the layout even if a caller uses one.
     */
    @NonNull
    public final LiveGiftItemDisplayView giftDisplayItem1;

    @NonNull
    public final LiveGiftItemDisplayView giftDisplayItem2;

    @NonNull
    public final LinearLayout giftLay;

    @NonNull
    public final TextView greenText;

    /**
     * hangUp and hangUpCenter are separate ImageViews with separate IDs; neither lookup falls back
     * to the other, so removing either from the layout makes bind throw.
     */
    @NonNull
    public final ImageView hangUp;

    @NonNull
    public final ImageView hangUpCenter;

    @NonNull
    public final ImageView induceVideoCharge;

    @NonNull
    public final ConstraintLayout induceVideoChargeAnimLayout;

    @NonNull
    public final ImageView induceVideoChargeAnimView;

    @NonNull
    public final LinearLayout induceVideoLayout;

    @NonNull
    public final TextView induceVideoText;

    @NonNull
    public final LinearLayout layoutAskGift;

    @NonNull
    public final FrameLayout myVideoContainer;

    @NonNull
    public final CardView peerVideoContainer;

    @NonNull
    public final ImageView switchCamera;

    @NonNull
    public final FCImageView timeImageHead;

    @NonNull
    public final ConstraintLayout timeLayout;

    @NonNull
    public final TextView timeNickName;

    /**
     * Three same-typed views whose IDs end in _0, _1 and _2; they are separate fields rather than
     * an array, so code that walks them must name each one.
     */
    @NonNull
    public final ImageView userHeadBgView0;

    @NonNull
    public final ImageView userHeadBgView1;

    @NonNull
    public final ImageView userHeadBgView2;

    @NonNull
    public final FCImageView userHeadVideo;

    @NonNull
    public final TextView userNameVideo;

    @NonNull
    public final TextView userPrice;

    @NonNull
    public final LinearLayout userPriceLayout;

    @NonNull
    public final TextView userPricePerMinute;

    @NonNull
    public final TextView videoConnectTime;

    @NonNull
    public final ConstraintLayout videoLay;

    /**
     * A PlayerView from the ExoPlayer UI library; bind attaches no player to it.
     */
    @NonNull
    public final PlayerView videoView;

    @NonNull
    public final CardView videoViewCard;

    @NonNull
    public final TextView videoViewConnecting;

    @NonNull
    public final TextView videoViewCover;

    @NonNull
    public final ImageView videoViewLock;

    /**
     * The last ID bind looks up; because lookups stop at the first failure, a missing earlier ID
     * hides whether this one exists.
     */
    @NonNull
    public final ConstraintLayout viewExperienceCard;

    /**
     * Parameters follow the same alphabetical order as the lookups in bind. Many neighbours share
     * a type (askGiftSend and askGiftText are both TextView, userHeadBgView0 to 2 are all
     * ImageView), so swapping two arguments in the call that builds the binding still compiles but
     * ties each field to the wrong view.
     */
    private UyaloLayoutViewPhoneCallBinding(@NonNull ConstraintLayout rootView, @NonNull FCImageView askGiftIcon,
            @NonNull TextView askGiftSend, @NonNull TextView askGiftText, @NonNull TextView callDescVideo,
            @NonNull ImageView chatGift, @NonNull ConstraintLayout commonToolLay, @NonNull LinearLayout funLayout,
            @NonNull SVGAImageView giftAnimation, @NonNull LiveGiftItemDisplayView giftDisplayItem1,
            @NonNull LiveGiftItemDisplayView giftDisplayItem2, @NonNull LinearLayout giftLay,
            @NonNull TextView greenText, @NonNull ImageView hangUp, @NonNull ImageView hangUpCenter,
            @NonNull ImageView induceVideoCharge, @NonNull ConstraintLayout induceVideoChargeAnimLayout,
            @NonNull ImageView induceVideoChargeAnimView, @NonNull LinearLayout induceVideoLayout,
            @NonNull TextView induceVideoText, @NonNull LinearLayout layoutAskGift,
            @NonNull FrameLayout myVideoContainer, @NonNull CardView peerVideoContainer,
            @NonNull ImageView switchCamera, @NonNull FCImageView timeImageHead,
            @NonNull ConstraintLayout timeLayout, @NonNull TextView timeNickName,
            @NonNull ImageView userHeadBgView0, @NonNull ImageView userHeadBgView1,
            @NonNull ImageView userHeadBgView2, @NonNull FCImageView userHeadVideo,
            @NonNull TextView userNameVideo, @NonNull TextView userPrice,
            @NonNull LinearLayout userPriceLayout, @NonNull TextView userPricePerMinute,
            @NonNull TextView videoConnectTime, @NonNull ConstraintLayout videoLay,
            @NonNull PlayerView videoView, @NonNull CardView videoViewCard,
            @NonNull TextView videoViewConnecting, @NonNull TextView videoViewCover,
            @NonNull ImageView videoViewLock, @NonNull ConstraintLayout viewExperienceCard) {
        // Plain stores with no checks; non-null holds only because bind breaks out before reaching
        // the constructor when any view is missing.
        this.rootView = rootView;
        this.askGiftIcon = askGiftIcon;
        this.askGiftSend = askGiftSend;
        this.askGiftText = askGiftText;
        this.callDescVideo = callDescVideo;
        this.chatGift = chatGift;
        this.commonToolLay = commonToolLay;
        this.funLayout = funLayout;
        this.giftAnimation = giftAnimation;
        this.giftDisplayItem1 = giftDisplayItem1;
        this.giftDisplayItem2 = giftDisplayItem2;
        this.giftLay = giftLay;
        this.greenText = greenText;
        this.hangUp = hangUp;
        this.hangUpCenter = hangUpCenter;
        this.induceVideoCharge = induceVideoCharge;
        this.induceVideoChargeAnimLayout = induceVideoChargeAnimLayout;
        this.induceVideoChargeAnimView = induceVideoChargeAnimView;
        this.induceVideoLayout = induceVideoLayout;
        this.induceVideoText = induceVideoText;
        this.layoutAskGift = layoutAskGift;
        this.myVideoContainer = myVideoContainer;
        this.peerVideoContainer = peerVideoContainer;
        this.switchCamera = switchCamera;
        this.timeImageHead = timeImageHead;
        this.timeLayout = timeLayout;
        this.timeNickName = timeNickName;
        this.userHeadBgView0 = userHeadBgView0;
        this.userHeadBgView1 = userHeadBgView1;
        this.userHeadBgView2 = userHeadBgView2;
        this.userHeadVideo = userHeadVideo;
        this.userNameVideo = userNameVideo;
        this.userPrice = userPrice;
        this.userPriceLayout = userPriceLayout;
        this.userPricePerMinute = userPricePerMinute;
        this.videoConnectTime = videoConnectTime;
        this.videoLay = videoLay;
        this.videoView = videoView;
        this.videoViewCard = videoViewCard;
        this.videoViewConnecting = videoViewConnecting;
        this.videoViewCover = videoViewCover;
        this.videoViewLock = videoViewLock;
        this.viewExperienceCard = viewExperienceCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Narrows the View return type of ViewBinding to ConstraintLayout, so callers need no
        // cast.
        return rootView;
    }

    @NonNull
    public static UyaloLayoutViewPhoneCallBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached shorthand: no parent, no attach; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UyaloLayoutViewPhoneCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below means the root is attached at most once,
        // while the parent still supplies layout params. attachToParent true needs a non-null
        // parent, since addView is called on it.
        View root = inflater.inflate(R.layout.uyalo_layout_view_phone_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the attach, so if bind throws, the root has already been added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static UyaloLayoutViewPhoneCallBinding bind(@NonNull View rootView) {
        // The only input to the error message: after a break it still holds the ID whose lookup
        // failed.
        int id;
        // Lookups run in alphabetical order of ID name, from ask_gift_icon to
        // view_experience_card, and stop at the first miss. Example: if both hang_up and
        // video_view are absent, the break at hang_up fires first, so only hang_up is reported and
        // video_view is never searched.
        missingId: {
            // Assigning id before the lookup, never after, is what makes the message name this
            // view if it turns out to be missing.
            id = R.id.ask_gift_icon;
            // findChildViewById searches the root's children and all their descendants but not the
            // root itself, so these views may sit at any depth below it; a null result means no
            // match and becomes a break.
            FCImageView askGiftIcon = ViewBindings.findChildViewById(rootView, id);
            if (askGiftIcon == null) {
                break missingId;
            }

            id = R.id.ask_gift_send;
            TextView askGiftSend = ViewBindings.findChildViewById(rootView, id);
            if (askGiftSend == null) {
                break missingId;
            }

            id = R.id.ask_gift_text;
            TextView askGiftText = ViewBindings.findChildViewById(rootView, id);
            if (askGiftText == null) {
                break missingId;
            }

            id = R.id.call_desc_video;
            TextView callDescVideo = ViewBindings.findChildViewById(rootView, id);
            if (callDescVideo == null) {
                break missingId;
            }

            id = R.id.chat_gift;
            ImageView chatGift = ViewBindings.findChildViewById(rootView, id);
            if (chatGift == null) {
                break missingId;
            }

            id = R.id.common_tool_lay;
            ConstraintLayout commonToolLay = ViewBindings.findChildViewById(rootView, id);
            if (commonToolLay == null) {
                break missingId;
            }

            id = R.id.fun_layout;
            LinearLayout funLayout = ViewBindings.findChildViewById(rootView, id);
            if (funLayout == null) {
                break missingId;
            }

            id = R.id.gift_animation;
            SVGAImageView giftAnimation = ViewBindings.findChildViewById(rootView, id);
            if (giftAnimation == null) {
                break missingId;
            }

            id = R.id.gift_display_item1;
            LiveGiftItemDisplayView giftDisplayItem1 = ViewBindings.findChildViewById(rootView, id);
            if (giftDisplayItem1 == null) {
                break missingId;
            }

            id = R.id.gift_display_item2;
            LiveGiftItemDisplayView giftDisplayItem2 = ViewBindings.findChildViewById(rootView, id);
            if (giftDisplayItem2 == null) {
                break missingId;
            }

            id = R.id.gift_lay;
            LinearLayout giftLay = ViewBindings.findChildViewById(rootView, id);
            if (giftLay == null) {
                break missingId;
            }

            id = R.id.green_text;
            TextView greenText = ViewBindings.findChildViewById(rootView, id);
            if (greenText == null) {
                break missingId;
            }

            id = R.id.hang_up;
            ImageView hangUp = ViewBindings.findChildViewById(rootView, id);
            if (hangUp == null) {
                break missingId;
            }

            id = R.id.hang_up_center;
            ImageView hangUpCenter = ViewBindings.findChildViewById(rootView, id);
            if (hangUpCenter == null) {
                break missingId;
            }

            id = R.id.induce_video_charge;
            ImageView induceVideoCharge = ViewBindings.findChildViewById(rootView, id);
            if (induceVideoCharge == null) {
                break missingId;
            }

            id = R.id.induce_video_charge_anim_layout;
            ConstraintLayout induceVideoChargeAnimLayout = ViewBindings.findChildViewById(rootView, id);
            if (induceVideoChargeAnimLayout == null) {
                break missingId;
            }

            id = R.id.induce_video_charge_anim_view;
            ImageView induceVideoChargeAnimView = ViewBindings.findChildViewById(rootView, id);
            if (induceVideoChargeAnimView == null) {
                break missingId;
            }

            id = R.id.induce_video_layout;
            LinearLayout induceVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (induceVideoLayout == null) {
                break missingId;
            }

            id = R.id.induce_video_text;
            TextView induceVideoText = ViewBindings.findChildViewById(rootView, id);
            if (induceVideoText == null) {
                break missingId;
            }

            id = R.id.layout_ask_gift;
            LinearLayout layoutAskGift = ViewBindings.findChildViewById(rootView, id);
            if (layoutAskGift == null) {
                break missingId;
            }

            id = R.id.my_video_container;
            FrameLayout myVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (myVideoContainer == null) {
                break missingId;
            }

            id = R.id.peer_video_container;
            CardView peerVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (peerVideoContainer == null) {
                break missingId;
            }

            id = R.id.switch_camera;
            ImageView switchCamera = ViewBindings.findChildViewById(rootView, id);
            if (switchCamera == null) {
                break missingId;
            }

            id = R.id.time_image_head;
            FCImageView timeImageHead = ViewBindings.findChildViewById(rootView, id);
            if (timeImageHead == null) {
                break missingId;
            }

            id = R.id.time_layout;
            ConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeLayout == null) {
                break missingId;
            }

            id = R.id.time_nick_name;
            TextView timeNickName = ViewBindings.findChildViewById(rootView, id);
            if (timeNickName == null) {
                break missingId;
            }

            id = R.id.user_head_bg_view_0;
            ImageView userHeadBgView0 = ViewBindings.findChildViewById(rootView, id);
            if (userHeadBgView0 == null) {
                break missingId;
            }

            id = R.id.user_head_bg_view_1;
            ImageView userHeadBgView1 = ViewBindings.findChildViewById(rootView, id);
            if (userHeadBgView1 == null) {
                break missingId;
            }

            id = R.id.user_head_bg_view_2;
            ImageView userHeadBgView2 = ViewBindings.findChildViewById(rootView, id);
            if (userHeadBgView2 == null) {
                break missingId;
            }

            id = R.id.user_head_video;
            FCImageView userHeadVideo = ViewBindings.findChildViewById(rootView, id);
            if (userHeadVideo == null) {
                break missingId;
            }

            id = R.id.user_name_video;
            TextView userNameVideo = ViewBindings.findChildViewById(rootView, id);
            if (userNameVideo == null) {
                break missingId;
            }

            id = R.id.user_price;
            TextView userPrice = ViewBindings.findChildViewById(rootView, id);
            if (userPrice == null) {
                break missingId;
            }

            id = R.id.user_price_layout;
            LinearLayout userPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (userPriceLayout == null) {
                break missingId;
            }

            id = R.id.user_price_per_minute;
            TextView userPricePerMinute = ViewBindings.findChildViewById(rootView, id);
            if (userPricePerMinute == null) {
                break missingId;
            }

            id = R.id.video_connect_time;
            TextView videoConnectTime = ViewBindings.findChildViewById(rootView, id);
            if (videoConnectTime == null) {
                break missingId;
            }

            id = R.id.video_lay;
            ConstraintLayout videoLay = ViewBindings.findChildViewById(rootView, id);
            if (videoLay == null) {
                break missingId;
            }

            id = R.id.video_view;
            // The result type is inferred from this variable, so a view of another class under
            // video_view fails here with ClassCastException rather than taking the break.
            PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.video_view_card;
            CardView videoViewCard = ViewBindings.findChildViewById(rootView, id);
            if (videoViewCard == null) {
                break missingId;
            }

            id = R.id.video_view_connecting;
            TextView videoViewConnecting = ViewBindings.findChildViewById(rootView, id);
            if (videoViewConnecting == null) {
                break missingId;
            }

            id = R.id.video_view_cover;
            TextView videoViewCover = ViewBindings.findChildViewById(rootView, id);
            if (videoViewCover == null) {
                break missingId;
            }

            id = R.id.video_view_lock;
            ImageView videoViewLock = ViewBindings.findChildViewById(rootView, id);
            if (videoViewLock == null) {
                break missingId;
            }

            id = R.id.view_experience_card;
            ConstraintLayout viewExperienceCard = ViewBindings.findChildViewById(rootView, id);
            if (viewExperienceCard == null) {
                break missingId;
            }

            // The root cast happens only here, after all 42 lookups pass; if the root is not a
            // ConstraintLayout this throws ClassCastException instead of the missing-view
            // exception.
            return new UyaloLayoutViewPhoneCallBinding((ConstraintLayout) rootView, askGiftIcon, askGiftSend,
                    askGiftText, callDescVideo, chatGift, commonToolLay, funLayout, giftAnimation,
                    giftDisplayItem1, giftDisplayItem2, giftLay, greenText, hangUp, hangUpCenter, induceVideoCharge,
                    induceVideoChargeAnimLayout, induceVideoChargeAnimView, induceVideoLayout, induceVideoText,
                    layoutAskGift, myVideoContainer, peerVideoContainer, switchCamera, timeImageHead, timeLayout,
                    timeNickName, userHeadBgView0, userHeadBgView1, userHeadBgView2, userHeadVideo, userNameVideo,
                    userPrice, userPriceLayout, userPricePerMinute, videoConnectTime, videoLay, videoView,
                    videoViewCard, videoViewConnecting, videoViewCover, videoViewLock, viewExperienceCard);
        }
        // getResourceName yields the full package:type/entry form, so a missing hang_up gives a
        // message ending in package:id/hang_up.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches it, so the exception reaches whoever called bind or either inflate
        // overload.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
