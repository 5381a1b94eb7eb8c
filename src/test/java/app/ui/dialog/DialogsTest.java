/*
 * Robolectric tests for the app's dialog fragments, each shown over a SingleFragmentActivity that
 * hosts MyFootprintFragment and is reopened before every test. show waits until a dialog's window
 * is up, view looks up ids inside that dialog, toast reads the latest toast's text or its custom
 * view's text, and ad builds ad items from JSON. The tests click the dialogs' buttons and check
 * the intents started, the listener counts, the dismissal, the stored prefs and the session.
 */
package app.ui.dialog;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralrenia.cache.Harness;
import com.ralrenia.cache.R;
import com.ralrenia.cache.activity.SingleFragmentActivity;
import com.ralrenia.cache.bean.AIConfig;
import com.ralrenia.cache.bean.AdDataItem;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.Auth;
import com.ralrenia.cache.ui.fragment.HomeAndMineTest;
import com.ralrenia.cache.ui.fragment.mine.MyFootprintFragment;
import com.ralrenia.cache.ui.page.ai.AIPresenter;
import com.ralrenia.cache.ui.page.dialogAct.RestartAppDialogActivity;
import com.ralrenia.cache.utils.PrefsUtils;
import com.ralrenia.cache.widget.RxSwipeCaptcha;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.helper.AuthStore;

/**
 * The h1000dp qualifier runs every test in this class on a screen 1000dp tall.
 */
@Config(qualifiers = "h1000dp")
public class DialogsTest extends Harness {
    static final Gson GSON = new Gson();
    FragmentActivity host;

    @Before
    public void openHost() throws Exception {
        // The session is replaced by an auth of two empty strings before each host opens, so a
        // session set by one test never carries into the next.
        AuthStore.auth = new Auth("", "");
        host = open(new Intent(RuntimeEnvironment.getApplication(), SingleFragmentActivity.class)
                .putExtra(SingleFragmentActivity.EXTRA_FRAGMENT, MyFootprintFragment.class.getName()));
    }

    <D extends DialogFragment> D show(D dialog) {
        dialog.show(host.getSupportFragmentManager(), null);
        // Showing a dialog fragment only schedules the transaction, so the wait polls until
        // getDialog exists and is showing; only then can callers reach the dialog's views.
        await(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        return dialog;
    }

    static View view(DialogFragment d, int id) {
        return d.getDialog().findViewById(id);
    }

    static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        // A toast with a custom view has no plain text, so a null or empty text falls back to the
        // text found in the latest toast's view.
        return text != null && !text.isEmpty() ? text : texts(ShadowToast.getLatestToast().getView());
    }

    static AdDataItem ad(String url) {
        // url is spliced into the JSON unchanged, so callers pass a quoted string for a link or
        // the bare word null; ad("null") gives an item whose url is null.
        return GSON.fromJson("{\"pic\":\"https://sub.alpha.example/img/a.png\",\"url\":" + url + "}", AdDataItem.class);
    }

