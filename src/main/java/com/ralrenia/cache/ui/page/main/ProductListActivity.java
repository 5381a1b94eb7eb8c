package com.ralrenia.cache.ui.page.main;

import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.Nation;

import java.util.ArrayList;
import java.util.List;

/**
 * The producer list; its nation picker gets the nations from ProductListCallback.
 */
public final class ProductListActivity extends BaseActivity {
    public final NationPicker nationPicker = new NationPicker();

    public static final class NationPicker {
        public List<Nation> nations = new ArrayList<>();
    }
}
