package login;

import android.app.Activity;

import com.ralrenia.cache.utils.ToastUtils;

import api.HttpSuccessObserver;

/**
 * A form's request (the game account registration, a password change): on success it says so and
 * closes the page.
 */
public final class MovieHostStore extends HttpSuccessObserver<Object> {
    private final Activity activity;
    private final String done;

    public MovieHostStore(Activity activity) {
        this(activity, "注册成功");
    }

    public MovieHostStore(Activity activity, String done) {
        super(activity, false);
        this.activity = activity;
        this.done = done;
    }

    @Override
    public void onHandleSuccess(Object data) {
        ToastUtils.showToast(activity, done);
        activity.finish();
    }
}
