// Stand-in for uCrop (com.yalantis.ucrop, PictureSelector's fork io.github.lucksiege:ucrop is not served): crop settings only; no image is edited.
package com.yalantis.ucrop;

import android.os.Bundle;

import androidx.annotation.ColorInt;

public class UCrop {
    /** The crop screen's settings, kept in a bundle. */
    public static class Options {
        /**
         * Settings are stored under short bare keys. uCrop's Options uses keys prefixed with the
         * library's package name, so the real crop screen would find none of these values.
         */
        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }

        public void setShowCropFrame(boolean show) {
            optionBundle.putBoolean("show_crop_frame", show);
        }

        public void setShowCropGrid(boolean show) {
            optionBundle.putBoolean("show_crop_grid", show);
        }

        public void setCircleDimmedLayer(boolean isCircle) {
            optionBundle.putBoolean("circle_dimmed_layer", isCircle);
        }

        public void withAspectRatio(float x, float y) {
            optionBundle.putFloat("aspect_ratio_x", x);
            optionBundle.putFloat("aspect_ratio_y", y);
        }

        public void setStatusBarColor(@ColorInt int color) {
            optionBundle.putInt("status_bar_color", color);
        }

        public void setToolbarColor(@ColorInt int color) {
            optionBundle.putInt("toolbar_color", color);
        }

        public void setToolbarWidgetColor(@ColorInt int color) {
            optionBundle.putInt("toolbar_widget_color", color);
        }

        public void setHideBottomControls(boolean hide) {
            optionBundle.putBoolean("hide_bottom_controls", hide);
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
            optionBundle.putBoolean("forbid_skip_multiple_crop", forbid);
        }

        public void setMaxScaleMultiplier(float maxScaleMultiplier) {
            optionBundle.putFloat("max_scale_multiplier", maxScaleMultiplier);
        }
    }
}
