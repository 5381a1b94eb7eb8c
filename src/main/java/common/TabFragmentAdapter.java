/*
 * Serves a fixed list of fragments to a ViewPager as pages, each titled by the entry at the same
 * index of the titles list.
 */
package common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments, each under its tab title.
 */
public final class TabFragmentAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;
    private final List<String> titles;

    public TabFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        // Only the page on screen is resumed; the other fragments are held at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, or looking up a page title throws.
        return titles.get(position);
    }
}
