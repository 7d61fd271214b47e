// Stand-in for Android-PickerView (com.bigkoo.pickerview): one wheel of options; submit hands the chosen index to the listener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private NumberPicker wheel;
    private int selected;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /**
     * Builds a single wheel only, while the library's setPicker also takes two or three lists for
     * linked second and third wheels.
     */
    public void setPicker(List<T> optionsItems) {
        wheelContainer.removeAllViews();
        wheel = null;
        if (optionsItems == null || optionsItems.isEmpty()) return;
        String[] shown = new String[optionsItems.size()];
        for (int i = 0; i < shown.length; i++) shown[i] = String.valueOf(optionsItems.get(i));
        wheel = addWheel(0, shown.length - 1, selected, shown);
    }

    public void setSelectOptions(int option1) {
        selected = option1;
        if (wheel != null) wheel.setValue(Math.max(wheel.getMinValue(), Math.min(wheel.getMaxValue(), option1)));
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener == null || wheel == null) return;
        mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, btnSubmit);
    }
}
