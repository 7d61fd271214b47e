/*
 * Shows a PopupWindow around an anchor view, placed by a vertical code, a horizontal code and an
 * extra offset. showRelativeTo first measures the content view so the popup's size is known. It
 * then turns the codes into x and y offsets from the anchor's bottom-left corner. With clipping
 * on, the offsets go to showAsDropDown; with it off, the anchor's window location is added and the
 * popup is shown at that absolute spot.
 */
package com.veldelia.base.ui.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;

/**
 * 原生PopupWindow类加强
 *
 */
public class RelativePopupWindow extends PopupWindow {
    /**
     * WRAP_CONTENT maps to UNSPECIFIED so the content is measured at its natural size; any other
     * width or height is measured as EXACTLY.
     */
    private static int toMeasureMode(final int value) {
        return value == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
    }

    private static int toMeasureSpec(final int value) {
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(value), toMeasureMode(value));
    }

    public RelativePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public RelativePopupWindow() {
        super();
    }

    /**
     * 在目标View的相对位置显示，以自由选择目标上的位置
     *
     * @param anchor   目标View
     * @param vertPos  垂直方向  0 居中   1 在目标上方   2 在目标下方   3 顶部对齐   4 底部对齐
     * @param horizPos 水平方向  0 居中   1 在目标左侧   2 在目标右侧   3 左边对齐   4 右边对齐
     * @param x        达成具体位置时偏离X轴距离
     * @param y        达成具体位置时偏离Y轴距离
     * @param clip     是否贴紧边界
     */
    public void showRelativeTo(@NonNull View anchor, int vertPos, int horizPos, int x, int y, boolean clip) {
        // Any exception while measuring or showing is printed, and the popup is not shown.
        try {
            setClippingEnabled(clip);
            View v = getContentView();
            v.measure(toMeasureSpec(getWidth()), toMeasureSpec(getHeight()));
            int pW = v.getMeasuredWidth();
            int pH = v.getMeasuredHeight();
            // Without clipping the popup is placed in window coordinates, so the offsets are moved
            // onto the anchor's bottom-left corner, the same origin showAsDropDown uses.
            if (!clip) {
                int[] loc = new int[2];
                anchor.getLocationInWindow(loc);
                x += loc[0];
                y += loc[1] + anchor.getHeight();
            }
            // Code 2 and unknown codes keep the popup's top at the anchor's bottom. Example for
            // code 0: with anchor height 100 and popup height 40, y drops by 20 + 50 = 70, so the
            // popup's top sits 30 below the anchor's top and the two centers line up.
            switch (vertPos) {
                case 0:
                    y -= pH / 2 + anchor.getHeight() / 2;
                    break;
                case 1:
                    y -= pH + anchor.getHeight();
                    break;
                case 3:
                    y -= anchor.getHeight();
                    break;
                case 4:
                    y -= pH;
                    break;
                default:
                    break;
            }
            // Code 3 and unknown codes keep x at the anchor's left edge. Code 4 moves left by pW
            // minus the anchor width, so the right edges meet.
            switch (horizPos) {
                case 0:
                    x += anchor.getWidth() / 2 - pW / 2;
                    break;
                case 1:
                    x -= pW;
                    break;
                case 2:
                    x += anchor.getWidth();
                    break;
                case 4:
                    x -= pW - anchor.getWidth();
                    break;
                default:
                    break;
            }
            if (clip)
                PopupWindowCompat.showAsDropDown(this, anchor, x, y, Gravity.NO_GRAVITY);
            else
                showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
