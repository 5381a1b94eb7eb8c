/*
 * Serves pull-to-refresh for several screens through one listener, casting target by kind. Kind 0
 * reloads the Mine fragment, 1 and 2 reload the sheet detail and sheet folder activities, and any
 * other value delegates to SeckillFragment.handleRefresh. A target of the wrong type for its kind
 * fails with ClassCastException on refresh.
 */
package app.cache.callbacks;

import com.ralrenia.cache.ui.fragment.MineFragment;
import com.ralrenia.cache.ui.page.mine.MySheetDetailActivity;
import com.ralrenia.cache.ui.page.mine.MySheetFolderActivity;
import com.ralrenia.cache.ui.page.seckill.SeckillFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshDispatcher implements OnRefreshListener {
    // kind selects which screen is refreshed
    public final int kind;
    public final Object target;

    public RefreshDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        switch (this.kind) {
            case 0:
                MineFragment mineFragment = (MineFragment) this.target;
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                // Kinds 0 to 2 reject a null refresh layout through the Kotlin check.
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                // User info is refreshed before the rest of the page data; each call is skipped
                // when no data loader is set.
                MineDataLoader mineDataLoader = mineFragment.dataLoader;
                if (mineDataLoader != null) {
                    mineDataLoader.refreshUserInfo();
                }
                MineDataLoader mineDataLoader2 = mineFragment.dataLoader;
                if (mineDataLoader2 != null) {
                    mineDataLoader2.loadData();
                }
                return;
            case 1:
                MySheetDetailActivity mySheetDetailActivity = (MySheetDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(mySheetDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                mySheetDetailActivity.reload();
                return;
            case 2:
                MySheetFolderActivity mySheetFolderActivity = (MySheetFolderActivity) this.target;
                Intrinsics.checkNotNullParameter(mySheetFolderActivity, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                mySheetFolderActivity.reload();
                return;
            default:
                // The refresh layout is passed on so the fragment can handle it itself.
                SeckillFragment.handleRefresh((SeckillFragment) this.target, refreshLayout);
                return;
        }
    }
}
