/*
 * After the appbar of a StarDetailActivity is laid out, this listener computes where btnFollow
 * starts and where it ends. The start is 10dp right of tvStarName, centred on its line at
 * layoutTopInfo's top, with no extra 5dp as on the product page. The end is 10dp inside the right
 * screen edge, centred on btnBack below the status bar. It applies the start margins and registers
 * an AppBarOffsetListener of star kind with the start values and deltas.
 */
package com.ralrenia.cache.ui.page.main

import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.appbar.AppBarLayout
import com.ralrenia.cache.R
import density.DensityUtils
import statusbar.StatusBarInfo

/**
 * 明星详情 布局监听
 */
class StarDetailLayoutListener(  // 明星详情页
    private val activity: StarDetailActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregistered at once, so the values are measured only once and only one offset listener
        // gets added.
        activity.findViewById<AppBarLayout>(R.id.appbar)
            .viewTreeObserver.removeOnGlobalLayoutListener(this)
        val startMargin =
            activity.findViewById<TextView>(R.id.tvStarName).right + DensityUtils.dp2px(
                activity,
                10
            ) // 起始x坐标
        val startTop =
            activity.findViewById<ConstraintLayout>(R.id.layoutTopInfo).top - (activity.findViewById<Button>(
                R.id.btnFollow
            ).height / 2 - activity.findViewById<TextView>(R.id.tvStarName).height / 2) // 起始y坐标
        val marginDelta =
            ScreenUtils.getScreenWidth() - activity.findViewById<Button>(R.id.btnFollow).width -
                DensityUtils.dp2px(activity, 10) - startMargin // x 偏移
        // Example: status bar 60, btnBack height 48, btnFollow height 32 and startTop 300 give 60
        // + 24 - 16 - 300 = -232, so the button rises 232 pixels by full collapse.
        val topDelta =
            StatusBarInfo(activity).height + activity.findViewById<ImageView>(R.id.btnBack).height / 2 - activity.findViewById<Button>(
                R.id.btnFollow
            ).height / 2 - startTop // y 偏移

        // btnFollow's parent must supply FrameLayout params, the same type AppBarOffsetListener
        // casts to in its star branch.
        val layoutParams = activity.findViewById<Button>(R.id.btnFollow).layoutParams as FrameLayout.LayoutParams
        layoutParams.marginStart = startMargin
        layoutParams.topMargin = startTop
        activity.findViewById<Button>(R.id.btnFollow).layoutParams = layoutParams
        activity.findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(
            AppBarOffsetListener(
                activity,
                startMargin,
                marginDelta,
                startTop,
                topDelta,
                AppBarOffsetListener.KIND_STAR
            )
        )
    }
}
