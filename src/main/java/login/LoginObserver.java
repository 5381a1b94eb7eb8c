package login;

import android.app.Activity;

import com.ralrenia.cache.utils.ToastUtils;

import api.HttpSuccessObserver;

/**
 * The game account login: on success it says so and closes the login page.
 */
public final class LoginObserver extends HttpSuccessObserver<Object> {
    private final Activity activity;

    public LoginObserver(Activity activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object data) {
        ToastUtils.showToast(activity, "登录成功");
        activity.finish();
    }
}
