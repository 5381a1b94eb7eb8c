package com.ralrenia.cache.base;

import android.view.View;

/**
 * Base of the fragments with an error or empty page whose retry reloads them.
 */
public class AppFragment extends BaseFragment {

    public void onReload(View view) {
    }
}
