/*
 * Sends an "ai_face_classify" analytics event with the title of each page the ViewPager selects.
 */
package app.ui.face

import androidx.viewpager.widget.ViewPager
import app.helper.AppUtils
import com.ralrenia.cache.ui.ai.main.face.AIFaceItemsFragment

/**
 * Reports the AI-face category the user turns to.
 */
class PageChangeListener(fragment: AIFaceItemsFragment, private val titles: MutableList<String>) :
    ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        // titles needs an entry for every page, or this indexing throws IndexOutOfBoundsException.
        AppUtils.trackEvent("ai_face_classify", "", titles[position], "")
    }
}
