/*
 * Routes many unrelated listener, resolver and factory interfaces through one object that acts on
 * a single stored target. Each override casts target to the type that override expects, so a
 * dispatcher built with the wrong target fails with ClassCastException only when that callback
 * fires. Several overrides switch on kind, and each reads the codes on its own: kind 0 picks a
 * different branch in attachCompleter than in onRefresh. The two constructor fields never change,
 * and some branches pass work on to ApiClient requests or to RunnableDispatcher and
 * ResultDispatcher with their own codes.
 */
package app.dispatch

import ad.AdClickHandler
import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.source.BundledExtractorsAdapter
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.common.Timeline
import com.ralrenia.cache.PlayerApplication
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.FlacStreamMetadata
import api.ApiClient
import bottom.OptionSheetDialog
import bottom.ShareSheetDialog
import com.google.android.material.search.SearchBar
import com.ralrenia.cache.bean.AITemplateBean
import com.ralrenia.cache.bean.AdDataItem
import com.ralrenia.cache.bean.SheetDetail
import com.ralrenia.cache.dialog.base.ConfirmDialog
import com.ralrenia.cache.ui.ai.main.imagine.AIImagineFragment
import com.ralrenia.cache.ui.fragment.StarListFragment
import com.ralrenia.cache.ui.page.dialogAct.OffSiteDialogActivity
import com.ralrenia.cache.ui.page.juhuasuan.JuhuasuanActivity
import com.ralrenia.cache.ui.page.main.MoviesDetailActivity
import com.ralrenia.cache.ui.page.main.SexUpdateCallback
import com.ralrenia.cache.ui.page.main.UserMangerActivity
import com.ralrenia.cache.ui.page.main.WelComeActivity
import com.ralrenia.cache.ui.page.mine.AIMyShareActivity
import com.ralrenia.cache.ui.page.mine.MyShareActivity
import com.ralrenia.cache.ui.page.mine.MySheetDetailActivity
import com.ralrenia.cache.ui.page.shortVideo.ShortVideoFragment
import com.ralrenia.cache.utils.ActivityLoadingTransformer
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.stx.xhb.xbanner.XBanner
import com.zhmomoxv.bfmbnacadsgucbskbcosppaasfdmccvliotel.R
import dialogs.ResultDialog
import dialogs.ResultReporter
import media.MediaHelper
import share.ShareHelper
import sheet.RemoveSheetVideosObserver
import sheet.VideoSheetJoinTransform

