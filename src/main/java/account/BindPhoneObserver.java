package account;

import com.ralrenia.cache.bean.SmsCode;
import com.ralrenia.cache.ui.page.mine.user.BindPhoneActivity;
import com.ralrenia.cache.utils.ToastUtils2;

import api.HttpSuccessObserver;

/**
 * The SMS code request of the bind-phone page: once sent, the page is told so (it counts down
 * before another code can be asked for).
 */
public final class BindPhoneObserver extends HttpSuccessObserver<SmsCode> {
    public final BindPhoneActivity activity;

    public BindPhoneObserver(BindPhoneActivity activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(SmsCode smsCode) {
        ToastUtils2.show(activity, "验证码已发送");
        activity.onSmsCodeSent();
    }
}
