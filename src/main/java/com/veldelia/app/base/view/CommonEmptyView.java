/*
 * Placeholder view that inflates a layout holding a tip text, an icon and an action button, and
 * fills itself with it. Its setters return this so calls can be chained, and each setter hides its
 * view when given empty input.
 */
package com.veldelia.app.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldelia.app.R;

/**
 * Basic view for common usage, can be shown when the list is empty.
 */
public class CommonEmptyView extends RelativeLayout {

    TextView tipsView;
    ImageView iconView;
    TextView actionButton;

    public CommonEmptyView(Context context) {
        this(context, null, 0);
    }

    public CommonEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    View rootView;

    private void initView(Context context) {
        // The layout is inflated with no parent, so its root layout params are dropped and
        // replaced with MATCH_PARENT params on addView.
        View contentView = LayoutInflater.from(context).inflate(R.layout.uyalo_layout_view_common_empty_page, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // If an id is absent, the field stays null; every setter checks for that before use.
        tipsView = (TextView) contentView.findViewById(R.id.empty_tips);
        iconView = (ImageView) contentView.findViewById(R.id.empty_icon);
        actionButton = (TextView) contentView.findViewById(R.id.action_btn);
        addView(contentView, layoutParams);
        rootView = contentView;
    }

    /**
     * Null or empty text hides the button. The listener is applied in both cases, including null.
     */
    public CommonEmptyView setActionButton(String text, OnClickListener listener) {
        if (actionButton != null) {
            if (TextUtils.isEmpty(text)) {
                actionButton.setVisibility(View.GONE);
            } else {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(text);
            }
            actionButton.setOnClickListener(listener);
        }

        return this;
    }

    /**
     * A resId of 0 means no icon and hides the view.
     */
    public CommonEmptyView setIcon(int resId) {
        if (iconView != null) {
            if (resId == 0) {
                iconView.setVisibility(View.GONE);
            } else {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(resId);
            }
        }

        return this;
    }

    /**
     * Null becomes empty text; the tip view's visibility is never changed.
     */
    public CommonEmptyView setTips(CharSequence tip) {
        if (tip == null) {
            tip = "";
        }
        if (tipsView != null)
            tipsView.setText(tip);
        return this;
    }

}
