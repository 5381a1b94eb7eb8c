/*
 * Maps a mine menu entry's type to the screen it opens. Fragment screens start through
 * SingleFragmentActivity with the fragment class and no arguments, while browse history and the
 * sheet folders start their own activities by Intent. Each call opens at most one screen.
 */
package navigation;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralrenia.cache.activity.SingleFragmentActivity;
import com.ralrenia.cache.bean.MineBean;
import com.ralrenia.cache.ui.fragment.FollowVideoAuthorFragment;
import com.ralrenia.cache.ui.fragment.collect.CollectLongVideoFragment;
import com.ralrenia.cache.ui.fragment.like.MyLikeShortFragment;
import com.ralrenia.cache.ui.fragment.mine.BoughtMoviesFragment;
import com.ralrenia.cache.ui.page.mine.BrowseHistoryActivity;
import com.ralrenia.cache.ui.page.mine.MySheetFolderActivityV2;

/**
 * Opens the screen of a "mine" menu entry by its type: 5 liked short videos, 6 browse history,
 * 7 collected long videos, 13 my collection folders, 16 bought movies, 17 followed authors. Other
 * types (21, downloads: no request lists them) open nothing.
 */
public final class MineMenuNavigator {
    private MineMenuNavigator() {
    }

    public static void open(MineBean bean, Fragment fragment) {
        Context context = fragment.getContext();
        // Nothing opens for a null entry, or when the fragment is not attached and so has no
        // context.
        if (bean == null || context == null) {
            return;
        }
        // Each case returns right after starting its screen; e.g. type 13 starts
        // MySheetFolderActivityV2 directly, while type 7 hosts CollectLongVideoFragment.
        switch (bean.getType()) {
            case 5:
                SingleFragmentActivity.start(context, MyLikeShortFragment.class, null);
                return;
            case 6:
                context.startActivity(new Intent(context, BrowseHistoryActivity.class));
                return;
            case 7:
                SingleFragmentActivity.start(context, CollectLongVideoFragment.class, null);
                return;
            case 13:
                context.startActivity(new Intent(context, MySheetFolderActivityV2.class));
                return;
            case 16:
                SingleFragmentActivity.start(context, BoughtMoviesFragment.class, null);
                return;
            case 17:
                SingleFragmentActivity.start(context, FollowVideoAuthorFragment.class, null);
                return;
            // Types not listed above land here and open nothing.
            default:
        }
    }
}
