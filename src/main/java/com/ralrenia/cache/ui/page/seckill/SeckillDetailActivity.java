/*
 * Shows a flash-sale product chosen by the int "id" extra and lets the user buy it after a
 * confirmation. onCreate reads the id, sets up the listener and the buy button's click dispatcher,
 * and loads the detail; loadDetail fills in the title. The static onSeckillClick asks "确认抢购？", and
 * on confirm buys the product by id. On success it shows a toast and passes a new SeckillEvent to
 * seckillListener. The static handleSeckillEvent reloads the detail.
 */
package com.ralrenia.cache.ui.page.seckill;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.ViewClickDispatcher;
import com.ralrenia.cache.bean.MovieBuyResult;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;
import com.ralrenia.cache.utils.ToastUtils2;

import api.ApiService;
import api.HttpSuccessObserver;
import app.dispatch.MultiplexListener;
import popup.TipDialog;
import seckill.SeckillEvent;
import seckill.SeckillEventListener;

/**
 * A flash-sale product (extra "id"): its detail and the buy button (asking first); a purchase changes the sale's
 * state, which reloads the detail.
 */
public final class SeckillDetailActivity extends BaseActivity {
    /**
     * Product id from the "id" extra, 0 when the extra is absent; both the buy request and the
     * detail request use it.
     */
    private int id;
    /**
     * A MultiplexListener with code 0 and this page, set in onCreate; the purchase callback sends
     * its SeckillEvent here.
     */
    private SeckillEventListener seckillListener;

    /**
     * Static, with the page passed in, yet it can read the page's private id and listener because
     * it is in the same class.
     */
    public static void onSeckillClick(SeckillDetailActivity activity, View view) {
        TipDialog tip = new TipDialog(activity);
        tip.setContentText("确认抢购？");
        tip.confirmListener = () -> {
            // The tip is dismissed before the buy request is sent.
            tip.dismiss();
            ApiService.get().buySeckill(activity.id).compose(new ActivityLoadingTransformer<>(activity))
                    .subscribe(new HttpSuccessObserver<MovieBuyResult>(activity, false) {
                        @Override
                        public void onHandleSuccess(MovieBuyResult result) {
                            ToastUtils2.show(activity, "抢购成功");
                            activity.seckillListener.onSeckillEvent(new SeckillEvent());
                        }
                    });
        };
        tip.show();
    }

    public static void handleSeckillEvent(SeckillDetailActivity activity, SeckillEvent event) {
        // Ignores what the event holds and fetches the whole detail again.
        activity.loadDetail();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        initToolbarStatus();
        setToolBarTitle("整点秒杀");
        id = getIntent().getIntExtra("id", 0);
        seckillListener = new MultiplexListener(0, this);
        findViewById(R.id.btn_buy).setOnClickListener(new ViewClickDispatcher(27, this));
        loadDetail();
    }

    private void loadDetail() {
        // Only the title is taken from the response.
        ApiService.get().getSeckillDetail(id).compose(new ActivityLoadingTransformer<>(this))
                .subscribe(new HttpSuccessObserver<seckillDetailEntity>(this, false) {
                    @Override
                    public void onHandleSuccess(seckillDetailEntity detail) {
                        ((TextView) findViewById(R.id.tv_title)).setText(detail.getTitle());
                    }
                });
    }
}
