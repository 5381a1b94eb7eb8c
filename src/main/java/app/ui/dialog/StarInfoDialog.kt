/*
 * Shows a bottom sheet with a star's profile taken from a StarDetailData passed under the "info"
 * argument. onCreate reads the argument, and onViewCreated fills the text fields and the HTML
 * biography. onStart stretches the sheet container to full height before posting DispatchRunnable
 * on the root view.
 */
package app.ui.dialog

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import app.dispatch.DispatchRunnable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralrenia.cache.bean.StarDetailData
import com.zhmomoxv.bfmbnacadsgucbskbcosppaasfdmccvliotel.R

private const val ARG_STAR_INFO = "info"

/**
 * Bottom sheet showing a star's profile, read from the "info" argument.
 */
class StarInfoDialog : BottomSheetDialogFragment() {
    private var starInfo: StarDetailData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast to a non-null type throws if the argument is missing, so callers must always
        // supply it.
        starInfo = arguments?.getSerializable(ARG_STAR_INFO) as StarDetailData
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_star_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageButton>(R.id.btnPopClose)
            .setOnClickListener { dismiss() }
        if (starInfo != null) {
            view.findViewById<TextView>(R.id.tvPopName).text = starInfo!!.uname
            view.findViewById<TextView>(R.id.tvCountry)
                .setText(if (starInfo!!.country == null) "未知" else starInfo!!.country)
            view.findViewById<TextView>(R.id.tvHeight).text = if (starInfo!!.height == null) "未知" else starInfo!!.height + "厘米"
            view.findViewById<TextView>(R.id.tvBwh).text = starInfo!!.bwh
            view.findViewById<TextView>(R.id.tvCupSize).setText(if (starInfo!!.boobs != null) starInfo!!.boobs else "未知")
            view.findViewById<TextView>(R.id.tvJob).text = starInfo!!.job

            // A bold label is prepended to the detail text and the whole string is parsed as HTML,
            // so markup inside detail is rendered too.
            val allStr = ((if (context != null) "<b>" + "<tt>" + "经历：" + "</tt>" + "</b>" else null)
                    +  (starInfo?.detail ?: ""))
            // The flag-taking fromHtml overload exists only from API 24 (N); older devices use the
            // single-argument form.
            val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(allStr, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(allStr)
            }

            view.findViewById<TextView>(R.id.tvLife).text = spanned
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {
            // design_bottom_sheet is the Material library's sheet container; making it
            // MATCH_PARENT lets the sheet fill the screen height.
            val bottomSheet: View = dialog.findViewById(R.id.design_bottom_sheet)
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT //可以是MATCH_PARENT值等，也可以写具体值如：500
        }
        val view = getView()
        if (view != null) {
            // Open the sheet at the full height of its laid-out content
            view.post(DispatchRunnable(view, 16, this))
        }
    }
}
