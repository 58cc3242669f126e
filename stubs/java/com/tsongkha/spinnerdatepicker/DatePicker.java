/*
 * Replacement for tsongkha's spinner DatePicker (not served): the platform's DatePicker in spinner
 * mode, without its calendar view. Months are 0-based.
 */
package com.tsongkha.spinnerdatepicker;

import android.content.Context;

public class DatePicker extends android.widget.DatePicker {

    DatePicker(Context context) {
        // No default style: the platform then picks spinner mode.
        super(context, null, 0, 0);
        setCalendarViewShown(false);
    }
}
