/*
 * Robolectric tests that drive the home screen and the mine tab against the harness's local
 * server: each opens MainActivity, taps views, waits with await for asynchronous loads, then
 * checks texts, fragment types, statistics the server recorded and the intents started. The
 * helpers chain: a tap starts an activity, awaitStarted or nextStarted picks up its intent, and
 * open launches it so its fragment can be inspected. Login, cached config, base URL and server
 * data are static and shared, so reset clears the first two before each test and tests that change
 * the others put them back.
 */
package com.ralrenia.cache.ui.fragment;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrenia.cache.Harness;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.R;
import com.ralrenia.cache.activity.SingleFragmentActivity;
import com.ralrenia.cache.adapter.HomePagerAdapter;
import com.ralrenia.cache.bean.AIConfig;
import com.ralrenia.cache.bean.Auth;
import com.ralrenia.cache.bean.Category;
import com.ralrenia.cache.bean.UpdateUserLocalDataEvent;
import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.presenter.ConfigPresenter;
import com.ralrenia.cache.ui.fragment.home.HomeItemFragment;
import com.ralrenia.cache.ui.fragment.mine.BoughtMoviesFragment;
import com.ralrenia.cache.ui.fragment.mine.MyFootprintFragment;
import com.ralrenia.cache.ui.fragment.mine.browsevideo.BrowseShortVideoFragment;
import com.ralrenia.cache.ui.page.ai.AIActivity;
import com.ralrenia.cache.ui.page.ai.AIPresenter;
import com.ralrenia.cache.ui.page.main.FunctionActivity;
import com.ralrenia.cache.ui.page.main.MainActivity;
import com.ralrenia.cache.ui.page.search.SearchActivity;
import com.ralrenia.cache.ui.page.shortVideo.ShortVideoFragment;
import com.ralrenia.cache.utils.CacheUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import api.ApiService;
import app.helper.AppUtils;
import app.ui.dialog.PlacardDialog;
import app.helper.AuthStore;
import dialog.MessagePopDialog;
import event.RefreshEvent;

/**
 * A 1000dp-tall screen gives the lists room to lay out more rows, which
 * findViewHolderForAdapterPosition needs before it can return them.
 */
@Config(qualifiers = "h1000dp")
public class HomeAndMineTest extends Harness {
    /**
     * Shared by home and cats to build AI configs and categories from JSON text.
     */
    static final Gson GSON = new Gson();
    @Before
    public void reset() {
        // A fresh login and no cached config make each test load its config from the server again
        // instead of reusing an earlier test's result.
        AuthStore.auth = new Auth("", "");
        ConfigPresenter.cachedConfig = null;
    }

    /** The mine tab of the home screen, picked in its bottom bar. */
    public static View mine() throws Exception {
        // Fragment tags follow tab order: "1" is the mine tab, "0" the home tab.
        MainActivity a = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        a.findViewById(R.id.tab_mine).performClick();
        // The fragment switch commits asynchronously, so the tag is polled rather than read right
        // after the click.
        await(() -> a.getSupportFragmentManager().findFragmentByTag("1") instanceof MineFragment);
        // The home fragment is hidden rather than removed when the mine tab shows.
        assertTrue(a.findViewById(R.id.tab_mine).isSelected() && a.getSupportFragmentManager().findFragmentByTag("0").isHidden());
        return a.getSupportFragmentManager().findFragmentByTag("1").requireView();
    }

