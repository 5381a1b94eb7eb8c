package zzscratch;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.ralrenia.cache.activity.SingleFragmentActivity;
import com.ralrenia.cache.ui.fragment.HomeFragment;
import com.ralrenia.cache.ui.fragment.mine.MyFootprintFragment;
import com.ralrenia.cache.ui.fragment.mine.browsevideo.BrowseShortVideoFragment;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.helper.AppUtils;
import app.ui.dialog.CaptchaDialog;
import app.ui.dialog.InviteCodeDialog;
import server.AppServer;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.ConscryptMode(org.robolectric.annotation.ConscryptMode.Mode.OFF)
public class ScreensBScratchTest {
    static AppServer server;

    @BeforeClass
    public static void up() throws Exception {
        for (int i = 0; ; i++) {
            try {
                server = new AppServer();
                server.start();
                return;
            } catch (java.net.BindException e) {
                if (i > 600) throw e;
                Thread.sleep(500);
            }
        }
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    static void await(BooleanSupplier cond) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timeout");
    }

    static SingleFragmentActivity host(Class<? extends Fragment> f) {
        AppUtils.setBaseUrl("https://sub.alpha.example");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SingleFragmentActivity.class);
        i.putExtra(SingleFragmentActivity.EXTRA_FRAGMENT, f.getName());
        i.putExtra(SingleFragmentActivity.EXTRA_ARGS, new Bundle());
        return Robolectric.buildActivity(SingleFragmentActivity.class, i).setup().get();
    }

    @org.junit.Ignore @Test
    public void browse() throws Exception {
        SingleFragmentActivity a = host(BrowseShortVideoFragment.class);
        BrowseShortVideoFragment f = (BrowseShortVideoFragment) a.getSupportFragmentManager().getFragments().get(0);
        await(() -> f.adapter != null && f.adapter.getData().size() > 0);
        System.out.println("page1 " + f.adapter.getData().size() + " page=" + f.page);
        f.onLoadMore(null);
        await(() -> f.adapter.getData().size() > 15);
        System.out.println("page2 " + f.adapter.getData().size() + " page=" + f.page);
        f.onRefresh(null);
        await(() -> f.adapter.getData().size() == 15);
        System.out.println("refresh " + f.adapter.getData().size());
    }

    @org.junit.Ignore @Test
    public void footprint() throws Exception {
        SingleFragmentActivity a = host(MyFootprintFragment.class);
        MyFootprintFragment f = (MyFootprintFragment) a.getSupportFragmentManager().getFragments().get(0);
        androidx.recyclerview.widget.RecyclerView rv = f.requireView().findViewById(com.ralrenia.cache.R.id.recyclerView);
        System.out.println("footprint " + rv.getAdapter().getItemCount() + " title=" + ((TextView) f.requireView().findViewById(com.ralrenia.cache.R.id.tvTitle)).getText());
    }

    @org.junit.Ignore @Test
    public void home() throws Exception {
        SingleFragmentActivity a = host(HomeFragment.class);
        HomeFragment f = (HomeFragment) a.getSupportFragmentManager().getFragments().get(0);
        SlidingTabLayout tabs = f.requireView().findViewById(com.ralrenia.cache.R.id.homeTabs);
        await(() -> tabs.getTabCount() == 4);
        System.out.println("tabs " + tabs.getTabCount() + " " + tabs.getTitleView(0).getText() + " size0=" + tabs.getTitleView(0).getTextSize());
        androidx.viewpager.widget.ViewPager vp = f.requireView().findViewById(com.ralrenia.cache.R.id.mViewPager);
        vp.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("after select sizes " + tabs.getTitleView(0).getTextSize() + " " + tabs.getTitleView(2).getTextSize());
        await(() -> ShadowDialog.getLatestDialog() != null);
        System.out.println("popup " + ShadowDialog.getLatestDialog());
        System.out.println("refreshing " + f.getPresenter().refreshing);
        org.greenrobot.eventbus.EventBus.getDefault().post(new event.RefreshEvent());
        System.out.println("refreshing " + f.getPresenter().refreshing);
    }

    @org.junit.Ignore @Test
    public void invite() throws Exception {
        SingleFragmentActivity a = host(MyFootprintFragment.class);
        InviteCodeDialog d = new InviteCodeDialog();
        d.show(a.getSupportFragmentManager(), "i");
        shadowOf(Looper.getMainLooper()).idle();
        d.getDialog().findViewById(com.ralrenia.cache.R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("toast1 " + ShadowToast.getLatestToast() + " " + ShadowToast.shownToastCount());
        ((EditText) d.getDialog().findViewById(com.ralrenia.cache.R.id.et_code)).setText("ABC123");
        d.getDialog().findViewById(com.ralrenia.cache.R.id.btn_submit).performClick();
        await(() -> "邀请码绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        System.out.println("toast " + ShadowToast.getTextOfLatestToast() + " showing=" + (d.getDialog() != null));
    }

    @org.junit.Ignore @Test
    public void captcha() throws Exception {
        SingleFragmentActivity a = host(MyFootprintFragment.class);
        CaptchaDialog d = new CaptchaDialog("");
        d.show(a.getSupportFragmentManager(), "c");
        shadowOf(Looper.getMainLooper()).idle();
        Object before = d.getMCaptchaView().getDrawable();
        d.getDialog().findViewById(com.ralrenia.cache.R.id.iv_refresh).performClick();
        await(() -> d.getMCaptchaView().getDrawable() != before);
        System.out.println("captcha drawable " + d.getMCaptchaView().getDrawable());
    }

    @Test
    public void dialogs() throws Exception {
        SingleFragmentActivity a = host(MyFootprintFragment.class);
        java.util.ArrayList<com.ralrenia.cache.bean.AdDataItem> ads = new java.util.ArrayList<>();
        ads.add(new com.google.gson.Gson().fromJson("{\"pic\":\"https://x/a.png\",\"url\":\"https://sub.alpha.example/app\"}", com.ralrenia.cache.bean.AdDataItem.class));
        app.ui.dialog.AdDialog ad = new app.ui.dialog.AdDialog(ads);
        final int[] cancels = {0};
        ad.setCancelListener(() -> cancels[0]++);
        ad.show(a.getSupportFragmentManager(), "ad");
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView rv = ad.getDialog().findViewById(com.ralrenia.cache.R.id.recyclerViewApplication);
        rv.measure(1000, 1000); rv.layout(0, 0, 1000, 1000);
        System.out.println("ad items " + rv.getAdapter().getItemCount() + " child " + rv.getChildCount());
        rv.getChildAt(0).findViewById(com.ralrenia.cache.R.id.tv_install).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("ad launch -> " + shadowOf(a).getNextStartedActivity());
        ad.getDialog().findViewById(com.ralrenia.cache.R.id.iv_close).performClick();
        ad.getDialog().findViewById(com.ralrenia.cache.R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("ad cancels " + cancels[0] + " added=" + ad.isAdded());

        app.ui.dialog.BuyPromptDialog buy = new app.ui.dialog.BuyPromptDialog();
        final int[] confirms = {0};
        buy.setConfirmListener(() -> confirms[0]++);
        buy.show(a.getSupportFragmentManager(), "buy");
        shadowOf(Looper.getMainLooper()).idle();
        TextView c = buy.getDialog().findViewById(com.ralrenia.cache.R.id.btn_confirm);
        System.out.println("buy label " + c.getText());
        c.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("buy confirms " + confirms[0] + " added=" + buy.isAdded());

        InviteCodeDialog d = new InviteCodeDialog();
        d.show(a.getSupportFragmentManager(), "i");
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) d.getDialog().findViewById(com.ralrenia.cache.R.id.et_code)).setText("debug");
        d.getDialog().findViewById(com.ralrenia.cache.R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("debug -> " + shadowOf(a).getNextStartedActivity() + " added=" + d.isAdded());
    }
}
