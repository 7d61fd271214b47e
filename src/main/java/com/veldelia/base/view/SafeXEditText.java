/*
 * Keeps XEditText's behavior but swallows any Throwable thrown by context-menu actions or by
 * setTextEx.
 */
package com.veldelia.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.xw.repo.XEditText;

public class SafeXEditText extends XEditText {
    public SafeXEditText(Context context) {
        super(context);
    }

    public SafeXEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeXEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // A failed menu action reports false, as if the item was not handled.
        try {
            return super.onTextContextMenuItem(id);
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public void setTextEx(CharSequence charSequence) {
        try {
            super.setTextEx(charSequence);
        } catch (Throwable e) {
        }
    }
}
