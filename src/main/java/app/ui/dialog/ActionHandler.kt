/*
 * Adapts many callback interfaces to one class. Each instance holds a kind code and a target
 * object, and every callback casts target to the type that callback expects and forwards the work
 * to it. Only the two onItemClick overloads switch on kind, which picks both the target type and
 * the action; the other callbacks rely on target alone. A caller must pair kind and target
 * correctly, or the cast fails with a ClassCastException the first time the callback fires. Most
 * branches read fields of the target, such as adapters, ids or activities, and then open a screen,
 * call the API or report statistics.
 */
package app.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.camera.view.PreviewView
import androidx.camera.view.a_2
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.scheduler.RequirementsWatcher
import androidx.media3.extractor.text.CuesWithTiming

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.internal.ViewUtils
import com.google.android.material.search.SearchView
import com.kingja.loadsir.core.Transport
import com.ralrenia.cache.PlayerApplication
import com.ralrenia.cache.base.AppFragment
import com.ralrenia.cache.base.ViewClickDispatcher
import com.ralrenia.cache.bean.AdDataItem
import com.ralrenia.cache.bean.Advertisment
import com.ralrenia.cache.bean.Movies
import com.ralrenia.cache.bean.ProductData
import com.ralrenia.cache.bean.RechargeListData
import com.ralrenia.cache.bean.SheetFolder
import com.ralrenia.cache.bean.StatisticsBean
import com.ralrenia.cache.presenter.StatisticsPresenter
import com.ralrenia.cache.ui.ai.place.AiRechargeMoneyFragment
import com.ralrenia.cache.ui.fragment.ClassifyItemFragment
import com.ralrenia.cache.ui.fragment.MineFragment
import com.ralrenia.cache.ui.fragment.TagSubFragment
import com.ralrenia.cache.ui.fragment.home.more.HomeMoreTwoFragment
import com.ralrenia.cache.ui.page.main.MoviesDetailActivity
import com.ralrenia.cache.ui.page.main.ProductDetailActivity
import com.ralrenia.cache.ui.page.main.StarDetailActivity
import com.ralrenia.cache.ui.page.mine.MySheetFolderActivity
import com.ralrenia.cache.ui.page.search.SearchProductFragment
import com.ralrenia.cache.ui.page.vip.RechargeMoneyFragment
import com.ralrenia.cache.utils.ToastUtils2
import com.stx.xhb.xbanner.XBanner
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

import api.ApiService
import app.helper.AppUtils
import arch.MapFunction
import banner.AdBannerHolder
import camera.util.futures.FutureFunction
import common.AdNavigator
import game.GameDialog
import androidx.core.view.WindowInsetsCompat
import router.Navigator
import schedulers.RxHelper
import subtitle.CueProcessor

/**
 * kind is read only by the two onItemClick overloads, while target must match the type cast by
 * whichever callback is actually used.
 */
