/*
 * Hands each successful GameAmountEntity response to its GameWalletActivity's showWallet; the same
 * activity, with the flag false, goes to the HttpSuccessObserver base, which calls
 * onHandleSuccess.
 */
package wallet;

import com.ralrenia.cache.bean.GameAmountEntity;
import com.ralrenia.cache.ui.page.mine.GameWalletActivity;

import api.HttpSuccessObserver;

/**
 * The game wallet's balance, shown on the wallet page.
 */
public final class GameWalletObserver extends HttpSuccessObserver<GameAmountEntity> {
    public final GameWalletActivity activity;

    public GameWalletObserver(GameWalletActivity activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(GameAmountEntity amount) {
        activity.showWallet(amount);
    }
}
