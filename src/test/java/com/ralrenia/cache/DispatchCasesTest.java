package com.ralrenia.cache;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.cache.activity.SingleFragmentActivity;
import com.ralrenia.cache.bean.Auth;
import com.ralrenia.cache.ui.fragment.ClassifyItemFragment;
import com.ralrenia.cache.ui.fragment.MineFragment;
import com.ralrenia.cache.ui.fragment.TagSubFragment;
import com.ralrenia.cache.ui.fragment.home.more.HomeMoreTwoFragment;
import com.ralrenia.cache.ui.page.main.FunctionActivity;
import com.ralrenia.cache.ui.page.main.MoviesDetailActivity;
import com.ralrenia.cache.ui.page.main.ProductDetailActivity;
import com.ralrenia.cache.ui.fragment.collect.CollectLongVideoFragment;
import com.ralrenia.cache.ui.page.games.GamePurseActivity;
import com.ralrenia.cache.ui.page.games.HomeGamesFragment;
import com.ralrenia.cache.ui.page.mine.BrowseHistoryActivity;
import com.ralrenia.cache.ui.page.mine.GameWalletActivity;
import com.ralrenia.cache.ui.page.mine.GameWalletHistoryActivity;
import com.ralrenia.cache.ui.page.shortVideo.ShortVideoFragment;
import com.ralrenia.cache.ui.page.shortVideo.ShortVideoHomeActivity;
import com.ralrenia.cache.ui.page.withdraw.WithdrawActivity;
import com.ralrenia.cache.ui.page.mine.MySheetDetailActivity;
import com.ralrenia.cache.ui.page.mine.MySheetFolderActivity;
import com.ralrenia.cache.ui.page.mine.MySheetFolderActivityV2;
import com.ralrenia.cache.ui.page.search.SearchActivity;
import com.ralrenia.cache.ui.page.login.LoginBYActivity;
import com.ralrenia.cache.ui.page.login.RegisterBYActivity;
import com.ralrenia.cache.ui.page.main.UserMangerActivity;
import com.ralrenia.cache.ui.page.mine.user.BindPhoneActivity;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiService;
import app.helper.AppUtils;
import app.helper.AuthStore;