open class ActionHandler(val kind: Int, val target: Any?) :
    BaseQuickAdapter.OnItemClickListener,
    FutureFunction,
    MapFunction,
    ListenerSet.Event<Player.Listener>,
    RequirementsWatcher.Listener,
    Consumer<CuesWithTiming>,
    ViewUtils.OnApplyWindowInsetsListener,
    XBanner.OnItemClickListener,
    Transport,
    GameDialog.ConfirmListener,
    AddToFolderDialog.FolderListener {

    /**
     * Copies the watcher's current requirements into the DownloadManager held as target;
     * stateChanges is not read.
     */
    override fun onRequirementsStateChanged(requirements: RequirementsWatcher, stateChanges: Int) {
        (target as DownloadManager).setRequirements(requirements.requirements)
    }

    /**
     * Forwards each batch of timed cues unchanged to the CueProcessor.Output held as target.
     */
    override fun accept(flags: CuesWithTiming) {

        (target as CueProcessor.Output).onCues(flags)
    }

    /**
     * Ignores input and always returns null; the only work is the call on target, which must be an
     * a_2.
     */
    override fun apply(input: Any?): Any? {
        (target as a_2).a(PreviewView.StreamState.STREAMING)
        return null
    }

    override fun onApplyWindowInsets(
        view: View?,
        insets: WindowInsetsCompat,
        padding: ViewUtils.RelativePadding
    ): WindowInsetsCompat {
        // The SearchView's toolbar is the view whose padding is rewritten.
        val mSearchBar = (target as SearchView).toolbar
        val rtlState = ViewUtils.isLayoutRtl(mSearchBar)
        // When the toolbar is right-to-left, start and end swap sides. Example: start=16, end=8
        // gives start=8 and end=16.
        val start: Int = if (rtlState) padding.end else padding.start
        val end: Int = if (rtlState) padding.start else padding.end
        // System window insets are added only on the horizontal sides, while top and bottom keep
        // the relative padding alone. Example: a left-to-right toolbar with a left inset of 24, a
        // right inset of 0, start=16 and end=8 gets left padding 40 and right padding 8.
        mSearchBar.setPadding(
            insets.systemWindowInsetLeft + start,
            padding.top,
            insets.systemWindowInsetRight + end,
            padding.bottom
        )

        // Returns the same insets it received.
        return insets
    }

    /**
     * Banner click where kind selects the target type and the ad opener: 8, 10, 12, or any other
     * value.
     */
    override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {

        when (kind) {
            8->{
                val holder = target as AdBannerHolder
                // The banner's context must be an Activity and model must be non-null; the
                // holder's adType is passed along with the model.
                AdBannerHolder.openAd(banner!!.context as Activity, model!!, holder.adType)
            }
            10->{
                val view = target as XBanner
                AdNavigator.openAdvertisment(view.context as Activity, model as Advertisment)
            }
            12 -> {
                (target as MineFragment).apply {
                    // The fragment's host activity is the context for opening the ad item.
                    AdNavigator.openAdItem(activity, model as AdDataItem)
                }

            }
            else ->{
                (target as StarDetailActivity).apply {
                    // Any kind other than 8, 10 or 12 ends here, so target must then be a
                    // StarDetailActivity, which is itself the Activity passed on.
                    AdNavigator.openAdvertisment(this, model as Advertisment)
                }

            }
        }
    }

    /**
     * Listener-set event that hands the MediaMetadata held in target to each player listener it is
     * invoked for.
     */
    override fun invoke(flags: Player.Listener) {

        flags.onMediaMetadataChanged(target as MediaMetadata)
    }

    /**
     * List item click where kinds 0 to 7 each name a target type, and any other kind treats target
     * as a RechargeMoneyFragment.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        when (kind) {
            0->{
                (target as RechargeSelectDialog).apply {
                    // Remembers the tapped row, then marks only that row checked. Example: with 3
                    // rows and position 1, rows 0 and 2 become unchecked and row 1 becomes
                    // checked.
                    clickPosition =position
                    for (i in 0 until rechargeAdapter.data.size){
                        val value =rechargeAdapter.data[i] as RechargeListData
                        value.isChecked = i == position
                        rechargeAdapter.notifyDataSetChanged()
                    }
                }
            }
            1->{
                (target as AddToFolderDialog).apply {
                    // The dialog stops being cancelable as soon as a folder is tapped, in both
                    // branches below.
                    isCancelable =false
                    val selectFolder = adapter!!.getItem(position) as SheetFolder?
                    if (!isAdd){
                        val request = ApiService.instance().addMovieToFolder(movieId, selectFolder!!.id)
                        val folderActivity = mActivity
                        // mActivity must be an RxAppCompatActivity so the request is bound to its
                        // lifecycle, and AddToFolderObserver gets the dialog, activity, folder and
                        // adapter to handle the reply.
                        RxHelper.bindLifecycle(folderActivity as RxAppCompatActivity, request)
                            .subscribe(AddToFolderObserver(this, folderActivity, selectFolder, adapter))
                    }else{
                        ToastUtils2.show(PlayerApplication.instance, "该影片已收藏")
                    }
                }

            }
            2->{
                (target as AiRechargeMoneyFragment).setSelect(position)
            }
            3->{
                (target as ClassifyItemFragment).apply {
                //录影带列表点击
                    var movieId: String? =null
                    // movieId stays null if there is no adapter or the item at this position is
                    // null.
                    mAdapter?.let {
                         (it.getItem(position)as Movies?)?.let {
                             movieId=it.id
                         }
                    }
                    // These global AppUtils values are set before MoviesDetailActivity.start is
                    // called: channel becomes "1" and userAgent becomes this fragment's
                    // classifyId.
                    AppUtils.channel="1"
                    AppUtils.userAgent =classifyId.toString()
                    MoviesDetailActivity.start(movieId)
                    // Reports the cover click as JSON built from mKey, mItemUserAgent and the
                    // movie id.
                    StatisticsPresenter.report(
                        StatisticsBean.clickVideoCover(
                        mKey,
                        mItemUserAgent, movieId.toString()
                    ).toJson())
                }
            }
            4->{
                (target as TagSubFragment).apply {
                    // Requires mAdapter and the item to exist; the item's id is turned into a
                    // string through a template.
                    MoviesDetailActivity.start("${(mAdapter!!.getItem(position) as Movies).id}")
                }

            }

              5->{
                (target as HomeMoreTwoFragment).apply {
                        var movieId: String? =null
                        mAdapter?.let {
                            (it.getItem(position)as Movies?)?.let {
                                movieId =it.id
                            }
                        }
                        // Same flow as kind 3, but mSort is the key, the report is sent before the
                        // screen opens, and no AppUtils fields are set.
                        StatisticsPresenter.report(
                            StatisticsBean.clickVideoCover(
                            mSort,
                            mItemUserAgent, movieId.toString()).toJson())
                        MoviesDetailActivity.start(movieId)
                }
            }
            6->{//制作人详情点击影片播放
                (target as ProductDetailActivity).apply {
                    val movie =  mAdapter!!.getItem(position) as Movies
                    val movieId = movie.id
                    // The player route is opened only when the movie has a non-null id.
                    movieId?.let {
                        Navigator.navigate("/movie/player", "movieId", it)
                    }

                }
            }
            7->
                (target as SearchProductFragment).apply {
                    // data must be non-null because the route arguments dereference it; a null
                    // image is sent as an empty string, and subscribs and is_subscrib are turned
                    // into strings through templates.
                    val data = mAdapter?.getItem(position) as ProductData?

                    Navigator.navigate("/producer/producerDetail", "id", data!!.id,
                        "title", data.title,
                        "icon", data.icon,
                        "image", (data.image ?: ""),
                        "subscribes", "${data.subscribs}",
                        "hots", data.plays,
                        "videos", data.videos,
                        "nation", data.nation,
                        "isSub", "${data.is_subscrib}"
                    )
                }
            else ->{
                (target as RechargeMoneyFragment).apply {
                    setSelect(position)
                }
            }
        }
    }

    override fun order(context: Context?, view: View?) {
        // Attaches a click dispatcher with code 0 and the AppFragment target to the given view;
        // context is not read and view must be non-null.
        view!!.setOnClickListener(ViewClickDispatcher(0, target as AppFragment))
    }

    override fun onFolderLoaded(folder: SheetFolder) {
        (target as MySheetFolderActivity).apply {
            // When a folder arrives, the load-state view switches to success and the folder is
            // appended to the list.
            mLoadService?.showSuccess()
            adapter?.addData(folder)
        }
    }

    override fun onBindPhoneConfirmed() {
        (target as GameDialog).apply {
            // The GameDialog is dismissed before navigating to the phone-binding route with type
            // "2".
            dismiss()
            Navigator.navigate("/user/bindPhone", "type", "2")
        }
    }

}
