/*
 * Lists flash-sale products page by page with pull-to-refresh and load-more: page 1 replaces the
 * rows and later pages are appended. The static handleRefresh and handleLoadMore set the page
 * counter and call load; the layout's listeners are a RefreshDispatcher and a MultiActionListener,
 * each given this fragment. Every load, on success or failure, ends both the refresh and the
 * load-more animation, and an empty page marks the end of the data. Tapping a row opens
 * SeckillDetailActivity with that product's id.
 */
package com.ralrenia.cache.ui.page.seckill;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseFragment;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.ui.page.main.MultiActionListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import api.HttpSuccessObserver;
import app.cache.callbacks.RefreshDispatcher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The flash-sale products, 10 a page; a tap opens the product.
 */
public final class SeckillFragment extends BaseFragment {
    /**
     * Page number for the next load, starting at 1; shared by refresh, load-more and the response
     * handler.
     */
    private int page = 1;
    /**
     * Reuses the history row layout with the cover hidden, so only the title shows.
     */
    private final BaseQuickAdapter<SeckillProductEntity, BaseViewHolder> adapter =
            new BaseQuickAdapter<SeckillProductEntity, BaseViewHolder>(R.layout.item_history_movie) {
                @Override
                protected void convert(BaseViewHolder helper, SeckillProductEntity item) {
                    helper.setText(R.id.tv_title, item.getTitle()).setGone(R.id.iv_cover, false);
                }
            };

    /**
     * Goes back to the first page, so the response replaces every row.
     */
    public static void handleRefresh(SeckillFragment fragment, RefreshLayout layout) {
        fragment.page = 1;
        fragment.load(layout);
    }

    public static void handleLoadMore(SeckillFragment fragment, RefreshLayout layout) {
        // Moves to the next page before loading, so the response is appended; after pages 1 and 2,
        // a load-more asks for page 3.
        fragment.page++;
        fragment.load(layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refresh_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SmartRefreshLayout refreshLayout = view.findViewById(R.id.mRefresh);
        refreshLayout.setOnRefreshListener(new RefreshDispatcher(3, this));
        refreshLayout.setOnLoadMoreListener(new MultiActionListener(1, this));
        RecyclerView list = view.findViewById(R.id.rvList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(list);
        adapter.setOnItemClickListener((a, v, position) -> startActivity(new Intent(getContext(), SeckillDetailActivity.class)
                .putExtra("id", adapter.getItem(position).getId())));
        // The first load uses page 1 with no gesture running, so finishing refresh and load-more
        // in its callback has nothing to end.
        load(refreshLayout);
    }

    private void load(RefreshLayout layout) {
        ApiService.get().getSeckillProducts(page, "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new HttpSuccessObserver<ListEntity<SeckillProductEntity>>(getContext(), false) {
                    @Override
                    public void onHandleSuccess(ListEntity<SeckillProductEntity> entity) {
                        // Both are ended because the same callback serves refresh and load-more.
                        layout.finishRefresh();
                        layout.finishLoadMore();
                        // A null list counts as an empty page.
                        List<SeckillProductEntity> rows = entity.getList() == null ? new ArrayList<>() : entity.getList();
                        // Page 1 replaces the rows, so a refresh drops the pages loaded before;
                        // any later page is appended.
                        if (page == 1) {
                            adapter.setNewData(rows);
                        } else {
                            adapter.addData(rows);
                        }
                        // An empty page ends load-more and the footer shows that there is no more
                        // data; for example, if page 3 returns 0 rows, the rows already shown stay
                        // as they are.
                        if (rows.isEmpty()) {
                            layout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onHandleError(String msg) {
                        // Keeps the base error handling, then ends both animations and marks them
                        // as failed.
                        super.onHandleError(msg);
                        layout.finishRefresh(false);
                        layout.finishLoadMore(false);
                    }
                });
    }
}
