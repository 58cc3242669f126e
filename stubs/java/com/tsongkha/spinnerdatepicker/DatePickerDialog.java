/*
 * Replacement for tsongkha's DatePickerDialog (not served): an AlertDialog holding the replacement
 * spinner DatePicker, kept between the min and max dates, with OK and Cancel buttons. OK hands
 * the picked date (month 0-based) to the OnDateSetListener. With the title shown, it tells the
 * picked date.
 */
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener,
        android.widget.DatePicker.OnDateChangedListener {

    private final DatePicker datePicker;
    private final OnDateSetListener callback;
    private final boolean isTitleShown;

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    DatePickerDialog(Context context, int spinnerTheme, OnDateSetListener callback,
            Calendar defaultDate, Calendar minDate, Calendar maxDate, boolean isDayShown,
            boolean isTitleShown) {
        super(context);
        this.callback = callback;
        this.isTitleShown = isTitleShown;

        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (OnClickListener) null);

        datePicker = new DatePicker(spinnerTheme == 0 ? context : new ContextThemeWrapper(context, spinnerTheme));
        datePicker.setMinDate(minDate.getTimeInMillis());
        datePicker.setMaxDate(maxDate.getTimeInMillis());
        datePicker.init(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH),
                defaultDate.get(Calendar.DAY_OF_MONTH), this);
        if (!isDayShown) {
            View day = datePicker.findViewById(context.getResources().getIdentifier("day", "id", "android"));
            day.setVisibility(View.GONE);
        }
        setView(datePicker);
        updateTitle(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            datePicker.clearFocus();
            callback.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(),
                    datePicker.getDayOfMonth());
        }
    }

    @Override
    public void onDateChanged(android.widget.DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        updateTitle(year, monthOfYear, dayOfMonth);
    }

    private void updateTitle(int year, int monthOfYear, int dayOfMonth) {
        if (isTitleShown) {
            setTitle(DateFormat.getDateInstance(DateFormat.LONG)
                    .format(new GregorianCalendar(year, monthOfYear, dayOfMonth).getTime()));
        }
    }
}
