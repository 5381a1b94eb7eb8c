/*
 * Binds a flat list of tag sections and tags. The constructor maps view types 0 and 1 to their
 * layouts, and convert branches on the item's class. A section title shows its pick count, and
 * each tag's box is checked from its selected flag and reports clicks to the child-click listener.
 */
package com.ralrenia.cache.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.MoviesTag;
import com.ralrenia.cache.bean.VideoTag;

import java.util.List;

/**
 * The tag picker's list: section headers (type 0, title and count of picks) and their tags (type 1,
 * a check box each).
 */
public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    @SuppressWarnings("unchecked")
    public ExpandableItemAdapter(List<MoviesTag> data) {
        super((List) data);
        addItemType(0, R.layout.item_tag_section);
        addItemType(1, R.layout.item_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof MoviesTag) {
            MoviesTag section = (MoviesTag) item;
            int count = section.getSelectedCount();
            // With 3 picks, a section titled Genre reads Genre(3); with none, the count is left
            // off.
            helper.setText(R.id.tvSection, count > 0 ? section.getTitle() + "(" + count + ")" : section.getTitle());
        } else {
            VideoTag tag = (VideoTag) item;
            helper.setText(R.id.cbTag, tag.getTitle());
            helper.setChecked(R.id.cbTag, tag.isSelected());
            helper.addOnClickListener(R.id.cbTag);
        }
    }
}
