/*
 * Lists the followed authors from a single fetch made when the view is created. The request runs
 * on an io thread and delivers on the main thread, composed with bindToLifecycle(). Its result
 * replaces the adapter's whole list, and there is no paging.
 */
package com.ralrenia.cache.ui.fragment;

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
import com.ralrenia.cache.dc.AttentionData;
import com.ralrenia.cache.ui.page.main.MultiActionListener;

import java.util.List;

import api.ApiService;
import api.HttpSuccessObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The short-video authors the user follows; a tap opens the author's page.
 */
public final class FollowVideoAuthorFragment extends BaseFragment {
    public static final int initMarker = 0;
    /**
     * Created in onViewCreated. onHandleSuccess writes into it, so it must exist before the
     * request is subscribed.
     */
    public BaseQuickAdapter<AttentionData, BaseViewHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refresh_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.rvList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<AttentionData, BaseViewHolder>(R.layout.item_history_movie) {
            @Override
            protected void convert(BaseViewHolder helper, AttentionData item) {
                // Each row reuses the history row layout, shows only getP_id() as its title and
                // hides the cover.
                helper.setText(R.id.tv_title, item.getP_id()).setGone(R.id.iv_cover, false);
            }
        };
        adapter.bindToRecyclerView(list);
        // Item taps go to MultiActionListener with kind 0 and this fragment.
        adapter.setOnItemClickListener(new MultiActionListener(0, this));
        ApiService.get().getFollowedAuthors().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new HttpSuccessObserver<List<AttentionData>>(getContext(), false) {
                    @Override
                    public void onHandleSuccess(List<AttentionData> authors) {
                        // setNewData replaces every row with the fetched authors.
                        adapter.setNewData(authors);
                    }
                });
    }
}
