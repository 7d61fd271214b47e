// Stand-in for XEditText (com.xw.repo): an AppCompatEditText whose setTextEx sets the text with the cursor at its end.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class XEditText extends AppCompatEditText {

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextEx(CharSequence text) {
        setText(text);
        if (getText() != null) setSelection(getText().length());
    }
}
