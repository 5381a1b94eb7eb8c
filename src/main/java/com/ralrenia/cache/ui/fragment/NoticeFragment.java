/*
 * Shows notice titles from one getNotices("1") fetch made when the view is created. A tap requests
 * that notice's detail and hands the answer to NoticeCallback, along with this fragment and its
 * activity. Both requests run on an io thread, deliver on the main thread and are composed with
 * bindToLifecycle().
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
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.MessageItemDataModel;

import api.ApiService;
import api.HttpSuccessObserver;
import app.cache.callbacks.NoticeCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The notices; a tap fetches the notice and opens its detail page.
 */
public final class NoticeFragment extends BaseFragment {
    /**
     * Created once per fragment instance in the field initializer. onViewCreated binds this same
     * adapter to each new list view.
     */
    private final BaseQuickAdapter<MessageItemDataModel, BaseViewHolder> adapter =
            new BaseQuickAdapter<MessageItemDataModel, BaseViewHolder>(R.layout.item_history_movie) {
                @Override
                protected void convert(BaseViewHolder helper, MessageItemDataModel item) {
                    // Only the title is shown, and the cover is hidden.
                    helper.setText(R.id.tv_title, item.getTitle()).setGone(R.id.iv_cover, false);
                }
            };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refresh_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.rvList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(list);
        // Each tap starts a new detail request for the tapped item's id.
        adapter.setOnItemClickListener((a, v, position) -> ApiService.get().getNoticeDetail(adapter.getItem(position).getId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new NoticeCallback(this, requireActivity())));
        ApiService.get().getNotices("1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new HttpSuccessObserver<ListEntity<MessageItemDataModel>>(getContext(), false) {
                    @Override
                    public void onHandleSuccess(ListEntity<MessageItemDataModel> entity) {
                        // The fetched list replaces all rows; only this one page is loaded.
                        adapter.setNewData(entity.getList());
                    }
                });
    }
}
