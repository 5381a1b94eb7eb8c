/*
 * Base activity for the app's screens. The first onCreate to find w_2.pendingFlag false configures
 * the shared video player setup. Every screen then gets analytics timing, hiding of the soft
 * keyboard on outside taps, a back button that finishes the activity, and status and navigation
 * bar styling. MainActivity alone also sends a request and updates the user store on resume,
 * reports going to the background on stop, and reports closing on destroy.
 */
package com.ralrenia.cache.base

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.w_2
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.helper.ExoSourceInterceptor
import app.helper.RequestConfig
import callback.PlayerCallback
import com.blankj.utilcode.util.LogUtils
import com.ralrenia.cache.PlayerApplication
import com.ralrenia.cache.apphttp.AnyCallback
import com.ralrenia.cache.apphttp.AppClient
import com.ralrenia.cache.bean.StatisticsBean
import com.ralrenia.cache.presenter.StatisticsPresenter
import com.ralrenia.cache.ui.page.main.MainActivity
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.umeng.analytics.MobclickAgent
import com.zhmomoxv.bfmbnacadsgucbskbcosppaasfdmccvliotel.R
import manager.PlayerManager
import request.ApiRequest
import statusbar.BarStyler
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager
import tv.danmaku.ijk.media.exo2.ExoSourceManager
import utils.DensityUtils
import widget.StarDetailLayoutListener

open class BaseActivity : RxAppCompatActivity() {

    @JvmField
    protected var tvTitle: TextView? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The flag is set before the setup runs, so a later activity's onCreate skips the block
        // while the flag stays true.
        if (!w_2.pendingFlag) {
            w_2.pendingFlag = true
            // 使用exo模式
            PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
            // exo缓存模式
            ExoSourceInterceptor.cacheManagerClass = ExoPlayerCacheManager::class.java
            // 保留SSL证书链校验
            ExoSourceManager.setSkipSSLChain(false)
            PlayerManager.instance().callback = PlayerCallback(18)
            ExoSourceManager.setExoMediaSourceInterceptListener(ExoSourceInterceptor())
        }

    }

    public override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this) //统计时长
    }

    public override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this); //统计时长
        if (this is MainActivity) {
            // Each time MainActivity resumes it sends this request and writes the current user
            // into the user store; other activities skip both steps.
            ApiRequest.request(AppClient, RequestConfig.DEFAULT, "/api/v2/memberAmount/into", AnyCallback(0))
            PlayerApplication.instance.userStore().update(PlayerApplication.instance.currentUser())
        }
    }

    public override fun onStop() {
        super.onStop()

        if (this is MainActivity) {
            // The value stays true when the process list is null or no process is in the
            // foreground, so a background report is sent in those cases too.
            var isBackground = true //判断是否在后台
            val activityManager: ActivityManager =
                getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningAppProcesses: List<ActivityManager.RunningAppProcessInfo>? =
                activityManager.runningAppProcesses
            if (runningAppProcesses != null) {
                // Only the first foreground process is checked: the app counts as foreground only
                // if that process's pid is this process's pid.
                for (appProcess: ActivityManager.RunningAppProcessInfo in runningAppProcesses) {
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        isBackground = appProcess.pid != Process.myPid()
                        break
                    }
                }
            }
            if (isBackground) {
                val statistics = StatisticsPresenter
                statistics.report(StatisticsBean.switchApp.toJson()) //切后台
            }
        }

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        try {
            // The body can throw; the empty catch discards any exception, and
            // super.dispatchTouchEvent on the last line runs either way.
            ev?.let {
                if (ev.action == MotionEvent.ACTION_DOWN) {
                    currentFocus?.let {
                        if (it is EditText) {
                            // getLocationInWindow puts window coordinates into this array, the
                            // same frame as ev.x and ev.y for a touch dispatched to the activity.
                            val leftTop: IntArray = intArrayOf(0, 0)
                            //获取输入框当前的location位置
                            it.getLocationInWindow(leftTop)
                            val left = leftTop[0]
                            val top = leftTop[1]
                            val bottom = top + it.height
                            val right = left + it.width

                            val x = ev.x.toInt()
                            val y = ev.y.toInt()
                            // 点击输入框外部时隐藏软键盘
                            if (x <= left || x >= right || y <= top || y >= bottom) {
                                // If a keyboard controller is found it hides the keyboard; if not,
                                // InputMethodManager hides the soft input for the field's window
                                // token.
                                val controller = StarDetailLayoutListener.getKeyboardController(it)
                                if (controller != null) {
                                    controller.impl.hideKeyboard()
                                } else {
                                    val manager = ContextCompat.getSystemService(it.context, InputMethodManager::class.java)
                                    manager?.hideSoftInputFromWindow(it.windowToken, 0)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * return the title text view object
     */
    open fun getTitleText(): TextView? {
        // Returns null when the current layout has no view with this id.
        return findViewById(R.id.tvTitle)
    }

    /**
     * return the right text view object
     */
    open fun getRightText(): TextView? {
        return findViewById(R.id.tvRight)
    }

    /**
     * set the title of the toolbar
     *
     * @param title title text
     */
    open fun setToolBarTitle(title: String?) {
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        // Looks the view up again instead of using the tvTitle field, so the field does not need
        // to be set; nothing happens if the id is missing.
        tvTitle?.setText(title)
    }

    /**
     * return the host activity
     */
    open fun requireActivity(): FragmentActivity {
        return this
    }

    /*
        * return the color resource of the status bar
    */
    open fun getStatusBarColor(): Int {
        return R.color.tittle_bar_bg;
    }


    /*
        * return the color resource of the navigation bar
    */
    open fun getNavigationBarColor(): Int {
        return R.color.page_bg
    }

    /**
     * initialize the status bar without a title bar view
     */
    open fun initImmersionBar() {
        initImmersionBar(null)
    }
    open fun initToolbarStatus() {
        // Passes the toolbar as the title bar view, so its top is offset for the status bar.
        initImmersionBar(findViewById(androidx.media3.cast.R.id.toolbar))
    }
    @JvmOverloads
    open fun initImmersionBar(view: View?, statusBarColor: Int = getStatusBarColor()) {
        try{
            BarStyler.with(this)
                .titleBar(view)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .statusBarColor(statusBarColor)
                .navigationBarColor(getNavigationBarColor())
                .init()
        }catch(e:Exception){
            // A styling failure is logged and not thrown, so the activity keeps going with the
            // default bars.
            LogUtils.e(e.toString())
        }

    }

    public override fun onDestroy() {
        super.onDestroy()
        // Undoes DensityUtils changes for this activity, whatever the screen type.
        DensityUtils.reset(this)

        if (this is MainActivity) {
            val statistics = StatisticsPresenter
            statistics.report(StatisticsBean.closeApp.toJson()) //关闭app
            val handler = Handler(Looper.getMainLooper())
            // The same closeApp event is posted again to the main looper 1000 ms later, so it is
            // reported twice.
            handler.postDelayed(
                {
                    statistics.report(StatisticsBean.closeApp.toJson()) //1秒后补发
                }, 1000
            )
        }
    }




    public override fun onStart() {
        super.onStart()
        // Runs on every onStart; the new listener replaces the old one, and layouts without
        // btnBack are skipped.
        findViewById<View?>(R.id.btnBack)?.setOnClickListener(View.OnClickListener {
            this@BaseActivity.finish()
        })
    }

}