// One shared callback object: [kind] picks which listener body runs, [target] is the object it acts on.
class CallbackDispatcher(val kind: Int, val target: Any) :
    CallbackToFutureAdapter.Resolver<Any?>,
    u0_2.a_2,
    ListenerSet.Event<AnalyticsListener>,
    ProgressiveMediaExtractor.Factory,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    androidx.core.util.Consumer<Any?>,
    XBanner.OnItemClickListener,
    MediaHelper.OnItemClickListener,
    AccessibilityManager.TouchExplorationStateChangeListener,
    OptionSheetDialog.OnItemSelectedListener,
    com.gyf.immersionbar.OnBarListener,
    ConfirmDialog.OnConfirmListener,
    ResultReporter.OnSuccessListener,
    ShareHelper.SuccessListener,
    ShareSheetDialog.OnItemSelectedListener,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener,
    OnRefreshListener {

    /**
     * Casts target to SQLiteDatabase and calls beginTransaction on it, then always returns null.
     */
    override fun a(): Any? {
        val db = target as SQLiteDatabase
        db.beginTransaction()
        return null
    }

    /**
     * Target must be a one-argument function. The value o is passed straight through and the
     * function's result is dropped.
     */
    override fun accept(o: Any?) {
        val callback = target as (Any?) -> Any?
        callback.invoke(o)
    }

    /**
     * The returned string is the tag that CallbackToFutureAdapter uses to describe the future.
     * Kind 0 hands the completer on with true. Kind 3 posts a RunnableDispatcher with code 5 to
     * the executor held in d, so the completer is resolved later on that executor. Every other
     * kind, for example 1 or 2, stores the completer on the target.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            0 -> {
                (target as f0_2.f_2).a.j.a(completer, true)
                return "TorchOn"
            }
            3 -> {
                val control = target as u.c_2
                control.d.execute(RunnableDispatcher(control, 5, completer))
                return "addCaptureRequestOptions"
            }
            else -> {
                val surface = target as x.h0_2
                // The completer is written while holding the lock on surface.a, so code that locks
                // the same object sees either the old value or the new one, never a partial
                // update.
                synchronized(surface.a) {
                    surface.d_3 = completer
                }
                // Embeds the surface's toString so each termination future can be told apart.
                return "DeferrableSurface-termination($surface)"
            }
        }
    }

    /**
     * Only the padding of the view with id cstl is touched, and only on portrait bar changes.
     */
    override fun onBarChange(barProperties: com.gyf.immersionbar.BarProperties) {
        val activity = target as MoviesDetailActivity
        // Top padding is applied only in portrait; otherwise the view keeps its
        // current padding.
        if (barProperties.isPortrait) {
            // Sets the top padding to the status bar height. This call also sets left, right and
            // bottom padding to zero.
            activity.findViewById<View>(R.id.cstl).setPadding(0, barProperties.statusBarHeight, 0, 0)
        }
    }

    /**
     * Blind-box templates take a separate path from normal templates. Only the normal path passes
     * the template's tags along.
     */
    override fun onItemClick(position: Int, data: Any?) {
        val fragment = target as AIImagineFragment
        val bean = data as AITemplateBean
        if (bean.isBlindBox) {
            fragment.openBlindBox(bean)
        } else {
            val tags = bean.tags
            fragment.openTemplate(bean, tags)
        }
    }

    override fun onItemSelected(item: String) {
        when (kind) {
            17 -> {
                val activity = target as UserMangerActivity
                // The male label becomes "1". Any other label, including one that matches no sex
                // string, becomes "2".
                val sex = if (item == activity.getString(R.string.sex_male)) {
                    "1"
                } else {
                    "2"
                }
                ApiClient.get().updateSex(sex).compose(ActivityLoadingTransformer(activity))
                    .subscribe(SexUpdateCallback(activity, sex))
                // The dialog is dismissed right after subscribing, without waiting for the request
                // to finish.
                activity.dialog?.dismiss()
            }
            else -> {
                val activity = target as MyShareActivity
                // Copying the link closes the dialog here. Any other choice saves the share
                // content to the album with ResultDispatcher code 14 and leaves the dialog open.
                if (item == activity.getString(R.string.dialog_share_copy)) {
                    activity.copyShareLink()
                    activity.dialog?.dismiss()
                } else {
                    MediaHelper.saveToAlbum(activity, activity.shareContent, ResultDispatcher(14, activity))
                }
            }
        }
    }

    override fun onItemClick(banner: XBanner, model: Any?, view: View, position: Int) {
        val xBanner = target as XBanner
        val item = model as AdDataItem
        // The clicked banner argument is ignored. The Activity comes from the target banner's
        // context, which must actually be an Activity or the cast fails.
        AdClickHandler.onAdClick(xBanner.context as Activity, item)
    }

    override fun onConfirm() {
        when (kind) {
            15 -> {
                // The countdown is cancelled before finishing so it cannot fire against the
                // finished activity.
                val activity = target as OffSiteDialogActivity
                activity.countDownTimer?.cancel()
                activity.dialog?.dismiss()
                activity.finish()
            }
            18 -> {
                val activity = target as WelComeActivity
                // Shows a fixed message before calling retry, and dismisses the dialog only after
                // retry has been called.
                activity.tvText.text = "\u6b63\u5728\u91cd\u8bd5..."
                activity.retry()
                activity.dialog?.dismiss()
            }
            else -> {
                val activity = target as MySheetDetailActivity
                // The !! throws NullPointerException when the adapter has not been set.
                val data = activity.adapter!!.data
                val list = ArrayList<SheetDetail.VideoSheet>()
                for (o in data) {
                    val sheet = o as SheetDetail.VideoSheet
                    if (sheet.isCheck) {
                        list.add(sheet)
                    }
                }
                // joinToString uses its default ", " separator, so two checked sheets become two
                // transformed values joined by a comma and a space. With nothing checked, an empty
                // string is still sent.
                val ids = list.joinToString(transform = VideoSheetJoinTransform.INSTANCE)
                ApiClient.get().deleteSheetVideos(ids, activity.sheetId).compose(ActivityLoadingTransformer(activity))
                    .subscribe(RemoveSheetVideosObserver(activity, list, ids))
            }
        }
    }

    override fun onSuccess() {
        when (kind) {
            // Kind 13 closes the result dialog itself. Every other kind closes the dialog held by
            // the activity.
            13 -> (target as ResultDialog).dismiss()
            else -> {
                val activity = target as AIMyShareActivity
                activity.dialog?.dismiss()
            }
        }
    }

    override fun onTouchExplorationStateChanged(z: Boolean) {
        val searchBar = target as SearchBar
        // The search bar can take focus in touch mode only while touch exploration is on.
        searchBar.isFocusableInTouchMode = z
    }

    override fun onRefresh(layout: RefreshLayout) {
        when (kind) {
            0 -> {
                val fragment = target as StarListFragment
                // The page is reset to 1 before loading, so a pull-to-refresh always reloads from
                // the first page.
                fragment.page = 1
                fragment.loadData()
            }
            1 -> JuhuasuanActivity.refresh(target as JuhuasuanActivity, layout)
            else -> {
                val fragment = target as ShortVideoFragment
                fragment.page = 1
                fragment.loadData()
            }
        }
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        // Wraps the single definition in a one-element array and returns element 0. The !! throws
        // if the factory returns null for it.
        return (target as RandomTrackSelection.Factory).createTrackSelections(arrayOf(definition), DefaultBandwidthMeter.getSingletonInstance(PlayerApplication.instance), MediaSource.MediaPeriodId(0), Timeline.EMPTY)[0]!!
    }

    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor {
        // The player id is not used. Every call builds a new adapter over the same extractors
        // factory.
        return BundledExtractorsAdapter(target as ExtractorsFactory)
    }

    override fun invoke(listener: AnalyticsListener) {
        // Reports a seek start to each listener with the event time stored in target.
        listener.onSeekStarted(target as AnalyticsListener.EventTime)
    }

    /**
     * This is not an interface override. It converts a time in microseconds to a sample number
     * using the FLAC stream metadata held in target.
     */
    fun timeUsToTargetTime(timeUs: Long): Long {
        return (target as FlacStreamMetadata).getSampleNumber(timeUs)
    }
}
