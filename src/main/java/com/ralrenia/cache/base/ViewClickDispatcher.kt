/*
 * Runs one of many click actions for different screens, dialogs and presenters, choosing the
 * action by an integer code. Each instance fixes its code and target object at construction, and
 * onClick casts the target to the type that code expects. A mismatched pair fails with a
 * ClassCastException at click time. Network actions either run ApiService observables on the io
 * scheduler, observe them on the main thread and pass results to separate observer classes, or
 * call AppFirstClient or AppAIClient with a request object. Actions that need a signed-in user
 * route to "/app/login" instead.
 */
package com.ralrenia.cache.base

import android.animation.ObjectAnimator
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.ralrenia.cache.PlayerApplication
import com.ralrenia.cache.R as CacheR
import com.ralrenia.cache.activity.SingleFragmentActivity
import com.ralrenia.cache.apphttp.AppAIClient
import com.ralrenia.cache.apphttp.AppFirstClient
import com.ralrenia.cache.bean.MoviesTag
import com.ralrenia.cache.bean.SheetDetail
import com.ralrenia.cache.bean.SheetFolder
import com.ralrenia.cache.bean.VideoTag
import com.ralrenia.cache.ui.ai.main.face.AITempImageActivity
import com.ralrenia.cache.ui.ai.main.face.AITempSelfActivity
import com.ralrenia.cache.ui.ai.place.AIPlaceFragment
import com.ralrenia.cache.ui.dialog.AIGiftGetRequest
import com.ralrenia.cache.ui.fragment.MineFragment
import com.ralrenia.cache.ui.fragment.collect.CollectLongVideoFragment
import com.ralrenia.cache.ui.page.activity.WelfareCenterActivity
import com.ralrenia.cache.ui.page.ai.AITokenRequest
import com.ralrenia.cache.ui.page.games.GamePurseActivity
import com.ralrenia.cache.ui.page.games.HomeGamesFragment
import com.ralrenia.cache.ui.page.login.LoginBYActivity
import com.ralrenia.cache.ui.page.main.FunctionActivity
import com.ralrenia.cache.ui.page.main.ProductDetailActivity
import com.ralrenia.cache.ui.page.main.ProductListActivity
import com.ralrenia.cache.ui.page.main.StarDetailActivity
import com.ralrenia.cache.ui.page.main.TagActivityNew
import com.ralrenia.cache.ui.page.main.UserMangerActivity
import com.ralrenia.cache.ui.page.mine.AIMyShareActivity
import com.ralrenia.cache.ui.page.mine.MyShareActivity
import com.ralrenia.cache.ui.page.mine.MySheetDetailActivity
import com.ralrenia.cache.ui.page.mine.MySheetFolderActivity
import com.ralrenia.cache.ui.page.mine.MySheetFolderActivityV2
import com.ralrenia.cache.ui.page.seckill.SeckillDetailActivity
import com.ralrenia.cache.ui.page.shortVideo.ShortVideoFragment
import com.ralrenia.cache.ui.page.vip.RechargeActivity
import com.ralrenia.cache.utils.ActivityLoadingTransformer
import com.ralrenia.cache.utils.ToastUtils2
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.trello.rxlifecycle2.components.support.RxFragment
import com.zhmomoxv.bfmbnacadsgucbskbcosppaasfdmccvliotel.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import api.ApiService
import mine.MineDataCallback
import app.ui.dialog.CaptchaDialog
import app.ui.dialog.NicknameDialog
import app.ui.dialog.PlacardDialog
import dialog.RowMapper
import dialog.TagItemClickListener
import gift.AIGiftDialog
import welfare.WelfareObserver
import listener.DialogActionListener
import login.LoginObserver
import marquee.MarqueeDataHolder
import token.TokenCallback
import listing.ListPresenter
import shop.ShopPresenter
import recharge.RechargeHelper
import router.RouterHelper

/**
 * Click listener that runs the action selected by [kind] on [target].
 */
