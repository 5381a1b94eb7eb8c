package com.ralrenia.cache.ui.page.main;

import com.ralrenia.cache.base.BaseActivity;

/**
 * The list of followed producers; its class name tags the ProductFollowEvent it reacts to.
 */
public final class ProductDetailListActivity extends BaseActivity {
}
