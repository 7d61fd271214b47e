/*
 * Compound button with an optional icon and optional text, separated by a spacer view and centered
 * in this RelativeLayout. Construction reads styled attributes first, then inflates the layout and
 * applies text color and size. It then routes text, spacer width and icon through the public
 * setters, so the initial state follows the same visibility rules as later calls. The icon setters
 * also toggle the spacer, so the gap disappears whenever there is no icon.
 */
package com.veldelia.app.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldelia.app.R;
import com.veldelia.base.BaseApplication;

import utils.DensityUtils;

public class IconTextBtn extends RelativeLayout {
    TextView titleView;
    ImageView iconView;
    View contentView;
    View marginView;
    /**
     * readAttributes may replace this with null; setText turns null into "".
     */
    private String text = "";
    private int marginWidth;
    private int textColor;
    private int textSize;
    private int marginHorizontal;
    private Drawable iconDrawable;
    public LinearLayout itemRoot;

    public IconTextBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTextBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes must be read before inflation because the margins, color and size are applied
        // immediately afterwards.
        readAttributes(context, attrs, defStyleAttr);
        contentView = LayoutInflater.from(context).inflate(R.layout.uyalo_layout_view_icon_text_btn, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_IN_PARENT);
        // The horizontal attribute is applied as start and end margins of the content, not as
        // padding.
        layoutParams.setMarginStart(marginHorizontal);
        layoutParams.setMarginEnd(marginHorizontal);
        this.titleView = (TextView) contentView.findViewById(R.id.text);
        this.iconView = (ImageView) contentView.findViewById(R.id.icon);
        this.itemRoot = (LinearLayout) contentView.findViewById(R.id.item_root);
        this.marginView = contentView.findViewById(R.id.magin_view);
        addView(contentView, layoutParams);

        titleView.setTextColor(textColor);
        // The size is in raw pixels. The default of 24 from readAttributes is therefore 24px, not
        // scaled by density.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // setIconDrawable runs last, so the spacer's visibility ends up matching whether an icon
        // attribute was given.
        setText(text)
                .setMarginWidth(marginWidth)
                .setIconDrawable(iconDrawable);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IconTextBtn, defStyleAttr, 0);
        this.text = ta.getString(R.styleable.IconTextBtn_itb_text);
        // The defaults are 7.5dp for the icon-text gap and 10dp for the side margins, converted
        // with the application context.
        marginWidth = ta.getDimensionPixelSize(R.styleable.IconTextBtn_itb_iconTextMargin, DensityUtils.dip2px(BaseApplication.getAppContext(), 7.5f));
        marginHorizontal = ta.getDimensionPixelSize(R.styleable.IconTextBtn_itb_paddingHorizontal, DensityUtils.dip2px(BaseApplication.getAppContext(), 10f));
        iconDrawable = ta.getDrawable(R.styleable.IconTextBtn_itb_icon);
        textColor = ta.getColor(R.styleable.IconTextBtn_itb_textColor, context.getResources().getColor(R.color.b1));
        textSize = ta.getDimensionPixelSize(R.styleable.IconTextBtn_itb_textSize, 24);
        ta.recycle();
    }

    /**
     * A resId of 0 hides both the icon and the spacer. This path does not update the iconDrawable
     * field.
     */
    public IconTextBtn setIcon(int resId) {
        if (iconView != null) {
            if (resId == 0) {
                iconView.setVisibility(GONE);
                setIconVisible(false);
            } else {

                setIconVisible(true);
                iconView.setVisibility(VISIBLE);
                iconView.setImageResource(resId);
            }
        }
        return this;
    }

    /**
     * The drawable is stored only when the icon view exists. A null drawable hides the icon and
     * the spacer.
     */
    public IconTextBtn setIconDrawable(Drawable drawable) {
        if (iconView != null) {
            iconDrawable = drawable;
            if (drawable == null) {
                iconView.setVisibility(GONE);
                setIconVisible(false);
            } else {
                setIconVisible(true);
                iconView.setVisibility(VISIBLE);
                iconView.setImageDrawable(drawable);
            }
        }
        return this;
    }

    /**
     * Null becomes "", and an empty string hides the text view while leaving the icon alone. The
     * field is updated only when the text view exists.
     */
    public IconTextBtn setText(String text) {
        if (text == null) {
            text = "";
        }
        if (titleView != null) {
            if ("".equals(text)) {
                titleView.setVisibility(GONE);
            } else {
                titleView.setVisibility(VISIBLE);
            }
            this.text = text;
            titleView.setText(text);
        }
        return this;
    }

    public IconTextBtn setTextColor(int color) {
        if (titleView != null) {
            titleView.setTextColor(color);
        }
        return this;
    }

    /**
     * The spacer's params are cast to LinearLayout.LayoutParams, so its parent in the inflated
     * layout must be a LinearLayout.
     */
    public IconTextBtn setMarginWidth(int width) {
        this.marginWidth = width;
        LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) marginView.getLayoutParams();
        para.width = width;
        marginView.setLayoutParams(para);
        return this;
    }

    public TextView getTextView() {
        return titleView;
    }

    /**
     * This changes only the spacer's visibility; the icon view itself is untouched.
     */
    public IconTextBtn setIconVisible(boolean visibility) {
        if (visibility) {
            marginView.setVisibility(VISIBLE);
        } else {
            marginView.setVisibility(GONE);
        }
        return this;
    }
}
