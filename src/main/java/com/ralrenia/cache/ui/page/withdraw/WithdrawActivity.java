/*
 * Keeps the bank cards in a list that backs the carousel and tracks the shown page in
 * cardPosition, so the withdraw button reads the card under it. The list is rebuilt on every
 * resume and ends in one extra empty entry. A withdrawal runs in order: confirm popup, then a
 * status dialog while the request runs, then either a result dialog showing the amount or, on
 * error, the status dialog dismissed before the default error handling.
 */
package com.ralrenia.cache.ui.page.withdraw;

import android.os.Bundle;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.UserBindBankCardEntity;
import com.ralrenia.cache.ui.page.main.MultiActionListener;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;

import api.ApiService;
import api.HttpSuccessObserver;
import app.dispatch.MultiplexListener;
import app.ui.dialog.StatusDialog;
import dialogs.WithdrawDialog;
import kotlin.Unit;
import popup.ConfirmPopup;

/**
 * Withdrawal: the user's bank cards as a carousel ending in an "add card" slot, the amount and
 * the withdraw button, which, once confirmed, withdraws to the card shown.
 */
public final class WithdrawActivity extends BaseActivity {
    public static final int initMarker = 0;
    private final ArrayList<UserBindBankCardEntity> cards = new ArrayList<>();
    /**
     * Index into cards of the carousel page shown. The page-change listener updates it and each
     * reload sets it back to 0.
     */
    private int cardPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        initToolbarStatus();
        setToolBarTitle("提现");
        XBanner banner = findViewById(R.id.xb_cards);
        banner.loadImage(new MultiplexListener(0, this));
        banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                cardPosition = position;
            }
        });
        findViewById(R.id.btn_withdraw).setOnClickListener(v -> withdraw());
    }

    /** The cards load on every return, so one added from the "add card" slot shows. */
    @Override
    public void onResume() {
        super.onResume();
        loadBankCards();
    }

    public void loadBankCards() {
        ApiService.get().getBankCards().compose(new ActivityLoadingTransformer<>(this))
                .subscribe(new HttpSuccessObserver<ArrayList<UserBindBankCardEntity>>(this, false) {
                    @Override
                    public void onHandleSuccess(ArrayList<UserBindBankCardEntity> list) {
                        // The list is replaced, not merged, and one empty entity is always
                        // appended last. With two cards the carousel therefore has three pages,
                        // and index 2 is the extra slot.
                        cards.clear();
                        cards.addAll(list);
                        cards.add(new UserBindBankCardEntity());
                        // Set back to 0 with each new list, so an index from a longer earlier list
                        // never points past the new one.
                        cardPosition = 0;
                        ((XBanner) findViewById(R.id.xb_cards)).setBannerData(R.layout.item_bank_card, cards);
                    }
                });
    }

    private void withdraw() {
        // The list is empty only until the first load succeeds, since each load appends the extra
        // entry even when there are no cards.
        UserBindBankCardEntity card = cards.isEmpty() ? null : cards.get(cardPosition);
        // Returns without any message when there is no card or the shown entry's bank number is
        // empty.
        if (card == null || card.getBank_no().isEmpty()) {
            return;
        }
        // The amount is sent to the server as the typed text.
        String amount = ((EditText) findViewById(R.id.et_amount)).getText().toString();
        ConfirmPopup confirm = new ConfirmPopup(this);
        confirm.setContentText("提现 " + amount + " 元到 " + card.getBank_name());
        // Runs only when the user confirms. The card id and amount are those captured when the
        // popup was built.
        confirm.callback = () -> {
            confirm.dismiss();
            StatusDialog status = new StatusDialog(this, "提现申请提交中...");
            status.show();
            // ActivityLoadingTransformer adds its own loading dialog, the threading and lifecycle
            // binding on top of the status dialog.
            ApiService.get().withdraw(card.getId(), amount).compose(new ActivityLoadingTransformer<>(this))
                    .subscribe(new HttpSuccessObserver<Object>(this, false) {
                        @Override
                        public void onHandleSuccess(Object o) {
                            new MultiActionListener(0, status).onSuccess();
                            WithdrawDialog dialog = new WithdrawDialog(WithdrawActivity.this);
                            dialog.setTitleText("提现申请已提交");
                            // The result dialog shows the same amount text that was sent.
                            dialog.setContentText(amount);
                            dialog.setCancelText("关闭");
                            dialog.closeListener = new MultiActionListener(0, dialog);
                            dialog.show();
                        }

                        @Override
                        public void onHandleError(String msg) {
                            // The status dialog is closed first, so it does not stay over the
                            // default error handling.
                            status.dismiss();
                            super.onHandleError(msg);
                        }
                    });
            return Unit.INSTANCE;
        };
        confirm.show();
    }
}
