/*
 * One click listener serves two list screens, picked by type: 0 handles tag taps in
 * FunctionActivity, and any other value handles keyword taps in SearchActivity. Both paths read
 * the tapped element at the adapter position from the list given to the constructor. If the text
 * contains emoji they show a toast; otherwise they start a search. The activity must be the class
 * its type names, because each branch casts it.
 */
package com.ralrenia.cache.ui.page.main;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.KeyWords;
import com.ralrenia.cache.bean.VideoTag;
import com.ralrenia.cache.ui.page.search.SearchActivity;
import com.ralrenia.cache.utils.ToastUtils2;
import com.player.app.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import navigation.Navigator;
import util.DensityUtils;

import java.util.List;

public final class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final BaseActivity activity;
    /**
     * Untyped list: it holds VideoTag elements for type 0 and KeyWords elements otherwise, and an
     * entry may be null.
     */
    public final List list;
    public final int type;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        String str;
        switch (type) {
            case 0: {
                FunctionActivity functionActivity = (FunctionActivity) activity;
                int code = FunctionActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(list, "$listData");
                Intrinsics.checkNotNullParameter(functionActivity, "this$0");
                // The position indexes this list directly, so it must be the same list the adapter
                // shows. A null entry gives a null title.
                VideoTag videoTag = (VideoTag) list.get(position);
                String title = videoTag != null ? videoTag.getTitle() : null;
                if (DensityUtils.containsEmoji(title)) {
                    ToastUtils2.show(PlayerApplication.instance, functionActivity.getString(R.string.contain_emoji));
                } else {
                    // A blank title ends here with no search and no toast; for example "  " trims
                    // to "".
                    if (TextUtils.isEmpty(StringsKt.trim(title).toString())) {
                        return;
                    }
                    // The tag search uses the activity's current type and source, not values from
                    // the tag.
                    Navigator.openTagSearch(functionActivity, title, functionActivity.type, functionActivity.source);
                }
                return;
            }
            default: {
                SearchActivity searchActivity = (SearchActivity) activity;
                int code = SearchActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                // Unlike the tag branch, this branch accepts a null list and treats it as a null
                // keyword.
                if (list != null) {
                    KeyWords keyWords = (KeyWords) list.get(position);
                    str = keyWords != null ? keyWords.getKeywords() : null;
                } else {
                    str = null;
                }
                // The stored keyword changes only when one was found, so a null keeps the previous
                // value.
                if (str != null) {
                    searchActivity.keyword = str;
                }
                if (DensityUtils.containsEmoji(str)) {
                    ToastUtils2.show(PlayerApplication.instance, searchActivity.getString(R.string.contain_emoji));
                } else {
                    // false is passed as the second argument for searches started from a list tap.
                    searchActivity.search(str, false);
                }
                return;
            }
        }
    }

    public ItemClickListener(List list, BaseActivity baseActivity, int type) {
        this.type = type;
        this.list = list;
        this.activity = baseActivity;
    }
}
