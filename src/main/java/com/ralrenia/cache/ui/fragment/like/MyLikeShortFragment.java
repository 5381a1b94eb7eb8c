/*
 * Loads the liked short videos once for each created view and shows them in a three-column grid.
 * Taps go to MultiActionListener with this fragment.
 */
package com.ralrenia.cache.ui.fragment.like;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.MyLikeShortAdapter;
import com.ralrenia.cache.base.BaseFragment;
import com.ralrenia.cache.bean.ShortVideoBean;
import com.ralrenia.cache.ui.page.main.MultiActionListener;

import java.util.List;

import api.ApiService;
import api.HttpSuccessObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The short videos the user liked; a tap plays the list from the tapped video.
 */
public final class MyLikeShortFragment extends BaseFragment {
    public static final int initMarker = 0;
    public MyLikeShortAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refresh_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.rvList);
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new MyLikeShortAdapter();
        adapter.bindToRecyclerView(list);
        adapter.setOnItemClickListener(new MultiActionListener(1, this));
        // Observed on the main thread so setNewData runs where the adapter can touch views. No
        // refresh listener is set, so the list reloads only when the view is created again.
        ApiService.get().getLikedShortVideos().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new HttpSuccessObserver<List<ShortVideoBean>>(getContext(), false) {
                    @Override
                    public void onHandleSuccess(List<ShortVideoBean> videos) {
                        // Replaces the whole list with the server's answer.
                        adapter.setNewData(videos);
                    }
                });
    }
}
