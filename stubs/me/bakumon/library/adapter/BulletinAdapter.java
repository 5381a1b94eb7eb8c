// Stand-in for BulletinView's BulletinAdapter (me.bakumon.library), not served by Maven Central.
package me.bakumon.library.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

/** Supplies one view per notice line for a BulletinView. */
public abstract class BulletinAdapter<T> {
    protected final Context mContext;
    protected final List<T> mData;

    public BulletinAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public abstract View getView(int position);
}
