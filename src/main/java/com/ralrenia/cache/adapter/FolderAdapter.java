/*
 * Lists folders in the recharge picker's row layout, showing each title.
 */
package com.ralrenia.cache.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.SheetFolder;

/** The user's folders, by title. */
public class FolderAdapter extends BaseQuickAdapter<SheetFolder, BaseViewHolder> {

    public FolderAdapter() {
        super(R.layout.item_recharge_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, SheetFolder item) {
        // setGone with false hides the check box on every row, leaving only the title.
        helper.setText(R.id.tv_name, item.getTitle()).setGone(R.id.cb_check, false);
    }
}
