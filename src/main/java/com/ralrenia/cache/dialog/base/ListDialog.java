/*
 * Builds its rows in code instead of from a layout file. Each string becomes one centred,
 * full-width TextView, and a cancel row follows the last one. Every row is the same height, and
 * all of them are stacked in a vertical LinearLayout. The window is then set to full width, with
 * the height of its content, and pinned to the bottom of the screen.
 */
package com.ralrenia.cache.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrenia.cache.R;

import java.util.List;

/** A sheet of text rows and cancel; a tap on a row tells the listener which one and closes the sheet. */
public class ListDialog extends Dialog {

    public interface OnItemClickListener {
        void onItemClick(String item);
    }

    public OnItemClickListener listener;
    public TextView cancelRow;

    public ListDialog(Context context, List<String> items) {
        super(context, R.style.update_dialog);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundResource(R.drawable.shape_dialog_bg);
        // Converts 48 dp to pixels. At density 3.0 this is 144 px; the cast truncates, so a
        // density of 1.33 gives 63.84, which becomes 63.
        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        // An empty list leaves only the cancel row. Duplicate strings get separate rows, and each
        // reports the same text.
        for (String item : items) {
            TextView row = new TextView(context);
            row.setText(item);
            row.setGravity(Gravity.CENTER);
            row.setTextColor(context.getColor(R.color.txt_color_1));
            row.setOnClickListener(v -> itemClicked(item));
            rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        cancelRow = new TextView(context);
        cancelRow.setText("取消");
        cancelRow.setGravity(Gravity.CENTER);
        cancelRow.setTextColor(context.getColor(R.color.txt_color_2));
        cancelRow.setOnClickListener(v -> dismiss());
        rows.addView(cancelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setContentView(rows);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * The listener, if one is set, is told before the sheet closes; without one, a tap only closes
     * the sheet.
     */
    protected void itemClicked(String item) {
        if (listener != null) {
            listener.onItemClick(item);
        }
        dismiss();
    }
}
