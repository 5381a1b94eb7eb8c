/*
 * Response handler for the star filter's nation list. It empties activity.nations and adds the
 * returned nations only when the entity and its list are non-null. It then hands that same list to
 * nationAdapter, so a null result leaves the grid empty.
 */
package com.ralrenia.cache.ui.page.main;

import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.Nation;

import api.HttpSuccessObserver;

/**
 * Fills the star filter's nation grid; the first nation ("全部") starts marked.
 */
public final class NationListObserver extends HttpSuccessObserver<ListEntity<Nation>> {
    public final StarsActivity activity;

    public NationListObserver(StarsActivity starsActivity) {
        super(starsActivity, false);
        this.activity = starsActivity;
    }

    @Override
    public void onHandleSuccess(ListEntity<Nation> entity) {
        activity.nations.clear();
        if (entity != null && entity.getList() != null) {
            activity.nations.addAll(entity.getList());
        }
        activity.nationAdapter.setNewData(activity.nations);
    }
}
