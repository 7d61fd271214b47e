/*
 * EditText that refuses a paste which would push the text past a limit and shows a dialog instead
 * of truncating it. The limit is the value from setMaxLengthNoCut when that is positive; otherwise
 * it is the max captured from the first LengthFilter passed to setFilters. onTextContextMenuItem
 * sends paste actions through onPaste before normal handling. Touches also ask the parent not to
 * intercept the gesture.
 */
package com.veldelia.app.base.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.veldelia.app.R;
import com.veldelia.base.dlg.FcRCDlg;

import views.ViewUtils;

public class MaxLengthAlertEditText extends AppCompatEditText {
    private final static String TAG ="MaxLengthAlertEditText";
    private int maxLength;
    private int maxLenghNoCut;
    private Context mContext;
    FcRCDlg tooLongDlg;

    public MaxLengthAlertEditText(Context context) {
        super(context);
        init(context);
    }

    public MaxLengthAlertEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MaxLengthAlertEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }

    /**
     * The dialog is created once and reused; its text and button are set again on each show.
     */
    private void showTooLongDlg() {
        if (tooLongDlg == null) {
            tooLongDlg = new FcRCDlg(mContext);
        }
        tooLongDlg.setDescText(mContext.getString(R.string.uyalo_string_input_too_long,getRealMaxLength()));
        tooLongDlg.setOkButton(mContext.getString(R.string.uyalo_string_i_know), view -> {
            tooLongDlg.dismiss();
        });
        tooLongDlg.hideCancelButton();
        tooLongDlg.show();
    }

    public int getCurrTextLength() {
        int currLength = getText() == null ? 0 : getText().length();
        return currLength;
    }

    /**
     * With a LengthFilter of 50 and no no-cut value, the limit is 50; setting the no-cut value to
     * 80 makes it 80 regardless of the filter.
     */
    public int getRealMaxLength(){
        if(maxLenghNoCut<=0){
            return maxLength;
        }
        return maxLenghNoCut;
    }


    /**
     * Returns true when the paste is refused. The check compares the current length plus the
     * clipboard length against the limit, without subtracting any selected text. For example, 45 +
     * 10 > 50 is refused. A limit of zero or less never blocks a paste.
     */
    protected boolean onPaste(){
        if(getRealMaxLength()<=0){
            return false;
        }
        String pasterText=ViewUtils.getClipboardText(mContext);
        new StringBuilder().append("pasterText:").append(pasterText);
        new StringBuilder().append("maxLength:").append(maxLength);
        new StringBuilder().append("getCurrLength:").append(getCurrTextLength());
        if(pasterText!=null&&(getCurrTextLength()+pasterText.length())>getRealMaxLength()) {
            showTooLongDlg();
            return  true;
        }
        return false;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        switch (id){
            // There is no break here, so a paste that is not refused falls through to default and
            // super pastes normally.
            case android.R.id.paste:
                if(onPaste()){
                    return true;
                }
            default:
                break;
        }
        return super.onTextContextMenuItem(id);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This requires the view to be attached, because getParent() is called without a null
        // check.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        // super runs first so the filters take effect. maxLength changes only when a LengthFilter
        // is present; otherwise it keeps its previous value.
        super.setFilters(filters);
        if (filters != null) {
            try {
                for (InputFilter filter : filters) {
                    if (filter instanceof InputFilter.LengthFilter) {
                        maxLength = ((InputFilter.LengthFilter) filter).getMax();
                        break;
                    }
                }
            }catch (Exception ex){
            }
        }
    }

    /**
     * This value is not installed as a filter, so typing is not cut at it. It only raises or
     * lowers the limit used by the paste check.
     */
    public void setMaxLengthNoCut(int maxLenghNoCut) {
        this.maxLenghNoCut = maxLenghNoCut;
    }
}
