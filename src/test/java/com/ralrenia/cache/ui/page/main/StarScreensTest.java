/*
 * Robolectric UI tests for the star screens. Each test reaches its screen through an ARouter path
 * via route, waits with await for data from the harness server, then checks visible text joined by
 * texts, adapter counts and selection flags. The star list test drives the filter drawer through
 * picking, confirming and resetting. The detail test covers paging, banner links, the profile
 * dialog, the collapsing header and empty responses. The follow test checks that the follow state
 * stays in step between the detail screen and the movies screen, and the small static helpers are
 * shared by all three tests.
 */
package com.ralrenia.cache.ui.page.main;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralrenia.cache.Harness;
import com.ralrenia.cache.R;
import com.ralrenia.cache.ui.fragment.StarListFragment;
import com.ralrenia.cache.ui.fragment.StarMovieListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import events.FollowStateEvent;

/**
 * The tall screen lets more rows be laid out, so findViewHolderForAdapterPosition finds holders
 * for the positions clicked below; an unbound position would make row throw.
 */
@Config(qualifiers = "h1000dp")
public class StarScreensTest extends Harness {
    /**
     * Navigation is handed a bare Activity opened first as its context. The activity that ARouter
     * then starts is opened and returned. Its type comes from the caller's assignment, so a
     * different started activity fails with ClassCastException there.
     */
    private static <T extends Activity> T route(Postcard card) throws Exception {
        card.navigation(open(new Intent(RuntimeEnvironment.getApplication(), Activity.class)));
        return open(awaitStarted());
    }

