/*
 * Loads pages of stars for one tab type. Each request reads the current nation, gender and cup
 * filters from the host StarsActivity, so the fragment must be hosted there. onViewCreated reads
 * the type, wires load-more to page++ then loadData, and loads page 1. refresh goes back to page 1
 * and clears the no-more-data state. loadData replaces rows on page 1, appends them otherwise, and
 * marks the end when a page holds fewer than 12 stars.
 */
package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.Star;
import com.ralrenia.cache.bean.StarListData;
import com.ralrenia.cache.ui.page.main.StarsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.ApiService;
import api.HttpSuccessObserver;
import app.dispatch.CallbackDispatcher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One tab of the star list (type 1 followed, 2 newest, 3 most movies, 4 most popular), filtered by
 * the StarsActivity's nation, gender and cup, 12 stars a page; pull to reload, a tap opens the
 * star.
 */
public final class StarListFragment extends Fragment {
    public static final int COMPANION = 0;
    /**
     * Callers create tabs with StarListFragment.Companion.newInstance(type).
     */
    public static final Companion Companion = new Companion();

    /**
     * Read from the arguments in onViewCreated and sent to the API as a string.
     */
    public int type;
    /**
     * Starts at 1; refresh resets it and load-more increments it before loadData.
     */
    public int page = 1;
    public StarAdapter adapter;
    private SmartRefreshLayout refreshLayout;

    public static final class Companion {
        public StarListFragment newInstance(int type) {
            StarListFragment fragment = new StarListFragment();
            Bundle args = new Bundle();
            args.putInt("type", type);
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
        // Read here, before the first loadData, because the request uses it.
        type = requireArguments().getInt("type");
        refreshLayout = view.findViewById(R.id.mRefresh);
        // Pull-to-refresh is handled by CallbackDispatcher with kind 0 and this fragment.
        refreshLayout.setOnRefreshListener(new CallbackDispatcher(0, this));
        refreshLayout.setOnLoadMoreListener(layout -> {
            page++;
            loadData();
        });
        RecyclerView list = view.findViewById(R.id.rvList);
        // Three columns.
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new StarAdapter();
        adapter.bindToRecyclerView(list);
        adapter.setOnItemClickListener((a, v, position) -> {
            Star star = adapter.getItem(position);
            // The star detail route receives the star's id and avatar as strings.
            ARouter.getInstance().build("/star/starDetail")
                    .withString("id", star.getId())
                    .withString("avatar", star.getAvatar())
                    .navigation(getActivity());
        });
        loadData();
    }

    /** Loads the first page again, with the filters as they are now. */
    public void refresh() {
        // adapter and refreshLayout are both set in onViewCreated, so a refresh that comes before
        // the view exists is ignored.
        if (adapter == null) {
            return;
        }
        page = 1;
        // Without this, an earlier finishLoadMoreWithNoMoreData would keep load-more disabled
        // after the filters change.
        refreshLayout.resetNoMoreData();
        loadData();
    }

    public void loadData() {
        // Throws ClassCastException if the host is not a StarsActivity.
        StarsActivity activity = (StarsActivity) requireActivity();
        // Filters are read at the moment of each call. For example, type 2 on page 3 sends ("2",
        // nationId, genderId, cupId, "3").
        ApiService.get().getStarList(String.valueOf(type), activity.nationId, activity.genderId, activity.cupId, String.valueOf(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSuccessObserver<StarListData>(activity, false) {
                    @Override
                    public void onHandleSuccess(StarListData data) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (page == 1) {
                            adapter.setNewData(data.getList());
                        } else {
                            adapter.addData(data.getList());
                        }
                        // A short page ends paging. For example, page 1 with 12 stars leaves
                        // load-more on, page 2 with 7 stars turns it off, and a null list turns it
                        // off too.
                        if (data.getList() == null || data.getList().size() < 12) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    /**
     * Grid cell for one star, using the item_star layout.
     */
    public static final class StarAdapter extends BaseQuickAdapter<Star, BaseViewHolder> {
        StarAdapter() {
            super(R.layout.item_star);
        }

        @Override
        protected void convert(BaseViewHolder helper, Star item) {
            helper.setText(R.id.tvName, item.getUname());
            // The movie count gets the suffix "部", so 15 shows as "15部".
            helper.setText(R.id.tvMovieNum, item.getMovie_num() + "部");
            ImageView avatar = helper.getView(R.id.ivAvatar);
            // Glide is bound to the avatar view itself.
            Glide.with(avatar).load(item.getAvatar()).into(avatar);
        }
    }
}
