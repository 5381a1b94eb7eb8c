/*
 * Shows the user's browsed short videos as a paged three-column grid. onCreateView wraps the
 * layout in a LoadSir LoadService that can switch to an empty-state view. Pull-to-refresh,
 * load-more and LoadSir retry each set page and isReload and then call loadData. loadData fetches
 * one page on an io thread and delivers the result on the main thread. onSuccess replaces the
 * adapter data for page 1 and appends for later pages, while onFailure steps page back. All view
 * access goes through _$_findCachedViewById, whose cache is emptied in onDestroyView.
 */
package com.ralrenia.cache.ui.fragment.mine.browsevideo;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.MyLikeShortAdapter;
import com.ralrenia.cache.base.LazyFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.LinkedHashMap;
import java.util.List;

import event.RefreshEvent;

import itemclick.IndexedItemClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import api.ApiClient;
import api.ApiObserver;

import app.ui.dialog.ActionHandler;
import callback.EmptyCallback;

public final class BrowseShortVideoFragment extends LazyFragment implements OnRefreshLoadMoreListener, Callback.OnReloadListener {

    /**
     * One-based. onRefresh resets it to 1 and onLoadMore advances it by one before each request.
     */
    public int page = 1;
    /**
     * Used both as the request size and as the end-of-list test: any response with fewer than 15
     * items marks the list as finished.
     */
    public final int pageSize = 15;
    /**
     * Created in onCreateView; it switches the content area between the list and EmptyCallback.
     */
    public LoadService<?> loadService;
    public MyLikeShortAdapter adapter;
    /**
     * Read once per request when loadData builds the ApiObserver. onReload sets it to true; onLoadMore and
     * onRefresh set it to false.
     */
    public boolean isReload;
    /**
     * Maps boxed view ids to views; _$_findCachedViewById fills it lazily, and clearing it on
     * onDestroyView keeps views from a destroyed hierarchy from being returned after the view is
     * recreated.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    public static final int zeroValue = 0;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    // Requests one page of browsed short videos and updates the list and refresh state.
    public final void loadData(){
        // The request uses the current page, runs on Schedulers.io(), and delivers on the main
        // thread so the callbacks can touch views; bindToLifecycle() ties the subscription to the
        // fragment's lifecycle.
        ApiClient.getService()
                .getBrowseShortVideoList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ApiObserver(getActivity(), isReload){
                    @Override
                    public final void onFailure(String msg) {
                        // The same loadData serves both gestures, so both the refresh and
                        // load-more animations are ended whichever one started the request.
                        SmartRefreshLayout mRefresh = (SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh);
                        if (mRefresh != null) {
                            mRefresh.finishRefresh();
                        }
                        SmartRefreshLayout mRefresh2 = (SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh);
                        if (mRefresh2 != null) {
                            mRefresh2.finishLoadMore();
                        }
                        SmartRefreshLayout mRefresh3 = (SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh);
                        if (mRefresh3 != null) {
                            mRefresh3.setEnableLoadMore(false);
                        }
                        // A failure shows the empty view only on the first page and only when the
                        // adapter holds no items; a failed refresh over existing items leaves them
                        // visible.
                        if (page == 1) {
                            boolean isEmpty = false;
                            MyLikeShortAdapter currentAdapter = adapter;
                            if (null != currentAdapter) {
                                List data = currentAdapter.getData();
                                if (null != data) {
                                    isEmpty = data.isEmpty();
                                }
                            }

                            if (isEmpty) {
                                LoadService service = loadService;
                                if (null != service) {
                                    service.showCallback(EmptyCallback.class);
                                }
                            }
                        }
                        // The failed page is asked for again by the next load-more.
                        if (page > 1) {
                            // Example: load-more moves page from 2 to 3, the request fails, and
                            // page goes back to 2, so the next onLoadMore asks for 3 again.
                            page--;
                        }
                    }

                    @Override
                    public final void onSuccess(Object t) {
                        // The result is cast directly to List, so a non-list result throws here,
                        // before any refresh state is finished.
                        List list = (List) t;
                        SmartRefreshLayout mRefresh = (SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh);
                        if (mRefresh != null) {
                            mRefresh.finishRefresh();
                        }
                        SmartRefreshLayout mRefresh2 = (SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh);
                        if (mRefresh2 != null) {
                            mRefresh2.finishLoadMore();
                        }
                        LoadService service = loadService;
                        if (null != service) {
                            // The content view is restored before the empty check below, so an
                            // empty view shown earlier is cleared when data arrives.
                            service.showSuccess();
                        }

                        // Page 1 turns load-more back on, which a failure may have turned off, and
                        // replaces the data; later pages append.
                        if (page == 1) {
                            SmartRefreshLayout mRefresh3 = (SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh);
                            if (mRefresh3 != null) {
                                mRefresh3.setEnableLoadMore(true);
                            }
                            MyLikeShortAdapter currentAdapter = adapter;
                            if (null != currentAdapter) {
                                currentAdapter.setNewData(list);
                            }
                        } else {
                            MyLikeShortAdapter currentAdapter = adapter;
                            if (null != currentAdapter) {
                                currentAdapter.addData(list);
                            }

                            MyLikeShortAdapter notifiedAdapter = adapter;
                            if (null != notifiedAdapter) {
                                notifiedAdapter.notifyDataSetChanged();
                            }
                        }

                        // Example: a page of 15 items leaves load-more active; 9 items shows the
                        // no-more-data footer. When the last page holds exactly 15 items, the
                        // following request returns fewer items and ends the list.
                        if (list.size() < pageSize) {
                            SmartRefreshLayout mRefresh4 = (SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh);
                            if (mRefresh4 != null) {
                                mRefresh4.finishLoadMoreWithNoMoreData();
                            }
                        }

                        // Checked after either branch, so a first page that returns zero items
                        // switches to the empty view even though the request succeeded.
                        boolean isEmpty = false;
                        MyLikeShortAdapter currentAdapter = adapter;
                        if (null != currentAdapter) {
                            List data = currentAdapter.getData();
                            if (null != data) {
                                isEmpty = data.isEmpty();
                            }
                        }

                        if (isEmpty) {
                            LoadService emptyService = loadService;
                            if (null != emptyService) {
                                emptyService.showCallback(EmptyCallback.class);
                            }
                        }
                    }
                });
    }

    // Looks up a view by id and keeps it for later calls.
    public final View _$_findCachedViewById(int id) {
        // Returns null when there is no root view or the id isn't found. Misses are not cached, so
        // a later call looks the id up again.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.videoapp.main.R.layout.fragment_browse_history_short, container, false);
        // register wraps the inflated view and reports retry clicks to this fragment's onReload;
        // the wrapper from getLoadLayout becomes the fragment's root view.
        loadService = LoadSir.getDefault().register(view, this);
        // The empty-state callback is given an ActionHandler built with 0 and this fragment.
        loadService.setCallBack(EmptyCallback.class, new ActionHandler(0, this));
        LoadService service = loadService;
        return service != null ? service.getLoadLayout() : null;
    }

    @Override
    public final void onFirstLoad() {
        super.onFirstLoad();
        // The first request runs with page 1 and isReload false.
        loadData();
    }

    /**
     * Each lookup goes through the view cache, so each id is resolved once; the casts and calls
     * throw if mRefresh or recyclerView is missing from the layout.
     */
    @Override
    public final void initView() {
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh)).setEnableRefresh(true);
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh)).setEnableLoadMore(true);
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh)).setOnRefreshLoadMoreListener(this);
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh)).setEnableFooterFollowWhenNoMoreData(true);
        ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).setNestedScrollingEnabled(false);
        // Three columns per row, so one full page of 15 items fills five rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this.getActivity(), 3);
        ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).setLayoutManager(layoutManager);
        RecyclerView fixedSizeView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        fixedSizeView.setHasFixedSize(true);
        this.adapter = new MyLikeShortAdapter();
        RecyclerView boundView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        // bindToRecyclerView attaches the adapter to the list, so it is also the list's adapter.
        adapter.bindToRecyclerView(boundView);
        RecyclerView cachedView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        // Keeps up to 4 off-screen item views ready for reuse before they go to the shared
        // recycled pool.
        cachedView.setItemViewCacheSize(4);
        MyLikeShortAdapter currentAdapter = adapter;
        if (null != currentAdapter) {
            // Item clicks are handled by an IndexedItemClickListener built with 1 and this
            // fragment.
            currentAdapter.setOnItemClickListener(new IndexedItemClickListener(1, this));
        }

    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // page advances before the request is sent; after the first page, the first load-more asks
        // for page 2.
        ++page;
        isReload = false;
        loadData();
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes onSuccess replace the list instead of appending to it.
        page = 1;
        loadData();
        // loadData has already built its observer at this point, so this request uses the previous
        // isReload value (true if the last call was onReload); the new value applies only to later
        // requests.
        isReload = false;
        // A new RefreshEvent is posted on the event bus on every call, after the first-page request is
        // issued.
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public final void onReload(View v) {
        // Set before loadData so this request's observer receives true. page is left unchanged, so
        // the retry asks again for the current page, which after a failed load-more is the value
        // already stepped back.
        isReload = true;
        loadData();
    }
}