/** Issue 12: the merged click/callback cases, each driven from the screen that hands it on. */
public class DispatchCasesTest extends Harness {
    @Before
    public void base() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        AppUtils.setBaseUrl("https://sub.alpha.example");
        AuthStore.auth = null;
    }

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    static <T extends Fragment> T frag(Class<T> type) throws Exception {
        return frag(type, null);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T frag(Class<T> type, Bundle args) throws Exception {
        FragmentActivity host = open(new Intent(RuntimeEnvironment.getApplication(), SingleFragmentActivity.class).putExtra("fragment", type.getName()).putExtra("args", args));
        return (T) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        await(() -> true);
    }

    static void toast(String text) {
        try {
            await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    /** The next started screen's short class name (its fragment's for SingleFragmentActivity), a link, or "" (a route without a screen). */
    static String opened() {
        Intent next = nextStarted();
        if (next == null) return "";
        String name = next.hasExtra("fragment") ? next.getStringExtra("fragment") : next.getComponent() == null ? null : next.getComponent().getClassName();
        return name == null ? String.valueOf(next.getData()) : name.replaceAll(".*\\.", "");
    }

    /** What a pull (or a pull up, more) on the SmartRefreshLayout id does: its listener runs. */
    static void pull(View root, int id, boolean more) throws Exception {
        SmartRefreshLayout layout = root.findViewById(id);
        Field field = SmartRefreshLayout.class.getDeclaredField(more ? "mLoadMoreListener" : "mRefreshListener");
        field.setAccessible(true);
        if (more) ((OnLoadMoreListener) field.get(layout)).onLoadMore(layout);
        else ((OnRefreshListener) field.get(layout)).onRefresh(layout);
    }

    static void tapBanner(View banner) {
        ((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(0).performClick();
    }

    static void tap(RecyclerView list, int position) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 9000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        await(() -> true);
    }

    /** Clicks the view under root that shows text. */
    static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root.performClick();
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    static Auth login(String name) {
        ApiService.get().createBoyuAccount(name, "pw", "pw").blockingFirst();
        return AuthStore.auth = ApiService.get().loginByPassword(name, "pw").blockingFirst().getData();
    }

    /** h_2 14 (the register slip: name/password/secondPassword), ViewClickDispatcher 16, h_2 20. */
    @Test
    public void gameAccountAndPhone() {
        RegisterBYActivity register = start(RegisterBYActivity.class);
        type(register, R.id.et_user_name, "gamer");
        type(register, R.id.et_pwd, "s3cret");
        type(register, R.id.et_pwd2, "other");
        click(register.getWindow().getDecorView(), R.id.btn_login);
        toast("两次输入密码不一致");
        type(register, R.id.et_pwd2, "s3cret");
        click(register.getWindow().getDecorView(), R.id.btn_login);
        toast("注册成功");
        assertTrue(register.isFinishing());

        LoginBYActivity login = start(LoginBYActivity.class);
        type(login, R.id.et_user_name, "gamer");
        type(login, R.id.et_pwd, "s3cret");
        click(login.getWindow().getDecorView(), R.id.btn_login);
        toast("登录成功");
        assertTrue(login.isFinishing());

        BindPhoneActivity bind = start(BindPhoneActivity.class);
        type(bind, R.id.et_number, "13912345678");
        click(bind.getWindow().getDecorView(), R.id.tv_send_code);
        await(() -> !bind.findViewById(R.id.tv_send_code).isEnabled());
        assertNotNull(server.smsCode("13912345678"));
    }

    /** MineFragment: ViewClickDispatcher 11, MineItemClickListener, NavigationClickListener 0-6, MineDataLoader and its callbacks, MineUserInfoRenderer, RefreshDispatcher 0, ActionHandler 12; UserMangerActivity: ViewClickDispatcher 21/1, DialogActionListener, NickNameCallback, CallbackDispatcher 17, SexUpdateCallback, MultiplexListener's avatar chooser, UserManagerClickListener. */
    @Test
    public void minePages() throws Exception {
        View v = frag(MineFragment.class).requireView();
        click(v, R.id.iv_refresh);
        assertEquals("LoginKmActivity", opened());
        String[] rows = {"BrowseHistoryActivity", "MyLikeShortFragment", "CollectLongVideoFragment", "MySheetFolderActivityV2", "FollowVideoAuthorFragment"};
        for (int i = 0; i < rows.length; i++) {
            tap(v.findViewById(R.id.rvList), i);
            assertEquals(rows[i], opened());
        }
        int[] nav = {R.id.iv_head, R.id.tv_classify, R.id.tv_login_tip, R.id.tv_watch_count, R.id.tv_btn_now_open_vip, R.id.tv_forget_pwd, R.id.tv_short_hot};
        String[] to = {"UserMangerActivity", "", "", "BrowseHistoryActivity", "RechargeActivity", "", "ShortVideoHomeActivity"};
        for (int i = 0; i < nav.length; i++) {
            click(v, nav[i]);
            assertEquals(to[i], opened());
        }
        assertEquals("4", SPUtils.getInstance().getString("page_source"));
        AuthStore.auth = new Auth("1001", "guest-1001");
        click(v, R.id.iv_refresh);
        await(() -> texts(v).contains("游客1001") && texts(v).contains("已连续签到2天"));
        tapBanner(v.findViewById(R.id.mine_banner));
        assertEquals("https://sub.alpha.example/promo/mine", opened());
        ((TextView) v.findViewById(R.id.tv_sign_in)).setText("");
        pull(v, R.id.mRefresh, false);
        await(() -> texts(v).contains("已连续签到2天"));

        AuthStore.auth = ApiService.get().loginByPassword("demo", "demo123").blockingFirst().getData();
        click(v, R.id.iv_refresh);
        await(() -> texts(v).contains("影迷小王"));
        click(v, R.id.iv_head);
        UserMangerActivity user = open(nextStarted());
        View u = user.getWindow().getDecorView();
        click(u, R.id.tv_modify_nick_name);
        click(dialog(), R.id.btn_cancel);
        assertNull(dialog());
        click(u, R.id.tv_modify_nick_name);
        ((EditText) dialog().findViewById(R.id.et_modify_nick_name)).setText("新昵称");
        click(dialog(), R.id.btn_confirm);
        await(() -> "新昵称".equals(((TextView) u.findViewById(R.id.tv_modify_nick_name)).getText().toString()));
        click(u, R.id.tv_modify_sex);
        clickText(dialog(), "女");
        await(() -> PlayerApplication.instance.getUserInfo().getSex() == 2);
        assertEquals("女", ((TextView) u.findViewById(R.id.tv_modify_sex)).getText().toString());
        click(u, R.id.iv_head);
        clickText(dialog(), "从相册选择");
        assertNotEquals("", opened());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(u, R.id.iv_head);
        clickText(dialog(), "拍照");
        await(() -> user.getSupportFragmentManager().getFragments().toString().contains("Camera"));
        click(u, R.id.rl_clear_cache);
        await(() -> ShadowToast.getLatestToast() != null && texts(ShadowToast.getLatestToast().getView()).contains("清除成功"));
    }

    /** FunctionActivity: TagListCallback, ItemClickListener 0, ItemClickDispatcher 1, ViewClickDispatcher 17, HideHistoryCallback; SearchActivity: ItemClickListener 1, ItemClickDispatcher 3; SearchProductFragment: ActionHandler 7; ProductDetailActivity: MultiActionListener load-more 0, ActionHandler 6, ProductSubscribeCallback, ViewClickDispatcher 18; MoviesDetailActivity: CallbackDispatcher's bar listener; BrowseHistoryActivity: h_2 18, ItemClickDispatcher 2, LoadMoreListener 1; movie grids: ActionHandler 3, 4, 5. */
    @Test
    public void browsePages() throws Exception {
        FunctionActivity fn = start(FunctionActivity.class);
        View f = fn.getWindow().getDecorView();
        await(() -> f.findViewById(R.id.lltTags).getVisibility() == View.VISIBLE);
        tap(f.findViewById(R.id.rvTags), 0);
        Intent search = nextStarted();
        assertEquals("爱情", search.getStringExtra("keyword"));
        tap(f.findViewById(R.id.tfl_history), 0);
        assertEquals("校园", nextStarted().getStringExtra("keyword"));
        click(f, R.id.tvProducts);
        assertEquals("ProductListActivity", opened());
        SearchActivity s = open(search);
        tap(s.findViewById(R.id.tfl_history), 1);
        assertEquals("复古", s.keyword);
        tap(s.findViewById(R.id.rvTags), 1);
        assertEquals("悬疑", s.keyword);
        s.search("星光", false);
        tap(s.findViewById(R.id.fl_content).findViewById(R.id.rvList), 0);
        Intent product = nextStarted();
        assertEquals("星光影业", product.getStringExtra("title"));
        click(f, R.id.tvClearHistory);
        await(() -> f.findViewById(R.id.rl_his_search).getVisibility() == View.GONE);

        ProductDetailActivity p = open(product);
        View pv = p.getWindow().getDecorView();
        tap(pv.findViewById(R.id.rvList), 0);
        Intent movie = nextStarted();
        assertNotNull(movie.getStringExtra("movieId"));
        pull(pv, R.id.mRefresh, true);
        assertEquals(2, p.page);
        click(pv, R.id.tv_follow);
        toast(p.getString(R.string.product_subscribe));
        assertEquals("已订阅", ((TextView) pv.findViewById(R.id.tv_follow)).getText().toString());
        click(pv, R.id.iv_back);
        assertTrue(p.isFinishing());
        MoviesDetailActivity detail = open(movie);
        assertEquals(com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(detail), detail.findViewById(R.id.cstl).getPaddingTop());

        BrowseHistoryActivity h = start(BrowseHistoryActivity.class);
        View hv = h.getWindow().getDecorView();
        tap(hv.findViewById(R.id.rvList), 0);
        assertEquals("MoviesDetailActivity", opened());
        h.getRightText().performClick();
        click(hv, R.id.favor_all_t);
        assertEquals("取消全选", ((TextView) hv.findViewById(R.id.favor_all_t)).getText().toString());
        tap(hv.findViewById(R.id.rvList), 0);
        assertEquals("全选", ((TextView) hv.findViewById(R.id.favor_all_t)).getText().toString());
        pull(hv, R.id.mRefresh, true);
        assertEquals(2, h.page);

        Bundle args = new Bundle();
        args.putString("tag_id", "1");
        for (Fragment grid : new Fragment[]{frag(ClassifyItemFragment.class, args), frag(TagSubFragment.class, args), frag(HomeMoreTwoFragment.class, args)}) {
            tap(grid.requireView().findViewById(R.id.rvList), 0);
            assertEquals("MoviesDetailActivity", opened());
        }
    }

    /** MySheetFolderActivity: MultiplexListener's LoadSir page (h_2 2), ActionHandler's FolderListener, ViewClickDispatcher 25, RefreshDispatcher 2; MySheetFolderActivityV2: ViewClickDispatcher 26; MySheetDetailActivity: ViewClickDispatcher 24, CallbackDispatcher's delete confirm, RefreshDispatcher 1; CollectLongVideoFragment: h_2 11, ViewClickDispatcher 12, MultiActionListener refresh 0, MultiplexListener's delete confirm. */
    @Test
    public void folderPages() throws Exception {
        login("folders");
        MySheetFolderActivity m = start(MySheetFolderActivity.class);
        ViewGroup load = m.mLoadService.getLoadLayout();
        await(() -> load.getChildAt(1).getVisibility() == View.VISIBLE);
        String id = ApiService.get().addFolder("A").blockingFirst().getData().getId();
        load.getChildAt(1).performClick();
        await(() -> m.adapter.getData().size() == 1);
        m.getRightText().performClick();
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) add.findViewById(R.id.custom)).getChildAt(0)).setText("B");
        await(() -> add.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        await(() -> m.adapter.getData().size() == 2);
        View mv = m.getWindow().getDecorView();
        click(mv, R.id.btnDelete);
        toast("请选择视频");
        tap(mv.findViewById(R.id.rvList), 0);
        click(mv, R.id.btnDelete);
        assertTrue(m.dialog.isShowing());
        ApiService.get().addFolder("C").blockingFirst();
        pull(mv, R.id.mRefresh, false);
        await(() -> m.adapter.getData().size() == 3);
        MySheetFolderActivityV2 v2 = start(MySheetFolderActivityV2.class);
        v2.getRightText().performClick();
        assertTrue(v2.dialog.isShowing());

        for (String movie : new String[]{"1", "2"}) ApiService.get().addMovieToFolder(movie, id).blockingFirst();
        MySheetDetailActivity d = open(new Intent(m, MySheetDetailActivity.class).putExtra("id", id));
        View dv = d.getWindow().getDecorView();
        await(() -> d.adapter.getData().size() == 2);
        click(dv, R.id.btnDelete);
        toast("请选择视频");
        tap(dv.findViewById(R.id.rvList), 0);
        click(dv, R.id.btnDelete);
        click(dialog(), R.id.btn_confirm);
        await(() -> d.adapter.getData().size() == 1 && !d.dialog.isShowing());
        ApiService.get().addMovieToFolder("3", id).blockingFirst();
        pull(dv, R.id.mRefresh, false);
        await(() -> d.adapter.getData().size() == 2);

        CollectLongVideoFragment c = frag(CollectLongVideoFragment.class);
        View cv = c.requireView();
        click(cv, R.id.btn_action);
        assertEquals(View.VISIBLE, cv.findViewById(R.id.btnDelete).getVisibility());
        click(cv, R.id.btn_add);
        assertTrue(c.sheetDialog.getDialog().isShowing());
        ApiService.get().addFolder("D").blockingFirst();
        pull(cv, R.id.mRefresh, false);
        await(() -> c.adapter.getData().size() == 4);
        tap(cv.findViewById(R.id.rvList), 0);
        click(cv, R.id.btnDelete);
        click(dialog(), R.id.btn_confirm);
        await(() -> c.adapter.getData().size() == 3);
        assertEquals(3, ApiService.get().getSheetFolders().blockingFirst().getData().getList().size());
    }

    /** ShortVideoHomeActivity: MultiActionListener refresh 2; ShortVideoFragment: CallbackDispatcher refresh 2, h_2 21, ViewClickDispatcher 28. */
    @Test
    public void shortVideoPages() throws Exception {
        ShortVideoHomeActivity home = start(ShortVideoHomeActivity.class);
        home.page = 3;
        pull(home.getWindow().getDecorView(), R.id.mRefresh, false);
        assertEquals(1, home.page);
        ShortVideoFragment f = frag(ShortVideoFragment.class);
        View fv = f.requireView();
        f.page = 3;
        pull(fv, R.id.mRefresh, false);
        assertEquals(1, f.page);
        click(fv, R.id.tv_folder);
        assertEquals("LoginKmActivity", opened());
        login("shorts");
        click(fv, R.id.tv_folder);
        assertEquals("MySheetFolderActivityV2", opened());
        click(fv, R.id.iv_back);
        assertTrue(f.requireActivity().isFinishing());
    }

    /** HomeGamesFragment: ViewClickDispatcher 15, h_2 13; GamePurseActivity: ViewClickDispatcher 14, h_2 12; GameWalletActivity: h_2 19 (GameWalletObserver), DispatchAdapter's notice close; GameWalletHistoryActivity: LoadMoreListener 2; WithdrawActivity: MultiplexListener's card pages, IndexedClickListener 12, BoundClickListener, MultiActionListener's WithdrawDialog close. */
    @Test
    public void walletPages() throws Exception {
        HomeGamesFragment g = frag(HomeGamesFragment.class);
        View gv = g.requireView();
        await(() -> "12.50".equals(g.availableMoney));
        click(gv, R.id.btn_records);
        assertEquals("bet", nextStarted().getStringExtra("type"));
        click(gv, R.id.btn_purse);
        GamePurseActivity purse = open(nextStarted());
        assertEquals("12.50", ((TextView) purse.findViewById(R.id.tv_money)).getText().toString());
        click(purse.getWindow().getDecorView(), R.id.btn_records);
        GameWalletHistoryActivity records = open(nextStarted());
        assertEquals("transaciton", records.getIntent().getStringExtra("type"));
        pull(records.getWindow().getDecorView(), R.id.mRefresh, true);
        assertEquals(2, records.page);
        click(purse.getWindow().getDecorView(), R.id.btn_purse);
        GameWalletActivity wallet = open(nextStarted());
        TextView money = wallet.findViewById(R.id.tv_money);
        await(() -> "12.50".equals(money.getText().toString()));
        money.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(wallet.getWindow().getDecorView(), R.id.iv_refresh);
        await(() -> "12.50".equals(money.getText().toString()));
        wallet.getRightText().performClick();
        click(dialog(), R.id.btn_cancel);
        assertNull(dialog());

        WithdrawActivity w = start(WithdrawActivity.class);
        ViewGroup pages = (ViewGroup) ((ViewGroup) w.findViewById(R.id.xb_cards)).getChildAt(0);
        await(() -> pages.getChildCount() == 2);
        assertEquals("工商银行", ((TextView) pages.getChildAt(0).findViewById(R.id.tv_bank)).getText().toString());
        pages.getChildAt(1).findViewById(R.id.iv_add).performClick();
        assertEquals("", opened());
        ((EditText) w.findViewById(R.id.et_amount)).setText("2");
        click(w.getWindow().getDecorView(), R.id.btn_withdraw);
        await(() -> dialog() != null);
        click(dialog(), R.id.btn_cancel);
        assertNull(dialog());
        pages.getChildAt(0).findViewById(R.id.iv_del).performClick();
        await(() -> ApiService.get().getBankCards().blockingFirst().getData().isEmpty() && pages.getChildCount() == 1);
    }
}
