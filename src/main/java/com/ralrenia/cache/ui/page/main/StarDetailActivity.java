/*
 * Shows one star's detail page. It reads the star id and avatar URL from the route, wires the
 * toolbar, buttons, banner, image pager and two movie lists, then asks the API for the star's
 * detail and the first page of movies. The movie response fills a horizontal top strip and a
 * two-column grid, and later pages only append to the grid. Follow state arrives as EventBus
 * events and is drawn by updateFollowButton. The EventBus registration lasts from onCreate until
 * onDestroy.
 */
package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.adapter.StarTopMovieAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.ViewClickDispatcher;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.StarDetailData;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.zhmomoxv.bfmbnacadsgucbskbcosppaasfdmccvliotel.R;

import api.ApiService;
import api.HttpSuccessObserver;
import banner.BannerImageLoader;
import events.FollowStateEvent;
import itemclick.ItemClickHandler;
import listener.BannerItemClickListener;
import listener.ItemClickListener;
import app.ui.dialog.ViewClickListener;
import pager.PageChangeListenerBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/star/starDetail")
public final class StarDetailActivity extends BaseActivity {

    public static final int COMPANION;

    static {
        COMPANION = 0;
    }

    /**
     * Holds views already found by id, so repeated lookups skip findViewById; only views that were
     * found are stored.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Returns the cached view for id i, or looks it up and caches it. A view the layout lacks
     * yields null and is not stored, so each later call for that id searches again. Callers cast
     * and dereference the result at once, so an id absent from activity_star_detail fails at that
     * call.
     */
    public final View _$_findCachedViewById(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View findViewById = (View) linkedHashMap.get(Integer.valueOf(i));
        if (findViewById == null) {
            findViewById = findViewById(i);
            if (findViewById != null) {
                linkedHashMap.put(Integer.valueOf(i), findViewById);
            } else {
                findViewById = null;
            }
        }
        return findViewById;
    }

    /**
     * Filled from the "id" extra by the generated injector; if it is absent, "" is sent to both
     * API calls and compared against follow events.
     */
    @Autowired
    public String starId = "";

    /**
     * Filled from the "avatar" extra, and stays "" when it is absent.
     */
    @Autowired
    public String avatarUrl = "";

