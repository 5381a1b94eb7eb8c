/*
 * Fills a vertical list with short videos from one of two sources: a VideoLocalBean argument read
 * once when the view is created, or numbered server pages loaded through loadData. Both sources
 * end in show, which appends the batch to the adapter and posts a runnable carrying that same
 * batch. The page counter is the only paging state: load-more raises it before loadData runs, and
 * a reply for page 1 empties the adapter first so the append starts a fresh list.
 */
package com.ralrenia.cache.ui.page.shortVideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.search.SearchClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.MyLikeShortAdapter;
import com.ralrenia.cache.base.BaseFragment;
import com.ralrenia.cache.base.ViewClickDispatcher;
import com.ralrenia.cache.bean.ShortVideoBean;
import com.ralrenia.cache.bean.VideoLocalBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import api.HttpSuccessObserver;
import app.dispatch.CallbackDispatcher;
import app.dispatch.DispatchRunnable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The short videos one after another: the list it is opened with (argument "data", from its
 * position), else the server's short videos 20 a page; covers are fetched ahead as pages arrive.
 */
public final class ShortVideoFragment extends BaseFragment {
    /**
     * One-based page number sent to the server. Load-more raises it by one before each request.
     */
    public int page = 1;
    private final MyLikeShortAdapter adapter = new MyLikeShortAdapter();
    private SmartRefreshLayout refreshLayout;
    private RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_short_video, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.iv_back).setOnClickListener(new ViewClickDispatcher(28, this));
        view.findViewById(R.id.tv_folder).setOnClickListener(new SearchClickDispatcher(21, this));
        refreshLayout = view.findViewById(R.id.mRefresh);
        refreshLayout.setOnRefreshListener(new CallbackDispatcher(2, this));
        refreshLayout.setOnLoadMoreListener(layout -> {
            // The page is raised before the request, so the reply is handled with the page it was
            // asked for. For example, after the first page a load-more asks for page 2 and the
            // reply appends.
            page++;
            loadData();
        });
        list = view.findViewById(R.id.rvList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(list);
        // With no arguments, or no "data" entry, the list comes from the server. Otherwise the
        // server is not asked until the user loads more.
        VideoLocalBean data = getArguments() == null ? null : (VideoLocalBean) getArguments().getSerializable("data");
        if (data == null) {
            loadData();
        } else {
            show(data.getList());
            // Safe to scroll right away, since show has already added the argument list's items to
            // the adapter.
            list.scrollToPosition(data.getPosition());
        }
    }

    public void loadData() {
        ApiService.get().getBrowseShortVideoList(page, 20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new HttpSuccessObserver<List<ShortVideoBean>>(getContext(), false) {
                    @Override
                    public void onHandleSuccess(List<ShortVideoBean> videos) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // show only appends, so page 1 clears the adapter first. A reload would
                        // otherwise stack the same videos under the old ones.
                        if (page == 1) {
                            adapter.setNewData(new ArrayList<>());
                        }
                        show(videos);
                    }
                });
    }

    /**
     * Both the argument list and each server page arrive here, so the two sources are handled the
     * same way after loading.
     */
    private void show(List<ShortVideoBean> videos) {
        adapter.addData(videos);
        // Posted to the list's message queue, so the runnable runs after addData returns and the
        // current work finishes, not inside it.
        list.post(new DispatchRunnable(videos, 18, this));
    }
}
