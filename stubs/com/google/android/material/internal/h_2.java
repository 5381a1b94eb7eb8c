// Stand-in for Material's package-private MultiViewUpdateListener.Listener (not accessible in material 1.14.0): applies an animator's value to one view.
package com.google.android.material.internal;

import android.animation.ValueAnimator;
import android.view.View;

public final class h_2 {
    public interface a_2 {
        void a(ValueAnimator animator, View view);
    }
}
