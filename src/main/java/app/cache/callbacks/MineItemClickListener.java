/*
 * Opens the Mine menu entry that was tapped. The MineBean at the tapped position is read from the
 * adapter given at construction, not the one passed to onItemClick, and handed with the fragment
 * to MineMenuNavigator.open.
 */
package app.cache.callbacks;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.adapter.MineAdapter;
import com.ralrenia.cache.bean.MineBean;
import com.ralrenia.cache.ui.fragment.MineFragment;

import kotlin.jvm.internal.Intrinsics;
import navigation.MineMenuNavigator;

public final class MineItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MineAdapter mAdapter;
    public final MineFragment fragment;

    public MineItemClickListener(MineAdapter mineAdapter, MineFragment mineFragment) {
        mAdapter = mineAdapter;
        fragment = mineFragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        Intrinsics.checkNotNullParameter(mAdapter, "$mAdapter");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The cast assumes every item in mAdapter is a MineBean.
        MineMenuNavigator.open((MineBean)mAdapter.getItem(i), fragment);
    }
}
