package com.ralrenia.cache.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.KeyWords;
import com.ralrenia.cache.bean.VideoTag;

import java.util.List;

/**
 * Tag and keyword chips: a VideoTag's title or a KeyWords' words, over the very list it is given.
 */
public class TagChipAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    @SuppressWarnings("unchecked")
    public TagChipAdapter(List<?> data) {
        super(R.layout.item_star_filter, (List<Object>) data);
    }

    /** Replaces the chips with items, in that same list. */
    public void refill(List<?> items) {
        getData().clear();
        if (items != null) {
            getData().addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.tvFilter, item instanceof VideoTag ? ((VideoTag) item).getTitle() : ((KeyWords) item).getKeywords());
    }
}
