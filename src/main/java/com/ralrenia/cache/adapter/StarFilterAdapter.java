/*
 * Binds filter chips and marks one as chosen. setSelectedPosition stores the index and redraws the
 * whole list, so both the old and the new chip change.
 */
package com.ralrenia.cache.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.Nation;

/**
 * One chip per filter option (a Nation or a plain label); the chip at selectedPosition is marked.
 */
public class StarFilterAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public int selectedPosition;

    public StarFilterAdapter() {
        super(R.layout.item_star_filter);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Compares the holder's layout position, so with position 2 selected only the third chip
        // gets the selected state, the light background and the light text colour; every other
        // chip gets the normal ones.
        boolean selected = helper.getLayoutPosition() == selectedPosition;
        TextView chip = helper.getView(R.id.tvFilter);
        chip.setText(item instanceof Nation ? ((Nation) item).getName() : String.valueOf(item));
        chip.setSelected(selected);
        chip.setBackgroundResource(selected ? R.drawable.shape_btn_light : R.drawable.shape_btn_normal);
        chip.setTextColor(mContext.getResources().getColor(selected ? R.color.two_btn_txt_light : R.color.two_btn_txt_normal));
    }
}
