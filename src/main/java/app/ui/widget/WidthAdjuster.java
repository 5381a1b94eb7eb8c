package app.ui.widget;

import android.view.View;
import android.view.ViewGroup;

/** A view whose width is to follow another view's inner width (applied by DispatchRunnable kind 11). */
public final class WidthAdjuster {
    public final View targetView;
    public final ViewGroup.LayoutParams layoutParams;

    public WidthAdjuster(View targetView) {
        this.targetView = targetView;
        this.layoutParams = targetView.getLayoutParams();
    }
}
