/*
 * Handles a tap in a short-video list by opening a ShortVideoFragment that plays the whole list,
 * starting from the tapped entry.
 */
package itemclick;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.bean.ShortVideoBean;
import com.ralrenia.cache.bean.VideoLocalBean;
import com.ralrenia.cache.ui.fragment.mine.browsevideo.BrowseShortVideoFragment;
import com.ralrenia.cache.ui.page.shortVideo.ShortVideoFragment;

import java.util.ArrayList;

import app.helper.AppUtils;
import kotlin.Pair;

/**
 * Tap on a browsed short video (kind 1, BrowseShortVideoFragment): plays the browsed list from
 * the tapped video.
 */
public final class IndexedItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public IndexedItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BrowseShortVideoFragment fragment = (BrowseShortVideoFragment) target;
        ArrayList<ShortVideoBean> videoList = new ArrayList<>();
        // Copies the adapter's items into a new list; every item must be a ShortVideoBean or the
        // cast fails.
        for (Object item : adapter.getData()) {
            videoList.add((ShortVideoBean) item);
        }
        FragmentActivity activity = fragment.getActivity();
        // A fragment that is no longer attached has no activity, so the tap then does nothing.
        if (activity != null) {
            // The tapped position and the copied list travel together as a VideoLocalBean under
            // the key "data", and the tapped view is passed along with them.
            AppUtils.startSingleFragment(activity, new ShortVideoFragment(), new Pair<>("data", new VideoLocalBean(position, videoList)), view);
        }
    }
}
