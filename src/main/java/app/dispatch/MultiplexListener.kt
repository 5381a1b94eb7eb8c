/*
 * MultiplexListener is one callback object that implements many unrelated listener interfaces,
 * each method casting the same target to the type that use needs. Only attachCompleter and the
 * single-argument invoke read kind to choose a branch; every other method ignores it. A caller
 * must therefore build each instance with a target of the type the registered interface expects,
 * because a mismatched target fails with ClassCastException when the callback fires. No state is
 * kept beyond the two constructor values, apart from what the methods write into the target
 * itself.
 */
package app.dispatch

import android.content.Context
import android.database.Cursor
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.ContextCompat

import androidx.media3.cast.CastPlayer
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import androidx.media3.common.Timeline
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener

import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.search.SearchClickDispatcher
import com.kingja.loadsir.core.Transport
import com.ralrenia.cache.base.AppActivity
import com.ralrenia.cache.bean.Advertisment
import com.ralrenia.cache.bean.UserBindBankCardEntity
import com.ralrenia.cache.dialog.base.ListDialog
import com.ralrenia.cache.ui.fragment.collect.CollectLongVideoFragment
import com.ralrenia.cache.ui.page.main.AlbumResultListener
import com.ralrenia.cache.ui.page.main.CameraResultListener
import com.ralrenia.cache.ui.page.main.ProductDetailActivity
import com.ralrenia.cache.ui.page.main.UserMangerActivity
import com.ralrenia.cache.ui.page.mine.MyShareActivity
import com.ralrenia.cache.ui.page.seckill.SeckillDetailActivity
import com.ralrenia.cache.ui.page.withdraw.WithdrawActivity
import com.ralrenia.cache.utils.NetworkUtils
import com.ralrenia.cache.utils.ToastUtils2
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.stx.xhb.xbanner.XBanner
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.yalantis.ucrop.UCrop
import com.app.main.R

import ads.AdNavigator
import api.ApiService
import capture.CaptureInterceptListener
import folders.SheetFolderObserver
import gestures.DragCondition
import handlers.BoundClickListener
import helpers.DensityUtils
import listeners.IndexedClickListener
import picture.ImageCompressEngine
import picture.ImageCropEngine
import picture.ImageLoaderEngine
import prompt.PromptDialog
import seckill.SeckillEvent
import seckill.SeckillEventListener
import share.ShareHelper
import store.StoreQuery
import store.TransportStore

/**
 * Shared callback object; [kind] selects the behaviour where one interface serves several uses,
 * [target] is the object the callback acts on.
 */
