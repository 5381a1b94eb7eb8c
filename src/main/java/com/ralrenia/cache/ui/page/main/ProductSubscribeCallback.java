/*
 * Handles a successful subscribe or unsubscribe response for a product detail page: it flips the
 * activity's subscribe state between 0 and 1, updates the button and shows a toast, then
 * broadcasts the new state through EventBus.
 */
package com.ralrenia.cache.ui.page.main;

import com.ralrenia.cache.bean.ProductFollowEvent;
import com.ralrenia.cache.utils.ToastUtils2;
import com.shell.app.R;

import api.HttpSuccessObserver;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class ProductSubscribeCallback extends HttpSuccessObserver<Object> {
    public final ProductDetailActivity activity;

    public ProductSubscribeCallback(ProductDetailActivity productDetailActivity) {
        super(productDetailActivity, true);
        this.activity = productDetailActivity;
    }

    @Override
    public final void onHandleSuccess(Object product) {
        Intrinsics.checkNotNullParameter(product, "product");
        ProductDetailActivity productDetailActivity = this.activity;
        int state;
        int messageRes;
        // State 0 means not subscribed, so success subscribes; any other value unsubscribes.
        if (productDetailActivity.subscribeState == 0) {
            state = 1;
            productDetailActivity.updateSubscribeView(true);
            messageRes = R.string.product_subscribe;
        } else {
            state = 0;
            productDetailActivity.updateSubscribeView(false);
            messageRes = R.string.cancel_product_subscribe;
        }
        ToastUtils2.show(productDetailActivity, productDetailActivity.getString(messageRes));
        // The state is stored only after the view and toast are updated, and the event reads this
        // new value.
        productDetailActivity.subscribeState = state;
        EventBus eventBus = EventBus.getDefault();
        String productId = productDetailActivity.productId;
        Intrinsics.checkNotNull(productId);
        // Carries the product id, the new state and ProductDetailListActivity's class name; a null
        // productId makes the check above throw after the state has already been flipped.
        eventBus.post(new ProductFollowEvent(productId, productDetailActivity.subscribeState, ProductDetailListActivity.class.getName()));
    }
}
