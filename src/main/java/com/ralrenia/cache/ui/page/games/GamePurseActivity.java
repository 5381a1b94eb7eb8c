/*
 * Shows the game money passed in the "availableMoney" extra and wires the purse and records
 * buttons to dispatchers holding this activity. Tapping the money opens a recharge popup. The
 * toolbar's right text fetches the bound phone on each tap before allowing a withdrawal.
 */
package com.ralrenia.cache.ui.page.games;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.material.search.SearchClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.ViewClickDispatcher;
import com.ralrenia.cache.bean.BindMobileEntity;
import com.ralrenia.cache.ui.page.mine.GameWalletActivity;
import com.ralrenia.cache.ui.page.withdraw.WithdrawActivity;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;

import api.ApiService;
import api.HttpSuccessObserver;
import game.GameDialog;
import popup.RechargePopup;
import router.Router;

/**
 * The game purse (route /game/purse, extra "availableMoney"): the money (a tap offers a
 * recharge), the wallet, the transaction records and the withdrawal.
 */
public final class GamePurseActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_purse);
        initToolbarStatus();
        setToolBarTitle("游戏钱包");
        ((TextView) findViewById(R.id.tv_money)).setText(getIntent().getStringExtra("availableMoney"));
        findViewById(R.id.btn_purse).setOnClickListener(new ViewClickDispatcher(14, this));
        findViewById(R.id.btn_records).setOnClickListener(new SearchClickDispatcher(12, this));
        findViewById(R.id.tv_money).setOnClickListener(v -> {
            RechargePopup recharge = new RechargePopup(this);
            recharge.setContentText("游戏余额 " + ((TextView) v).getText());
            // The picked type and name are not used: every choice goes to the gold recharge route
            // with type 1.
            recharge.listener = (type, name) -> {
                recharge.dismiss();
                Router.navigate("/pay/rechargeGold", "type", 1);
            };
            recharge.show();
        });
        // Withdrawing needs a bound phone.
        getRightText().setText("提现");
        // The phone is fetched on each tap, so a phone bound in the meantime counts on the next
        // try.
        getRightText().setOnClickListener(v -> ApiService.get().getBoundMobile().compose(new ActivityLoadingTransformer<>(this))
                .subscribe(new HttpSuccessObserver<BindMobileEntity>(this, false) {
                    @Override
                    public void onHandleSuccess(BindMobileEntity bound) {
                        // TextUtils.isEmpty treats null and "" alike, so either one opens
                        // GameDialog instead of the withdrawal page.
                        if (TextUtils.isEmpty(bound.getMobile())) {
                            new GameDialog(GamePurseActivity.this).show();
                        } else {
                            startActivity(new Intent(GamePurseActivity.this, WithdrawActivity.class));
                        }
                    }
                }));
    }

    public void onPurseClick() {
        startActivity(new Intent(this, GameWalletActivity.class));
    }
}
