/*
 * Turns a view's touch stream into either a drag or a click. DOWN records the raw finger position
 * and the view's translation. MOVE switches to dragging once the finger passes the touch slop and
 * then shifts the translation by the finger's offset, clamped to the parent. UP clicks only if no
 * drag began. The dragging flag and start values persist between events and are reset on each
 * DOWN.
 */
package com.ralrenia.cache.ui.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/** Lets a floating view be dragged within its parent; a touch that does not move is a click. */
final class DragTouch {
    private final View view;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean dragging;

    DragTouch(View view) {
        this.view = view;
        // Slop in pixels for this device's density, the distance a finger may wander and still
        // count as a tap.
        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates, because the view itself moves during a drag and
                // view-relative coordinates would shift under the finger.
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslationX = view.getTranslationX();
                startTranslationY = view.getTranslationY();
                dragging = false;
                view.setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Checked by straight-line distance. With a slop of 8, an offset of (5, 5) is
                // about 7.07 and stays a tap, while (6, 6) is about 8.49 and starts a drag. Once
                // started, the drag lasts until the next DOWN, even if the finger comes back.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    view.setPressed(false);
                }
                if (dragging) {
                    // The offset is measured from the DOWN position, not from the last MOVE, so
                    // rounding does not build up over many events.
                    moveTo(startTranslationX + dx, startTranslationY + dy);
                }
                return true;
            // A drag ends without a click. CANCEL never clicks. Any other action, such as a second
            // finger, returns false.
            case MotionEvent.ACTION_UP:
                view.setPressed(false);
                if (!dragging) {
                    view.performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                view.setPressed(false);
                return true;
            default:
                return false;
        }
    }

    private void moveTo(float translationX, float translationY) {
        View parent = (View) view.getParent();
        if (parent != null) {
            // Keeps the view's edges inside the parent. For example, a parent 1080 wide with the
            // view at left 900 and right 1000 allows translationX from -900 to 80. If the view is
            // wider than its parent, min exceeds max and clamp returns min. A view with no parent
            // is moved unclamped.
            translationX = clamp(translationX, -view.getLeft(), parent.getWidth() - view.getRight());
            translationY = clamp(translationY, -view.getTop(), parent.getHeight() - view.getBottom());
        }
        view.setTranslationX(translationX);
        view.setTranslationY(translationY);
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
