package com.google.android.material.search;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

/**
 * Animates the clip corner radius between the two given radii. The clip bounds stay fixed for the
 * whole animation.
 */
public final class k_2 implements ValueAnimator.AnimatorUpdateListener {
    public final p_2 a;
    public final float b;
    public final float c;
    public final Rect d;

    public k_2(p_2 helper, float startRadius, float endRadius, Rect bounds) {
        this.a = helper;
        this.b = startRadius;
        this.c = endRadius;
        this.d = bounds;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        p_2 helper = this.a;
        helper.getClass();
        float animatedFraction = valueAnimator.getAnimatedFraction();
        // The radius is derived from both end radii and the animated fraction, so it follows the
        // animator's interpolation.
        float radius = (this.c - this.b) * animatedFraction + this.b;
        ClippableRoundedCornerLayout clippableRoundedCornerLayout = helper.c;
        clippableRoundedCornerLayout.getClass();
        Rect rect = this.d;
        clippableRoundedCornerLayout.updateClipBoundsAndCornerRadii(rect.left, rect.top, rect.right, rect.bottom, new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
    }
}
