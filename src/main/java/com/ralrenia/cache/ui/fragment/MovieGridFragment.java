/*
 * Shares the paging logic for movie grids. A subclass supplies clickKind and request(page).
 * onViewCreated wires pull-to-refresh (page reset to 1) and load-more (page plus one) to load.
 * load subscribes to request with the current page and then replaces or appends the adapter data.
 * page is the only paging state: it changes before each request, and the handler reads it again
 * when the answer arrives.
 */
package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.base.BaseFragment;
import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.Movies;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.HttpSuccessObserver;
import app.ui.dialog.ActionHandler;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A grid of movies, 12 a page, pulled to reload; a tap goes to the ActionHandler of clickKind().
 */
public abstract class MovieGridFragment extends BaseFragment {
    /**
     * Bound to the list in onViewCreated; the result handler replaces or appends its data.
     */
    public MovieAdapter mAdapter;
    /**
     * Starts at 1. A first load then one load-more asks for page 1 and then page 2, and a pull
     * sets it back to 1.
     */
    private int page = 1;
    private SmartRefreshLayout refreshLayout;

    /**
     * Read once in onViewCreated and passed to the ActionHandler that handles every tap in this
     * grid.
     */
    protected abstract int clickKind();

    /** The request for one page of this grid's movies. */
    protected abstract Observable<? extends BaseEntity<? extends ListEntity<? extends Movies>>> request(int page);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refresh_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        refreshLayout = view.findViewById(R.id.mRefresh);
        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            load();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            page++;
            load();
        });
        RecyclerView list = view.findViewById(R.id.rvList);
        // Two columns.
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new MovieAdapter();
        mAdapter.bindToRecyclerView(list);
        // clickKind() is called here, so a subclass must be able to answer it before the first
        // load.
        mAdapter.setOnItemClickListener(new ActionHandler(clickKind(), this));
        load();
    }

    /**
     * request returns a wildcard type so that subclasses can return narrower movie types, such as
     * MoviesAndTag. The cast through Observable<?> lets one observer typed on Movies handle all of
     * them.
     */
    @SuppressWarnings("unchecked")
    private void load() {
        ((Observable<BaseEntity<ListEntity<Movies>>>) (Observable<?>) request(page))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new HttpSuccessObserver<ListEntity<Movies>>(getContext(), false) {
                    @Override
                    public void onHandleSuccess(ListEntity<Movies> entity) {
                        // Both the refresh and the load-more animations are finished, because
                        // either one may have started this request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Page 1 replaces the data as returned. Later pages append only when the
                        // list is non-null.
                        if (page == 1) {
                            mAdapter.setNewData(entity.getList());
                        } else if (entity.getList() != null) {
                            mAdapter.addData(entity.getList());
                        }
                    }
                });
    }
}
