// Stand-in for Material's DropdownMenuEndIconDelegate (package-private in material): h is the dropdown field, d_3 the end icon.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

public final class k_2 {
    public TextView h;
    public View d_3;

    public k_2(TextView h, View d_3) {
        this.h = h;
        this.d_3 = d_3;
    }

    /** The end icon's click: shows the dropdown, or hides it while it shows. */
    public void u() {
        if (h instanceof AutoCompleteTextView) {
            AutoCompleteTextView field = (AutoCompleteTextView) h;
            if (field.isPopupShowing()) {
                field.dismissDropDown();
            } else {
                field.showDropDown();
            }
        }
    }
}
