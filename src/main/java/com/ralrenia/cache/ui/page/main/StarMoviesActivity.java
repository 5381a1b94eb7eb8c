/*
 * Lists one star's movies in four sorted tabs. onCreate injects the star id, name, movie count and
 * follow flag from the route. It then builds the title from the name and count, and styles the
 * action button from the flag. Each tab gets a StarMovieListFragment created with its sort index 1
 * to 4 and the star id. Fragments and tab titles are paired by their position in the two lists.
 */
package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.fragment.StarMovieListFragment;
import com.zhmomoxv.bfmbnacadsgucbskbcosppaasfdmccvliotel.R;

import common.TabFragmentAdapter;

import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;

@Route(path = "/star/starMovieList")
public final class StarMoviesActivity extends BaseActivity {

    public static final int COMPANION;

    static {
        COMPANION = 0;
    }

    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Same id-keyed view cache as the other screens. Only found views are stored, so a lookup that
     * returns null is repeated on every call.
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

    @Autowired
    public String starId = "";

    @Autowired
    public String starName = "";

    /**
     * Kept as a String and put into the title unparsed; the "0" default shows as "(0部)" when no
     * count is passed.
     */
    @Autowired
    public String movieCount = "0";

    /**
     * The value 1 shows the followed style; the default 0 and any other value show the unfollowed
     * one.
     */
    @Autowired
    public int isSubscribed;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_movies);
        ARouter.getInstance().getClass();
        // Runs before the title and the button are set, because both read injected fields.
        ARouter.getInstance().inject(this);

        initToolbarStatus();
        // For example, name "A" and count "35" give the title "A(35部)".
        setToolBarTitle(starName + "(" + movieCount + "部)");

        updateFollowButton();

        ((Button) _$_findCachedViewById(R.id.btnAction)).setOnClickListener(new com.google.android.material.textfield.TextFieldClickDispatcher(26, this));

        // Tabs
        ((ViewPager) _$_findCachedViewById(R.id.viewPager)).setOffscreenPageLimit(4);
        // Touches the fragment class before its companion is used
        int companion = StarMovieListFragment.COMPANION;
        ((ViewPager) _$_findCachedViewById(R.id.viewPager)).setAdapter(
                new TabFragmentAdapter(
                        getSupportFragmentManager(),
                        CollectionsKt.listOf(new StarMovieListFragment[]{
                                StarMovieListFragment.Companion.newInstance(1, starId),
                                StarMovieListFragment.Companion.newInstance(2, starId),
                                StarMovieListFragment.Companion.newInstance(3, starId),
                                StarMovieListFragment.Companion.newInstance(4, starId)
                        }),
                        CollectionsKt.listOf(new String[]{"最多播放", "最多好评", "最多收藏", "最新发布"})
                )
        );
        ((SlidingTabLayout) _$_findCachedViewById(R.id.tabLayout)).setViewPager((ViewPager) _$_findCachedViewById(R.id.viewPager));
    }

    /**
     * Applies the same styling rules as the detail page, keyed on isSubscribed and drawn on
     * btnAction. onCreate calls it once, after injection.
     */
    public final void updateFollowButton() {
        ((Button) _$_findCachedViewById(R.id.btnAction)).setBackgroundResource(
                isSubscribed == 1 ? R.drawable.shape_btn_normal : R.drawable.shape_btn_light
        );
        ((Button) _$_findCachedViewById(R.id.btnAction)).setTextColor(
                isSubscribed == 1 ? getResources().getColor(R.color.two_btn_txt_normal) : getResources().getColor(R.color.two_btn_txt_light)
        );
        ((Button) _$_findCachedViewById(R.id.btnAction)).setText(isSubscribed == 1 ? "已关注" : "+ 关注");
    }
}