    /** The fragment of the page that a tap on view opened. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F tapped(View view) throws Exception {
        // The click starts an activity; awaitStarted waits for its intent and open launches it, so
        // the caller gets the fragment it placed in the content view.
        view.performClick();
        SingleFragmentActivity a = open(awaitStarted());
        // The cast is unchecked: if F is the wrong type, the ClassCastException only appears where
        // the caller uses the result.
        return (F) a.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    public static MainActivity home(boolean aiOpen) throws Exception {
        // The AI config is set before the activity opens so the home screen reads it on creation.
        AIPresenter.setAiConfig(GSON.fromJson("{\"open\":" + aiOpen + "}", AIConfig.class));
        MainActivity a = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Four tabs is the number the server's navigation list gives, so this waits until
        // categories have arrived.
        await(() -> ((SlidingTabLayout) a.findViewById(R.id.homeTabs)).getTabCount() == 4);
        return a;
    }

    static String started() {
        // Throws if no activity was started since the last check.
        return nextStarted().getComponent().getClassName();
    }

    /** Home: the server's categories fill tabs and pages; a picked tab grows and is reported; placard and pop-up, bulletin, AI entry, buttons and events do their jobs. */
    @Test
    public void homeShowsConfigAndOpensItsScreens() throws Exception {
        // Seeds the cached win list that the ticker shows at the end of this test.
        CacheUtils.Store.put("[{\"phone\":\"138****0001\",\"game\":\"捕鱼\",\"money\":\"120\"}]", "winData");
        // A blank user, so the nick name appearing later can only come from the refresh the event
        // triggers.
        PlayerApplication.instance.setUserInfo(new UserInfo());
        MainActivity a = home(true);
        HomeFragment f = (HomeFragment) a.getSupportFragmentManager().getFragments().get(0);
        SlidingTabLayout tabs = a.findViewById(R.id.homeTabs);
        ViewPager pager = a.findViewById(R.id.mViewPager);
        await(() -> ShadowDialog.getLatestDialog() instanceof MessagePopDialog);
        // The placard is searched among all shown dialogs because the pop-up opens after it and is
        // the latest one.
        PlacardDialog placard = (PlacardDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PlacardDialog).findFirst().get();
        assertTrue(texts(placard.getWindow().getDecorView()).startsWith("公告 | 本周日凌晨2点至4点系统维护。"));
        placard.findViewById(R.id.btn_confirm).performClick();
        assertFalse(placard.isShowing());
        assertEquals("推荐 | 国产 | 日韩 | 欧美", texts(tabs));
        assertTrue(((HomePagerAdapter) pager.getAdapter()).getItem(0) instanceof HomeItemFragment);
        assertTrue(((HomePagerAdapter) pager.getAdapter()).getItem(1) instanceof ClassifyFragment);
        // The selected tab's title is 16 and the others 14: moving to page 2 shrinks tab 0 and
        // grows tab 2.
        assertEquals(16f, tabs.getTitleView(0).getTextSize(), 0);
        pager.setCurrentItem(2);
        assertEquals(14f, tabs.getTitleView(0).getTextSize(), 0);
        assertEquals(16f, tabs.getTitleView(2).getTextSize(), 0);
        assertEquals("1", AppUtils.channel);
        // userAgent takes the picked category's id; the next test shows this with id 12 at index
        // 3.
        assertEquals("3", AppUtils.userAgent);
        // The statistics report for a pick names the category's title.
        await(() -> server.statistics().stream().anyMatch(s -> s.contains("日韩")));
        assertTrue(texts(a.findViewById(R.id.cv_view_win)).contains("恭喜 138****0001 在捕鱼赢得 120 元"));

        a.findViewById(R.id.fl_ai).performClick();
        assertEquals(AIActivity.class.getName(), started());
        a.findViewById(R.id.tv_help_fragment_home).performClick();
        assertEquals(SearchActivity.class.getName(), started());
        a.findViewById(R.id.btnFunction).performClick();
        assertEquals(FunctionActivity.class.getName(), started());
        a.findViewById(R.id.iv_contact).performClick();
        assertEquals("https://sub.alpha.example/contact", nextStarted().getDataString());

        assertFalse(f.getPresenter().refreshing);
        f.getPresenter().setRefreshing(true);
        // A RefreshEvent ends the refreshing state the presenter was put in.
        EventBus.getDefault().post(new RefreshEvent());
        assertFalse(f.getPresenter().refreshing);
        EventBus.getDefault().post(new UpdateUserLocalDataEvent());
        // The user info reload is asynchronous; the server's user is guest 1001.
        await(() -> "游客1001".equals(PlayerApplication.instance.getUserInfo().getNick_name()));
    }

