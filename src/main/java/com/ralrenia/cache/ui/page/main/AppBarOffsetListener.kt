/*
 * Moves and fades the header views of a product-detail or star-detail page as its AppBarLayout
 * collapses. Each offset is turned into a fraction of totalScrollRange, 0 when expanded and 1 when
 * fully collapsed. The follow button's start and top margins are interpolated from the start
 * values by that fraction times the deltas. The kind argument decides which activity the stored
 * BaseActivity is cast to and which view ids are touched. The start values and deltas come from
 * the layout listeners that measure the page and then register this listener.
 */
package com.ralrenia.cache.ui.page.main

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.ralrenia.cache.R
import com.ralrenia.cache.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import event.ScrollAlphaEvent
import kotlin.math.abs

/**
 * 产品详情、明星详情 AppBar 偏移
 */
 class AppBarOffsetListener(
    private val activity: BaseActivity,
    private val startMargin: Int,
    private val marginDelta: Int,
    private val startTop: Int,
    private val topDelta: Int,
    kind: Int
) : AppBarLayout.OnOffsetChangedListener {
    // 是否是产品详情页
    private var isProductDetail = true

    /**
     * These are the two values the layout listeners pass as the kind constructor argument.
     */
    companion object{
        val KIND_PRODUCT =0
        val KIND_STAR =1
    }

    init
    {

     // Any kind other than KIND_PRODUCT leads to the star-detail branch, so an unknown value
     // behaves like KIND_STAR.
     isProductDetail =    when(kind){

        KIND_PRODUCT->{
            true
        }
        KIND_STAR->{
            false
        }
            else -> {false}
        }

    }



     /**
      * i is the AppBarLayout's vertical offset, which is 0 when fully expanded and negative while
      * collapsing, so abs(i) is used throughout.
      */
     override fun onOffsetChanged( layout: AppBarLayout, i: Int) {
        if (isProductDetail) {
            // The cast relies on the activity matching the kind; a mismatch throws
            // ClassCastException on the first offset callback.
            val productActivity = activity as ProductDetailActivity
            // 顶部伸缩
            if (i == 0) {
                // Only the two end positions switch productView and the compact title. Offsets in
                // between change neither, so each keeps the state the last end position gave it.
                productActivity.findViewById<ConstraintLayout>(R.id.productView).visibility =
                    View.VISIBLE
                productActivity.findViewById<TextView>(R.id.mTitle).visibility = View.INVISIBLE
            } else if (abs(i) >= layout.totalScrollRange) {
                productActivity.findViewById<TextView>(R.id.mTitle).visibility = View.VISIBLE
                productActivity.findViewById<ConstraintLayout>(R.id.productView).visibility =
                    View.INVISIBLE
            }

            // 关注 偏移效果
            val layoutParams= productActivity.findViewById<TextView>(R.id.tv_follow)
                .layoutParams as CollapsingToolbarLayout.LayoutParams
            // Example: totalScrollRange 300 and i = -150 give a factor of 0.5. With startMargin
            // 100 and marginDelta 400, marginStart then becomes 100 + 200 = 300.
            val factor = abs(i).toFloat() / layout.totalScrollRange
            layoutParams.marginStart = (startMargin + marginDelta * factor).toInt()
            layoutParams.topMargin = startTop + (topDelta * factor).toInt()
            // Reassigning layoutParams makes the view request a new layout, which applies the
            // changed margins.
            productActivity.findViewById<TextView>(R.id.tv_follow).layoutParams =
                layoutParams
            // Set on every offset change, so the button is visible from the first callback on.
            productActivity.findViewById<TextView>(R.id.tv_follow).visibility = View.VISIBLE
        } else {
            val starActivity = activity as StarDetailActivity
            val factor = abs(i).toFloat() / layout.totalScrollRange
            // alpha runs opposite to factor, 1 when expanded and 0 when collapsed. The same value
            // is posted on the default EventBus as a ScrollAlphaEvent for any subscriber.
            val alpha = 1 - factor
            EventBus.getDefault().post(
                ScrollAlphaEvent(
                    alpha
                )
            )
            // 背景渐变效果
            starActivity.findViewById<View>(R.id.vCover).alpha = factor
            // 顶部信息渐入渐出效果
            starActivity.findViewById<ConstraintLayout>(R.id.layoutTopInfo).alpha = alpha
            // 图片张数渐出
            starActivity.findViewById<TextView>(R.id.tvPicIndex).alpha = alpha
            // 关注 偏移效果
            val operateLayoutParams =
                starActivity.findViewById<Button>(R.id.btnFollow).layoutParams as FrameLayout.LayoutParams
            // This is the same linear interpolation as in the product branch, applied to
            // btnFollow's FrameLayout params.
            operateLayoutParams.marginStart = (startMargin + marginDelta * factor).toInt()
            operateLayoutParams.topMargin = (startTop + topDelta * factor).toInt()
            starActivity.findViewById<Button>(R.id.btnFollow).layoutParams =
                operateLayoutParams
            starActivity.findViewById<Button>(R.id.btnFollow).visibility = View.VISIBLE
        }
    }


}
