package com.ralrenia.cache.base;

import android.os.Bundle;
import android.view.View;

/**
 * Sets its views up in initView and loads its data in onFirstLoad, once, when it first shows.
 */
public class LazyFragment extends AppFragment {

    private boolean loaded;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            onFirstLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
    }

    public void initView() {
    }

    public void onFirstLoad() {
    }
}
