package com.ralrenia.cache.ui.ai.place;

import com.ralrenia.cache.ui.page.vip.RechargeMoneyFragment;

/**
 * The AI recharge amounts; a tap selects one.
 */
public final class AiRechargeMoneyFragment extends RechargeMoneyFragment {

    @Override
    protected int clickKind() {
        return 2;
    }
}
