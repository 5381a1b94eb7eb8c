/*
 * Lists pay options by name with a check box. The tick follows each item's checked flag, so
 * changing which option is checked needs a refresh before it shows.
 */
package com.ralrenia.cache.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.RechargeListData;

/** The pay options of the recharge picker, the checked one marked. */
public class RechargeSelectAdapter extends BaseQuickAdapter<RechargeListData, BaseViewHolder> {

    public RechargeSelectAdapter() {
        super(R.layout.item_recharge_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeListData item) {
        helper.setText(R.id.tv_name, item.getName()).setChecked(R.id.cb_check, item.isChecked());
    }
}
