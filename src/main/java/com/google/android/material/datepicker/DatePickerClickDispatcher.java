package com.google.android.material.datepicker;

/**
 * p_2 under the name TagDialogFragment registers its reset button with.
 */
public final class DatePickerClickDispatcher extends p_2 {
    public DatePickerClickDispatcher(int i, Object obj) {
        super(i, obj);
    }
}
