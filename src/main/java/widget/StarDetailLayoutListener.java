/*
 * Gives callers a way to hide a view's soft keyboard: getKeyboardController asks ViewCompat for
 * the view's window insets controller and returns null when there is none, otherwise a wrapper
 * whose impl.hideKeyboard hides the IME insets type through that controller. Callers must check
 * for null before reaching impl.
 */
package widget;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * The keyboard controller of a view's window; null while the view has no window.
 */
public final class StarDetailLayoutListener {
    public final Impl impl;

    private StarDetailLayoutListener(WindowInsetsControllerCompat controller) {
        this.impl = new Impl(controller);
    }

    public static StarDetailLayoutListener getKeyboardController(View view) {
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
        return controller == null ? null : new StarDetailLayoutListener(controller);
    }

    public static final class Impl {
        private final WindowInsetsControllerCompat controller;

        Impl(WindowInsetsControllerCompat controller) {
            this.controller = controller;
        }

        public void hideKeyboard() {
            controller.hide(WindowInsetsCompat.Type.ime());
        }
    }
}