    /** AdDialog: three columns, install opens an ad's link (none without one), close taps in a burst dismiss once; AdDialog2: image tap opens, close dismisses; both come back with their ads when the activity is recreated. */
    @Test
    public void adDialogsOpenAdsAndClose() throws Exception {
        // One-element arrays let the listener lambdas change a count the test reads back; cancels
        // is shared by both dialogs, so it must reach 1 after the grid closes and 2 after
        // AdDialog2 closes.
        int[] cancels = {0};
        // Ad 0 carries a link and ad 1 none, which the install and icon checks below depend on.
        AdDialog grid = new AdDialog(new ArrayList<>(Arrays.asList(ad("\"https://sub.alpha.example/app1\""), ad("null"))));
        grid.setCancelListener(() -> cancels[0]++);
        show(grid);
        RecyclerView list = (RecyclerView) view(grid, R.id.recyclerViewApplication);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Rows exist only once the list has laid them out, so the wait is for both to be children
        // before clicking into them.
        await(() -> list.getChildCount() == 2);
        list.getChildAt(1).findViewById(R.id.tv_install).performClick();
        // Install on the row without a link must start no intent at all.
        assertNull(nextStarted());
        list.getChildAt(0).findViewById(R.id.iv_icon).performClick();
        assertEquals("https://sub.alpha.example/app1", nextStarted().getDataString());
        // Two close taps in a burst must cancel only once; the count is read after the dialog has
        // left the fragment manager.
        view(grid, R.id.iv_close).performClick();
        view(grid, R.id.iv_close).performClick();
        await(() -> !grid.isAdded());
        assertEquals(1, cancels[0]);

        AdDialog2 single = show(new AdDialog2(ad("\"https://sub.alpha.example/app2\"")));
        single.setCancelListener(() -> cancels[0]++);
        view(single, R.id.iv_img).performClick();
        await(() -> true);
        assertEquals("https://sub.alpha.example/app2", nextStarted().getDataString());
        view(single, R.id.iv_close).performClick();
        await(() -> !single.isAdded());
        assertEquals(2, cancels[0]);

        show(new AdDialog(new ArrayList<>(Arrays.asList(ad("\"https://sub.alpha.example/app1\"")))));
        show(new AdDialog2(ad("\"https://sub.alpha.example/app2\"")));
        // Both dialogs are shown again and the host recreated, to check that each restores its ad.
        host.recreate();
        await(host::isDestroyed);
        // host still points at the destroyed activity, so the recreated one is read through the
        // activity controller kept in the old activity's shadow.
        host = ReflectionHelpers.<ActivityController<FragmentActivity>>getField(Shadow.extract(host), "controller").get();
        List<Fragment> restored = host.getSupportFragmentManager().getFragments();
        RecyclerView apps = (RecyclerView) view((DialogFragment) restored.stream().filter(f -> f instanceof AdDialog).findFirst().get(), R.id.recyclerViewApplication);
        // The restored AdDialog must rebuild its grid from the one ad it was given, giving a
        // single row.
        await(() -> apps.getChildCount() == 1);
        // The restored AdDialog2 must still open its ad's link on an image tap.
        view((DialogFragment) restored.stream().filter(f -> f instanceof AdDialog2).findFirst().get(), R.id.iv_img).performClick();
        await(() -> true);
        assertEquals("https://sub.alpha.example/app2", nextStarted().getDataString());
    }

    /** BuyPromptDialog: "查看我的购买" tells the listener and closes; cancel only closes. */
    @Test
    public void buyPromptConfirmsAndCancels() {
        int[] confirms = {0};
        BuyPromptDialog confirm = new BuyPromptDialog();
        confirm.setConfirmListener(() -> confirms[0]++);
        show(confirm);
        TextView button = (TextView) view(confirm, R.id.btn_confirm);
        assertEquals("查看我的购买", button.getText().toString());
        button.performClick();
        await(() -> !confirm.isAdded());
        BuyPromptDialog cancel = new BuyPromptDialog();
        cancel.setConfirmListener(() -> confirms[0]++);
        show(cancel);
        view(cancel, R.id.btn_cancel).performClick();
        await(() -> !cancel.isAdded());
        // 1 shows the first dialog's confirm reached its listener while the second dialog's cancel
        // did not.
        assertEquals(1, confirms[0]);
    }

