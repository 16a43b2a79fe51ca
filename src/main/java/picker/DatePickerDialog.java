package picker;

import android.app.Activity;

import java.util.Calendar;

/**
 * Picks a date (the system date picker) and hands it on as "yyyy-MM-dd".
 */
public class DatePickerDialog {

    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }

    private final Activity activity;

    public DatePickerDialog(Activity activity) {
        this.activity = activity;
    }

    /** Shows the picker at selectedSeconds (now when 0); monthOnly callers read only year and month. */
    public void showPicker(long selectedSeconds, boolean monthOnly, final OnDateSelectedListener listener) {
        Calendar calendar = Calendar.getInstance();
        if (selectedSeconds > 0) {
            calendar.setTimeInMillis(selectedSeconds * 1000);
        }
        new android.app.DatePickerDialog(activity, (view, year, month, day) ->
                listener.onDateSelected(String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
