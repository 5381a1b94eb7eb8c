package com.ralrenia.cache.ui.page.games

import android.app.Activity
import android.content.Intent
import com.ralrenia.cache.ui.page.mine.GameWalletHistoryActivity

/**
 * Opens the game wallet's record lists.
 */
object GamesPresenter {
    /** type picks the list ("transaciton" for transactions, "bet" for bets), title heads it. */
    fun openRecords(activity: Activity, type: String, title: String) {
        activity.startActivity(
            Intent(activity, GameWalletHistoryActivity::class.java).putExtra("type", type).putExtra("title", title)
        )
    }
}