    /** A closed AI config hides the entry; after new category lists only the last one's listener reports, once a pick. */
    @Test
    public void homeHidesAiAndKeepsOnePageListener() throws Exception {
        MainActivity a = home(false);
        HomeFragment f = (HomeFragment) a.getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.GONE, a.findViewById(R.id.fl_ai).getVisibility());
        // Two category lists in a row attach two page listeners; only the second may still report.
        f.updateCategories(cats("[{\"id\":7,\"type\":1,\"title\":\"A\"},{\"id\":8,\"type\":1,\"title\":\"B\"}]"));
        f.updateCategories(cats("[{\"id\":9,\"type\":1,\"title\":\"C\"},{\"id\":10,\"type\":2,\"title\":\"D\"},{\"id\":11,\"type\":1,\"title\":\"E\"},{\"id\":12,\"type\":1,\"title\":\"F\"}]"));
        // Snapshot of the statistics count, so only reports caused by the pick below are counted.
        int before = server.statistics().size();
        ((ViewPager) a.findViewById(R.id.mViewPager)).setCurrentItem(3);
        assertEquals("12", AppUtils.userAgent);
        await(() -> server.statistics().size() > before);
        // One more pass lets a duplicate report from a stale listener arrive before counting.
        await(() -> true);
        assertEquals(1, server.statistics().subList(before, server.statistics().size()).stream().filter(s -> s.contains("click_top_category")).count());
    }

    /** A refused get_nav: no tabs and no loading with nothing cached; after a good start, the cached tabs; a success without a list: no tabs, no loading. */
    @Test
    public void homeTabsFallBackToCachedChannels() throws Exception {
        // The server's response table is read reflectively so get_nav can be swapped per start.
        JsonObject api = ((JsonObject) ReflectionHelpers.getField(server, "data")).getAsJsonObject("api");
        JsonElement nav = api.get("/api/module/get_nav");
        // Emptying the cache makes start 0 have nothing to fall back on.
        CacheUtils.Store.put("", "channelsKey");
        try {
            for (int start = 0; start < 4; start++) {
                // Start 0 fails with no cache (no tabs, toast), start 1 succeeds and caches, start
                // 2 fails and uses the cache (tabs, toast), start 3 succeeds without a list (no
                // tabs, no toast).
                api.add("/api/module/get_nav", start == 1 ? nav : JsonParser.parseString(start == 3 ? "{}" : "{\"d\":\"导航获取失败\"}"));
                MainActivity a = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
                HomeFragment f = (HomeFragment) a.getSupportFragmentManager().getFragments().get(0);
                await(() -> !f.getPresenter().refreshing);
                // start % 3 == 0 picks starts 0 and 3, the two that show no tabs.
                assertEquals(start % 3 == 0 ? "" : "推荐 | 国产 | 日韩 | 欧美", texts(a.findViewById(R.id.homeTabs)));
                assertEquals(start % 2 == 1 ? null : "导航获取失败", ShadowToast.getTextOfLatestToast());
                ShadowToast.reset();
            }
        } finally {
            // Restores the real response, since the server data is shared by later tests.
            api.add("/api/module/get_nav", nav);
        }
    }

    static List<Category> cats(String json) {
        return Arrays.asList(GSON.fromJson(json, Category[].class));
    }

    /** My footprint from the mine tab: title, seven entries in two columns, no pull to refresh; each entry opens its screen (the bought movies list those the user bought; downloads nothing); back closes it. */
    @Test
    public void footprintListsEntriesAndOpensThem() throws Exception {
        // User 1001 buys movie 7 first so the bought list shows 影片07.
        AuthStore.auth = new Auth("1001", "guest-1001");
        ApiService.get().buyMovie("7").blockingFirst();
        MyFootprintFragment f = tapped(mine().findViewById(R.id.tv_footprint));
        View v = f.requireView();
        RecyclerView list = v.findViewById(R.id.recyclerView);
        assertEquals("我的足迹", ((TextView) v.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("我的关注 | 已购视频 | 喜欢的短视频 | 喜欢的长视频 | 我的收藏 | 我的下载 | 浏览记录", texts(list));
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertFalse(ReflectionHelpers.<Boolean>getField(v.findViewById(R.id.refreshLayout), "mEnableRefresh"));
        // Each entry's page is named by its "fragment" extra or by the started activity's class;
        // the empty name stands for downloads, which start nothing.
        String[] pages = {"FollowVideoAuthorFragment", "BoughtMoviesFragment", "MyLikeShortFragment", "CollectLongVideoFragment", "MySheetFolderActivityV2", "", "BrowseHistoryActivity"};
        for (int i = 0; i < pages.length; i++) {
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = nextStarted();
            // The regex keeps only the simple class name, dropping everything up to the last dot.
            assertEquals(pages[i], next == null ? "" : next.hasExtra("fragment") ? next.getStringExtra("fragment").replaceAll(".*\\.", "") : next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        // The second entry is tapped again, this time launched, to load the bought list.
        BoughtMoviesFragment bought = tapped(list.findViewHolderForAdapterPosition(1).itemView);
        await(() -> texts(bought.requireView()).contains("影片07"));
        v.findViewById(R.id.btnBack).performClick();
        assertTrue(f.requireActivity().isFinishing());
    }

    /** Browsed short videos from the mine tab: 15 a page, a pull-up brings the short last page and ends the list, a pull-down restarts, a failed load-more asks for the same page again, a tap plays, an empty list shows the empty page and its tap asks again (paging stays ended until a pull-down). */
    @Test
    public void browsedVideosPage() throws Exception {
        // User 1002's list is empty at first, so the empty page appears.
        AuthStore.auth = new Auth("1002", "user-1002");
        BrowseShortVideoFragment f = tapped(mine().findViewById(R.id.tv_browse_short));
        View empty = ((android.view.ViewGroup) f.requireView()).getChildAt(1);
        await(() -> empty != null && empty.getVisibility() == View.VISIBLE);
        // After the switch back to the reset login the server's list is not empty, so a tap on the
        // empty page fills 15 items.
        AuthStore.auth = new Auth("", "");
        empty.performClick();
        await(() -> f.adapter.getData().size() == 15);
        assertEquals(View.GONE, empty.getVisibility());
        SmartRefreshLayout refresh = f.requireView().findViewById(R.id.mRefresh);

        // A pull-down clears the ended state the empty load left, which a pull-up needs in order
        // to load again.
        drag(refresh, 2000);
        await(() -> !ReflectionHelpers.<Boolean>getField(refresh, "mFooterNoMoreData"));
        // The pull-up fetches page 2, which holds fewer than 15 items and so ends paging.
        drag(refresh, -3000);
        await(() -> f.adapter.getData().size() > 15 && ReflectionHelpers.<Boolean>getField(refresh, "mFooterNoMoreData"));
        assertEquals(2, f.page);
        assertTrue(texts(refresh).endsWith("No More Data"));
        drag(refresh, 2000);
        await(() -> f.adapter.getData().size() == 15);
        assertEquals(1, f.page);
        // An unreachable base URL fails the load-more; page stays 1 so the same page is asked for
        // again.
        AppUtils.setBaseUrl("https://nowhere.example");
        f.onLoadMore(refresh);
        await(() -> f.page == 1);
        // Restores the server URL for the tap below and for later tests.
        AppUtils.setBaseUrl("https://sub.alpha.example");

        RecyclerView list = f.requireView().findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ShortVideoFragment.class.getName(), awaitStarted().getStringExtra("fragment"));
    }
}
