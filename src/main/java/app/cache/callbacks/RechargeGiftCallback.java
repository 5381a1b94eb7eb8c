/*
 * After the recharge-gift request succeeds, tells the presenter's view to refresh its gift
 * display.
 */
package app.cache.callbacks;

import androidx.fragment.app.FragmentActivity;

import com.ralrenia.cache.bean.OpenRechargeGift;

import api.HttpSuccessObserver;
import kotlin.jvm.internal.Intrinsics;

public final class RechargeGiftCallback extends HttpSuccessObserver {
    public final MineDataLoader presenter;

    public RechargeGiftCallback(MineDataLoader homePresenter, FragmentActivity fragmentActivity) {
        super(fragmentActivity, true);
        presenter = homePresenter;
    }

    @Override // api.HttpSuccessObserver
    public final void onHandleSuccess(Object obj) {
        // A null result makes the Kotlin null check throw before the refresh runs.
        Intrinsics.checkNotNullParameter((OpenRechargeGift)obj, "t");
        presenter.view.refreshGift();
    }
}
