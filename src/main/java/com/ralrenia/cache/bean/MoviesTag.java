package com.ralrenia.cache.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A tag section: a header of type 0 whose sub items are its tags, with the count of picked tags.
 */
public class MoviesTag extends AbstractExpandableItem<VideoTag> implements MultiItemEntity {
    private String title;
    private List<VideoTag> tag_list;
    private int itemType;
    private int selectedCount;

    public String getTitle() {
        return title;
    }

    public List<VideoTag> getTag_list() {
        return tag_list;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getLevel() {
        return 0;
    }
}
