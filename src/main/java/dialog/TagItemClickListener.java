package dialog;

import android.app.Activity;

import api.HttpSuccessObserver;
import app.ui.dialog.CaptchaDialog;

/** A new captcha from the server: the dialog shows it and the puzzle starts over. */
public class TagItemClickListener extends HttpSuccessObserver<String> {

    private final CaptchaDialog dialog;

    public TagItemClickListener(CaptchaDialog dialog, Activity activity) {
        super(activity, false);
        this.dialog = dialog;
    }

    @Override
    public void onHandleSuccess(String image) {
        dialog.showCaptcha(image);
    }
}
