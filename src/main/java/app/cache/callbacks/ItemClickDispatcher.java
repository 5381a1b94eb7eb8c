/*
 * Routes item taps from several list screens through one listener, choosing the branch by kind and
 * casting target and data to the types that branch expects. Kind 0 opens a tag filter screen for a
 * video tag, 1 searches a suggested keyword, 2 either plays a browse-history entry or toggles its
 * selection, and any other value searches a tag title on the search screen. Because of the casts,
 * a wrong combination of kind, target and data fails with ClassCastException on the first tap, not
 * at construction.
 */
package app.cache.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.adapter.HistoryMvListAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.CacheMovie;
import com.ralrenia.cache.bean.KeyWords;
import com.ralrenia.cache.bean.VideoTag;
import com.ralrenia.cache.ui.fragment.VideoIntroFragment;
import com.ralrenia.cache.ui.page.main.FunctionActivity;
import com.ralrenia.cache.ui.page.main.TagFilterActivity;
import com.ralrenia.cache.ui.page.mine.BrowseHistoryActivity;
import com.ralrenia.cache.ui.page.search.SearchActivity;
import com.ralrenia.cache.utils.ToastUtils2;
import com.zhmomoxv.bfmbnacadsgucbskbcosppaasfdmccvliotel.R;

import java.util.Iterator;
import java.util.List;

import common.SearchLauncher;
import kotlin.jvm.internal.Intrinsics;
import router.RouteHelper;
import util.DensityUtils;
import kotlin.text.StringsKt;

public final class ItemClickDispatcher implements BaseQuickAdapter.OnItemClickListener {
    // kind selects which screen's item click is handled
    public final int kind;
    /**
     * Per-kind payload: the tag or keyword list for kinds 0, 1 and default, and the
     * BrowseHistoryActivity for kind 2.
     */
    public final Object data;
    /**
     * Screen the click acts on: VideoIntroFragment, FunctionActivity, HistoryMvListAdapter or
     * SearchActivity, depending on kind.
     */
    public final Object target;

