package com.ralrenia.cache;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.cache.activity.SingleFragmentActivity;
import com.ralrenia.cache.bean.Auth;
import com.ralrenia.cache.ui.fragment.MineFragment;
import com.ralrenia.cache.ui.page.login.LoginBYActivity;
import com.ralrenia.cache.ui.page.login.RegisterBYActivity;
import com.ralrenia.cache.ui.page.main.UserMangerActivity;
import com.ralrenia.cache.ui.page.mine.user.BindPhoneActivity;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Field;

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
    public void base() {
        AppUtils.setBaseUrl("https://sub.alpha.example");
        AuthStore.auth = null;
    }

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T frag(Class<T> type) throws Exception {
        FragmentActivity host = open(new Intent(RuntimeEnvironment.getApplication(), SingleFragmentActivity.class).putExtra("fragment", type.getName()));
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
        click(u, R.id.iv_head);
        clickText(dialog(), "拍照");
        assertNotEquals("", opened());
        click(u, R.id.rl_clear_cache);
        toast("清除成功！");
    }
}
