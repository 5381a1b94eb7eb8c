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
        SingleFragmentActivity.start(RuntimeEnvironment.getApplication(), type, null);
        FragmentActivity host = open(nextStarted());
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

    /** The short class name of the next started screen, or "" (a route without a screen starts none). */
    static String opened() {
        Intent next = nextStarted();
        return next == null ? "" : next.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    static void tap(RecyclerView list, int position) {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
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
}
