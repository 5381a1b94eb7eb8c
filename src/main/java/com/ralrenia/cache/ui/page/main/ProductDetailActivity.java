/*
 * Producer page built from the id, title and isSub extras. onCreate shows the title in two views
 * and paints the subscribe button from isSub. It wires the follow request and sets up the banner,
 * filling it from the producer detail. Last it binds a two-column movie grid and loads page 1.
 * Pull-to-refresh is off; load-more and the back, banner and movie taps go to helper listeners
 * that are given this activity. loadData reads the public page field twice, when building the
 * request and again in the callback to choose replace or append.
 */
package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.ViewClickDispatcher;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.bean.ProductDetail;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import java.util.LinkedHashMap;

import api.ApiService;
import api.HttpSuccessObserver;
import app.dispatch.MultiplexListener;
import app.ui.dialog.ActionHandler;
import banner.BannerLoader;

/**
 * A producer's page (extras id, title, isSub): its adverts banner (from its detail), its movies
 * page by page, the subscribe button and the collapsing header.
 */
public final class ProductDetailActivity extends BaseActivity {
    public static final int initMarker = 0;
    /**
     * Views found by _$_findCachedViewById, keyed by resource id.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    public String productId;
    public int subscribeState;
    public int page = 1;
    public BaseQuickAdapter mAdapter;

    /**
     * Only non-null lookups are cached, so a later call for a missing id searches again.
     */
    public final View _$_findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        productId = getIntent().getStringExtra("id");
        // Only the exact string "1" counts as subscribed; null or any other value gives 0.
        subscribeState = "1".equals(getIntent().getStringExtra("isSub")) ? 1 : 0;
        String title = getIntent().getStringExtra("title");
        ((TextView) _$_findCachedViewById(R.id.tv_name)).setText(title);
        ((TextView) _$_findCachedViewById(R.id.mTitle)).setText(title);
        updateSubscribeView(subscribeState == 1);
        _$_findCachedViewById(R.id.iv_back).setOnClickListener(new ViewClickDispatcher(18, this));
        // Every tap sends followProduct; ProductSubscribeCallback receives the result along with
        // this activity.
        _$_findCachedViewById(R.id.tv_follow).setOnClickListener(v -> ApiService.get().followProduct(productId)
                .compose(new ActivityLoadingTransformer<>(this)).subscribe(new ProductSubscribeCallback(this)));
        XBanner banner = (XBanner) _$_findCachedViewById(R.id.iv_top);
        ProductPageChangeListener pages = new ProductPageChangeListener(this);
        banner.setOnPageChangeListener(pages);
        banner.setOnItemClickListener(new MultiplexListener(0, this));
        banner.loadImage(new BannerLoader(21));
        ApiService.get().getProductDetail(productId).compose(new ActivityLoadingTransformer<>(this))
                .subscribe(new HttpSuccessObserver<ProductDetail>(this, false) {
                    @Override
                    public void onHandleSuccess(ProductDetail detail) {
                        banner.setBannerData(R.layout.xbanner_item_image, detail.getAds());
                        // The page listener is told about page 0 directly once data is set. This
                        // happens only when at least one ad exists, so it is never told of a page
                        // that is not there.
                        if (banner.getRealCount() > 0) pages.onPageSelected(0);
                    }
                });
        ((AppBarLayout) _$_findCachedViewById(R.id.app_bar)).getViewTreeObserver().addOnGlobalLayoutListener(new CameraQuirkExposure(this));

        RecyclerView list = (RecyclerView) _$_findCachedViewById(R.id.rvList);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new MovieAdapter();
        mAdapter.bindToRecyclerView(list);
        mAdapter.setOnItemClickListener(new ActionHandler(6, this));
        SmartRefreshLayout refresh = (SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh);
        // Refresh is disabled, leaving load-more as the only gesture; a MultiActionListener built
        // with code 0 handles it.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(new MultiActionListener(0, this));
        loadData();
    }

    /**
     * Text, background and text colour are set together from one flag. Example: true gives "已订阅"
     * on shape_btn_normal with the normal text colour; false gives "+ 订阅" on the light style.
     */
    public final void updateSubscribeView(boolean subscribed) {
        TextView follow = (TextView) _$_findCachedViewById(R.id.tv_follow);
        follow.setText(subscribed ? "已订阅" : "+ 订阅");
        follow.setBackgroundResource(subscribed ? R.drawable.shape_btn_normal : R.drawable.shape_btn_light);
        follow.setTextColor(getResources().getColor(subscribed ? R.color.two_btn_txt_normal : R.color.two_btn_txt_light));
    }

    /** Loads page `page` of the producer's movies; page 1 replaces the list, a short page ends it. */
    public final void loadData() {
        // The three empty filters come first, then this producer's id, the current page and a page
        // size of 12. The short-page check below also uses 12.
        ApiService.get().getFilteredMovies("", "", "", productId, page, 12)
                .compose(new ActivityLoadingTransformer<>(this))
                .subscribe(new HttpSuccessObserver<ListEntity<Movies>>(this, false) {
                    @Override
                    public void onHandleSuccess(ListEntity<Movies> data) {
                        // The refresh layout is looked up again through the view cache rather than
                        // captured from onCreate.
                        SmartRefreshLayout refresh = (SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh);
                        refresh.finishLoadMore();
                        if (page == 1) {
                            mAdapter.setNewData(data.getList());
                        } else {
                            mAdapter.addData(data.getList());
                        }
                        // A null list or one shorter than 12 is taken as the last page. Example: 7
                        // movies on page 2 are appended, then load-more is switched off with no
                        // more data.
                        if (data.getList() == null || data.getList().size() < 12) {
                            refresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
