/*
 * Gives a ViewPager one AIFaceItemFragment per title, and uses each title both as the tab label
 * and as the fragment's argument.
 */
package app.ui.face

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ralrenia.cache.ui.ai.main.face.AIFaceItemFragment
import com.ralrenia.cache.ui.ai.main.face.AIFaceItemsFragment

/**
 * The AI-face categories: one AIFaceItemFragment page per title.
 */
class PagerAdapter(
    private val titles: MutableList<String>,
    fragment: AIFaceItemsFragment,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Builds a new fragment each time the adapter asks for one. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed.
     */
    override fun getItem(position: Int): Fragment = AIFaceItemFragment.newInstance(titles[position])

    override fun getCount(): Int = titles.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