    /**
     * Arguments come in the order target, kind, data; the other constructor takes list, activity,
     * kind, so check which one a caller uses.
     */
    public ItemClickDispatcher(Object target, int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (this.kind) {
            case 0:
                VideoIntroFragment videoIntroFragment = (VideoIntroFragment) this.target;
                List list = (List) this.data;
                Intrinsics.checkNotNullParameter(videoIntroFragment, "this$0");
                Activity activity = videoIntroFragment.mActivity;
                // The tag at the tapped position is read twice. A null entry puts null extras for
                // both tag and tag_id, and the filter screen still opens.
                VideoTag videoTag = (VideoTag) list.get(position);
                String name = videoTag != null ? videoTag.getTitle() : null;
                VideoTag videoTag2 = (VideoTag) list.get(position);
                String tagId = videoTag2 != null ? videoTag2.getId() : null;
                Intent intent = new Intent(activity, TagFilterActivity.class);
                intent.putExtra("tag", name);
                intent.putExtra("tag_id", tagId);
                activity.startActivity(intent);
                return;
            case 1:
                List list2 = (List) this.data;
                FunctionActivity functionActivity = (FunctionActivity) this.target;
                Intrinsics.checkNotNullParameter(functionActivity, "this$0");
                String keyWord = null;
                // A null list or null entry leaves keyWord null.
                if (list2 != null) {
                    KeyWords keyWords = (KeyWords) list2.get(position);
                    if (keyWords != null) {
                        keyWord = keyWords.getKeywords();
                    }
                }
                // The emoji check runs before the blank check, so an emoji keyword only shows a
                // toast. A keyword that trims to empty, such as three spaces, does nothing.
                if (DensityUtils.containsEmoji(keyWord)) {
                    ToastUtils2.show(PlayerApplication.instance, functionActivity.getString(R.string.contain_emoji));
                    return;
                } else if (!TextUtils.isEmpty(StringsKt.trim((CharSequence) keyWord).toString())) {
                    // Searches with the untrimmed keyword and the activity's current keywordType
                    // and keywordSource.
                    SearchLauncher.launch(functionActivity, keyWord, functionActivity.keywordType, functionActivity.keywordSource);
                    return;
                } else {
                    return;
                }
            case 2:
                // Here target is the history adapter that received the tap, and data is the
                // hosting activity.
                HistoryMvListAdapter historyMvListAdapter = (HistoryMvListAdapter) this.target;
                BrowseHistoryActivity browseHistoryActivity = (BrowseHistoryActivity) this.data;
                Intrinsics.checkNotNullParameter(historyMvListAdapter, "$this_apply");
                Intrinsics.checkNotNullParameter(browseHistoryActivity, "this$0");
                CacheMovie movie = (CacheMovie) historyMvListAdapter.getData().get(position);
                boolean selected = true;
                boolean allSelected = false;
                // Outside edit mode a tap plays the movie by its mid; an entry without a mid is
                // ignored.
                if (!historyMvListAdapter.editMode) {
                    String mid = movie.getMid();
                    if (mid != null) {
                        RouteHelper.navigate("/movie/player", "movieId", mid);
                        return;
                    }
                    return;
                }
                // In edit mode the item is read from the activity's adapter field, not from the
                // adapter that received the tap; a null adapter or null item fails checkNotNull.
                BaseQuickAdapter historyMvListAdapter2 = browseHistoryActivity.adapter;
                CacheMovie clickedMovie = historyMvListAdapter2 != null ? (CacheMovie) historyMvListAdapter2.getItem(position) : null;
                Intrinsics.checkNotNull(clickedMovie);
                clickedMovie.setSelected(!clickedMovie.isSelected());
                RecyclerView.Adapter adapter2 = browseHistoryActivity.adapter;
                if (adapter2 != null) {
                    // Only the tapped row is redrawn after its selected flag flips.
                    adapter2.notifyItemChanged(position);
                }
                BaseQuickAdapter historyMvListAdapter3 = browseHistoryActivity.adapter;
                if (historyMvListAdapter3 != null) {
                    // Stops at the first unselected movie: with 3 items and 2 selected the result
                    // is false, and with all 3 selected it is true. If the adapter is null,
                    // allSelected stays false.
                    Iterator it = historyMvListAdapter3.getData().iterator();
                    while (it.hasNext()) {
                        CacheMovie bean = (CacheMovie) it.next();
                        Intrinsics.checkNotNull(bean);
                        if (!bean.isSelected()) {
                            selected = false;
                            break;
                        }
                    }
                    allSelected = selected;

                }
                // Keeps the select-all checkbox in step with the list: checked with the cancel
                // label when every item is selected, unchecked with the select-all label
                // otherwise.
                if (allSelected) {
                    ((CheckBox) browseHistoryActivity._$_findCachedViewById(R.id.favor_all_t)).setChecked(true);
                    ((CheckBox) browseHistoryActivity._$_findCachedViewById(R.id.favor_all_t)).setText("取消全选");
                    return;
                }
                ((CheckBox) browseHistoryActivity._$_findCachedViewById(R.id.favor_all_t)).setChecked(false);
                ((CheckBox) browseHistoryActivity._$_findCachedViewById(R.id.favor_all_t)).setText("全选");
                return;
            // Any kind other than 0, 1 and 2 lands here, so this branch expects a SearchActivity
            // target and a VideoTag list.
            default:
                List list3 = (List) this.data;
                SearchActivity searchActivity = (SearchActivity) this.target;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                String key = null;
                if (list3 != null) {
                    VideoTag tag = (VideoTag) list3.get(position);
                    if (tag != null) {
                        key = tag.getTitle();
                    }
                }
                if (DensityUtils.containsEmoji(key)) {
                    ToastUtils2.show(PlayerApplication.instance, searchActivity.getString(R.string.contain_emoji));
                    return;
                } else {
                    // Unlike kind 1, there is no blank check, so a null or empty title goes to
                    // search as is, with false as the second argument.
                    searchActivity.search(key, false);
                    return;
                }
        }
    }

    /**
     * Fills the same fields as the other constructor with the arguments in a different order;
     * target is typed BaseActivity here, so it must still match the cast in the chosen branch.
     */
    public ItemClickDispatcher(List list, BaseActivity activity, int kind) {
        this.kind = kind;
        this.data = list;
        this.target = activity;
    }
}
