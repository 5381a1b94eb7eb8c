/*
 * Binds each watched movie's cover and title. The check box shows only while editMode is true, and
 * its tick follows the item's selected flag.
 */
package com.ralrenia.cache.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.CacheMovie;

import common.ImageLoader;

/** The watched movies; in edit mode each row shows whether it is picked for removal. */
public class HistoryMvListAdapter extends BaseQuickAdapter<CacheMovie, BaseViewHolder> {

    /**
     * Read on each bind, so after changing it the list needs a refresh before rows already on
     * screen show or hide their boxes.
     */
    public boolean editMode;

    public HistoryMvListAdapter() {
        super(R.layout.item_history_movie);
    }

    @Override
    protected void convert(BaseViewHolder helper, CacheMovie item) {
        ImageLoader.load((ImageView) helper.getView(R.id.iv_cover), item.getCover());
        helper.setText(R.id.tv_title, item.getTitle())
                .setGone(R.id.cb_check, editMode)
                .setChecked(R.id.cb_check, item.isSelected());
    }
}
