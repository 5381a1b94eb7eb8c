/*
 * Loads the nations for the product list screen. On success it marks the first nation checked,
 * making it the default selection, and hands the list to the nation picker. An empty list leaves
 * the picker's nations unchanged.
 */
package com.ralrenia.cache.ui.page.main;

import android.app.Activity;

import api.HttpSuccessObserver;

import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.Nation;

import java.util.List;

public final class ProductListCallback extends HttpSuccessObserver {
        public final ProductListActivity activity;

        public ProductListCallback(ProductListActivity productListActivity, Activity activity) {
            super(activity, false);
            this.activity = productListActivity;
        }

        @Override // api.HttpSuccessObserver
        public final void onHandleSuccess(Object obj) {
            List<Nation> list = ((ListEntity) obj).getList();
            if (!list.isEmpty()) {
                list.get(0).setCheck(true);
                this.activity.nationPicker.nations = list;
            }
        }
    }
