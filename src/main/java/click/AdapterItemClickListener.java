/*
 * Opens the screen for a tapped menu row. It looks the row up in the adapter given at construction
 * and hands it, with the fragment, to MineMenuNavigator.
 */
package click;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.bean.MineBean;

import navigation.MineMenuNavigator;

/**
 * Tap on a menu entry of a "mine" page (kind 0, MyFootprintFragment): opens the entry's screen.
 */
public final class AdapterItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final BaseQuickAdapter adapter;
    public final Fragment fragment;
    public final int kind;

    public AdapterItemClickListener(BaseQuickAdapter adapter, Fragment fragment, int kind) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The row comes from the stored adapter, not from the callback's argument. It must be a
        // MineBean, or the cast throws ClassCastException.
        MineMenuNavigator.open((MineBean) this.adapter.getItem(position), fragment);
    }
}
