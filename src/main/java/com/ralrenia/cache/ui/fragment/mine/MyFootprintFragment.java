/*
 * Builds a fixed "footprint" menu screen. onCreateView inflates the layout. onViewCreated then
 * sets up the toolbar, the back button and the title, turns off pull-to-refresh, and fills a
 * two-column grid with seven MineBean entries made from string and drawable resources. Item clicks
 * go to an AdapterItemClickListener that holds both the adapter and this fragment.
 */
package com.ralrenia.cache.ui.fragment.mine;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.cast.R;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.textfield.TextFieldClickDispatcher;
import com.ralrenia.cache.adapter.MyFootprintFragmentAdapter;
import com.ralrenia.cache.base.BaseFragment;
import com.ralrenia.cache.bean.MineBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import click.AdapterItemClickListener;

import decoration.GridSpacingItemDecoration;

public final class MyFootprintFragment extends BaseFragment {

    /**
     * Nothing in this class adds entries; onDestroyView clears it along with the view hierarchy.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    public static final int zeroValue = 0;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The toolbar is looked up only when getView() is non-null; otherwise initImmersionBar
        // receives null.
        this.initImmersionBar(getView() == null ? null : getView().findViewById(R.id.toolbar));
        // The back-button handler is a TextFieldClickDispatcher built with 21 and this fragment,
        // so the click action is decided inside that class.
        requireView().findViewById(com.videoapp.main.R.id.btnBack).setOnClickListener(new TextFieldClickDispatcher(21, this));
        ((TextView) requireView().findViewById(com.videoapp.main.R.id.tvTitle)).setText(this.getString(com.videoapp.main.R.string.my_footprint));
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) requireView().findViewById(com.videoapp.main.R.id.refreshLayout);
        // The list is built locally and never reloaded from anywhere, so pull-to-refresh stays
        // off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableRefresh(false);
        RecyclerView recyclerView = (RecyclerView) requireView().findViewById(com.videoapp.main.R.id.recyclerView);
        Context context = requireContext();
        // Entries keep their insertion order, and that order sets grid position: with two columns,
        // entries 1–6 fill three rows and the seventh (browse history) sits alone in the fourth
        // row.
        ArrayList mineItems = new ArrayList();
        String followString = context.getString(com.videoapp.main.R.string.my_follow);
        // Each entry gets a title string, a per-entry number, an icon, 1001 and null; only the
        // title, number and icon differ between entries.
        mineItems.add(new MineBean(followString, 17, com.videoapp.main.R.drawable.mine_my_footprint_1, 1001, null));
        String buyString = context.getString(com.videoapp.main.R.string.my_buy_video);
        mineItems.add(new MineBean(buyString, 16, com.videoapp.main.R.drawable.mine_my_footprint_2, 1001, null));
        String shortString = context.getString(com.videoapp.main.R.string.like_video_short);
        mineItems.add(new MineBean(shortString, 5, com.videoapp.main.R.drawable.mine_my_footprint_3, 1001, null));
        String longString = context.getString(com.videoapp.main.R.string.like_video_long);
        mineItems.add(new MineBean(longString, 7, com.videoapp.main.R.drawable.mine_my_footprint_4, 1001, null));
        String collectString = context.getString(com.videoapp.main.R.string.my_collect);
        mineItems.add(new MineBean(collectString, 13, com.videoapp.main.R.drawable.mine_my_footprint_5, 1001, null));
        String downloadString = context.getString(com.videoapp.main.R.string.my_download);
        mineItems.add(new MineBean(downloadString, 21, com.videoapp.main.R.drawable.mine_my_footprint_6, 1001, null));
        String browseString = context.getString(com.videoapp.main.R.string.my_brose_history);
        mineItems.add(new MineBean(browseString, 6, com.videoapp.main.R.drawable.mine_my_footprint_7, 1001, null));
        final BaseQuickAdapter<MineBean, BaseViewHolder> adapter = new MyFootprintFragmentAdapter(mineItems);
        Context layoutContext = this.requireContext();
        // Two spans per row; this count must agree with the spacing decoration added below, which
        // lays out the gaps between cells.
        recyclerView.setLayoutManager(new GridLayoutManager(layoutContext, 2));
        Activity activity = this.mActivity;
        // The decoration receives the host activity, zeroValue and 20f for both spacing arguments.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(activity, zeroValue, 20.0F, 20.0F));
        recyclerView.setAdapter(adapter);
        // The click listener receives the adapter, this fragment and zeroValue, so it can read the
        // clicked MineBean from the adapter.
        adapter.setOnItemClickListener(new AdapterItemClickListener(adapter, this, zeroValue));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(com.videoapp.main.R.layout.fragment_my_footprint, container, false);
    }
}
