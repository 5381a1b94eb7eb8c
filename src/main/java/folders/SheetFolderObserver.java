/*
 * On a successful server response, removes the given folders from the fragment's list adapter and
 * redraws the whole list. removeAll matches entries by equals, and when the fragment has no
 * adapter the success changes nothing.
 */
package folders;

import android.content.Context;

import com.ralrenia.cache.ui.fragment.collect.CollectLongVideoFragment;

import java.util.List;

import api.HttpSuccessObserver;

/**
 * Deletion of the checked folders: once the server has deleted them they leave the list.
 */
public final class SheetFolderObserver extends HttpSuccessObserver<Object> {
    public final CollectLongVideoFragment fragment;
    public final List<?> folders;

    public SheetFolderObserver(CollectLongVideoFragment fragment, List<?> folders, Context context) {
        super(context, false);
        this.fragment = fragment;
        this.folders = folders;
    }

    @Override
    public void onHandleSuccess(Object o) {
        if (fragment.adapter != null) {
            fragment.adapter.getData().removeAll(folders);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