    /**
     * findViewHolderForAdapterPosition yields null for a position with no bound holder, and
     * reading itemView then throws NullPointerException.
     */
    private static View row(View list, int position) {
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks tvMore, waits until the fragment tagged StarInfoDialog is added, and returns the
     * joined texts of its view for the profile comparisons in two tests.
     */
    private static String info(StarDetailActivity a) {
        a.findViewById(R.id.tvMore).performClick();
        await(() -> a.getSupportFragmentManager().findFragmentByTag("StarInfoDialog") != null);
        return texts(a.getSupportFragmentManager().findFragmentByTag("StarInfoDialog").requireView());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads SmartRefreshLayout's private mFooterNoMoreData flag by reflection. True means the
     * footer is in its no-more-data state and pull-up loading has ended.
     */
    private static boolean ended(View refresh) {
        return ReflectionHelpers.<Boolean>getField(refresh, "mFooterNoMoreData");
    }

    /**
     * Returns the joined row text of a list fragment's rvList, which stays empty until the
     * fragment's data arrives.
     */
    private static String list(StarListFragment f) {
        return texts(f.requireView().findViewById(R.id.rvList));
    }

    /** The star list: title, tabs, currentTab, the server's stars, the drawer's grids, confirm applies the picks, reset clears them. */
    @Test
    public void starListFiltersAndResets() throws Exception {
        // currentTab is passed as the string "2" and should select the third page, as
        // getCurrentItem confirms below.
        StarsActivity a = route(ARouter.getInstance().build("/star/starList").withString("currentTab", "2"));
        ViewPager pager = a.findViewById(R.id.viewPager);
        // The test relies on getItem returning the same fragment instances the pager shows,
        // because requireView is called on them below.
        StarListFragment newest = (StarListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        StarListFragment hot = (StarListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(3);
        View nations = a.findViewById(R.id.rvNation), genders = a.findViewById(R.id.rvGender), cups = a.findViewById(R.id.rvCup);
        // Both lists and the nation grid fill asynchronously, so the test waits until all three
        // have text before asserting.
        await(() -> list(hot).length() > 0 && list(newest).length() > 0 && texts(nations).length() > 2);
        assertEquals("明星列表", text(a, R.id.tvTitle));
        assertEquals("我关注的 | 最新收录 | 片量最多 | 最高人气", texts(a.findViewById(R.id.tabLayout)));
        assertEquals(2, pager.getCurrentItem());
        // The newest tab lists all five stars with their movie counts, while the hot tab begins
        // with the star that has 15.
        assertEquals("Anna Lee | 0部 | 金智恩 | 3部 | 佐藤美咲 | 4部 | 林晓雨 | 15部 | 陈浩 | 2部", list(newest));
        assertTrue(list(hot).startsWith("林晓雨 | 15部 | 佐藤美咲"));

        DrawerLayout drawer = a.findViewById(R.id.drawer);
        a.findViewById(R.id.btnAction).performClick();
        // computeScroll is called on each poll so the drawer's settle animation advances; without
        // it isDrawerOpen may never turn true.
        await(() -> { drawer.computeScroll(); return drawer.isDrawerOpen(GravityCompat.END); });
        assertEquals("全部 | 中国 | 日本 | 韩国 | 欧美", texts(nations));
        assertEquals("全部 | 男性 | 女性 | 中性", texts(genders));
        assertEquals("全部 | A | B | C | D | E | F | G | H", texts(cups));
        // Picks the second nation, the third gender and the fourth cup; index 0 in each grid is
        // 全部. The wait below covers the last click, after which the other two picks are checked as
        // well.
        row(nations, 1).performClick();
        row(genders, 2).performClick();
        row(cups, 3).performClick();
        await(() -> row(cups, 3).findViewById(R.id.tvFilter).isSelected());
        assertTrue(row(nations, 1).findViewById(R.id.tvFilter).isSelected() && row(genders, 2).findViewById(R.id.tvFilter).isSelected());
        // Picking an entry clears 全部 in the same grid.
        assertFalse(row(nations, 0).findViewById(R.id.tvFilter).isSelected());

        a.findViewById(R.id.btnConfirm).performClick();
        // Confirming must close the drawer and reload both lists with the filter, which leaves one
        // star in each.
        await(() -> { drawer.computeScroll(); return !drawer.isDrawerVisible(GravityCompat.END) && list(newest).equals("林晓雨 | 15部") && list(hot).equals("林晓雨 | 15部"); });

        // Reset reselects 全部 everywhere and clears the activity's ids. The ids join as "0" + "," +
        // "0" + "," + "" = "0,0,", so cupId is expected empty while the other two are 0.
        a.findViewById(R.id.btnReset).performClick();
        await(() -> row(nations, 0).findViewById(R.id.tvFilter).isSelected());
        assertFalse(row(genders, 2).findViewById(R.id.tvFilter).isSelected() || row(cups, 3).findViewById(R.id.tvFilter).isSelected());
        assertEquals("0,0,", a.nationId + "," + a.genderId + "," + a.cupId);
        // Confirming after the reset restores the unfiltered lists.
        a.findViewById(R.id.btnConfirm).performClick();
        await(() -> list(newest).startsWith("Anna Lee") && list(hot).startsWith("林晓雨 | 15部 | 佐藤美咲"));
    }

    /** Star detail: header, strip and grid from the server, the next page on a pull-up (also on a star movies tab), a short page ends paging, the banner link (and its page's), the profile sheet, the collapsing header; an empty page, or one without a list, shows the empty view and ends paging. */
    @Test
    public void starDetailPagesAndProfile() throws Exception {
        // The detail screen waits for its detail data and for both the strip and the grid to hold
        // 12 items, the size of the first page.
        StarDetailActivity a = route(ARouter.getInstance().build("/star/starDetail").withString("id", "1").withString("avatar", "a.jpg"));
        RecyclerView grid = a.findViewById(R.id.rvAllVideos);
        await(() -> a.detailData != null && grid.getAdapter().getItemCount() == 12 && a.topMoviesAdapter.getItemCount() == 12);
        // tvPicIndex shows the current image over the image count, so moving to page 2
        // (zero-based) shows 3/3.
        assertEquals("林晓雨 | 1/3 | + 关注 | 全部作品(15) >", text(a, R.id.tvStarName) + " | " + text(a, R.id.tvPicIndex) + " | " + text(a, R.id.btnFollow) + " | " + text(a, R.id.tvAllVideosCount));
        ((ViewPager) a.findViewById(R.id.topImageViewPager)).setCurrentItem(2);
        assertEquals("3/3", text(a, R.id.tvPicIndex));

        SmartRefreshLayout refresh = a.findViewById(R.id.mRefresh);
        assertFalse(ended(refresh));
        // An 800-pixel upward drag triggers load-more. The next page brings 3 items (12 + 3 = 15),
        // fewer than a full page, so the footer switches to no more data.
        drag(refresh, -800);
        await(() -> grid.getAdapter().getItemCount() == 15 && ended(refresh));
        assertTrue(texts(refresh).endsWith("No More Data"));
        // tvAllVideosCount opens the movies screen, and its first tab pages the same way: 12
        // items, then 15 with paging ended.
        a.findViewById(R.id.tvAllVideosCount).performClick();
        StarMovieListFragment tab = (StarMovieListFragment) ((FragmentPagerAdapter) ((ViewPager) open(awaitStarted()).findViewById(R.id.viewPager)).getAdapter()).getItem(0);
        await(() -> tab.adapter.getItemCount() == 12);
        drag(tab.requireView().findViewById(R.id.mRefresh), -800);
        await(() -> tab.adapter.getItemCount() == 15 && ended(tab.requireView().findViewById(R.id.mRefresh)));

        // Clicking the banner and clicking its first page's image (id iv_ads) both start an intent
        // whose data is the same link.
        a.findViewById(R.id.ivAds).performClick();
        assertEquals("https://sub.alpha.example/promo/star", nextStarted().getDataString());
        View page = ((ViewGroup) ((ViewGroup) a.findViewById(R.id.ivAds)).getChildAt(0)).getChildAt(0);
        assertEquals(R.id.iv_ads, page.getId());
        page.performClick();
        assertEquals("https://sub.alpha.example/promo/star", nextStarted().getDataString());
        // The profile sheet joins name, nation, height, measurements, cup, job and career text.
        assertEquals("林晓雨 | 中国 | 165厘米 | 86-60-88 | C | 演员 | 经历：2015年出道，代表作多部。", info(a));

        // Collapsing the app bar without animation should end with vCover fully opaque and
        // layoutTopInfo fully transparent.
        com.google.android.material.appbar.AppBarLayout bar = a.findViewById(R.id.appbar);
        bar.setExpanded(false, false);
        await(() -> a.findViewById(R.id.vCover).getAlpha() == 1f && a.findViewById(R.id.layoutTopInfo).getAlpha() == 0f);

        // Star 5 returns an empty movie page, so the grid shows 暂无数据 and paging is marked ended at
        // once.
        StarDetailActivity empty = route(ARouter.getInstance().build("/star/starDetail").withString("id", "5"));
        await(() -> texts(empty.findViewById(R.id.rvAllVideos)).equals("暂无数据"));
        assertTrue(ended(empty.findViewById(R.id.mRefresh)));

        // The harness server's private data tree is edited in place: movie_list is replaced by an
        // empty object, so a response without a list takes the same empty path. The finally block
        // puts the original back for later tests.
        JsonObject api = ((JsonObject) ReflectionHelpers.getField(server, "data")).getAsJsonObject("api");
        JsonElement movies = api.get("/api/star/movie_list");
        api.add("/api/star/movie_list", new JsonObject());
        try {
            StarDetailActivity none = route(ARouter.getInstance().build("/star/starDetail").withString("id", "1"));
            await(() -> texts(none.findViewById(R.id.rvAllVideos)).equals("暂无数据"));
            assertTrue(ended(none.findViewById(R.id.mRefresh)));
        } finally {
            api.add("/api/star/movie_list", movies);
        }
    }

    /** Follow round trip through the server and FollowStateEvent; tvAllVideosCount opens the star's movies with its extras, title, tabs and follow button. */
    @Test
    public void followAndAllMovies() throws Exception {
        // Star 2 has a single top image, and its banner has visibility 8, which is View.GONE.
        StarDetailActivity a = route(ARouter.getInstance().build("/star/starDetail").withString("id", "2"));
        await(() -> a.detailData != null);
        assertEquals("+ 关注 | 1/1 | 8", text(a, R.id.btnFollow) + " | " + text(a, R.id.tvPicIndex) + " | " + a.findViewById(R.id.ivAds).getVisibility());
        // This star's sheet has fewer fields than star 1's: height shows 未知 and the career text is
        // empty.
        assertEquals("佐藤美咲 | 日本 | 未知 | D | 经历：", info(a));
        a.findViewById(R.id.btnFollow).performClick();
        // The button reads 已关注 only once the follow request has answered.
        await(() -> text(a, R.id.btnFollow).equals("已关注"));
        // A FollowStateEvent for a different star id, "1", must leave this screen's button
        // unchanged.
        EventBus.getDefault().post(new FollowStateEvent("1", 0));
        assertEquals("已关注", text(a, R.id.btnFollow));

        a.findViewById(R.id.tvAllVideosCount).performClick();
        Intent started = awaitStarted();
        // The extras carry id, name and movieNum as strings and isSubscribed as an int. It is 1
        // after the follow above; the default of -1 would show the extra is missing.
        assertEquals("2 佐藤美咲 4 1", started.getStringExtra("id") + " " + started.getStringExtra("name") + " " + started.getStringExtra("movieNum") + " " + started.getIntExtra("isSubscribed", -1));
        StarMoviesActivity m = open(started);
        ViewPager pager = m.findViewById(R.id.viewPager);
        StarMovieListFragment played = (StarMovieListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        StarMovieListFragment liked = (StarMovieListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        // Each tab loads its own ordering of the same 4 movies, so the first titles differ between
        // tabs.
        await(() -> played.adapter.getItemCount() == 4 && liked.adapter.getItemCount() == 4);
        assertEquals("佐藤美咲(4部) | 已关注", text(m, R.id.tvTitle) + " | " + text(m, R.id.btnAction));
        assertEquals("最多播放 | 最多好评 | 最多收藏 | 最新发布", texts(m.findViewById(R.id.tabLayout)));
        assertEquals("影片19 影片18", played.adapter.getData().get(0).getTitle() + " " + liked.adapter.getData().get(0).getTitle());

        // Unfollowing on the movies screen must update both its own button and the detail screen's
        // button, since that screen is still alive behind it.
        m.findViewById(R.id.btnAction).performClick();
        await(() -> text(m, R.id.btnAction).equals("+ 关注") && text(a, R.id.btnFollow).equals("+ 关注"));
    }
}
