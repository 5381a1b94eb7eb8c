/*
 * Handles child-view clicks for two kinds of adapter, chosen by clickType: 0 means the host is an
 * AdDialog, and any other value means a TagDialogFragment. For ads, a tap on the icon or install
 * view launches the item through AdLauncher when it has a non-empty url. For tags, the checkbox
 * state updates the fragment's selectedTags, every VideoTag sharing the tapped tag's id and each
 * owning group's selectedCount. It then refreshes the commit button and the expandable adapter.
 */
package app.ui.dialog

import ads.AdLauncher
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralrenia.cache.PlayerApplication
import com.ralrenia.cache.bean.MoviesTag
import com.ralrenia.cache.bean.VideoTag
import com.ralrenia.cache.ui.page.main.TagDialogFragment
import com.ralrenia.cache.utils.ToastUtils2
import com.zhmomoxv.bfmbnacadsgucbskbcosppaasfdmccvliotel.R
import java.util.HashSet

class ItemChildClickHandler(
    private val host: DialogFragment,
    private val clickType: Int
) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any?, *>,
        view: View,
        position: Int
    ) {
        when (clickType) {
            0 -> {
                // The cast throws ClassCastException if the host is not an AdDialog; the item
                // comes from the dialog's own adapter, not the one passed in.
                val dialog = host as AdDialog
                val adapter = dialog.adapter
                val adData = adapter?.getItem(position)
                when (view.id) {
                    R.id.iv_icon, R.id.tv_install -> {
                        if (adData != null && !TextUtils.isEmpty(adData.url)) {
                            AdLauncher.launch(dialog.requireActivity(), adData)
                        }
                    }
                }
            }

            else -> {
                val dialog = host as TagDialogFragment
                dialog.run {
                    val checkBox = view as CheckBox
                    val checked = checkBox.isChecked
                    val videoTag = adapter.data[position] as VideoTag
                    if (checked) {
                        selectedTags.add(videoTag)
                    } else {
                        selectedTags.remove(videoTag)
                    }
                    // Counts distinct non-null ids, so the same tag appearing under two groups
                    // counts once.
                    val set: MutableSet<String> =  mutableSetOf();

                    val tags = run {
                        selectedTags.forEach {
                            if (it.id != null) {
                                set.add(it.id!!)
                            }
                        }
                        selectedTags
                    }
                    // At most ten distinct tags may be selected
                    if (set.size > 10) {
                        // Example: with ten distinct ids selected, checking an eleventh makes the
                        // set size 11. The tap is then undone, the checkbox unchecked and a toast
                        // shown before returning, without touching group counts.
                        selectedTags.remove(videoTag)
                        set.remove(videoTag.id)
                        checkBox.isChecked = false
                        ToastUtils2.show(PlayerApplication.appContext, getString(R.string.more_than_ten))
                        return
                    }else{
                        (adapter.data[position] as VideoTag).isSelected = checked
                        // Sync every tag with the same id and its group's selected count
                        adapter.data.forEach { item ->
                            if (item is VideoTag) {
                                val vt = item
                                if (vt.id == videoTag.id) {
                                    vt.isSelected = checked
                                    val parent =
                                        adapter.data[adapter.getParentPosition(item)] as MoviesTag
                                    val setSelect = {
                                        if (vt.isSelected) {
                                            if (!selectedTags.contains(item)) {
                                                selectedTags.add(item)
                                            }
                                            parent.selectedCount++
                                        } else {
                                            selectedTags.remove(item)
                                            parent.selectedCount--
                                        }
                                    }
                                    setSelect()
                                }
                            }
                        }
                        // tags is the same selectedTags list, so this recount sees the changes
                        // made by the sync loop above.
                        val set: MutableSet<String> = HashSet()
                        tags.forEach {
                            if (it.id != null) {
                                set.add(it.id!!)
                            }
                        }
                        // The commit button shows the distinct count in its label and is clickable
                        // only when at least one id is selected.
                        if (set.size > 0) {
                            requireView().findViewById<Button>(R.id.btnCommit).run {
                                setText("确认(" + set.size + ")")
                                isClickable = true
                            }
                        } else {
                            requireView().findViewById<Button>(R.id.btnCommit).run {
                                setText("确认")
                                isClickable = false
                            }
                        }
                        expandableAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

}
