package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;

import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.Nation;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;

/**
 * The producer list; its nation picker gets the nations from ProductListCallback.
 */
public final class ProductListActivity extends BaseActivity {
    public final NationPicker nationPicker = new NationPicker();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiService.get().getNations(2).compose(new ActivityLoadingTransformer<>(this)).subscribe(new ProductListCallback(this, this));
    }

    public static final class NationPicker {
        public List<Nation> nations = new ArrayList<>();
    }
}
