package handlers;

import android.view.View;

import com.ralrenia.cache.bean.UserBindBankCardEntity;
import com.ralrenia.cache.ui.page.withdraw.WithdrawActivity;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;

import api.ApiService;
import api.HttpSuccessObserver;

/**
 * Delete icon of a bank card on the withdraw page (kind 4): deletes the card it was bound to,
 * then reloads the page's cards.
 */
public final class BoundClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;
    public final int kind;
    public final Object model;

    public BoundClickListener(WithdrawActivity activity, int kind, Object model) {
        this.activity = activity;
        this.kind = kind;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        UserBindBankCardEntity card = (UserBindBankCardEntity) model;
        ApiService.get().deleteBankCard(card.getId()).compose(new ActivityLoadingTransformer<>(activity))
                .subscribe(new HttpSuccessObserver<Object>(activity, false) {
                    @Override
                    public void onHandleSuccess(Object o) {
                        activity.loadBankCards();
                    }
                });
    }
}
