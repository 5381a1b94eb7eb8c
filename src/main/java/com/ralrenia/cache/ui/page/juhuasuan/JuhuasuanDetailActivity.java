/*
 * Shows one group-buy product's title, fetched by the "id" extra, and reloads it on
 * pull-to-refresh. onCreate reads the id, hides the buy button and loads once. handleRefresh is a
 * static entry that runs the same load into a given layout.
 */
package com.ralrenia.cache.ui.page.juhuasuan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.page.main.MultiActionListener;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import api.ApiService;
import api.HttpSuccessObserver;

/**
 * A group-buy product (extra "id"): its detail, pulled to reload.
 */
public final class JuhuasuanDetailActivity extends BaseActivity {
    private int id;

    public static void handleRefresh(JuhuasuanDetailActivity activity, RefreshLayout layout) {
        activity.load(layout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        initToolbarStatus();
        setToolBarTitle("聚划算");
        // A missing extra gives id 0, and that value is still sent to the server.
        id = getIntent().getIntExtra("id", 0);
        SmartRefreshLayout refreshLayout = findViewById(R.id.mRefresh);
        refreshLayout.setOnRefreshListener(new MultiActionListener(1, this));
        findViewById(R.id.btn_buy).setVisibility(View.GONE);
        load(refreshLayout);
    }

    private void load(RefreshLayout layout) {
        ApiService.get().getJuhuasuanDetail(id).compose(new ActivityLoadingTransformer<>(this))
                .subscribe(new HttpSuccessObserver<JuhuasuanEntity>(this, false) {
                    @Override
                    public void onHandleSuccess(JuhuasuanEntity detail) {
                        // Stops the refresh indicator and then fills the title from the response.
                        // The error path stops it as failed instead.
                        layout.finishRefresh();
                        ((TextView) findViewById(R.id.tv_title)).setText(detail.getTitle());
                    }

                    @Override
                    public void onHandleError(String msg) {
                        super.onHandleError(msg);
                        layout.finishRefresh(false);
                    }
                });
    }
}
