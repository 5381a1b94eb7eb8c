/*
 * Shows the producers matching a search word in one horizontal row. The host calls search with
 * each new word; the fragment stores that word and fills the list only from the response to the
 * latest one. Taps go to ActionHandler with code 7 and this fragment.
 */
package com.ralrenia.cache.ui.page.search;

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
import com.ralrenia.cache.bean.ProductData;

import api.ApiService;
import api.HttpSuccessObserver;
import app.ui.dialog.ActionHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The producers matching a search word; a tap opens the producer.
 */
public final class SearchProductFragment extends BaseFragment {
    /**
     * Created in onViewCreated, so a search response has to arrive after the view exists.
     */
    public BaseQuickAdapter<ProductData, BaseViewHolder> mAdapter;
    /**
     * The latest word passed to search; responses for any other word are ignored.
     */
    private String word;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refresh_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.rvList);
        // Horizontal, so the producers scroll sideways as a single row.
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new BaseQuickAdapter<ProductData, BaseViewHolder>(R.layout.item_star_filter) {
            @Override
            protected void convert(BaseViewHolder helper, ProductData item) {
                helper.setText(R.id.tvFilter, item.getTitle());
            }
        };
        mAdapter.bindToRecyclerView(list);
        mAdapter.setOnItemClickListener(new ActionHandler(7, this));
    }

    public void search(String word) {
        // Stored before the request, so the check in the response compares against the newest
        // word.
        this.word = word;
        // Fetches page 1 on the io scheduler and delivers on the main thread; bindToLifecycle ties
        // the subscription to the fragment's lifecycle.
        ApiService.get().searchProducts(word, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new HttpSuccessObserver<ListEntity<ProductData>>(getContext(), false) {
                    @Override
                    public void onHandleSuccess(ListEntity<ProductData> entity) {
                        // An answer to an earlier word that comes after a later search is dropped.
                        if (word.equals(SearchProductFragment.this.word)) mAdapter.setNewData(entity.getList());
                    }
                });
    }
}
