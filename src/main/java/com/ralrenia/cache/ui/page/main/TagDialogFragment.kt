/*
 * A dialog that loads tag categories from the server and shows them as an expandable grid, with
 * each category header followed by its tags. Once the view exists, onViewCreated attaches the
 * button listeners, initialises the loader helper and runs loadTags. loadTags turns the response
 * into header and child items and gives them to an ExpandableItemAdapter. The items are laid out
 * in a four-column grid whose span sizes come from ProductSpanSizeLookup, and every category is
 * expanded. expandableAdapter and selectedTags are exposed as plain JVM fields.
 */
package com.ralrenia.cache.ui.page.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.DatePickerClickDispatcher
import com.google.android.material.search.SearchClickDispatcher
import com.ralrenia.cache.R.id
import com.ralrenia.cache.adapter.ExpandableItemAdapter
import com.ralrenia.cache.bean.ListEntity
import com.ralrenia.cache.bean.MoviesTag
import com.ralrenia.cache.bean.VideoTag
import com.ralrenia.cache.dialog.base.BaseDialogFragment
import app.ui.dialog.ItemChildClickHandler
import app.ui.dialog.ViewClickListener
import api.ApiService
import api.HttpSuccessObserver
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.zhmomoxv.bfmbnacadsgucbskbcosppaasfdmccvliotel.R
import schedulers.RxHelper
import statusbar.LoaderHelper

 class TagDialogFragment() : BaseDialogFragment() {
     /**
      * Stays null until a non-empty response arrives, which is why it is used with ?. below.
      */
     @JvmField
     var expandableAdapter: ExpandableItemAdapter? = null

     companion object {
         val unsetValue: Int = 0
     }

     @JvmField
     val selectedTags: ArrayList<VideoTag> = ArrayList()


     /**
      * Sends the request through RxHelper.bindLifecycle with the host activity. The host must be
      * an RxAppCompatActivity or the cast throws.
      */
     fun loadTags() {
         val moviesTags = ApiService.getInstance()
             .getTagCategories()
         RxHelper.bindLifecycle(activity as RxAppCompatActivity, moviesTags)
             .subscribe(object : HttpSuccessObserver<ListEntity<MoviesTag>>(activity, false) {
                 override fun onHandleSuccess(moviesTagListEntity: ListEntity<MoviesTag>) {

                     var list: MutableList<MoviesTag>? = moviesTagListEntity.list

                     if (list == null || list.size == 0) {
                         // 列表为空时不处理
                         return

                     }

                     // Each category becomes a header of type 0, and each entry of its tag_list
                     // becomes a child of type 1 added as its sub item. Example: two categories
                     // with 3 and 5 tags give 2 headers and 8 children. The list is changed in
                     // place.
                     list.onEach {
                         it.apply {

                             setItemType(0)
                             for (e in this.tag_list) {
                                 e.type = (1)
                                 addSubItem(e)
                             }
                         }
                     }


                     expandableAdapter = ExpandableItemAdapter(list)
                     val gridLayoutManager: GridLayoutManager =
                         GridLayoutManager(this@TagDialogFragment.context, 4)

                     // ProductSpanSizeLookup receives this fragment and the manager to decide how
                     // many of the 4 columns each position spans.
                     gridLayoutManager?.setSpanSizeLookup(ProductSpanSizeLookup(

                         this@TagDialogFragment, gridLayoutManager
                     ))

                     // If the dialog's view is gone by the time the response arrives, view is null
                     // and the list is not shown.
                     this@TagDialogFragment.view?.findViewById<RecyclerView>(R.id.tagRv)
                         ?.setLayoutManager(gridLayoutManager)
                     this@TagDialogFragment.view?.findViewById<RecyclerView>(R.id.tagRv)
                         ?.setAdapter(expandableAdapter)
                     // Every category is expanded right away, so all tags are visible without
                     // tapping a header.
                     expandableAdapter?.expandAll()

                     // Child view clicks go to an ItemChildClickHandler built with this fragment
                     // and the code 1.
                     expandableAdapter?.setOnItemChildClickListener(
                         ItemChildClickHandler(
                             this@TagDialogFragment, 1
                         )
                     )


                 }
             }
             )


     }


    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Each button gets a listener built with this fragment and a numeric code: 25 for finish,
        // 17 for commit and 23 for reset.
        requireView().findViewById<TextView>( R.id.btnFinish).setOnClickListener(ViewClickListener(25, this))
        requireView().findViewById<Button>( R.id.btnCommit).setOnClickListener(SearchClickDispatcher(17, this))
                    requireView().findViewById<Button>( R.id.btnReset).setOnClickListener(DatePickerClickDispatcher(23, this))

        // The loader helper is set up before loadTags starts the request.
        LoaderHelper.Factory.with(this).init()
        loadTags()
    }

    /**
     * The dialog is 300 shorter than the height the base class returns.
     */
    override fun getDialogHeight() = super.getDialogHeight() - 300


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         // setStyle must run in onCreate, before the dialog is created, for the style to take
         // effect.
         setStyle(STYLE_NORMAL, R.style.friend_dialog)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates activity_tag, whose tagRv and buttons are looked up in onViewCreated and
        // loadTags.
        val view: View = inflater.inflate(R.layout.activity_tag, container)
        return view
    }
}
