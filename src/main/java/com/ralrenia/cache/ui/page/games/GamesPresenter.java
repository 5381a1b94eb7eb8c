package com.ralrenia.cache.ui.page.games;

import android.app.Activity;
import android.content.Intent;

import com.ralrenia.cache.ui.page.mine.GameWalletHistoryActivity;

/**
 * Opens the game wallet's record lists.
 */
public final class GamesPresenter {
    public static final GamesPresenter INSTANCE = new GamesPresenter();

    private GamesPresenter() {
    }

    /** type picks the list ("transaciton" for transactions, "bet" for bets), title heads it. */
    public void openRecords(Activity activity, String type, String title) {
        activity.startActivity(new Intent(activity, GameWalletHistoryActivity.class)
                .putExtra("type", type)
                .putExtra("title", title));
    }
}
