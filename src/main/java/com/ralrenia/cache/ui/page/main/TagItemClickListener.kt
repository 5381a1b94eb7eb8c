/*
 * Handles taps on the tag checkboxes in TagActivityNew's expandable list. It keeps the activity's
 * videoTags, every copy of the tapped tag and each section's selectedCount in step. One tag id can
 * appear in several sections, so a tap updates all items that share the id. After an accepted tap,
 * the commit button shows the count of distinct selected ids and is clickable only when that count
 * is at least one. A tap that would go past ten ids is rolled back with a toast.
 */
package com.ralrenia.cache.ui.page.main

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralrenia.cache.PlayerApplication
import com.ralrenia.cache.bean.MoviesTag
import com.ralrenia.cache.bean.VideoTag
import com.ralrenia.cache.utils.ToastUtils
import com.zhmomoxv.bfmbnacadsgucbskbcosppaasfdmccvliotel.R

/**
 * 列表 item 点击监听
 */
class TagItemClickListener(private val activity: TagActivityNew) :
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val defaultValue = TagActivityNew.COMPANION
        // The child view is cast to CheckBox. A CheckBox has already toggled when its click fires,
        // so isChecked is the new state.
        val iv = view as CheckBox
        val isChecked = iv.isChecked
        val temp = adapter.data[position] as VideoTag
        if (isChecked) {
            activity.videoTags.add(temp)
        } else {
            activity.videoTags.remove(temp)
        }
        // Cap of ten distinct tag ids (copies of one tag in several sections count once): the tag
        // just ticked is taken out again and its box unticked, and nothing else changes.
        if (activity.videoTags.mapNotNull { it.id }.toSet().size > 10) {
            activity.videoTags.remove(temp)
            iv.isChecked = false
            ToastUtils.showToast(
                PlayerApplication.instance,
                activity.getString(R.string.more_than_ten)
            )
        } else {
            val selectVideoTag = adapter.data[position] as VideoTag
            selectVideoTag.isSelected = isChecked
            // Every item with the tapped id, the tapped one included, gets the new state, and the
            // section found through getParentPosition moves its selectedCount by one. Example:
            // ticking a tag listed in two sections adds one to both counts and adds any missing
            // copy to videoTags.
            for (t in adapter.data) {
                if (t is VideoTag
                    && t.id == temp.id
                ) {
                    (t).isSelected = isChecked
                    val sectionEntity =
                        adapter.data[(adapter as BaseQuickAdapter<Any?, *>).getParentPosition(t)] as MoviesTag
                    sectionEntity.selectedCount = if ((t).isSelected) {
                        if (!activity.videoTags.contains(t)
                        ) {
                            activity.videoTags.add(t)
                        }
                        sectionEntity.selectedCount + 1
                    } else {
                        activity.videoTags.remove(t)
                        sectionEntity.selectedCount - 1
                    }
                }
            }
            // Only distinct non-null ids are counted, so two copies of one tag plus another tag
            // show 确认(2).
            val selectId: MutableSet<String> = HashSet()
            for (t in activity.videoTags) {
                if (t.id != null) {
                    selectId.add(t.id!!)
                }
            }

            if (selectId.size > 0) {
                activity.findViewById<Button>(com.ralrenia.cache.R.id.btnCommit).setText("确认(" + selectId.size + ")")
                activity.findViewById<Button>(com.ralrenia.cache.R.id.btnCommit).setClickable(true)

            } else {

                activity.findViewById<Button>(com.ralrenia.cache.R.id.btnCommit).setText("确认")
                activity.findViewById<Button>(com.ralrenia.cache.R.id.btnCommit).setClickable(false)
            }

            // The whole list is refreshed so every copy's checkbox and each section count show the
            // new state.
            activity.expandableAdapter.notifyDataSetChanged()
        }
    }
}
