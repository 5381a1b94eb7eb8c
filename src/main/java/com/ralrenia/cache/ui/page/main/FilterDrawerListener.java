package com.ralrenia.cache.ui.page.main;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Drawer events of the star filter; the drawer needs no action on them.
 */
public final class FilterDrawerListener extends DrawerLayout.SimpleDrawerListener {
}
