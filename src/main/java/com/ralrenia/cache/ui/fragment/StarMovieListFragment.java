/*
 * Loads one star's movies page by page for one sort type. Pull-to-refresh is disabled, so paging
 * only moves forward from page 1. onViewCreated reads the arguments, wires load-more to page++
 * then load, and fetches the first page. load replaces rows on page 1, appends later pages, and
 * stops load-more after a page of fewer than 12.
 */
package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.bean.ActorMovie;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.ui.page.main.MoviesDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import api.ApiService;
import api.HttpSuccessObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One tab of a star's movies in the given order (1 most played, 2 most liked, 3 most collected,
 * 4 newest), 12 a page; a tap opens the movie.
 */
public final class StarMovieListFragment extends Fragment {
    public static final int COMPANION = 0;
    /**
     * Tabs are created with StarMovieListFragment.Companion.newInstance(type, starId).
     */
    public static final Companion Companion = new Companion();

    public int type;
    /**
     * Read in onViewCreated and sent on every page request.
     */
    public String starId;
    public int page = 1;
    public MovieAdapter adapter;
    private SmartRefreshLayout refreshLayout;

    public static final class Companion {
        public StarMovieListFragment newInstance(int type, String starId) {
            StarMovieListFragment fragment = new StarMovieListFragment();
            Bundle args = new Bundle();
            args.putInt("type", type);
            args.putString("starId", starId);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_star_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        type = requireArguments().getInt("type");
        starId = requireArguments().getString("starId");
        refreshLayout = view.findViewById(R.id.mRefresh);
        // Only load-more drives loading, so page never goes back to 1 while the fragment lives.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            page++;
            load();
        });
        RecyclerView list = view.findViewById(R.id.rvList);
        // Two columns.
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new MovieAdapter();
        adapter.bindToRecyclerView(list);
        // A tap opens the detail page by the tapped movie's id.
        adapter.setOnItemClickListener((a, v, position) -> MoviesDetailActivity.start(adapter.getItem(position).getId()));
        load();
    }

    void load() {
        // The argument order here is starId, page, type, unlike newInstance. For example, type 4
        // on page 2 sends (starId, "2", "4").
        ApiService.get().getStarMovies(starId, String.valueOf(page), String.valueOf(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSuccessObserver<ListEntity<ActorMovie>>(getActivity(), false) {
                    @Override
                    public void onHandleSuccess(ListEntity<ActorMovie> data) {
                        // Only load-more is finished here, because refresh is disabled.
                        refreshLayout.finishLoadMore();
                        if (page == 1) {
                            // setNewData receives a new list built from the response, so the
                            // adapter does not hold the response's own list object.
                            adapter.setNewData(new ArrayList<>(data.getList()));
                        } else {
                            adapter.addData(data.getList());
                        }
                        // A page under 12 items, or a null list, ends paging.
                        if (data.getList() == null || data.getList().size() < 12) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
