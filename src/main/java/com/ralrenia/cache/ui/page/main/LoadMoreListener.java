/*
 * Handles pull-up load-more for three paged screens, picked by type: 0 for StarDetailActivity, 1
 * for BrowseHistoryActivity, and any other value for GameWalletHistoryActivity. Each branch adds
 * one to the activity's page field and then calls that activity's loader, so the loader runs with
 * the new page. For example, page 3 becomes 4 before loadMovies or requestData runs. The activity
 * passed in must be the class its type names, because each branch casts it.
 */
package com.ralrenia.cache.ui.page.main;

import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.page.mine.BrowseHistoryActivity;
import com.ralrenia.cache.ui.page.mine.GameWalletHistoryActivity;

import kotlin.jvm.internal.Intrinsics;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class LoadMoreListener implements OnLoadMoreListener {

    public final BaseActivity activity;
    /**
     * Any value other than 0 or 1 goes to the wallet history screen.
     */
    public final int type;

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        switch (type) {
            case 0: {
                StarDetailActivity starDetailActivity = (StarDetailActivity) activity;
                int code = StarDetailActivity.COMPANION;
                Intrinsics.checkNotNullParameter(starDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                // The increment happens before the load, and nothing here undoes it if the load
                // fails.
                starDetailActivity.page++;
                starDetailActivity.loadMovies();
                return;
            }
            case 1: {
                BrowseHistoryActivity browseHistoryActivity = (BrowseHistoryActivity) activity;
                int code = BrowseHistoryActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(browseHistoryActivity, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                browseHistoryActivity.page++;
                browseHistoryActivity.requestData();
                return;
            }
            default: {
                GameWalletHistoryActivity gameWalletHistoryActivity = (GameWalletHistoryActivity) activity;
                int code = GameWalletHistoryActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(gameWalletHistoryActivity, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                gameWalletHistoryActivity.page++;
                gameWalletHistoryActivity.requestData();
                return;
            }
        }
    }

    public LoadMoreListener(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }
}