    public StarDetailData detailData;
    public StarTopMovieAdapter topMoviesAdapter;
    public MovieAdapter allMoviesAdapter;
    /**
     * The value 1 means followed. The start value 0, and any other number, draw the unfollowed
     * style in updateFollowButton.
     */
    public int followState;
    /**
     * Sent by loadMovies as the page number. The value 1 takes the branch of its response handler
     * that replaces both lists; any other value appends to the grid.
     */
    public int page = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_detail);
        ARouter.getInstance().getClass();
        // Must run before the API calls below, which pass starId; if they ran first they would
        // send the "" default.
        ARouter.getInstance().inject(this);
        // Registers eventReceiver. The matching unregister is in onDestroy; without it EventBus
        // would keep a reference to the destroyed activity.
        EventBus.getDefault().register(this);

        // Status bar
        initImmersionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));

        // Back
        ((ImageView) _$_findCachedViewById(R.id.btnBack)).setOnClickListener(new com.google.android.material.search.FinishClickListener(24, this));

        // Follow button
        ((Button) _$_findCachedViewById(R.id.btnFollow)).setOnClickListener(new ViewClickListener(24, this));

        // Top banner ad click
        ((XBanner) _$_findCachedViewById(R.id.ivAds)).setOnClickListener(new com.google.android.material.search.SearchClickDispatcher(15, this));

        ((TextView) _$_findCachedViewById(R.id.tvMore)).setOnClickListener(new com.google.android.material.datepicker.DatePickerClickDispatcher(21, this));

        ((TextView) _$_findCachedViewById(R.id.tvAllVideosCount)).setOnClickListener(new ViewClickDispatcher(19, this));

        // ===== Top Videos RecyclerView =====
        ((RecyclerView) _$_findCachedViewById(R.id.rvVideos)).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        topMoviesAdapter = new StarTopMovieAdapter();
        topMoviesAdapter.bindToRecyclerView((RecyclerView) _$_findCachedViewById(R.id.rvVideos));
        StarTopMovieAdapter starTopMovieAdapter = topMoviesAdapter;
        if (starTopMovieAdapter != null) {
            starTopMovieAdapter.setOnItemClickListener(new ItemClickListener(this, 5));
        }

        // ===== All Videos RecyclerView (Grid) =====
        ((RecyclerView) _$_findCachedViewById(R.id.rvAllVideos)).setLayoutManager(new GridLayoutManager(this, 2));
        allMoviesAdapter = new MovieAdapter();
        allMoviesAdapter.bindToRecyclerView((RecyclerView) _$_findCachedViewById(R.id.rvAllVideos));
        MovieAdapter movieAdapter2 = allMoviesAdapter;
        if (movieAdapter2 != null) {
            movieAdapter2.disableLoadMoreIfNotFullPage();
        }
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh)).setEnableRefresh(false);
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh)).setOnLoadMoreListener(new LoadMoreListener(this, 0));
        MovieAdapter movieAdapter = allMoviesAdapter;
        if (movieAdapter != null) {
            movieAdapter.setOnItemClickListener(new ItemClickHandler(2, this));
        }

        // ===== Top image pager page changes =====
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.topImageViewPager);
        // invoke fills the builder with page-change callbacks, and the builder itself is then
        // registered as the pager's listener.
        TopImagePagerConfig pagerConfig = new TopImagePagerConfig(this);
        PageChangeListenerBuilder listenerBuilder = new PageChangeListenerBuilder();
        pagerConfig.invoke(listenerBuilder);
        viewPager.addOnPageChangeListener(listenerBuilder);

        // ===== Banner ad =====
        ((XBanner) _$_findCachedViewById(R.id.ivAds)).loadImage(new BannerImageLoader(20));
        ((XBanner) _$_findCachedViewById(R.id.ivAds)).setOnItemClickListener(new BannerItemClickListener(13, this));

        // ===== Load data =====
        ApiService.get().getStarDetail(starId).compose(new ActivityLoadingTransformer(this)).subscribe(new StarDetailObserver(this));
        // Runs alongside the detail request, so the two responses may arrive in either order.
        loadMovies();
    }

    /**
     * Styles the follow button from followState. The value 1 gives the normal background and text
     * color with "已关注"; anything else gives the light ones with "+ 关注". It looks views up by id,
     * so it only works after setContentView in onCreate.
     */
    public final void updateFollowButton() {
        ((Button) _$_findCachedViewById(R.id.btnFollow)).setBackgroundResource(
                followState == 1 ? R.drawable.shape_btn_normal : R.drawable.shape_btn_light
        );
        ((Button) _$_findCachedViewById(R.id.btnFollow)).setTextColor(
                followState == 1 ? getResources().getColor(R.color.two_btn_txt_normal) : getResources().getColor(R.color.two_btn_txt_light)
        );
        ((Button) _$_findCachedViewById(R.id.btnFollow)).setText(followState == 1 ? "已关注" : "+ 关注");
    }

    /**
     * Requests whatever page currently holds for starId, through ActivityLoadingTransformer, and
     * fills the lists on success. The handler first ends the refresh layout's load-more state, so
     * the footer stops loading whatever the response contains.
     */
    public final void loadMovies() {
        ApiService.get().getStarMovies(starId, String.valueOf(page), "1").compose(new ActivityLoadingTransformer(this)).subscribe(new HttpSuccessObserver(this, false) {
            @Override
            public final void onHandleSuccess(Object o) {
                // The cast lets null through, and each later branch checks listBeans and its list
                // before using them.
                ListEntity listBeans = (ListEntity) o;
                ((SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh)).finishLoadMore();
                if (page == 1) {
                    if (listBeans != null && listBeans.getList() != null) {
                        if (allMoviesAdapter != null) {
                            allMoviesAdapter.setNewData(listBeans.getList());
                        }
                        // The top-videos strip shows the same first page.
                        if (topMoviesAdapter != null) {
                            // A new ArrayList gives the strip its own list object, so the two
                            // adapters do not share one list.
                            topMoviesAdapter.setNewData(new ArrayList<>(listBeans.getList()));
                        }
                    }
                    // Covers both an absent list and an empty one. For example, a first page of 0
                    // items leaves the grid empty after setNewData above and then shows
                    // empty_activity_two in it.
                    if (listBeans == null || listBeans.getList() == null || listBeans.getList().isEmpty()) {
                        if (allMoviesAdapter != null) {
                            allMoviesAdapter.setEmptyView(R.layout.empty_activity_two, (RecyclerView) _$_findCachedViewById(R.id.rvAllVideos));
                        }
                    }
                } else {
                    // Later pages touch only the grid; the top strip keeps showing the first page.
                    if (listBeans != null && listBeans.getList() != null) {
                        if (allMoviesAdapter != null) {
                            allMoviesAdapter.addData(listBeans.getList());
                        }
                    }
                }
                // A page under 12 items, or one without a list, is treated as the last one. For
                // example, 7 items on page 3 makes the second refresh-layout call; a full page of 12
                // does not.
                if (listBeans == null || listBeans.getList() == null || listBeans.getList().size() < 12) {
                    ((SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh)).finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so updateFollowButton can change
     * views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void eventReceiver(Object event) {
        // The parameter type is Object, so EventBus hands every posted event here, and only
        // FollowStateEvent is acted on.
        if (event instanceof FollowStateEvent) {
            FollowStateEvent myEvent = (FollowStateEvent) event;
            // Intrinsics.areEqual compares with null-safe equals. Events for other stars are
            // ignored: an event with id "7" changes nothing while starId is "12".
            if (Intrinsics.areEqual(starId, myEvent.id)) {
                followState = myEvent.status;
                updateFollowButton();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
