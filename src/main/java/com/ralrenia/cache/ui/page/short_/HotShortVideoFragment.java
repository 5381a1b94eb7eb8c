/*
 * Lists the hot short videos in a two-column grid, filled once when the view is created with no
 * paging. Row clicks go to a MultiActionListener built with this fragment. The nested Page
 * activity hosts the fragment by naming its class in the intent before the host's own onCreate
 * runs.
 */
package com.ralrenia.cache.ui.page.short_;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.R;
import com.ralrenia.cache.activity.SingleFragmentActivity;
import com.ralrenia.cache.base.BaseFragment;
import com.ralrenia.cache.dc.HotShortVideoItem;
import com.ralrenia.cache.ui.page.main.MultiActionListener;

import java.util.List;

import api.ApiService;
import api.HttpSuccessObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The hot short videos (route /short/shortHot: Page); a tap plays the list from the tapped video.
 */
public final class HotShortVideoFragment extends BaseFragment {
    public static final int initMarker = 0;
    /**
     * Public, so code outside the fragment can reach the loaded items and the adapter. It is
     * assigned only once the view exists.
     */
    public BaseQuickAdapter<HotShortVideoItem, BaseViewHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refresh_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.rvList);
        // Two videos per row.
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Reuses the history-movie item layout. Only its title is filled in, so its other views
        // keep their layout defaults.
        adapter = new BaseQuickAdapter<HotShortVideoItem, BaseViewHolder>(R.layout.item_history_movie) {
            @Override
            protected void convert(BaseViewHolder helper, HotShortVideoItem item) {
                helper.setText(R.id.tv_title, item.getVideo_name());
            }
        };
        adapter.bindToRecyclerView(list);
        adapter.setOnItemClickListener(new MultiActionListener(3, this));
        // Requested on each onViewCreated, with no pull-to-refresh or load-more here.
        // bindToLifecycle drops the reply once the fragment's lifecycle ends, so the adapter is
        // not touched after the view is gone.
        ApiService.get().getHotShortVideos().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new HttpSuccessObserver<List<HotShortVideoItem>>(getContext(), false) {
                    @Override
                    public void onHandleSuccess(List<HotShortVideoItem> videos) {
                        // Each reply replaces the whole list.
                        adapter.setNewData(videos);
                    }
                });
    }

    public static final class Page extends SingleFragmentActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The extra must already be in the intent when super.onCreate runs. Putting it after
            // that call would be too late for the base class's onCreate to see it.
            getIntent().putExtra(EXTRA_FRAGMENT, HotShortVideoFragment.class.getName());
            super.onCreate(savedInstanceState);
        }
    }
}
