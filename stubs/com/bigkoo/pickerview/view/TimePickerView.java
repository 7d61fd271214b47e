// Stand-in for Android-PickerView (com.bigkoo.pickerview): wheels for the chosen date fields within the range; submit hands the date to the listener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        int startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        // Only the years come from the range here, so months always run 1 to 12 and days 1 to 31
        // and returnData clamps afterwards, while the library narrows month and day wheels to the
        // range and to each month's length.
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) continue;
            int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            String label = options.labels[i];
            String[] shown = null;
            if (label != null && !label.isEmpty()) {
                shown = new String[ranges[i][1] - ranges[i][0] + 1];
                for (int k = 0; k < shown.length; k++) shown[k] = (ranges[i][0] + k) + label;
            }
            wheels[i] = addWheel(ranges[i][0], ranges[i][1], value, shown);
        }
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener == null) return;
        Calendar picked = (Calendar) (mPickerOptions.date != null ? mPickerOptions.date.clone() : Calendar.getInstance());
        picked.set(Calendar.MILLISECOND, 0);
        if (wheels[1] != null || wheels[0] != null) picked.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null || i == 2) continue;
            picked.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
        }
        if (wheels[2] != null) {
            picked.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else if (mPickerOptions.date != null) {
            picked.set(Calendar.DAY_OF_MONTH, Math.min(mPickerOptions.date.get(Calendar.DAY_OF_MONTH), picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        if (mPickerOptions.startDate != null && picked.before(mPickerOptions.startDate)) picked = (Calendar) mPickerOptions.startDate.clone();
        if (mPickerOptions.endDate != null && picked.after(mPickerOptions.endDate)) picked = (Calendar) mPickerOptions.endDate.clone();
        mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), btnSubmit);
    }
}
