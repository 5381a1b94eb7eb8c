/*
 * After the first layout pass of a ProductDetailActivity, this listener measures where its follow
 * label starts and how far it travels as the app bar collapses. It then hands those numbers to an
 * AppBarOffsetListener of product kind. The start sits 20dp right of tv_name, centred against it
 * near productView's top plus 5dp. The end is 10dp inside the screen's right edge, centred on the
 * back icon below the status bar. Each delta is end minus start, so the offset listener reaches
 * the end exactly at full collapse.
 */
package com.ralrenia.cache.ui.page.main

import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.ralrenia.cache.R
import density.DensityUtils
import statusbar.StatusBarInfo

/**
 * 产品详情 布局监听
 */
class CameraQuirkExposure(private val activity: ProductDetailActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The listener removes itself first so the measuring runs once; otherwise every later
        // layout pass would recompute the values and add another offset listener.
        activity.findViewById<AppBarLayout>(R.id.app_bar)
            .viewTreeObserver.removeOnGlobalLayoutListener(this)
        val startMargin =
            activity.findViewById<TextView>(R.id.tv_name).right + DensityUtils.dp2px(
                activity,
                20
            ) // 起始x坐标
        // Example: productView.top 200, tv_follow height 60 and tv_name height 40 give 200 - (30 -
        // 20) = 190, plus 5dp in pixels.
        val startTop =
            activity.findViewById<ConstraintLayout>(R.id.productView).top - (activity.findViewById<TextView>(
                R.id.tv_follow
            ).height / 2 - activity.findViewById<TextView>(R.id.tv_name).height / 2) + DensityUtils.dp2px(
                activity,
                5
            ) // 起始y坐标
        val marginDelta =
            ScreenUtils.getScreenWidth() - activity.findViewById<TextView>(R.id.tv_follow).width -
                DensityUtils.dp2px(activity, 10) - startMargin // x 偏移
        val topDelta =
            StatusBarInfo(activity).height + activity.findViewById<ImageView>(R.id.iv_back).height / 2 - activity.findViewById<TextView>(
                R.id.tv_follow
            ).height / 2 - startTop // y 偏移

        val layoutParams =
            activity.findViewById<TextView>(R.id.tv_follow).layoutParams as CollapsingToolbarLayout.LayoutParams
        // Applying the start values here places the label before any offset callback, which
        // matches factor 0 in the listener.
        layoutParams.marginStart = startMargin
        layoutParams.topMargin = startTop
        activity.findViewById<TextView>(R.id.tv_follow).layoutParams = layoutParams

        activity.findViewById<AppBarLayout>(R.id.app_bar).addOnOffsetChangedListener(
            AppBarOffsetListener(
                activity,
                startMargin,
                marginDelta,
                startTop,
                topDelta,
                AppBarOffsetListener.KIND_PRODUCT
                )
        )
    }
}
