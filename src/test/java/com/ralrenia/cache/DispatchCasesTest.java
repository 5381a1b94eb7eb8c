/*
 * Robolectric tests that reach each screen the way a user would, from the home or mine tab or from
 * a page that starts the next one, and check what each click or callback does: the intent it
 * starts, the toast or dialog it shows, or the data the test server then holds. Helpers open
 * activities and fragment hosts, click by id or by text, type into text views, call
 * SmartRefreshLayout's refresh and load-more listeners directly, bind RecyclerView rows by forcing
 * a large layout, and log in fresh accounts. Every test begins logged out.
 */
package com.ralrenia.cache;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.SPUtils;
import com.ralrenia.cache.activity.SingleFragmentActivity;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.ai.main.face.*;
import com.ralrenia.cache.ui.ai.main.undress.AIUndressFragment;
import com.ralrenia.cache.ui.ai.place.*;
import com.ralrenia.cache.ui.fragment.*;
import com.ralrenia.cache.ui.fragment.collect.CollectLongVideoFragment;
import com.ralrenia.cache.ui.fragment.home.more.HomeMoreTwoFragment;
import com.ralrenia.cache.ui.page.ai.AIActivity;
import com.ralrenia.cache.ui.page.ai.AIPresenter;
import com.ralrenia.cache.ui.page.dialogAct.OffSiteDialogActivity;
import com.ralrenia.cache.ui.page.games.*;
import com.ralrenia.cache.ui.page.juhuasuan.*;
import com.ralrenia.cache.ui.page.login.*;
import com.ralrenia.cache.ui.page.main.*;
import com.ralrenia.cache.ui.page.mine.*;
import com.ralrenia.cache.ui.page.mine.user.AddBankCardActivity;
import com.ralrenia.cache.ui.page.mine.user.BindPhoneActivity;
import com.ralrenia.cache.ui.page.search.SearchActivity;
import com.ralrenia.cache.ui.page.seckill.*;
import com.ralrenia.cache.ui.page.shortVideo.*;
import com.ralrenia.cache.ui.page.vip.RechargeActivity;
import com.ralrenia.cache.ui.page.withdraw.WithdrawActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.*;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.*;

import org.junit.*;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import api.ApiService;
import app.helper.AuthStore;
import app.ui.dialog.*;
import com.flyco.tablayout.SlidingTabLayout;
import androidx.viewpager.widget.ViewPager;
import dialogs.ResultDialog;
import gift.AIGiftDialog;
import popup.*;

/** Each merged click/callback case, driven from the screen that hands it on. */
public class DispatchCasesTest extends Harness {
    /**
     * Counts accounts made by login(); nothing resets it, so each call in the same run registers a
     * new name, user1, then user2 and so on.
     */
    static int users;

    /**
     * Clearing the session before each test makes every test start as a visitor, whatever the
     * previous one left in AuthStore.
     */
    @Before
    public void guest() {
        AuthStore.auth = null;
    }

    /**
     * Opens an activity of the given class from a bare intent with no extras.
     */
    static <T extends Activity> T start(Class<T> type) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Hosts the fragment in a SingleFragmentActivity through its fragment and args extras, then
     * reads it back from the content container; args may be null for fragments that need none. The
     * cast is unchecked, so a wrong type fails only where the result is used.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T frag(Class<T> type, Bundle args) throws Exception {
        FragmentActivity host = open(new Intent(RuntimeEnvironment.getApplication(), SingleFragmentActivity.class).putExtra("fragment", type.getName()).putExtra("args", args));
        return (T) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    static View show(FragmentActivity a, DialogFragment d) {
        d.show(a.getSupportFragmentManager(), null);
        // show only schedules the transaction, so pending transactions are run here; without that
        // the dialog has no view yet and requireView throws.
        a.getSupportFragmentManager().executePendingTransactions();
        return d.requireView();
    }

    static View v(Activity a) {
        return a.getWindow().getDecorView();
    }

    static View v(Fragment f) {
        return f.requireView();
    }

    /**
     * Clicks the view with this id under root, then waits once on a condition already true so work
     * the click queued can run before the next step.
     */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        await(() -> true);
    }

