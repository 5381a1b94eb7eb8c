/*
 * Shows a paged list of group-buy products and opens a product's detail page when one is tapped.
 * onCreate wires pull-to-refresh, load-more and item taps, then calls load once for the first
 * page. load fetches whatever page the page field holds, then either replaces the adapter's rows
 * (page 1) or appends to them. page is shared state: refresh resets it to 1 and load-more raises
 * it, each before calling load, and the success callback reads it again to choose replace or
 * append.
 */
package com.ralrenia.cache.ui.page.juhuasuan;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import api.HttpSuccessObserver;
import app.dispatch.CallbackDispatcher;

/**
 * The group-buy products, a page at a time; a tap opens the product.
 */
public final class JuhuasuanActivity extends BaseActivity {
    /**
     * Page number sent with each request; it starts at 1, so the first load in onCreate replaces
     * the list rather than appending to it.
     */
    private int page = 1;
    /**
     * Each row reuses the history item layout and shows only the title; setGone with false hides
     * the cover view.
     */
    private final BaseQuickAdapter<JuhuasuanEntity, BaseViewHolder> adapter =
            new BaseQuickAdapter<JuhuasuanEntity, BaseViewHolder>(R.layout.item_history_movie) {
                @Override
                protected void convert(BaseViewHolder helper, JuhuasuanEntity item) {
                    helper.setText(R.id.tv_title, item.getTitle()).setGone(R.id.iv_cover, false);
                }
            };

    /**
     * Static entry that restarts from page 1 before loading into the given layout, so the next
     * successful result replaces the rows instead of adding to them.
     */
    public static void refresh(JuhuasuanActivity activity, RefreshLayout layout) {
        activity.page = 1;
        activity.load(layout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_list);
        initToolbarStatus();
        setToolBarTitle("聚划算");
        SmartRefreshLayout refreshLayout = findViewById(R.id.mRefresh);
        refreshLayout.setOnRefreshListener(new CallbackDispatcher(1, this));
        // Load-more raises the page before loading, so load appends. Example: after the first
        // page, a pull-up sets page to 2 and page 2's rows go after page 1's.
        refreshLayout.setOnLoadMoreListener(layout -> {
            page++;
            load(layout);
        });
        RecyclerView list = findViewById(R.id.rvList);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(list);
        adapter.setOnItemClickListener((a, v, position) -> startActivity(new Intent(this, JuhuasuanDetailActivity.class)
                .putExtra("id", adapter.getItem(position).getId())));
        load(refreshLayout);
    }

    private void load(RefreshLayout layout) {
        ApiService.get().getJuhuasuanList(page).compose(new ActivityLoadingTransformer<>(this))
                .subscribe(new HttpSuccessObserver<ListEntity<JuhuasuanEntity>>(this, false) {
                    @Override
                    public void onHandleSuccess(ListEntity<JuhuasuanEntity> entity) {
                        // Both indicators are stopped because load does not know whether a refresh
                        // or a load-more started it; on error both are stopped as failed.
                        layout.finishRefresh();
                        layout.finishLoadMore();
                        // A null list becomes an empty one. On page 1 setNewData then clears the
                        // old rows, and on later pages addData adds nothing.
                        List<JuhuasuanEntity> rows = entity.getList() == null ? new ArrayList<>() : entity.getList();
                        if (page == 1) {
                            adapter.setNewData(rows);
                        } else {
                            adapter.addData(rows);
                        }
                    }

                    @Override
                    public void onHandleError(String msg) {
                        super.onHandleError(msg);
                        layout.finishRefresh(false);
                        layout.finishLoadMore(false);
                    }
                });
    }
}