    /** CaptchaDialog before the SMS login's code (mine, log in, 短信登录, 获取验证码): a refresh brings a new picture, a wrong slide is refused, the right one sends the code; close closes. */
    @Test
    public void captchaRefreshesAndMatches() throws Exception {
        // From the mine tab, the refresh icon starts the login screen, whose right text starts the
        // SMS login page opened next.
        HomeAndMineTest.mine().findViewById(R.id.iv_refresh).performClick();
        ((BaseActivity) open(awaitStarted())).getRightText().performClick();
        BaseActivity sms = open(awaitStarted());
        ((TextView) sms.findViewById(R.id.et_user_name)).setText("13912345670");
        CaptchaDialog captcha = captcha(sms);
        int[] submits = {0};
        // The original submit listener is kept and called inside a counting wrapper, so the code
        // is still sent while submits records each call.
        View.OnClickListener send = captcha.getSubmitListener();
        captcha.setSubmitListener(v -> {
            submits[0]++;
            send.onClick(v);
        });
        RxSwipeCaptcha puzzle = captcha.getMCaptchaView();
        Object first = puzzle.getDrawable();
        view(captcha, R.id.iv_refresh).performClick();
        // The refresh must put in a different drawable object; identity is compared, not equality.
        await(() -> puzzle.getDrawable() != first);
        SeekBar slider = (SeekBar) view(captcha, R.id.drag_bar);
        // Progress 1 is a wrong slide here: matching it must show the failure toast and set the
        // slider back to 0.
        slider.setProgress(1);
        puzzle.matchCaptcha();
        assertEquals("验证失败，请重试", toast());
        assertEquals(0, slider.getProgress());
        // Tries each swipe value from 0 to getMaxSwipeValue inclusive and stops at the first that
        // submits, so exactly one submit is expected wherever the right value lies.
        for (int x = 0; x <= puzzle.getMaxSwipeValue() && submits[0] == 0; x++) {
            puzzle.setCurrentSwipeValue(x);
            puzzle.matchCaptcha();
        }
        assertEquals(1, submits[0]);
        // Success must close the dialog and leave an SMS code for the number on the test server.
        await(() -> !captcha.isAdded() && server.smsCode("13912345670") != null);

        // A second captcha is opened the same way to check that close only dismisses it.
        CaptchaDialog closed = captcha(sms);
        view(closed, R.id.tv_close).performClick();
        await(() -> !closed.isAdded());
    }

    static CaptchaDialog captcha(BaseActivity sms) {
        sms.getRightText().performClick();
        CaptchaDialog[] shown = new CaptchaDialog[1];
        // A one-slot array carries the fragment out of the lambda; the wait ends only when the
        // tagged fragment exists and its dialog has been created.
        await(() -> (shown[0] = (CaptchaDialog) sms.getSupportFragmentManager().findFragmentByTag("captcha")) != null && shown[0].getDialog() != null);
        return shown[0];
    }

    /** InviteCodeDialog from the mine tab's "邀请码": empty asks for a code, the server's reply shows (a bound code closes), "debug" switches the server, clears the session and restarts. */
    @Test
    public void inviteCodeSubmitsAndDebugRestarts() throws Exception {
        View mine = HomeAndMineTest.mine();
        mine.findViewById(R.id.tv_invite).performClick();
        DialogFragment[] shown = new DialogFragment[1];
        // The dialog is shown through the fragment manager that holds the fragment owning the mine
        // view, so it is looked up there under the tag invite.
        await(() -> (shown[0] = (DialogFragment) FragmentManager.findFragment(mine).getParentFragmentManager().findFragmentByTag("invite")) != null && shown[0].getDialog() != null);
        InviteCodeDialog dialog = (InviteCodeDialog) shown[0];
        EditText code = (EditText) view(dialog, R.id.et_code);
        view(dialog, R.id.btn_submit).performClick();
        await(() -> "请输入邀请码".equals(toast()));
        code.setText("NOPE");
        view(dialog, R.id.btn_submit).performClick();
        await(() -> "邀请码无效".equals(toast()));
        // A refused code must leave the dialog open for another try.
        assertTrue(dialog.isAdded());
        code.setText("ABC123");
        view(dialog, R.id.btn_submit).performClick();
        await(() -> "邀请码绑定成功".equals(toast()) && !dialog.isAdded());

        // A logged-in session, a set AI config and the current server flag are put in place first,
        // so the reset of each by the debug code can be seen.
        AuthStore.auth = new Auth("1001", "guest-1001");
        AIPresenter.setAiConfig(GSON.fromJson("{\"open\":true}", AIConfig.class));
        boolean server = (Boolean) PrefsUtils.get(true, "KEY_CHANGE_SERVER");
        InviteCodeDialog debug = show(new InviteCodeDialog());
        ((EditText) view(debug, R.id.et_code)).setText("debug");
        view(debug, R.id.btn_submit).performClick();
        // debug must start the restart screen, and then the flag must be the negation of the value
        // read before, the token empty and the AI config gone.
        assertEquals(RestartAppDialogActivity.class.getName(), nextStarted().getComponent().getClassName());
        await(() -> !debug.isAdded());
        assertEquals(!server, PrefsUtils.get(true, "KEY_CHANGE_SERVER"));
        assertEquals("", AuthStore.auth.getToken());
        assertNull(AIPresenter.getAiConfig());
    }
}
