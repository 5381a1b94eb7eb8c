/*
 * Turns the tag response into a two-level grid for TagActivityNew. Sections become headers and
 * their tags become sub-items. The adapter is stored on the activity and then bound to tagRv.
 */
package com.ralrenia.cache.ui.page.main;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.ExpandableItemAdapter;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.MoviesTag;
import com.ralrenia.cache.bean.VideoTag;

import java.util.List;

import api.HttpSuccessObserver;

/**
 * Shows the tag sections in the activity's tagRv: each section a full-width header over its tags,
 * four to a row, all expanded; the check boxes go to TagItemClickListener.
 */
public final class VideoTagObserver extends HttpSuccessObserver<ListEntity<MoviesTag>> {
    public final TagActivityNew activity;

    public VideoTagObserver(TagActivityNew tagActivityNew) {
        super(tagActivityNew, false);
        this.activity = tagActivityNew;
    }

    @Override
    public void onHandleSuccess(ListEntity<MoviesTag> entity) {
        List<MoviesTag> list = entity == null ? null : entity.getList();
        // A null response or an empty list leaves tagRv as it was.
        if (list == null || list.isEmpty()) {
            return;
        }
        for (MoviesTag section : list) {
            // Sections are marked type 0 and tags type 1; a section without tags stays as a bare
            // header.
            section.setItemType(0);
            if (section.getTag_list() != null) {
                for (VideoTag tag : section.getTag_list()) {
                    tag.setType(1);
                    section.addSubItem(tag);
                }
            }
        }
        ExpandableItemAdapter adapter = new ExpandableItemAdapter(list);
        activity.expandableAdapter = adapter;
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions of view type 1 take one of four columns and any other type takes the
                // whole row. For example, a section with 6 tags shows a header row, then a row of
                // 4 and a row of 2.
                return adapter.getItemViewType(position) == 1 ? 1 : layoutManager.getSpanCount();
            }
        });
        RecyclerView tagRv = activity.findViewById(R.id.tagRv);
        tagRv.setLayoutManager(layoutManager);
        tagRv.setAdapter(adapter);
        // expandAll runs after the adapter is set, so the sub-items are inserted into the list
        // that is already bound.
        adapter.expandAll();
        adapter.setOnItemChildClickListener(new TagItemClickListener(activity));
    }
}