class ViewClickDispatcher(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * The clicked view is passed on only for codes 0 and 27. Every other branch acts on its target
     * alone, so one listener instance can be attached to several views.
     */
    override fun onClick(v: View) {
        // Codes 0 through 28 each have their own branch. Any other value, negative ones included,
        // falls through to the recharge branch at the end.
        when (kind) {
            // 0: AppFragment.onReload()
            0 -> (target as AppFragment).onReload(v)

            // 1: NicknameDialog.dismiss()
            1 -> (target as NicknameDialog).dismiss()

            // 2: PlacardDialog.dismiss()
            2 -> (target as PlacardDialog).dismiss()

            // 3: pass the copy text to the row's listener
            3 -> {
                // The text passed to onItemSelected comes from a string resource, so it follows
                // the device locale rather than any text in the row.
                val item = target as RowMapper
                item.listener.onItemSelected(StringUtils.getString(R.string.dialog_share_copy))
            }

            // Each click starts a new captcha request, so quick repeated taps issue several
            // requests. Each result is handed to a TagItemClickListener built from the dialog and
            // its host activity.
            4 -> {
                val dialog = target as CaptchaDialog
                // The captcha result is observed on the main thread, and the subscription is bound
                // to the host activity's lifecycle, so hostActivity must be an RxAppCompatActivity.
                ApiService.get().getCaptchaImage()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose((dialog.hostActivity as RxAppCompatActivity).bindToLifecycle())
                    .subscribe(TagItemClickListener(dialog, dialog.hostActivity))
            }

            // 5: ShopPresenter.resetFilterState()
            5 -> {
                // Codes 5 and 9 call a method of the same name on two different presenter types,
                // ShopPresenter here and ListPresenter below.
                val presenter = target as ShopPresenter
                presenter.resetFilterState()
            }

            6 -> {
                // Only the activity's presenter is called here, so any change to the screen is
                // made inside setCreationListCategotySelectIcon.
                val page = target as AITempImageActivity
                page.presenter.setCreationListCategotySelectIcon()
            }

            // 7: open creationList
            7 -> {
                val page = target as AITempSelfActivity
                // Opens the creation list route with "position" set to 4. The AITempSelfActivity
                // target serves only as the navigation context.
                ARouter.getInstance().build("/ai/creationList").withInt("position", 4)
                    .navigation(page)
            }

            // 8: AIPlaceFragment refresh/login click behavior
            8 -> {
                val fragment = target as AIPlaceFragment

                // A signed-out user is sent to the login route, and neither the animation nor the
                // token request runs.
                if (PlayerApplication.isNotLoggedIn()) {
                    RouterHelper.navigate("/app/login")
                } else {
                    // Turns the refresh icon one full circle, from 0 to 360 degrees, using the
                    // animator's default duration. The icon is looked up in the fragment's current
                    // view at click time.
                    ObjectAnimator.ofFloat(
                        fragment.view?.findViewById<ImageView>(CacheR.id.iv_refresh),
                        View.ROTATION,
                        0f,
                        360f
                    )
                        .start()
                    // The token request goes to "/api/v2/ai/getToken" with the version held in
                    // MarqueeDataHolder. Its result comes back through a TokenCallback bound to
                    // this fragment.
                    val callback = TokenCallback(fragment)
                    AppFirstClient.request(
                        fragment,
                        "/api/v2/ai/getToken",
                        AITokenRequest(callback, MarqueeDataHolder.version),
                    )
                }
            }

            9 -> {
                val presenter = target as ListPresenter
                presenter.resetFilterState()
            }

            // The claimed flag is set before the request starts, so a second tap arrives with
            // claimed already true and sends nothing. Nothing in this branch resets the flag, so
            // it stays set for the life of the dialog.
            10 -> {//怕触发两次
                val dialog = target as AIGiftDialog
                if (!dialog.claimed) {
                    dialog.claimed = true
                    // The loading indicator is shown only when the dialog sits on an AppActivity.
                    // Other hosts get the claim request without it.
                    if (dialog.activity is AppActivity) (dialog.activity as AppActivity).showLoading()
                    AppAIClient.request(
                        dialog,
                        "/ai/openapi/gift_package/v1/claim",
                        AIGiftGetRequest(dialog),
                    )
                }
            }

            11 -> {
                val fragment = target as MineFragment

                // A signed-out user is sent to login, and no profile request is made.
                if (PlayerApplication.isNotLoggedIn()) {
                    RouterHelper.navigate("/app/login")
                } else {
                    val presenter = fragment.dataLoader
                    // With no dataLoader, the click does nothing. Otherwise the presenter's view
                    // must be an RxFragment, because the subscription is bound to that fragment's
                    // lifecycle and its activity is passed to MineDataCallback.
                    if (presenter != null) {
                        val observable = ApiService.get().getUserInfo()
                        val lifecycleFragment = presenter.view as RxFragment
                        observable
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(lifecycleFragment.bindToLifecycle())
                            .subscribe(MineDataCallback(presenter, lifecycleFragment.activity))
                    }
                }
            }

            12 -> {
                val fragment = target as CollectLongVideoFragment

                // When sheetDialog is null the click does nothing. requireFragmentManager throws
                // if the fragment is no longer attached.
                fragment.sheetDialog?.show(
                    fragment.requireFragmentManager(),
                    "sheetDialog"
                )
            }

            13 -> {
                val activity = target as WelfareCenterActivity

                // The sign-in info request goes through ActivityLoadingTransformer built on the
                // activity, and WelfareObserver receives the result.
                ApiService.get().getSignInInfo()
                    .compose(ActivityLoadingTransformer(activity))
                    .subscribe(WelfareObserver(activity))
            }

            14 -> {
                val activity = target as GamePurseActivity
                activity.onPurseClick()
            }

            15 -> {
                val fragment = target as HomeGamesFragment
                val activity = fragment.requireActivity()
                // Passes the fragment's availableMoney string to the purse route as
                // "availableMoney", with the host activity as the navigation context.
                ARouter.getInstance().build("/game/purse")
                    .withString("availableMoney", fragment.availableMoney)
                    .navigation(activity)
            }

            16 -> {
                val activity = target as LoginBYActivity
                val username = activity.findViewById<EditText>(CacheR.id.et_user_name).text.toString()
                val password = activity.findViewById<EditText>(CacheR.id.et_pwd).text.toString()
                // The account field is checked first, so when both fields are empty only the
                // account message shows. The login call is made only when both fields hold text,
                // and that text is sent without trimming.
                if (TextUtils.isEmpty(username)) {
                    ToastUtils2.show(
                        activity,
                        activity.getString(R.string.login_account_empty)
                    )
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils2.show(
                        activity,
                        activity.getString(R.string.login_pwd_empty)
                    )
                } else {
                    ApiService.get().loginBoyu(username, password)
                        .compose(ActivityLoadingTransformer(activity))
                        .subscribe(LoginObserver(activity))
                }
            }

            17 -> {
                val activity = target as FunctionActivity

                // Starts the product list screen on top of the current one.
                Intent(
                    activity,
                    ProductListActivity::class.java
                ).let { activity.startActivity(it) }
            }

            18 -> {
                val activity = target as ProductDetailActivity

                activity.finish()
            }

            19 -> {
                val activity = target as StarDetailActivity

                // Missing detail data falls back to an empty name and a movieNum of "0", so the
                // route opens even before the details have loaded.
                RouterHelper.navigate(
                    "/star/starMovieList",
                    "id", activity.starId,
                    "name", activity.detailData?.uname ?: "",
                    "movieNum", activity.detailData?.movie_num ?: "0",
                    "isSubscribed", activity.followState
                )
            }

            20 -> {
                val activity = target as TagActivityNew
                // Clears the chosen tags, resets the commit button text and makes it unclickable.
                // It then unselects every VideoTag and sets every MoviesTag count to 0. Items of
                // any other type are left as they are. One notifyDataSetChanged then redraws the
                // whole list.
                activity.videoTags.clear()
                activity.findViewById<Button>(CacheR.id.btnCommit).text = "确认"
                activity.findViewById<Button>(CacheR.id.btnCommit).isClickable = false
                for (multiItemEntity in activity.expandableAdapter.data) {
                    if (multiItemEntity is VideoTag) {
                        val videoTag = multiItemEntity
                        videoTag.setSelected(false)
                    }
                    if (multiItemEntity is MoviesTag) {
                        val moviesTag = multiItemEntity
                        moviesTag.setSelectedCount(0)
                    }
                }
                activity.expandableAdapter.notifyDataSetChanged()
            }

            21 -> {
                val activity = target as UserMangerActivity
                // The nickname dialog opens only when userInfo exists and either is_vip or
                // is_super_vip equals 1. For example, is_vip 0 with is_super_vip 1 opens it, while
                // a null userInfo does nothing.
                if ((activity.userInfo != null && activity.userInfo!!.is_vip == 1)
                    || activity.userInfo != null && activity.userInfo!!.is_super_vip == 1
                ) {
                    val nicknameDialog = NicknameDialog()
                    val nickName = activity.userInfo?.nick_name ?: ""
                    nicknameDialog.nickName = nickName

                    (nicknameDialog.findViewById(R.id.et_modify_nick_name) as EditText?)?.setText(nickName)
                    nicknameDialog.show(
                        activity.supportFragmentManager,
                        "ModifyNicknameDialog"
                    )
                    // The save action is attached after show is called, so it belongs to this
                    // dialog instance only.
                    nicknameDialog.onSave = DialogActionListener(nicknameDialog, 4, activity)
                }
            }

            22 -> {
                val activity = target as AIMyShareActivity
                activity.dialog?.show()
            }

            23 -> {
                val activity = target as MyShareActivity
                activity.onShareClick()
            }

            24 -> {
                val activity = target as MySheetDetailActivity
                // adapter must be set before this click. Every item must be a
                // SheetDetail.VideoSheet, since the cast is applied to each item checked. The
                // dialog opens only if at least one item is checked. An empty list counts as
                // nothing chosen and shows the toast.
                val isChoose = activity.adapter!!
                    .data
                    .any { (it as SheetDetail.VideoSheet).isCheck }
                if (isChoose) {
                    activity.dialog?.show()
                } else {
                    ToastUtils2.show(
                        activity,
                        activity.resources.getString(R.string.please_choose_mv)
                    )
                }
            }

            25 -> {
                val activity = target as MySheetFolderActivity
                // Same rule as code 24, with items cast to SheetFolder. Both branches show the
                // same toast message.
                val isChoose = activity.adapter!!
                    .data
                    .any { (it as SheetFolder).isCheck }
                if (isChoose) {
                    activity.dialog?.show()
                } else {
                    ToastUtils2.show(
                        activity,
                        activity.resources.getString(R.string.please_choose_mv)
                    )
                }
            }

            26 -> {
                val activity = target as MySheetFolderActivityV2
                activity.dialog?.show()
            }

            27 -> {
                SeckillDetailActivity.onSeckillClick(target as SeckillDetailActivity, v)
            }
            28 ->{
                // For any other host activity, including a null one when the fragment is detached,
                // the click does nothing.
                val fragment = target as ShortVideoFragment
                // 如果 activity 是 SingleFragmentActivity 才执行
                if (fragment.activity is SingleFragmentActivity) {
                    (fragment.activity as? ComponentActivity)?.onBackPressed()
                }
            }

            else -> {
                // Pays using the activity's current rechargeInfo and the fixed string "100". It
                // receives every code not matched above.
                val activity = target as RechargeActivity
                RechargeHelper.pay(activity, activity.rechargeInfo, "100")
            }
        }
    }
}
