package com.ralrenia.cache.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/** A floating button that the user can drag out of the way; a tap clicks it. */
public class DragBtnView extends AppCompatTextView {
    private final DragTouch dragTouch = new DragTouch(this);

    public DragBtnView(Context context) {
        this(context, null);
    }

    public DragBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return dragTouch.onTouchEvent(event);
    }
}
