/*
 * Shows one author's short videos in a three-column grid, paged through loadData by the page
 * counter. A page-1 reply replaces the grid and later pages append to it. A tap hands
 * ShortVideoFragment the tapped position and the rows loaded so far, so playback covers only the
 * pages already fetched.
 */
package com.ralrenia.cache.ui.page.shortVideo;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.MyLikeShortAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.ShortVideoBean;
import com.ralrenia.cache.bean.VideoLocalBean;
import com.ralrenia.cache.ui.page.main.MultiActionListener;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import api.HttpSuccessObserver;
import app.helper.AppUtils;
import kotlin.Pair;

/**
 * An author's short videos (route /short/shortBloggerHome, extra userId), 20 a page, pulled to
 * reload; a tap plays them from the tapped one.
 */
public final class ShortVideoHomeActivity extends BaseActivity {
    public static final int initMarker = 0;
    /**
     * One-based page number. Load-more raises it before each loadData.
     */
    public int page = 1;
    private final MyLikeShortAdapter adapter = new MyLikeShortAdapter();
    private SmartRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_list);
        initToolbarStatus();
        setToolBarTitle("短视频");
        refreshLayout = findViewById(R.id.mRefresh);
        refreshLayout.setOnRefreshListener(new MultiActionListener(2, this));
        refreshLayout.setOnLoadMoreListener(layout -> {
            page++;
            loadData();
        });
        RecyclerView list = findViewById(R.id.rvList);
        // Three videos per row.
        list.setLayoutManager(new GridLayoutManager(this, 3));
        adapter.bindToRecyclerView(list);
        // The key "data" is the one ShortVideoFragment reads. The rows go in as a new ArrayList,
        // so pages appended here later do not change the list already handed over.
        adapter.setOnItemClickListener((a, view, position) -> AppUtils.startSingleFragment(this, new ShortVideoFragment(),
                new Pair<>("data", new VideoLocalBean(position, new ArrayList<>(adapter.getData()))), view));
        loadData();
    }

    public void loadData() {
        // No subscribeOn or observeOn here, because ActivityLoadingTransformer moves the call off
        // the main thread, delivers it on the main thread and shows a loading dialog for each
        // page. The userId extra is passed as is, including when it is missing.
        ApiService.get().getUserShortVideos(getIntent().getStringExtra("userId"), page, 20)
                .compose(new ActivityLoadingTransformer<>(this))
                .subscribe(new HttpSuccessObserver<List<ShortVideoBean>>(this, false) {
                    @Override
                    public void onHandleSuccess(List<ShortVideoBean> videos) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Page 1 replaces all rows and any later page appends. For example, a
                        // load-more reply for page 3 adds up to 20 items under the 40 already
                        // shown.
                        if (page == 1) {
                            adapter.setNewData(videos);
                        } else {
                            adapter.addData(videos);
                        }
                    }
                });
    }
}
