/*
 * XEditText subclass that wraps context-menu actions and setTextEx in catch-all handlers, so any
 * Throwable they raise is swallowed instead of propagating.
 */
package com.veldelia.app.base.view;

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

    /**
     * On failure this returns false, reporting the menu item as not handled.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        try {
            return super.onTextContextMenuItem(id);
        } catch (Throwable ex) {

        }
        return false;
    }


    @Override
    public void setTextEx(CharSequence text) {
        try {
            super.setTextEx(text);
        } catch (Throwable ex) {

        }

    }
}
