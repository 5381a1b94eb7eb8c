/*
 * Shows the star list as four tabs of StarListFragment, opening on the tab named by the injected
 * currentTab, and hosts a filter drawer. The drawer holds three grids: nations, requested from
 * getNations at the end of onCreate; gender, from a fixed four-item list; and cup, from the
 * cup_list string array. The chosen ids are kept in nationId, genderId and cupId. resetFilter
 * returns those ids and the grid selections to their defaults. The confirm button's listener is
 * handed the activity.
 */
package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.ralrenia.cache.adapter.StarFilterAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.Nation;
import com.ralrenia.cache.ui.fragment.StarListFragment;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;
import com.zhmomoxv.bfmbnacadsgucbskbcosppaasfdmccvliotel.R;

import api.ApiService;
import common.IndexedClickListener;
import common.TabFragmentAdapter;
import itemclick.ItemClickHandler;
import pager.PageChangeListenerBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

@Route(path = "/star/starList")
public final class StarsActivity extends BaseActivity {

    public static final int COMPANION;

    static {
        COMPANION = 0;
    }

    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Looks up view id i once and reuses it from viewCache. A null result is not cached, so it is
     * looked up again next time.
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
     * Parsed with Integer.parseInt in onCreate, so it must hold a plain integer string; a value
     * like "abc" throws NumberFormatException there.
     */
    @Autowired(name = "currentTab")
    public String currentTab = "1";

    public StarFilterAdapter nationAdapter;
    public StarFilterAdapter genderAdapter;
    public StarFilterAdapter cupAdapter;

    {
        // Discarded allocation; it has no effect
        new ArrayList<>();
    }

    /**
     * Starts empty, and onCreate adds nothing to it.
     */
    public final ArrayList<Nation> nations = new ArrayList<>();
    public int sortType = 1;
    /**
     * Default filter values. resetFilter writes these same three values back, so after a reset the
     * filter state equals that of a fresh screen.
     */
    public String nationId = "0";
    public String genderId = "0";
    public String cupId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star);
        ARouter.getInstance().getClass();
        // Must run before setCurrentTab below parses currentTab. Without it the "1" default is
        // always used, which selects the second tab because tab positions count from 0.
        ARouter.getInstance().inject(this);

        initToolbarStatus();
        setToolBarTitle("明星列表");
        ((TextView) _$_findCachedViewById(R.id.btnAction)).setVisibility(View.VISIBLE);
        ((TextView) _$_findCachedViewById(R.id.btnAction)).setOnClickListener(new StarsClickListener(this, 0));

        // Tabs
        ((ViewPager) _$_findCachedViewById(R.id.viewPager)).setOffscreenPageLimit(4);
        // Touches the fragment class before its companion is used
        int companion = StarListFragment.COMPANION;
        ((ViewPager) _$_findCachedViewById(R.id.viewPager)).setAdapter(
                new TabFragmentAdapter(
                        getSupportFragmentManager(),
                        CollectionsKt.listOf(new StarListFragment[]{
                                StarListFragment.Companion.newInstance(1),
                                StarListFragment.Companion.newInstance(2),
                                StarListFragment.Companion.newInstance(3),
                                StarListFragment.Companion.newInstance(4)
                        }),
                        CollectionsKt.listOf(new String[]{"我关注的", "最新收录", "片量最多", "最高人气"})
                )
        );
        ((SlidingTabLayout) _$_findCachedViewById(R.id.tabLayout)).setViewPager((ViewPager) _$_findCachedViewById(R.id.viewPager));
        ((SlidingTabLayout) _$_findCachedViewById(R.id.tabLayout)).setCurrentTab(java.lang.Integer.parseInt(currentTab));

        // Tab page changes
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.viewPager);
        // The config fills the builder's callbacks, and the builder is then added to the tab pager
        // as its page-change listener.
        StarTabsPagerConfig pagerConfig = new StarTabsPagerConfig(this);
        PageChangeListenerBuilder listenerBuilder = new PageChangeListenerBuilder();
        pagerConfig.invoke(listenerBuilder);
        viewPager.addOnPageChangeListener(listenerBuilder);

        // Filter drawer listener
        ((DrawerLayout) _$_findCachedViewById(R.id.drawer)).addDrawerListener(new FilterDrawerListener());

        // Nation filter adapter
        ((RecyclerView) _$_findCachedViewById(R.id.rvNation)).setLayoutManager(new GridLayoutManager(this, 3));
        // No data is set on the nation grid in onCreate, unlike the gender and cup grids below.
        nationAdapter = new StarFilterAdapter();
        nationAdapter.bindToRecyclerView((RecyclerView) _$_findCachedViewById(R.id.rvNation));
        // This handler is given the nation adapter rather than the activity.
        nationAdapter.setOnItemClickListener(new ItemClickHandler(3, nationAdapter));

        // Filter header click
        ((LinearLayout) _$_findCachedViewById(R.id.ll_filter)).setOnClickListener(new IndexedClickListener(10));

        // Gender filter
        ((RecyclerView) _$_findCachedViewById(R.id.rvGender)).setLayoutManager(new GridLayoutManager(this, 3));
        genderAdapter = new StarFilterAdapter();
        genderAdapter.bindToRecyclerView((RecyclerView) _$_findCachedViewById(R.id.rvGender));
        // Four fixed entries with "全部" at index 0, the position resetFilter selects.
        genderAdapter.setNewData(CollectionsKt.listOf(new String[]{"全部", "男性", "女性", "中性"}));
        // Unlike the nation and cup handlers, this one gets both the adapter and the activity.
        genderAdapter.setOnItemClickListener(new GenderItemClickListener(genderAdapter, this));

        // Cup filter
        ((RecyclerView) _$_findCachedViewById(R.id.rvCup)).setLayoutManager(new GridLayoutManager(this, 3));
        cupAdapter = new StarFilterAdapter();
        cupAdapter.bindToRecyclerView((RecyclerView) _$_findCachedViewById(R.id.rvCup));
        cupAdapter.setOnItemClickListener(new MultiActionListener(2, cupAdapter));
        // Cup choices come from the cup_list array resource, in the order stored there.
        String[] cups = getResources().getStringArray(R.array.cup_list);
        cupAdapter.setNewData(ArraysKt.toList(cups));

        // Buttons
        ((Button) _$_findCachedViewById(R.id.btnReset)).setOnClickListener(new com.google.android.material.textfield.TextFieldClickDispatcher(27, this));
        ((Button) _$_findCachedViewById(R.id.btnConfirm)).setOnClickListener(new StarsClickListener(this, 1));

        ((DrawerLayout) _$_findCachedViewById(R.id.drawer)).closeDrawers();

        // Load nations
        ApiService.get().getNations(1).compose(new ActivityLoadingTransformer(this)).subscribe(new NationListObserver(this));
    }

    /**
     * Clears the three filter picks back to "全部" and the ids to their defaults.
     */
    public final void resetFilter() {
        // All three adapters are created in onCreate, so this only works after it has run; called
        // earlier it throws NullPointerException.
        nationAdapter.setSelectedPosition(0);
        genderAdapter.setSelectedPosition(0);
        cupAdapter.setSelectedPosition(0);
        nationId = "0";
        genderId = "0";
        cupId = "";
    }
}
