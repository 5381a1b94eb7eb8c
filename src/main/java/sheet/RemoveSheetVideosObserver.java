package sheet;

import com.ralrenia.cache.bean.SheetDetail;
import com.ralrenia.cache.ui.page.mine.MySheetDetailActivity;

import java.util.ArrayList;

import api.HttpSuccessObserver;

/**
 * Removal of the checked videos (ids) from a playlist: once the server has removed them they
 * leave the list and the confirm dialog closes.
 */
public final class RemoveSheetVideosObserver extends HttpSuccessObserver<Object> {
    public final MySheetDetailActivity activity;
    public final ArrayList<SheetDetail.VideoSheet> videos;
    public final String ids;

    public RemoveSheetVideosObserver(MySheetDetailActivity activity, ArrayList<SheetDetail.VideoSheet> videos, String ids) {
        super(activity, false);
        this.activity = activity;
        this.videos = videos;
        this.ids = ids;
    }

    @Override
    public void onHandleSuccess(Object o) {
        if (activity.adapter != null) {
            activity.adapter.getData().removeAll(videos);
            activity.adapter.notifyDataSetChanged();
        }
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }
}
