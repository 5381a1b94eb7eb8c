/*
 * Paged watch-history list with an edit mode. requestData loads the current page: page 1 replaces
 * the rows, later pages append, and an empty page ends load-more. The edit toggle flips the
 * adapter's editMode and the bottom bar. deleteSelected sends the ids of the picked rows and drops
 * those rows locally on success.
 */
package com.ralrenia.cache.ui.page.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.search.SearchClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.HistoryMvListAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.CacheMovie;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.ui.page.main.LoadMoreListener;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import api.HttpSuccessObserver;
import app.cache.callbacks.ItemClickDispatcher;

/**
 * The watch history, a page at a time; "编辑" shows the pick boxes, select-all and delete.
 */
public final class BrowseHistoryActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Page sent by requestData. It starts at 1, and its value decides between replacing and
     * appending.
     */
    public int page = 1;
    public HistoryMvListAdapter adapter;
    private SmartRefreshLayout refreshLayout;

    /**
     * Unlike UserMangerActivity there is no cache here; each call is a plain findViewById.
     */
    public final View _$_findCachedViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_list);
        initToolbarStatus();
        setToolBarTitle(getString(R.string.my_brose_history));
        refreshLayout = findViewById(R.id.mRefresh);
        // Pull-to-refresh is off, so the list only grows through load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this, 1));
        RecyclerView list = findViewById(R.id.rvList);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryMvListAdapter();
        adapter.bindToRecyclerView(list);
        adapter.setOnItemClickListener(new ItemClickDispatcher(adapter, 2, this));
        findViewById(R.id.favor_all_t).setOnClickListener(new SearchClickDispatcher(18, this));
        findViewById(R.id.btnDelete).setOnClickListener(v -> deleteSelected());
        TextView edit = getRightText();
        edit.setText("编辑");
        edit.setOnClickListener(v -> {
            // One tap flips the mode, switches the label between "编辑" and "完成" and shows or hides
            // the bottom bar. The full rebind lets every row redraw with or without its pick box.
            adapter.editMode = !adapter.editMode;
            edit.setText(adapter.editMode ? "完成" : "编辑");
            findViewById(R.id.llBottom).setVisibility(adapter.editMode ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        });
        requestData();
    }

    public void requestData() {
        ApiService.get().getWatchHistory(String.valueOf(page)).compose(new ActivityLoadingTransformer<>(this))
                .subscribe(new HttpSuccessObserver<ListEntity<CacheMovie>>(this, false) {
                    @Override
                    public void onHandleSuccess(ListEntity<CacheMovie> entity) {
                        // The load-more spinner stops on every success, before the rows are
                        // handled.
                        refreshLayout.finishLoadMore();
                        // A null list counts as empty, so it also ends load-more.
                        List<CacheMovie> movies = entity.getList() == null ? new ArrayList<>() : entity.getList();
                        if (page == 1) {
                            adapter.setNewData(movies);
                        } else {
                            adapter.addData(movies);
                        }
                        // The end is found only from an empty page; a short page still allows
                        // another load.
                        if (movies.isEmpty()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    private void deleteSelected() {
        List<CacheMovie> picked = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (CacheMovie movie : adapter.getData()) {
            if (movie.isSelected()) {
                picked.add(movie);
                // Ids come from getMid and are joined by commas, e.g. "12,40".
                ids.add(movie.getMid());
            }
        }
        // With nothing picked, no request is sent.
        if (picked.isEmpty()) {
            return;
        }
        ApiService.get().deleteHistory(TextUtils.join(",", ids)).compose(new ActivityLoadingTransformer<>(this))
                .subscribe(new HttpSuccessObserver<Object>(this, false) {
                    @Override
                    public void onHandleSuccess(Object o) {
                        // Rows leave the list only after the server reports success; if the
                        // request fails they stay.
                        adapter.getData().removeAll(picked);
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
