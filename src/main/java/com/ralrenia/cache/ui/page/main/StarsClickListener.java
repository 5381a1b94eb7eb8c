/*
 * One listener class serves two buttons, chosen by kind. Kind 0 opens the end-side drawer. Any
 * other value applies the drawer's picks to the activity, refreshes every StarListFragment
 * attached to its fragment manager and closes the drawer.
 */
package com.ralrenia.cache.ui.page.main;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.ralrenia.cache.ui.fragment.StarListFragment;
import com.zhmomoxv.bfmbnacadsgucbskbcosppaasfdmccvliotel.R;

/**
 * Kind 0 opens the filter drawer; kind 1 applies the picked nation, gender and cup to every star
 * list and closes it.
 */
public final class StarsClickListener implements View.OnClickListener {
    public final StarsActivity activity;
    public final int kind;

    public StarsClickListener(StarsActivity starsActivity, int kind) {
        this.activity = starsActivity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DrawerLayout drawer = (DrawerLayout) activity._$_findCachedViewById(R.id.drawer);
        if (kind == 0) {
            drawer.openDrawer(GravityCompat.END);
            return;
        }
        int nation = activity.nationAdapter.selectedPosition;
        // Position 0, or a position past the end of nations, yields "0"; positions in
        // nationAdapter index nations directly.
        activity.nationId = nation > 0 && nation < activity.nations.size() ? activity.nations.get(nation).getId() : "0";
        int cup = activity.cupAdapter.selectedPosition;
        // Cup position 0 leaves cupId empty; any later position uses the item's string value.
        activity.cupId = cup > 0 ? String.valueOf(activity.cupAdapter.getItem(cup)) : "";
        // Only fragments currently attached to the activity are refreshed, and the fields above
        // are already set when the loop runs.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StarListFragment) {
                ((StarListFragment) fragment).refresh();
            }
        }
        drawer.closeDrawer(GravityCompat.END);
    }
}
