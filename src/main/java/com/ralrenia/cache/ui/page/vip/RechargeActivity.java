/*
 * Hosts RechargeMoneyFragment in the content frame and shows the pay button, whose clicks pass
 * through a two-second throttle before reaching a ViewClickDispatcher. The recharge info is read
 * from BaseApplication once, when the activity is created.
 */
package com.ralrenia.cache.ui.page.vip;

import android.os.Bundle;
import android.view.View;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.BaseApplication;
import com.ralrenia.cache.base.ViewClickDispatcher;
import com.ralrenia.cache.ui.page.main.MultiActionListener;

import java.util.concurrent.TimeUnit;

import events.ViewEvents;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Recharge (route /pay/rechargeGold): the amounts of the chosen payment channel (rechargeInfo)
 * and the pay button, one tap in two seconds.
 */
public final class RechargeActivity extends BaseActivity {
    public static final int initMarker = 0;
    public String rechargeInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        initToolbarStatus();
        setToolBarTitle("充值");
        // The fragment reads the same value from BaseApplication itself rather than from this
        // field.
        rechargeInfo = BaseApplication.getRechargeInfo();
        // Only on a first start: after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new RechargeMoneyFragment()).commit();
        }
        View pay = findViewById(R.id.btn_pay);
        pay.setVisibility(View.VISIBLE);
        ViewClickDispatcher payClick = new ViewClickDispatcher(29, this);
        // Wraps the dispatcher's click in a Kotlin Function1, so MultiActionListener can invoke it
        // with the pay view.
        Function1<Object, Unit> onPay = unit -> {
            payClick.onClick(pay);
            return Unit.INSTANCE;
        };
        // throttleFirst passes the first click and drops the rest for two seconds. For example,
        // taps at 0 s, 1.5 s and 2.1 s let the ones at 0 s and 2.1 s through.
        ViewEvents.clicks(pay).throttleFirst(2, TimeUnit.SECONDS).subscribe(new MultiActionListener(0, onPay));
    }
}