class MultiplexListener(val kind: Int, val target: Any?) :
        CallbackToFutureAdapter.Resolver<Any?>,
        ListenerSet.Event<Any?>,
        ListenerSet.IterationFinishedEvent<Any?>,
        SynchronizationGuard.CriticalSection<Any?>,
        TransportStore.CursorTransform,
        DragCondition,
        Transport,
        ShareHelper.SuccessListener,
        SeckillEventListener,
        XBanner.OnItemClickListener,
        ListDialog.OnItemClickListener,
        PromptDialog.OnConfirmListener,
        XBanner.XBannerAdapter,
        Consumer<Any?> {
    /**
     * Kind 0 hands the completer to a CompleterTask run on the controller's executor, so the
     * future is completed from that task. Any other kind stores the completer in the target's k
     * field. The returned string only labels the future for debugging.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = when (kind) {
        0 -> {
            val controller = target as MeteringController
            val task = CompleterTask(controller, 1, completer)
            controller.executor.execute(task)
            "cancelFocusAndMetering"
        }
        else -> { (target as androidx.camera.view.e_2).k.set(completer)
            "textureViewImpl_waitForNextFrame"}
    }

    /**
     * Kind 2 and kind 3 forward to the CastPlayer helpers with the matching target. Every other
     * kind, including 0 and 1, takes the analytics branch, so there target must be an EventTime
     * and each listener an AnalyticsListener.
     */
    override fun invoke(listener: Any) = when (kind) {
        2 -> CastPlayer.c(target as Timeline, listener as Player.Listener)
        3 -> CastPlayer.b(target as CastPlayer, listener as Player.Listener)
        else -> (listener as AnalyticsListener).onDrmKeysRestored(target as AnalyticsListener.EventTime)
    }

    /**
     * The view argument is ignored; the result is whether the drag handle accepted a click
     * accessibility action.
     */
    override fun canDrag(view: View?): Boolean = (target as BottomSheetDragHandleView).performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null)

    /**
     * Binds one bank card page of the banner, choosing between an add placeholder and a filled
     * card from the model's bank number.
     */
    override fun loadBanner(banner: XBanner?, model: Any?, view: View, position: Int) {
        val activity = target as WithdrawActivity
        val llContent = view.findViewById<LinearLayout>(R.id.ll_content)
        val ivAdd = view.findViewById<ImageView>(R.id.iv_add)
        val tvBank = view.findViewById<TextView>(R.id.tv_bank)
        val tvBankNum = view.findViewById<TextView>(R.id.tv_bank_num)
        val ivDel = view.findViewById<ImageView>(R.id.iv_del)
        val item = model as UserBindBankCardEntity
        // For a model whose bank_no is "", only the add icon shows; a card with a number shows its
        // name and number and a delete icon instead.
        if (item.bank_no.isEmpty()) {
            ivAdd.visibility = View.VISIBLE
            llContent.visibility = View.GONE
            ivDel.visibility = View.GONE
            // This listener receives only the fixed index 12, with no reference to the activity or
            // the card.
            ivAdd.setOnClickListener(
                IndexedClickListener(
                    12
                )
            )
        } else {
            ivAdd.visibility = View.GONE
            llContent.visibility = View.VISIBLE
            ivDel.visibility = View.VISIBLE
            tvBank.text = item.bank_name
            tvBankNum.text = item.bank_no
            // The delete listener gets both the activity and this card model, so it can act on the
            // card that was shown.
            ivDel.setOnClickListener(BoundClickListener(activity, 4, model))
        }

    }

    override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
        val activity = target as ProductDetailActivity
        // A null model is cast without error and then ignored, so clicking an empty page does
        // nothing.
        val advertisment = model as Advertisment?
        if (advertisment != null) {
            AdNavigator.open(activity, advertisment)
        }

    }

    override fun onItemClick(item: String) {
        val activity = target as UserMangerActivity
        // Only an exact match with the select_album string opens the gallery; any other item text
        // opens the camera.
        if (item != activity.getString(R.string.select_album)){
            val cameraListener = CameraResultListener(activity)
            val cameraModel = PictureSelector.create(activity)
                    .openCamera(SelectMimeType.ofImage())
            // These camera crop settings match the gallery ones below: a square ratio, a circular
            // dimmed layer, grey bars and a hidden bottom control bar.
            val cameraCropOptions = UCrop.Options().apply {
                setShowCropFrame(false)
                setShowCropGrid(false)
                setCircleDimmedLayer(true)
                withAspectRatio(1f, 1f)
                val statusBarColor = ContextCompat.getColor(
                    activity,
                    R.color.ps_color_grey
                )
                setStatusBarColor(statusBarColor)
                setToolbarColor(statusBarColor)
                setToolbarWidgetColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.ps_color_white
                    )
                )
                setHideBottomControls(true)
                isForbidSkipMultipleCrop(true)
                setMaxScaleMultiplier(100f)
            }
            // Unlike the gallery chain, the camera chain sets no image engine, compress engine or
            // selection limit.
            cameraModel.setCropEngine(ImageCropEngine(cameraCropOptions))
                    .setSandboxFileEngine(DensityUtils())
                    .forResult(cameraListener)
        }else{
            val resultListener = AlbumResultListener(activity)
            val engine = ImageLoaderEngine.Holder.instance
            val imageEngine = PictureSelector.create(activity)
                    .openGallery(
                            SelectMimeType.ofImage()
                    )
                    .setImageEngine(engine)
            val cropOptions = UCrop.Options().apply {
                // 关闭正方形裁剪
                setShowCropFrame(false)
                // 关闭九宫格裁剪
                setShowCropGrid(false)
                // 设置默认圆形裁剪
                setCircleDimmedLayer(true)
                // 设置裁剪宽高
                withAspectRatio(1f, 1f)
                // 配置ucrop界面状态栏、工具栏、工具栏按钮颜色
                val statusBarColor = ContextCompat.getColor(
                    activity,
                    R.color.ps_color_grey
                )
                setStatusBarColor(statusBarColor)
                setToolbarColor(statusBarColor)
                setToolbarWidgetColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.ps_color_white
                    )
                )
                // 设置ucrop隐藏底部控制栏
                setHideBottomControls(true)
                // 开启支持多图裁剪是否禁止跳过编辑
                isForbidSkipMultipleCrop(true)
                // 设置图片缩放最大倍数
                setMaxScaleMultiplier(100f)
            }
            // 开始裁剪功能
            imageEngine.setCropEngine(
                ImageCropEngine(
                    cropOptions
                )
            )
                .setSandboxFileEngine(DensityUtils())
                .setCompressEngine(ImageCompressEngine())
                .setCameraInterceptListener(CaptureInterceptListener())
                .setMaxSelectNum(1)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(resultListener)
        }


    }

    override fun onConfirm() {
        val longVideoFragment = target as CollectLongVideoFragment
        // When adapter or data is null, list is null and nothing is sent. An empty selection still
        // gives a non-null list.
        val list = longVideoFragment.adapter?.data?.filter { it.isCheck }
        if (null != list){
            // joinToString uses ", " by default, so checked items with ids 3 and 7 produce "3, 7".
            val requestbody = list.joinToString { it.id.toString() }

            // The request runs on the io scheduler and delivers on the main thread.
            // bindToLifecycle ends the subscription together with the fragment's lifecycle, and
            // the observer receives the deleted items.
            ApiService.get().deleteFolder(requestbody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(longVideoFragment.bindToLifecycle())
                .subscribe(SheetFolderObserver(longVideoFragment, list, longVideoFragment.context))
        }
    }

    override fun order(context: Context?, view: View) {
        // The context argument is unused; the view gets a click dispatcher built with the fixed
        // value 2 and the activity.
        val activity = target as AppActivity
        view.setOnClickListener(SearchClickDispatcher(2, activity))
    }

    override fun onSuccess() {
        (target as MyShareActivity).dialog?.dismiss()
    }

    // Groups the rows by the id in column 0, collecting the entries built from columns 1 and 2
    override fun apply(input: Any?): Any? {
        // The target map is filled in place and the method returns null, so callers read the
        // result from the map. Because each id holds a HashSet, repeated rows collapse: the rows
        // (5,"a","b"), (5,"a","b") and (5,"c","d") give key 5 two entries.
        val cursor = input as Cursor
        val map = target as MutableMap<Long, MutableSet<TransportStore.Entry>>
        // Reading starts at the cursor's current position and stops when moveToNext returns false.
        // The cursor is left open here.
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            val set = map.getOrPut(id) { HashSet() }
            set.add(TransportStore.Entry(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }

    /**
     * The call runs the target query and returns its result unchanged.
     */
    override fun execute(): Any? = (target as StoreQuery).execute()

    /**
     * Each event is passed, with the target activity, to the activity's static handler.
     */
    override fun onSeckillEvent(event: SeckillEvent) = SeckillDetailActivity.handleSeckillEvent(target as SeckillDetailActivity, event)

    override fun accept(value: Any?) {
        val activity = target as RxAppCompatActivity
        // When connected, the method does nothing and value is never cast. When offline, it shows
        // a toast and value must be a Disposable, which is disposed.
        if (!NetworkUtils.isConnected(activity)) {
            ToastUtils2.show(
                activity, activity.getString(R.string.not_isconnect))
            (value as Disposable).dispose()

        }
    }

    /**
     * The raw flags are wrapped in Player.Events, so each listener receives the target player
     * together with the set of events that occurred.
     */
    override operator fun invoke(listener: Any, flags: FlagSet) =
        (listener as Player.Listener).onEvents(target as SimpleBasePlayer, Player.Events(flags))
}
