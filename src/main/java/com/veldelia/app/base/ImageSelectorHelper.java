/*
 * Opens MultiImageSelectorActivity for picking images or video, but only once PermissionUtils
 * reports the needed permission. Without it, the helper asks for the permission and passes a
 * callback that checks again and relaunches with the same arguments. The activity path gives up
 * quietly if permission is still missing, while the fragment path shows a dialog whose button
 * opens the app settings. The selection comes back through the caller's onActivityResult under the
 * given request code, and the photo methods hand capture to PageRouter.
 */
package com.veldelia.app.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.veldelia.app.R;
import com.veldelia.app.PageRouter;

import dialog.AuthErrorDialog;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import util.PermissionUtils;
import utils.ToastUtils;

public class ImageSelectorHelper {
    /**
     * Callback for the activity path: it checks hasPermission again, not grantResults, and does
     * nothing if permission is still missing, so no new request is made in a loop.
     */
    private static void retryImageSelector(Activity activity, int requestCode, int maxCount, boolean showVideo, boolean showGif, String[] permissions, int[] grantResults) {
        if (PermissionUtils.hasPermission(activity)) {
            ImageSelectorHelper.pickImages(activity, requestCode, maxCount, showVideo, showGif);
        }
    }

    /**
     * Callback for the fragment path: relaunches the selector if permission is now held, otherwise
     * explains why the storage permission is needed.
     */
    private static void onFragmentPermissionResult(Fragment fragment, int requestCode, int maxCount, boolean showVideo, boolean showGif, boolean multiSelect, String[] permissions, int[] grantResults) {
        Activity fragmentActivity = fragment.getActivity();
        if (PermissionUtils.hasPermission(fragmentActivity)) {
            ImageSelectorHelper.launchImageSelector(fragment, requestCode, maxCount, showVideo, showGif, multiSelect);
        } else {
            // requireActivity throws if the fragment is no longer attached, instead of returning
            // null.
            final Activity activity = fragment.requireActivity();
            AuthErrorDialog dialog = new AuthErrorDialog(activity);
            dialog.setMessage(activity.getString(R.string.uyalo_string_permission_required_storage));
            dialog.setConfirmText(activity.getString(R.string.ok));
            dialog.setSingleButtonMode();
            // The single button opens the app's system settings and then dismisses the dialog.
            dialog.setOnConfirmClickListener(view -> onPermissionDialogConfirm(activity, dialog, view));
            dialog.show();
        }
    }

    private static void onPermissionDialogConfirm(Activity activity, AuthErrorDialog dialog, View view) {
        ToastUtils.openAppSettings(activity);
        dialog.dismiss();
    }

    /**
     * Activity entry point; the selection count mode is always 1 here, even when maxCount is 1.
     */
    public static void pickImages(Activity activity, int requestCode, int maxCount, boolean showVideo, boolean showGif) {
        if (PermissionUtils.hasPermission(activity)) {
            Intent selectorIntent = new Intent(activity, MultiImageSelectorActivity.class);
            selectorIntent.putExtra("show_feed_tool", false);
            selectorIntent.putExtra("max_select_count", maxCount);
            selectorIntent.putExtra("select_count_mode", 1);
            selectorIntent.putExtra("show_video", showVideo);
            selectorIntent.putExtra("show_gif", showGif);
            activity.startActivityForResult(selectorIntent, requestCode);
        } else {
            // The same requestCode is used for the permission request and for the later selector
            // launch.
            PermissionUtils.requestPermission(activity, requestCode, (permissions, grantResults) -> retryImageSelector(activity, requestCode, maxCount, showVideo, showGif, permissions, grantResults));
        }
    }

    public static void pickImagesNoGif(Activity activity, int requestCode, int maxCount, boolean showVideo) {
        pickImages(activity, requestCode, maxCount, showVideo, false);
    }

    public static void pickImagesFromFragment(Fragment fragment, int requestCode, int maxCount, boolean showVideo) {
        launchImageSelector(fragment, requestCode, maxCount, showVideo, true, true);
    }

    /**
     * maxCount 1 with multiSelect false, so the fragment path sends selection mode 0.
     */
    public static void pickSingleImageFromFragment(Fragment fragment, int requestCode, boolean showGif) {
        launchImageSelector(fragment, requestCode, 1, false, showGif, false);
    }

    /**
     * Goes through pickImages, so the mode stays 1 with a limit of one image and no GIFs.
     */
    public static void pickSingleImage(Activity activity, int requestCode) {
        pickImagesNoGif(activity, requestCode, 1, false);
    }

    public static void launchImageSelector(Fragment fragment, int requestCode, int maxCount, boolean showVideo, boolean showGif, boolean multiSelect) {
        if (PermissionUtils.hasPermission(fragment.getActivity())) {
            Intent selectorIntent = new Intent(fragment.getActivity(), MultiImageSelectorActivity.class);
            selectorIntent.putExtra("show_feed_tool", false);
            selectorIntent.putExtra("max_select_count", maxCount);
            // true maps to mode 1, false to mode 0.
            selectorIntent.putExtra("select_count_mode", multiSelect ? 1 : 0);
            selectorIntent.putExtra("show_video", showVideo);
            selectorIntent.putExtra("show_gif", showGif);
            // Starting from the fragment delivers the result to the fragment's onActivityResult,
            // not only the host activity's.
            fragment.startActivityForResult(selectorIntent, requestCode);
        } else {
            PermissionUtils.requestPermission(fragment.getActivity(), requestCode, (permissions, grantResults) -> onFragmentPermissionResult(fragment, requestCode, maxCount, showVideo, showGif, multiSelect, permissions, grantResults));
        }
    }

    /**
     * Only the activity and requestCode are passed to PageRouter.captureMediaWithPermission.
     */
    public static void takePhotoFromActivity(Activity activity, int requestCode, Uri contentUri) {
        PageRouter.captureMediaWithPermission(activity, requestCode);
    }

    /**
     * Only the fragment and requestCode are passed to PageRouter.captureMediaFromFragment.
     */
    public static void takePhotoFromFragment(Fragment fragment, int requestCode, Uri contentUri) {
        PageRouter.captureMediaFromFragment(fragment, requestCode);
    }
}
