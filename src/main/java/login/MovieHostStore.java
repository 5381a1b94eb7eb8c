package login;

import android.app.Activity;

import com.ralrenia.cache.utils.ToastUtils;

import api.HttpSuccessObserver;

/**
 * The game account registration: on success it says so and closes the page.
 */
public final class MovieHostStore extends HttpSuccessObserver<Object> {
    private final Activity activity;

    public MovieHostStore(Activity activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object data) {
        ToastUtils.showToast(activity, "注册成功");
        activity.finish();
    }
}
