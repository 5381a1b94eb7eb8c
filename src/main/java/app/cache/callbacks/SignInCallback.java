/*
 * Passes the sign-in result of a successful request straight to the presenter's view through
 * showSignIn, cast to MySignInEntity.
 */
package app.cache.callbacks;

import androidx.fragment.app.FragmentActivity;

import com.ralrenia.cache.bean.MySignInEntity;

import api.HttpSuccessObserver;

public final class SignInCallback extends HttpSuccessObserver {
    public final MineDataLoader presenter;

    public SignInCallback(MineDataLoader homePresenter, FragmentActivity lifecycleOwner) {
        super(lifecycleOwner, false);
        presenter = homePresenter;
    }

    @Override // api.HttpSuccessObserver
    public final void onHandleSuccess(Object obj) {
        presenter.view.showSignIn((MySignInEntity)obj);
    }
}