    /**
     * The view is cast to TextView, which covers EditText input fields as well as labels; a
     * missing id or a view of another kind throws.
     */
    static void set(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * String.valueOf turns a missing toast into the text null, so the wait keeps polling instead
     * of throwing; it also matches an older toast with the same text, which is why tests reset
     * ShadowToast before expecting a repeat.
     */
    static void toast(String text) {
        await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** The started screen (a SingleFragmentActivity's fragment), a link, or "" (a route with no screen). */
    static String opened() {
        Intent next = nextStarted();
        if (next == null) return "";
        // The fragment extra wins over the component, so a fragment host reports the hosted
        // fragment rather than the host activity.
        String name = next.hasExtra("fragment") ? next.getStringExtra("fragment") : next.getComponent() == null ? null : next.getComponent().getClassName();
        // The greedy regex drops everything up to the last dot: a.b.ClassifyFragment$Page gives
        // ClassifyFragment$Page, keeping the nested part; with no class name the data is given
        // instead, such as a link, or null when there is none.
        return name == null ? String.valueOf(next.getData()) : name.replaceAll(".*\\.", "");
    }

    static void pull(View root, int id, boolean more) throws Exception {
        SmartRefreshLayout layout = root.findViewById(id);
        // The listener SmartRefreshLayout keeps in its private mLoadMoreListener or
        // mRefreshListener field is read by reflection and called directly, so no drag gesture is
        // needed.
        Field field = SmartRefreshLayout.class.getDeclaredField(more ? "mLoadMoreListener" : "mRefreshListener");
        field.setAccessible(true);
        if (more) ((OnLoadMoreListener) field.get(layout)).onLoadMore(layout);
        else ((OnRefreshListener) field.get(layout)).onRefresh(layout);
        // The wait on true comes first so a request the listener posts has started before the
        // running-call count is read; read at once, the count could still be zero and the pull
        // would return before the page's reply.
        await(() -> true);
        await(() -> app.http.HttpClientHolder.client.dispatcher().runningCallsCount() == 0);
    }

    static View row(View root, int id, int position) {
        RecyclerView list = root.findViewById(id);
        // Waits until the adapter holds more than position items; for position 4 that means at
        // least five.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // RecyclerView creates holders only for rows it has laid out, so the list is measured and
        // laid out at an exact 9000 by 9000 pixels; at its normal size a later row could have no
        // holder and the lookup would give null.
        int size = View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 9000, 9000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(View root, int id, int position) {
        row(root, id, position).performClick();
        await(() -> true);
    }

    /**
     * Depth-first search for a TextView whose text equals text exactly; it stops at the first
     * match whose performClick reports a handled click, so a match without a click listener is
     * passed over. Returning false when nothing handled a click lets tests use it as a wait
     * condition that retries until the view appears.
     */
    static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root.performClick();
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the most recent dialog is checked: null when none was shown or it is no longer
        // showing, which tests pair with assertNull to prove a dismissal.
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    static void login() {
        // Registers a new account named from the users counter with password and confirmation both
        // pw, then logs in through the API and stores the returned data as the session;
        // blockingFirst waits for each reply.
        String name = "user" + ++users;
        ApiService.get().createBoyuAccount(name, "pw", "pw").blockingFirst();
        AuthStore.auth = ApiService.get().loginByPassword(name, "pw").blockingFirst().getData();
    }

    /** From the login page's 游戏账号登录: its 注册 opens the game account register (routePages registers), its login (ViewClickDispatcher 16); phone code (h_2 20). */
    @Test
    public void accountPages() throws Exception {
        // Logged out, the mine tab's refresh icon starts the login page, whose tv_login_by link
        // leads on to the game account login.
        click(HomeAndMineTest.mine(), R.id.iv_refresh);
        click(v(open(nextStarted())), R.id.tv_login_by);
        LoginBYActivity login = open(nextStarted());
        // Its right text must start the register page.
        login.getRightText().performClick();
        assertEquals("RegisterBYActivity", opened());
        set(v(login), R.id.et_user_name, "demo");
        set(v(login), R.id.et_pwd, "demo123");
        click(v(login), R.id.btn_login);
        toast("登录成功");
        assertTrue(login.isFinishing());
        BindPhoneActivity bind = start(BindPhoneActivity.class);
        set(v(bind), R.id.et_number, "13912345678");
        click(v(bind), R.id.tv_send_code);
        // A sent code disables the send button, and the test server must then hold a code for the
        // number.
        await(() -> !bind.findViewById(R.id.tv_send_code).isEnabled());
        assertNotNull(server.smsCode("13912345678"));
    }

    /** The mine and user pages' routes: register (and its refusal), change and reset the password (then log in with it), classify, a followed author's short videos. */
    @Test
    public void routePages() throws Exception {
        View m = HomeAndMineTest.mine();
        // Logged out, the mine tab's tv_login_tip starts the register page.
        click(m, R.id.tv_login_tip);
        View r = v(open(nextStarted()));
        set(r, R.id.et_user_name, "router");
        set(r, R.id.et_pwd, "a1");
        set(r, R.id.et_pwd2, "a1");
        click(r, R.id.btn_login);
        toast("注册成功");
        // The same name is sent twice: the first register succeeds, the second is refused as an
        // existing account.
        click(r, R.id.btn_login);
        toast("账号已存在");
        // The session is set straight from an API login, not through the login screen.
        AuthStore.auth = ApiService.get().loginByPassword("router", "a1").blockingFirst().getData();
        click(m, R.id.iv_head);
        // The user page's rl_password row starts the change-password page.
        click(v(open(nextStarted())), R.id.rl_password);
        View p = v(open(nextStarted()));
        // Submitting with empty fields is refused first.
        click(p, R.id.btn_login);
        toast("请输入密码");
        set(p, R.id.et_user_name, "a1");
        set(p, R.id.et_pwd, "b2");
        set(p, R.id.et_pwd2, "b2");
        // On this page et_user_name takes the old password a1 and both password fields the new one
        // b2; an API login with b2 then returning 200 proves the change.
        click(p, R.id.btn_login);
        toast("修改成功");
        assertEquals(200, ApiService.get().loginByPassword("router", "b2").blockingFirst().getCode());
        // A phone is bound to the account through the API, using the code the test server stored,
        // so the reset below has a phone to match.
        ApiService.get().sendSmsCode("86", "13700000020", 1).blockingFirst();
        ApiService.get().bindMobile("13700000020", server.smsCode("13700000020")).blockingFirst();
        // tv_forget_pwd starts the reset page; the code it sends is read back from the test server
        // and typed in.
        click(m, R.id.tv_forget_pwd);
        View f = v(open(nextStarted()));
        set(f, R.id.et_number, "13700000020");
        click(f, R.id.tv_send_code);
        await(() -> server.smsCode("13700000020") != null);
        set(f, R.id.et_code, server.smsCode("13700000020"));
        set(f, R.id.et_pwd, "c3");
        set(f, R.id.et_pwd2, "c3");
        // The reset to c3 is proved by an API login with c3 returning 200.
        click(f, R.id.btn_bind);
        toast("密码已重置");
        assertEquals(200, ApiService.get().loginByPassword("router", "c3").blockingFirst().getCode());

        click(m, R.id.tv_classify);
        FragmentActivity c = open(nextStarted());
        ClassifyItemFragment list = (ClassifyItemFragment) c.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The classify page must load 12 items, and its text must not contain the title checked
        // below.
        await(() -> list.mAdapter.getData().size() == 12);
        assertFalse(texts(list.requireView()).contains("影片03"));

        AuthStore.auth = new Auth("1001", "guest-1001");
        // As a guest, mine row 4 opens the followed authors; the first author's page must show its
        // two tag names.
        tap(m, R.id.rvList, 4);
        View authors = v(((FragmentActivity) open(nextStarted())).getSupportFragmentManager().findFragmentById(android.R.id.content));
        tap(authors, R.id.rvList, 0);
        View blogger = v(open(nextStarted()));
        await(() -> texts(blogger).contains("风景 | 美食"));
    }

    /** MineFragment's cases (its rows, header links, refreshes, banner), reached from the home screen's mine tab, and UserMangerActivity's (nickname, sex, avatar, cache). */
    @Test
    public void minePages() throws Exception {
        View m = HomeAndMineTest.mine();
        // Logged out, the refresh icon leads to LoginKmActivity.
        click(m, R.id.iv_refresh);
        assertEquals("LoginKmActivity", opened());
        String[] rows = {"BrowseHistoryActivity", "MyLikeShortFragment", "CollectLongVideoFragment", "MySheetFolderActivityV2", "FollowVideoAuthorFragment"};
        // Rows 0 to 4 of the mine list, in order, must open the five pages in rows; tap binds each
        // row first, so all five can be reached.
        for (int i = 0; i < rows.length; i++) {
            tap(m, R.id.rvList, i);
            assertEquals(rows[i], opened());
        }
        int[] links = {R.id.iv_head, R.id.tv_classify, R.id.tv_login_tip, R.id.tv_watch_count, R.id.tv_btn_now_open_vip, R.id.tv_forget_pwd, R.id.tv_short_hot};
        String[] to = {"UserMangerActivity", "ClassifyFragment$Page", "RegisterBYActivity", "BrowseHistoryActivity", "RechargeActivity", "BindPhoneActivity$ForgetPassword", "HotShortVideoFragment$Page"};
        // links[i] must open to[i]; names with a $ are nested classes, kept whole by opened.
        for (int i = 0; i < links.length; i++) {
            click(m, links[i]);
            assertEquals(to[i], opened());
        }
        AuthStore.auth = new Auth("1001", "guest-1001");
        // As a guest, a refresh must fill the header with the guest name and a two-day sign-in
        // streak.
        click(m, R.id.iv_refresh);
        await(() -> texts(m).contains("游客1001") && texts(m).contains("已连续签到2天"));
        ((ViewGroup) ((ViewGroup) m.findViewById(R.id.mine_banner)).getChildAt(0)).getChildAt(0).performClick();
        // The banner's first page's first child was clicked, which must start the mine promo link.
        assertEquals("https://sub.alpha.example/promo/mine", opened());
        set(m, R.id.tv_sign_in, "");
        // The sign-in label is blanked first, so only a reload from the refresh can bring its text
        // back.
        pull(m, R.id.mRefresh, false);
        await(() -> texts(m).contains("已连续签到2天"));

        // Logged in as demo, the header must show that account's nickname before the user page is
        // opened.
        AuthStore.auth = ApiService.get().loginByPassword("demo", "demo123").blockingFirst().getData();
        click(m, R.id.iv_refresh);
        await(() -> texts(m).contains("影迷小王"));
        click(m, R.id.iv_head);
        UserMangerActivity user = open(nextStarted());
        View u = v(user);
        // The nickname dialog's cancel must close it without a change; its confirm must then set
        // the label to the typed name.
        click(u, R.id.tv_modify_nick_name);
        click(dialog(), R.id.btn_cancel);
        assertNull(dialog());
        click(u, R.id.tv_modify_nick_name);
        set(dialog(), R.id.et_modify_nick_name, "新昵称");
        click(dialog(), R.id.btn_confirm);
        await(() -> text(u, R.id.tv_modify_nick_name).equals("新昵称"));
        click(u, R.id.tv_modify_sex);
        clickText(dialog(), "女");
        // The chosen sex option must be stored as 2 in the app's user info and shown on the label.
        await(() -> PlayerApplication.instance.getUserInfo().getSex() == 2 && text(u, R.id.tv_modify_sex).equals("女"));
        click(u, R.id.iv_head);
        clickText(dialog(), "从相册选择");
        // The album choice must start some intent.
        assertNotEquals("", opened());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(u, R.id.iv_head);
        clickText(dialog(), "拍照");
        // The camera choice is proved by a fragment whose description contains Camera being added
        // to the user page.
        await(() -> user.getSupportFragmentManager().getFragments().toString().contains("Camera"));
        click(u, R.id.rl_clear_cache);
        // The cache toast carries its text in a custom view, so the view's text is searched rather
        // than getTextOfLatestToast.
        await(() -> ShadowToast.getLatestToast() != null && texts(ShadowToast.getLatestToast().getView()).contains("清除成功"));
    }

    /** FunctionActivity, SearchActivity, SearchProductFragment, ProductListActivity (nations and their producers), ProductDetailActivity (its banner), MoviesDetailActivity, BrowseHistoryActivity and the movie grids. */
    @Test
    public void browsePages() throws Exception {
        View f = v(start(FunctionActivity.class));
        // Tags appear only once loaded, so the wait is on the tag section becoming visible.
        await(() -> f.findViewById(R.id.lltTags).getVisibility() == View.VISIBLE);
        tap(f, R.id.rvTags, 0);
        // The tag's search intent is kept and opened later as the search page.
        Intent search = nextStarted();
        assertEquals("爱情", search.getStringExtra("keyword"));
        tap(f, R.id.tfl_history, 0);
        assertEquals("校园", nextStarted().getStringExtra("keyword"));
        click(f, R.id.tvProducts);
        ProductListActivity products = open(awaitStarted());
        // The producer list shows the nations, then every producer; picking nation 2 must leave
        // only that nation's producer.
        await(() -> texts(v(products)).equals("全部 | 中国 | 日本 | 韩国 | 欧美 | 星光影业 | 樱花映像"));
        tap(v(products), R.id.leftRv, 2);
        await(() -> texts(products.findViewById(R.id.rvList)).equals("樱花映像"));
        tap(v(products), R.id.rvList, 0);
        assertEquals("樱花映像", nextStarted().getStringExtra("title"));
        // On the search page, history item 1 and tag 1 must each set keyword to their own text.
        SearchActivity s = open(search);
        tap(v(s), R.id.tfl_history, 1);
        assertEquals("复古", s.keyword);
        tap(v(s), R.id.rvTags, 1);
        assertEquals("悬疑", s.keyword);
        // A direct search must list the matching producer, whose first row starts the product page
        // with its title; that intent is kept for the product checks below.
        s.search("星光", false);
        tap(s.findViewById(R.id.fl_content), R.id.rvList, 0);
        Intent product = nextStarted();
        assertEquals("星光影业", product.getStringExtra("title"));
        // Back on the function page, clearing history must hide the whole history section.
        click(f, R.id.tvClearHistory);
        await(() -> f.findViewById(R.id.rl_his_search).getVisibility() == View.GONE);

        // The product page asks for layout on every frame (its app bar offset listener). Robolectric
        // runs a posted frame at once by moving the clock on, so idleFor would never end; paused,
        // frames come only as idleFor moves the clock.
        ShadowChoreographer.setPaused(true);
        ProductDetailActivity p = open(product);
        // The banner index must read 1/2 before the banner is clicked.
        await(() -> text(v(p), R.id.tvPicIndex).equals("1/2"));
        ((ViewGroup) ((ViewGroup) p.findViewById(R.id.iv_top)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals("https://sub.alpha.example/promo/p1", nextStarted().getDataString());
        tap(v(p), R.id.rvList, 0);
        // The first movie row starts a detail intent carrying a movieId, kept for the detail page
        // below.
        Intent movie = nextStarted();
        assertNotNull(movie.getStringExtra("movieId"));
        pull(v(p), R.id.mRefresh, true);
        // A load-more pull must leave page at 2.
        assertEquals(2, p.page);
        click(v(p), R.id.tv_follow);
        await(() -> text(v(p), R.id.tv_follow).equals("已订阅"));
        click(v(p), R.id.iv_back);
        assertTrue(p.isFinishing());
        MoviesDetailActivity detail = open(movie);
        // The detail page must pad its header by exactly the status bar height that ImmersionBar
        // reports.
        await(() -> detail.findViewById(R.id.cstl).getPaddingTop() == com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(detail));

        BrowseHistoryActivity h = start(BrowseHistoryActivity.class);
        tap(v(h), R.id.rvList, 0);
        assertEquals("MoviesDetailActivity", opened());
        // The right text puts the history into selection; select-all toggles its label, and
        // tapping one row then deselects it so the label goes back.
        h.getRightText().performClick();
        click(v(h), R.id.favor_all_t);
        assertEquals("取消全选", text(v(h), R.id.favor_all_t));
        tap(v(h), R.id.rvList, 0);
        assertEquals("全选", text(v(h), R.id.favor_all_t));
        pull(v(h), R.id.mRefresh, true);
        assertEquals(2, h.page);
        Bundle args = new Bundle();
        args.putString("tag_id", "1");
        // Each of the three grids, hosted with tag_id 1, must open the movie detail from its first
        // row.
        for (Class<? extends Fragment> grid : Arrays.asList(ClassifyItemFragment.class, TagSubFragment.class, HomeMoreTwoFragment.class)) {
            tap(v(frag(grid, args)), R.id.rvList, 0);
            assertEquals("MoviesDetailActivity", opened());
        }
    }

    /** The folder pages' cases: MySheetFolderActivity(V2), MySheetDetailActivity, CollectLongVideoFragment. */
    @Test
    public void folderPages() throws Exception {
        // Folder pages need a session, so a fresh account is made; it has no folders until A is
        // added.
        login();
        MySheetFolderActivity m = start(MySheetFolderActivity.class);
        ViewGroup load = m.mLoadService.getLoadLayout();
        // The load layout's second child must become visible; after a folder is added through the
        // API, clicking it must reload the list to one folder.
        await(() -> load.getChildAt(1).getVisibility() == View.VISIBLE);
        // The id of folder A is kept for the movie checks below.
        String id = ApiService.get().addFolder("A").blockingFirst().getData().getId();
        load.getChildAt(1).performClick();
        await(() -> m.adapter.getData().size() == 1);
        m.getRightText().performClick();
        // The add dialog is the latest AlertDialog; its custom container's first child takes the
        // name B.
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) ((ViewGroup) add.findViewById(R.id.custom)).getChildAt(0)).setText("B");
        // The positive button must add the second folder.
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> m.adapter.getData().size() == 2);
        click(v(m), R.id.btnDelete);
        // Delete with nothing selected is refused with a toast; after row 0 is selected it must
        // open the confirm dialog instead.
        toast("请选择视频");
        tap(v(m), R.id.rvList, 0);
        click(v(m), R.id.btnDelete);
        assertTrue(m.dialog.isShowing());
        ApiService.get().addFolder("C").blockingFirst();
        // A folder made through the API appears on the page only after a refresh, giving 3.
        pull(v(m), R.id.mRefresh, false);
        await(() -> m.adapter.getData().size() == 3);
        MySheetFolderActivityV2 v2 = start(MySheetFolderActivityV2.class);
        v2.getRightText().performClick();
        assertTrue(v2.dialog.isShowing());

        // Movies 1 and 2 put into folder A must both list on its detail page.
        ApiService.get().addMovieToFolder("1", id).blockingFirst();
        ApiService.get().addMovieToFolder("2", id).blockingFirst();
        MySheetDetailActivity d = open(new Intent(m, MySheetDetailActivity.class).putExtra("id", id));
        await(() -> d.adapter.getData().size() == 2);
        click(v(d), R.id.btnDelete);
        toast("请选择视频");
        tap(v(d), R.id.rvList, 0);
        click(v(d), R.id.btnDelete);
        click(dialog(), R.id.btn_confirm);
        // Confirming the delete of the selected movie must leave one movie and close the dialog.
        await(() -> d.adapter.getData().size() == 1 && !d.dialog.isShowing());
        ApiService.get().addMovieToFolder("3", id).blockingFirst();
        pull(v(d), R.id.mRefresh, false);
        await(() -> d.adapter.getData().size() == 2);

        // With no args the fragment lists the account's folders, the same count as the server: A,
        // B, C and D make 4, and after one is deleted both must be 3.
        CollectLongVideoFragment c = frag(CollectLongVideoFragment.class, null);
        View cv = v(c);
        click(cv, R.id.btn_action);
        // btn_action turns on editing, which shows the delete button.
        assertEquals(View.VISIBLE, cv.findViewById(R.id.btnDelete).getVisibility());
        click(cv, R.id.btn_add);
        assertTrue(c.sheetDialog.getDialog().isShowing());
        ApiService.get().addFolder("D").blockingFirst();
        pull(cv, R.id.mRefresh, false);
        await(() -> c.adapter.getData().size() == 4);
        tap(cv, R.id.rvList, 0);
        click(cv, R.id.btnDelete);
        click(dialog(), R.id.btn_confirm);
        await(() -> c.adapter.getData().size() == 3 && ApiService.get().getSheetFolders().blockingFirst().getData().getList().size() == 3);
    }

    /** From the mine tab: an author's ShortVideoHomeActivity (from the follows) and ShortVideoFragment opened from its list (refreshes, folder button, back), the hot (短视频) and liked short videos; from home's 更多: the games (categories and grid from the config), their bets, purse (recharge offer, withdraw or bind phone first) and wallet pages; WithdrawActivity's cards, the add-card form and confirmed withdrawals (an empty amount refused). */
    @Test
    public void shortVideoAndWalletPages() throws Exception {
        View mine = HomeAndMineTest.mine();
        // Mine row 4 lists followed authors; the first author's row starts that author's
        // ShortVideoHomeActivity.
        tap(mine, R.id.rvList, 4);
        tap(v(((FragmentActivity) open(nextStarted())).getSupportFragmentManager().findFragmentById(android.R.id.content)), R.id.rvList, 0);
        ShortVideoHomeActivity home = open(nextStarted());
        await(() -> texts(home.findViewById(R.id.rvList)).equals("风景 | 美食"));
        // page is set to 3 so that a refresh putting it back to 1 can be seen; the same is done
        // for ShortVideoFragment.
        home.page = 3;
        pull(v(home), R.id.mRefresh, false);
        assertEquals(1, home.page);
        tap(v(home), R.id.rvList, 0);
        ShortVideoFragment f = (ShortVideoFragment) ((FragmentActivity) open(awaitStarted())).getSupportFragmentManager().findFragmentById(android.R.id.content);
        f.page = 3;
        pull(v(f), R.id.mRefresh, false);
        assertEquals(1, f.page);
        click(v(f), R.id.tv_folder);
        // The folder button sends a visitor to log in and, after login(), opens the folder page.
        assertEquals("LoginKmActivity", opened());
        login();
        click(v(f), R.id.tv_folder);
        assertEquals("MySheetFolderActivityV2", opened());
        click(v(f), R.id.iv_back);
        assertTrue(f.requireActivity().isFinishing());
        // Back to a visitor for the hot and liked short video lists.
        AuthStore.auth = null;
        click(mine, R.id.tv_short_hot);
        View hot = v(((FragmentActivity) open(nextStarted())).getSupportFragmentManager().findFragmentById(android.R.id.content));
        await(() -> texts(hot.findViewById(R.id.rvList)).equals("热门短视频1 | 热门短视频2"));
        tap(hot, R.id.rvList, 1);
        assertEquals("ShortVideoFragment", opened());
        // Mine row 1 lists liked short videos; row 1 there must also open ShortVideoFragment.
        tap(mine, R.id.rvList, 1);
        tap(v(((FragmentActivity) open(nextStarted())).getSupportFragmentManager().findFragmentById(android.R.id.content)), R.id.rvList, 1);
        assertEquals("ShortVideoFragment", opened());

        // The games page comes from home's more sheet; its first child fragment is the category
        // list.
        FragmentActivity games = (FragmentActivity) extra(HomeAndMineTest.home(false), "游戏");
        HomeGamesFragment g = (HomeGamesFragment) games.getSupportFragmentManager().findFragmentById(android.R.id.content);
        HomeGamesListFragment categories = (HomeGamesListFragment) g.getChildFragmentManager().getFragments().get(0);
        // row binds the third category before the category names are read.
        row(v(categories), R.id.leftRv, 2);
        assertEquals("捕鱼 | 斗地主 | 麻将", texts(categories.leftRv));
        tap(v(categories), R.id.leftRv, 2);
        // Picking category 2 must mark it selected and select row 2 of the game grid, whose names
        // match the categories.
        assertEquals(2, categories.selectedPosition);
        assertTrue(row(v(categories), R.id.rvList, 2).isSelected());
        assertEquals("捕鱼 | 斗地主 | 麻将", texts(v(categories).findViewById(R.id.rvList)));
        tap(v(categories), R.id.rvList, 2);
        // A game row starts the games link.
        assertEquals("https://sub.alpha.example/games", opened());
        // The available money arrives later, so the wait is for it to read 12.50.
        await(() -> "12.50".equals(g.availableMoney));
        click(v(g), R.id.btn_records);
        // The first bet record's title must hold the game, the kind and the amount minus 5.00.
        assertEquals("捕鱼 投注  -5.00", text(row(v(open(nextStarted())), R.id.rvList, 0), R.id.tv_title));
        click(v(g), R.id.btn_purse);
        GamePurseActivity purse = open(nextStarted());
        assertEquals("12.50", text(v(purse), R.id.tv_money));
        click(v(purse), R.id.tv_money);
        // Tapping the purse's money opens a dialog whose confirm must start RechargeActivity.
        click(dialog(), R.id.btn_confirm);
        assertEquals("RechargeActivity", opened());
        click(v(purse), R.id.btn_records);
        GameWalletHistoryActivity records = open(nextStarted());
        assertEquals("充值  +20.00", text(row(v(records), R.id.rvList, 0), R.id.tv_title));
        pull(v(records), R.id.mRefresh, true);
        // Load-more on the wallet history must leave page at 2.
        assertEquals(2, records.page);
        click(v(purse), R.id.btn_purse);
        GameWalletActivity wallet = open(nextStarted());
        await(() -> text(v(wallet), R.id.tv_money).equals("12.50"));
        set(v(wallet), R.id.tv_money, "");
        // The wallet's money is blanked and the clock moved two seconds before the refresh, which
        // must fill it in again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(v(wallet), R.id.iv_refresh);
        await(() -> text(v(wallet), R.id.tv_money).equals("12.50"));
        // The wallet's right text must show a NoticeDialog, which cancel closes.
        wallet.getRightText().performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof popup.NoticeDialog);
        click(dialog(), R.id.btn_cancel);
        assertNull(dialog());

        purse.getRightText().performClick();
        WithdrawActivity w = open(awaitStarted());
        // The card pager's first child holds the pages: two while one card is stored, since an add
        // page follows the cards, as the iv_add lookup after deleting the only card shows.
        ViewGroup pages = (ViewGroup) ((ViewGroup) w.findViewById(R.id.xb_cards)).getChildAt(0);
        await(() -> pages.getChildCount() == 2);
        assertEquals("工商银行", text(pages.getChildAt(0), R.id.tv_bank));
        click(v(w), R.id.btn_withdraw);
        click(dialog(), R.id.btn_confirm);
        // An empty amount is refused after the confirm.
        toast("请输入正确的提现金额");
        set(v(w), R.id.et_amount, "2");
        // Amount 2 with the stored card must end in the submitted dialog, which cancel closes.
        click(v(w), R.id.btn_withdraw);
        click(dialog(), R.id.btn_confirm);
        await(() -> dialog() != null && texts(dialog()).contains("提现申请已提交"));
        click(dialog(), R.id.btn_cancel);
        assertNull(dialog());
        pages.getChildAt(0).findViewById(R.id.iv_del).performClick();
        // Deleting the only card must leave one page and an empty card list on the server.
        await(() -> pages.getChildCount() == 1 && ApiService.get().getBankCards().blockingFirst().getData().isEmpty());
        pages.getChildAt(0).findViewById(R.id.iv_add).performClick();
        AddBankCardActivity add = open(nextStarted());
        click(v(add), R.id.tv_send_code);
        // tv_send_code on this form opens a bank picker; clickText inside the wait retries until
        // the option is there and its click is handled.
        await(() -> dialog() != null && clickText(dialog(), "招商银行"));
        set(v(add), R.id.et_number, "张三");
        set(v(add), R.id.et_code, "6225880011223344");
        set(v(add), R.id.et_pwd, "南山支行");
        // The form's et_number, et_code and et_pwd fields take the holder, the card number and the
        // branch.
        click(v(add), R.id.btn_bind);
        await(add::isFinishing);
        // The withdraw page is resumed by hand once the add page finishes, and must then show two
        // pages with the new bank first.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(w);
        await(() -> pages.getChildCount() == 2);
        assertEquals("招商银行", text(pages.getChildAt(0), R.id.tv_bank));
        click(v(w), R.id.btn_withdraw);
        click(dialog(), R.id.btn_confirm);
        await(() -> dialog() != null && texts(dialog()).contains("提现申请已提交"));
        // A fresh login() account has no phone, so the purse's withdraw link must ask to bind one;
        // confirming starts the bind page with type 2.
        login();
        purse.getRightText().performClick();
        await(() -> dialog() != null && texts(dialog()).contains("请先绑定手机号"));
        click(dialog(), R.id.btn_confirm);
        assertEquals("2", awaitStarted().getStringExtra("type"));
    }

    /** The page that the home page's 更多 sheet opens for row: an activity, or the host of a fragment. */
    static Activity extra(MainActivity home, String row) throws Exception {
        click(v(home), R.id.iv_more);
        // The sheet opens as a dialog, so the row is found by its text in the latest dialog.
        clickText(dialog(), row);
        return open(nextStarted());
    }

    /** Recharge, share, welfare, off-site (from a login the server flags), seckill, juhuasuan and notice pages' cases; the extras from home's 更多 sheet. */
    @Test
    public void payAndSharePages() throws Exception {
        MainActivity home = HomeAndMineTest.home(true);
        RechargeActivity pay = start(RechargeActivity.class);
        click(v(pay), R.id.btn_pay);
        // Pay must start a link whose data contains /pay/.
        assertTrue(awaitStarted().getDataString().contains("/pay/"));
        tap(v(pay), R.id.rvList, 1);
        // Tapping a plan row must check its box; row binds it again to read the box.
        assertTrue(((CompoundButton) row(v(pay), R.id.rvList, 1).findViewById(R.id.cb_check)).isChecked());
        AiRechargeCenter ai = start(AiRechargeCenter.class);
        tap(v(ai), R.id.rvList, 0);
        assertTrue(((CompoundButton) row(v(ai), R.id.rvList, 0).findViewById(R.id.cb_check)).isChecked());

        MyShareActivity share = (MyShareActivity) extra(home, "分享推广");
        // Share content loads first; the share buttons are pressed only once it is non-empty.
        await(() -> !share.shareContent.isEmpty());
        click(v(share), R.id.btn_share);
        click(dialog(), R.id.tv_share_copy);
        // Copy must show its toast and close the share sheet; saving the QR code below does the
        // same with its own toast.
        toast("复制成功");
        assertNull(dialog());
        click(v(share), R.id.btn_share);
        click(dialog(), R.id.tv_share_save_qr);
        toast("已保存到相册");
        assertNull(dialog());
        click(v(share), R.id.btn_share_friend);
        // Sharing to a friend goes through the system chooser.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        click(v(home), R.id.fl_ai);
        ((AIActivity) open(nextStarted())).getRightText().performClick();
        // The AI share page is reached through the AI page's right text.
        AIMyShareActivity aiShare = open(nextStarted());
        await(() -> !aiShare.shareContent.isEmpty());
        click(v(aiShare), R.id.btn_share);
        click(dialog(), R.id.tv_share_save_qr);
        // On this page saving the QR code must start the chooser instead of showing a toast.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        assertNull(dialog());
        click(v(aiShare), R.id.btn_share);
        click(dialog(), R.id.tv_share_copy);
        toast("复制成功");
        assertNull(dialog());

        Activity welfare = extra(home, "福利中心");
        // The welfare page must show the two-day sign-in streak.
        await(() -> text(v(welfare), R.id.tv_money).equals("已连续签到2天"));
        home.findViewById(R.id.tab_mine).performClick();
        // Home is switched to the mine tab and the wait is for its refresh icon, which then opens
        // the login page.
        await(() -> home.findViewById(R.id.iv_refresh) != null);
        click(v(home), R.id.iv_refresh);
        View login = v(open(nextStarted()));
        set(login, R.id.et_user_name, "away");
        set(login, R.id.et_pwd, "away123");
        click(login, R.id.btn_login);
        // The server flags the away account as off-site, so its login must start
        // OffSiteDialogActivity.
        OffSiteDialogActivity offSite = open(awaitStarted());
        click(dialog(), R.id.btn_confirm);
        await(offSite::isFinishing);
        // Confirming must close it and clear the flag on the server, read back as 0.
        assertEquals(0, ApiService.get().getUserInfo().blockingFirst().getData().getIs_offsite());
        OffSiteDialogActivity idle = start(OffSiteDialogActivity.class);
        // Opened directly and left for 11 seconds of clock, the off-site page must finish by
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(idle.isFinishing());

        Activity seckills = extra(home, "整点秒杀");
        tap(v(seckills), R.id.rvList, 0);
        SeckillDetailActivity seckill = open(nextStarted());
        await(() -> text(v(seckill), R.id.tv_title).equals("秒杀影片1"));
        set(v(seckill), R.id.tv_title, "");
        // The title is blanked first, so only a reload after a successful buy can restore it; the
        // pull refresh on the next detail page is checked the same way.
        click(v(seckill), R.id.btn_buy);
        click(dialog(), R.id.btn_confirm);
        toast("抢购成功");
        await(() -> text(v(seckill), R.id.tv_title).equals("秒杀影片1"));
        Activity juhuasuan = extra(home, "聚划算");
        tap(v(juhuasuan), R.id.rvList, 1);
        JuhuasuanDetailActivity jd = open(nextStarted());
        await(() -> text(v(jd), R.id.tv_title).equals("聚划算套餐2"));
        set(v(jd), R.id.tv_title, "");
        pull(v(jd), R.id.mRefresh, false);
        await(() -> text(v(jd), R.id.tv_title).equals("聚划算套餐2"));
        tap(v(juhuasuan), R.id.rvList, 2);
        // Row 2 leads to a detail whose content is missing, which shows its toast on opening.
        SmartRefreshLayout missing = ((Activity) open(nextStarted())).findViewById(R.id.mRefresh);
        toast("内容不存在");
        // Toasts are reset so the next wait needs a new toast, not the one already shown.
        ShadowToast.reset();
        // A positive drag pulls down to refresh and a negative one pulls up to load more, as the
        // No More Data check below shows; the refresh must show the missing-content toast again
        // and settle back to None.
        drag(missing, 3000);
        toast("内容不存在");
        await(() -> missing.getState() == RefreshState.None);
        for (Activity list : new Activity[]{juhuasuan, seckills}) {
            // The row count is taken once row 1 is bound; a load-more then a refresh must settle
            // and bring the count back to that first page.
            int rows = ((RecyclerView) row(v(list), R.id.rvList, 1).getParent()).getAdapter().getItemCount();
            SmartRefreshLayout layout = list.findViewById(R.id.mRefresh);
            drag(layout, -3000);
            await(() -> layout.getState() == RefreshState.None);
            drag(layout, 3000);
            await(() -> layout.getState() == RefreshState.None && ((RecyclerView) list.findViewById(R.id.rvList)).getAdapter().getItemCount() == rows);
        }
        SmartRefreshLayout seckillMore = seckills.findViewById(R.id.mRefresh);
        // Another load-more on the seckill list must end on the footer's No More Data text.
        drag(seckillMore, -3000);
        await(() -> texts(seckillMore).endsWith("No More Data"));
        click(v(home), R.id.iv_more);
        clickText(dialog(), "取消");
        // The more sheet's cancel must close it.
        assertNull(dialog());
        tap(v(extra(home, "公告")), R.id.rvList, 1);
        // Notice row 1 must start a page holding the notice's HTML in its text extra.
        assertEquals("<p>本周新增10部影片。</p>", awaitStarted().getStringExtra("text"));
    }

    /** The AI pages' cases. */
    @Test
    public void aiPages() throws Exception {
        click(v(frag(AIFaceFragment.class, null)), R.id.btn_action);
        // The face fragment's action must start nothing.
        assertEquals("", opened());
        AITempSelfActivity self = start(AITempSelfActivity.class);
        click(v(self), R.id.btn_start);
        toast("该功能暂未开放");
        click(v(self), R.id.btn_works);
        assertEquals("", opened());
        AITempImageActivity image = start(AITempImageActivity.class);
        click(v(image), R.id.btn_start);
        assertTrue(image.findViewById(R.id.btn_start).isSelected());
        // The undress action shows the same toast as the earlier one, so toasts are reset;
        // otherwise the wait would pass on the old toast.
        ShadowToast.reset();
        click(v(frag(AIUndressFragment.class, null)), R.id.btn_action);
        toast("该功能暂未开放");
        View place = v(frag(AIPlaceFragment.class, null));
        click(place, R.id.iv_refresh);
        // The place refresh sends a visitor to log in; after login() it must set an AI token that
        // starts with ai-.
        assertEquals("LoginKmActivity", opened());
        login();
        click(place, R.id.iv_refresh);
        await(() -> AIPresenter.token != null && AIPresenter.token.startsWith("ai-"));
        AIFaceItemFragment item = frag(AIFaceItemFragment.class, null);
        ((ViewGroup) v(item).findViewById(R.id.tabSort)).getChildAt(1).performClick();
        // The second sort tab must set sortType to 3.
        assertEquals(3, item.sortType);
        Bundle args = new Bundle();
        args.putStringArrayList("titles", new ArrayList<>(Arrays.asList("热门", "最新")));
        AIFaceItemsFragment items = frag(AIFaceItemsFragment.class, args);
        // Two titles must give the pager two pages.
        await(() -> items.viewPager.getAdapter() != null && items.viewPager.getAdapter().getCount() == 2);
    }

    /** The movie page from a tag list: intro and comments tabs; logged out, buy and like ask to log in; logged in, a buy spends the movie's price of gold (refused when short) and a ticket exchange a ticket, each showing the buy prompt (its confirm shows the bought movies, exchanged ones too), a folder keeps the movie, a like counts on the server; a members' movie shows the terms of card 1, then its pay picker. */
    @Test
    public void videoPages() throws Exception {
        // The tag filter page for tag id 2 lists the movies whose detail pages are checked below.
        TagFilterActivity t = open(new Intent(RuntimeEnvironment.getApplication(), TagFilterActivity.class).putExtra("tag", "悬疑").putExtra("tag_id", "2"));
        tap(v(t), R.id.rvList, 0);
        MoviesDetailActivity d = open(awaitStarted());
        View page = v(d);
        await(() -> text(page, R.id.tv_title).equals("影片01"));
        SlidingTabLayout tabs = d.findViewById(R.id.tabLayout);
        assertEquals("简介 | 评论", texts(tabs));
        tap(page, R.id.rvTags, 0);
        // A tag on the detail page must start a page carrying a tag extra.
        assertNotNull(nextStarted().getStringExtra("tag"));
        click(page, R.id.btn_buy);
        click(dialog(), R.id.btn_confirm);
        // A visitor's buy confirm must lead to LoginKmActivity.
        assertEquals("LoginKmActivity", opened());
        ((View) tabs.getTitleView(1).getParent()).performClick();
        // A tab's title view sits inside the clickable tab, so its parent was clicked, which must
        // switch the pager to comments, page 1.
        assertEquals(1, ((ViewPager) d.findViewById(R.id.viewPager)).getCurrentItem());
        row(page, R.id.rvList, 0).findViewById(R.id.like_button).performClick();
        // Liking a comment as a visitor must also ask to log in.
        assertEquals("LoginKmActivity", opened());
        AuthStore.auth = new Auth("1001", "guest-1001");
        tap(v(t), R.id.rvList, 1);
        MoviesDetailActivity d5 = open(awaitStarted());
        await(() -> text(v(d5), R.id.tv_title).equals("影片05"));
        View bought = null;
        // Movie 01 is bought and movie 05 exchanged; each shows BuyPromptDialog from a child
        // fragment manager of one of the page's fragments, so the search goes one level down, and
        // its confirm opens the bought list, the last of which is kept.
        for (MoviesDetailActivity m : new MoviesDetailActivity[]{d, d5}) {
            click(v(m), m == d ? R.id.btn_buy : R.id.btn_exchange);
            click(dialog(), R.id.btn_confirm);
            await(() -> m.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getChildFragmentManager().getFragments().stream().anyMatch(c -> c instanceof BuyPromptDialog)));
            BuyPromptDialog prompt = (BuyPromptDialog) m.getSupportFragmentManager().getFragments().stream().flatMap(f -> f.getChildFragmentManager().getFragments().stream()).filter(c -> c instanceof BuyPromptDialog).findFirst().get();
            prompt.getDialog().findViewById(R.id.btn_confirm).performClick();
            bought = v(((FragmentActivity) open(nextStarted())).getSupportFragmentManager().findFragmentById(android.R.id.content));
        }
        // Copied into an effectively final local so the lambda can read it, since bought is
        // reassigned inside the loop.
        View boughtList = bought;
        await(() -> texts(boughtList).contains("影片05") && texts(boughtList).contains("影片01"));
        click(v(d5), R.id.btn_buy);
        click(dialog(), R.id.btn_confirm);
        // Buying movie 05 with gold must be refused for lack of gold.
        toast("金币不足");
        click(page, R.id.btn_collect);
        tap(dialog(), R.id.rv_folders, 1);
        toast("已收藏");
        click(page, R.id.btn_collect);
        tap(dialog(), R.id.rv_folders, 1);
        // Folder row 1 keeps the movie once; choosing the same folder again must be refused.
        toast("该影片已收藏");
        row(page, R.id.rvList, 0).findViewById(R.id.like_button).performClick();
        // The like must raise the count to 3 on the page and on the server.
        await(() -> text(row(page, R.id.rvList, 0), R.id.tv_up_num).equals("3"));
        assertEquals(3, ApiService.get().getMovieComments("1", 1, "1").blockingFirst().getData().getList().get(0).getUp_num());

        AuthStore.auth = null;
        tap(v(t), R.id.rvList, 2);
        open(awaitStarted());
        // A visitor opening movie 3 must be shown the membership terms; confirm then opens the pay
        // options, whose row 1 is checked before pay starts the pay link.
        await(() -> dialog() != null && texts(dialog()).contains("VIP会员：每日无限观影"));
        click(dialog(), R.id.btn_confirm);
        await(() -> dialog() != null && dialog().findViewById(R.id.rv_pay_options) != null);
        tap(dialog(), R.id.rv_pay_options, 1);
        assertTrue(((CheckBox) row(dialog(), R.id.rv_pay_options, 1).findViewById(R.id.cb_check)).isChecked());
        click(dialog(), R.id.btn_pay);
        assertTrue(awaitStarted().getDataString().contains("/pay/"));
    }

    /** Dialogs no page shows yet, shown over a page: their buttons' cases. */
    @Test
    public void dialogCases() throws Exception {
        // The login page serves only as a FragmentActivity to host these dialogs.
        FragmentActivity a = start(LoginBYActivity.class);
        ResultDialog result = new ResultDialog(a, "r");
        result.show();
        click(dialog(), R.id.btn_confirm);
        assertFalse(result.isShowing());
        // ai_original_host is stored in SPUtils' default preferences before the gift dialog is
        // shown.
        SPUtils.getInstance().put("ai_original_host", "sub.alpha.example");
        AIGiftDialog gift = new AIGiftDialog();
        click(show(a, gift), R.id.btn_confirm);
        // Confirm must show the success toast and dismiss the gift dialog.
        toast("领取成功");
        assertFalse(gift.isAdded());
    }
}
