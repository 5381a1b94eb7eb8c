/*
 * Hosts AiRechargeMoneyFragment in its content frame. It keeps the picked RechargeItem in
 * selectedItem, and each selectItem call replaces it.
 */
package com.ralrenia.cache.ui.ai.place;

import android.os.Bundle;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.RechargeItem;

/**
 * The AI recharge centre: the AI recharge amounts; the picked package is kept.
 */
public final class AiRechargeCenter extends BaseActivity {
    public static final int INIT_MARKER = 0;
    public RechargeItem selectedItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        initToolbarStatus();
        setToolBarTitle("AI 充值中心");
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores it, so adding it again would put a second copy in the frame.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new AiRechargeMoneyFragment()).commit();
        }
    }

    public void selectItem(RechargeItem item) {
        selectedItem = item;
    }
}
