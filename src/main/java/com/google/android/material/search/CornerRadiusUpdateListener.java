/*
 * Shrinks or grows the search view's rounded clip on every animation frame. It blends the start
 * radius toward the end radius by the animator's fraction, while the clip rectangle stays at the
 * given bounds.
 */
package com.google.android.material.search;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

public final class CornerRadiusUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SearchViewAnimationViews helper;
    public final float startRadius;
    public final float endRadius;
    public final Rect bounds;

    public CornerRadiusUpdateListener(SearchViewAnimationViews helper, float startRadius, float endRadius, Rect bounds) {
        this.helper = helper;
        this.startRadius = startRadius;
        this.endRadius = endRadius;
        this.bounds = bounds;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Dereferences helper, so a null helper throws NullPointerException before any work is
        // done.
        helper.getClass();
        float animatedFraction = valueAnimator.getAnimatedFraction();
        // Linear blend: with start 0, end 16 and fraction 0.25, radius = 16 × 0.25 + 0 = 4.
        float radius = (this.endRadius - this.startRadius) * animatedFraction + this.startRadius;
        ClippableRoundedCornerLayout clippableRoundedCornerLayout = helper.rootView;
        clippableRoundedCornerLayout.getClass();
        Rect rect = this.bounds;
        // Only the radius changes between frames, and it fills all eight slots so every corner
        // matches.
        clippableRoundedCornerLayout.updateClipBoundsAndCornerRadii(rect.left, rect.top, rect.right, rect.bottom, new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
    }
}
