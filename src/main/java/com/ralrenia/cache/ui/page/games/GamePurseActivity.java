package com.ralrenia.cache.ui.page.games;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.material.search.h_2;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.ViewClickDispatcher;
import com.ralrenia.cache.ui.page.mine.GameWalletActivity;

/**
 * The game purse (route /game/purse, extra "availableMoney"): the money, the wallet and the
 * transaction records.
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
        findViewById(R.id.btn_records).setOnClickListener(new h_2(12, this));
    }

    public void onPurseClick() {
        startActivity(new Intent(this, GameWalletActivity.class));
    }
}
