/*
 * Hands each successful MySignInEntity response to its WelfareCenterActivity's showSignIn; the
 * same activity, with the flag false, goes to the HttpSuccessObserver base, which calls
 * onHandleSuccess in turn.
 */
package welfare;

import com.ralrenia.cache.bean.MySignInEntity;
import com.ralrenia.cache.ui.page.activity.WelfareCenterActivity;

import api.HttpSuccessObserver;

/**
 * The welfare centre's sign-in state, shown on its page.
 */
public final class WelfareObserver extends HttpSuccessObserver<MySignInEntity> {
    public final WelfareCenterActivity activity;

    public WelfareObserver(WelfareCenterActivity activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(MySignInEntity signIn) {
        activity.showSignIn(signIn);
    }
}
