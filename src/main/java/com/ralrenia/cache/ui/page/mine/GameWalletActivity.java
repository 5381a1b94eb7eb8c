/*
 * Shows the game wallet balance. One SearchClickDispatcher serves the refresh button and is also
 * called once at the end of onCreate, so opening the page runs the same handler as a tap.
 * showWallet writes an amount into tv_money.
 */
package com.ralrenia.cache.ui.page.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.material.search.SearchClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.GameAmountEntity;

import app.dispatch.DispatchAdapter;
import popup.NoticeDialog;

/**
 * The game wallet: its balance, refreshed on opening and by the refresh button; "说明" shows the
 * wallet's notice.
 */
public final class GameWalletActivity extends BaseActivity {
    public static final int INIT_MARKER = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_wallet);
        initToolbarStatus();
        setToolBarTitle("游戏钱包");
        SearchClickDispatcher refresh = new SearchClickDispatcher(19, this);
        findViewById(R.id.iv_refresh).setOnClickListener(refresh);
        TextView notice = getRightText();
        notice.setText("说明");
        notice.setOnClickListener(v -> {
            // A new notice dialog is built on each tap; its cancel listener is a DispatchAdapter
            // holding that dialog.
            NoticeDialog dialog = new NoticeDialog(this);
            dialog.setTitleText("说明");
            dialog.setContentText("游戏钱包余额可用于游戏，刷新可查看最新余额");
            dialog.cancelListener = new DispatchAdapter(0, dialog);
            dialog.show();
        });
        // Called last, after all the views are set up.
        refresh.onClick(findViewById(R.id.iv_refresh));
    }

    public void showWallet(GameAmountEntity amount) {
        ((TextView) findViewById(R.id.tv_money)).setText(amount.getAmount());
    }
}
