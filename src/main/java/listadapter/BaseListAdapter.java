/*
 * Quick adapter base that binds rows from a given layout and adds getCount, the size of the
 * adapter's current data list.
 */
package listadapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A list adapter that counts its entries.
 */
public abstract class BaseListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public BaseListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public int getCount() {
        return getData().size();
    }
}
