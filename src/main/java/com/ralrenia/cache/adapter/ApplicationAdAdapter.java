package com.ralrenia.cache.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.AdDataItem;

import common.ImageLoader;

/** The app ads: each an icon and an "install" button, both handed to the child-click listener. */
public class ApplicationAdAdapter extends BaseQuickAdapter<AdDataItem, BaseViewHolder> {

    public ApplicationAdAdapter() {
        super(R.layout.item_application_ad);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdDataItem item) {
        ImageLoader.load((ImageView) helper.getView(R.id.iv_icon), item.getPic());
        helper.addOnClickListener(R.id.iv_icon, R.id.tv_install);
    }
}
