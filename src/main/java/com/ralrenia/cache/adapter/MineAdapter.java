/*
 * Binds each menu entry's icon resource, title and tip from the list given at construction.
 */
package com.ralrenia.cache.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.MineBean;

import java.util.List;

/** The "mine" menu entries: icon, title and an optional tip. */
public class MineAdapter extends BaseQuickAdapter<MineBean, BaseViewHolder> {

    public MineAdapter(List<MineBean> data) {
        super(R.layout.item_mine_entry, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBean item) {
        // A null tip is shown as empty text, so a reused row never keeps the previous entry's tip.
        helper.setImageResource(R.id.iv_icon, item.getIcon())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_tips, item.getTips() == null ? "" : item.getTips());
    }
}
