/*
 * Home screen with two bottom tabs. Each tab view's click calls showTab with its index. In one
 * transaction, showTab marks the chosen tab view selected, adds its fragment (tagged with the
 * index) if absent or shows it if present, and hides the other tab's fragment if that exists.
 */
package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.fragment.HomeFragment;
import com.ralrenia.cache.ui.fragment.MineFragment;

/**
 * Home: the home tab (HomeFragment) and the mine tab (MineFragment, added on its first pick), switched by the bottom bar.
 */
public final class MainActivity extends BaseActivity {
    private static final int[] TABS = {R.id.tab_home, R.id.tab_mine};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < TABS.length; i++) {
            int tab = i;
            findViewById(TABS[i]).setOnClickListener(v -> showTab(tab));
        }
        // Skipped when the activity is recreated, since the fragment manager then restores the
        // added fragments with their tags.
        if (savedInstanceState == null) {
            showTab(0);
        }
    }

    /** Shows tab index (0 home, 1 mine) and hides the other. */
    public void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            findViewById(TABS[i]).setSelected(i == index);
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            // A tab's fragment is created only when that tab is first shown. Until tab 1 is
            // picked, no MineFragment exists and nothing is hidden for it.
            if (fragment == null && i == index) {
                transaction.add(R.id.fl_main, i == 0 ? new HomeFragment() : new MineFragment(), String.valueOf(i));
            } else if (fragment != null) {
                transaction = i == index ? transaction.show(fragment) : transaction.hide(fragment);
            }
        }
        transaction.commit();
    }
}
