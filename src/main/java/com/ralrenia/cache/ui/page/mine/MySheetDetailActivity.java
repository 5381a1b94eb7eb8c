/*
 * Shows the videos of one collection and lets the user mark them for removal. Tapping a row
 * toggles its check mark. The delete button goes to a ViewClickDispatcher, and the confirm dialog
 * built in onCreate is kept in dialog with a CallbackDispatcher as its listener. reload fetches
 * the collection by sheetId and replaces all rows, both on opening and on pull-to-refresh.
 */
package com.ralrenia.cache.ui.page.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.ViewClickDispatcher;
import com.ralrenia.cache.bean.SheetDetail;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.ApiService;
import api.HttpSuccessObserver;
import app.cache.callbacks.RefreshDispatcher;
import app.dispatch.CallbackDispatcher;
import dialogs.ConfirmDialog;

/**
 * The videos of one collection folder (extras "id", "title"): pick videos and delete them from it.
 */
public final class MySheetDetailActivity extends BaseActivity {
    public String sheetId;
    public Dialog dialog;
    public BaseQuickAdapter<SheetDetail.VideoSheet, BaseViewHolder> adapter;
    private SmartRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_list);
        initToolbarStatus();
        sheetId = getIntent().getStringExtra("id");
        setToolBarTitle(getIntent().getStringExtra("title"));
        refreshLayout = findViewById(R.id.mRefresh);
        // Pull-to-refresh is on and load-more is off, so the list is only ever replaced, never
        // extended.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new RefreshDispatcher(1, this));
        RecyclerView list = findViewById(R.id.rvList);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<SheetDetail.VideoSheet, BaseViewHolder>(R.layout.item_history_movie) {
            @Override
            protected void convert(BaseViewHolder helper, SheetDetail.VideoSheet item) {
                // The check box is always shown and mirrors the item's isCheck.
                helper.setText(R.id.tv_title, item.getTitle()).setGone(R.id.iv_cover, false)
                        .setGone(R.id.cb_check, true).setChecked(R.id.cb_check, item.isCheck());
            }
        };
        adapter.bindToRecyclerView(list);
        adapter.setOnItemClickListener((a, v, position) -> {
            SheetDetail.VideoSheet video = adapter.getItem(position);
            // The flag is kept on the item, so it survives scrolling; only that row is redrawn.
            video.setCheck(!video.isCheck());
            adapter.notifyItemChanged(position);
        });
        findViewById(R.id.llBottom).setVisibility(View.VISIBLE);
        // INVISIBLE hides select-all but keeps its space in the bar.
        findViewById(R.id.favor_all_t).setVisibility(View.INVISIBLE);
        findViewById(R.id.btnDelete).setOnClickListener(new ViewClickDispatcher(24, this));
        ConfirmDialog confirm = new ConfirmDialog(this);
        confirm.setContentText("确定从收藏夹删除选中的视频吗？");
        confirm.listener = new CallbackDispatcher(0, this);
        dialog = confirm;
        reload();
    }

    public void reload() {
        ApiService.get().getSheetDetail(sheetId).compose(new ActivityLoadingTransformer<>(this))
                .subscribe(new HttpSuccessObserver<SheetDetail>(this, false) {
                    @Override
                    public void onHandleSuccess(SheetDetail detail) {
                        // Stops the pull spinner, including on the first load, where no spinner is
                        // showing.
                        refreshLayout.finishRefresh();
                        // Every row is replaced by the server's list, so the earlier item objects
                        // and their check flags are dropped.
                        adapter.setNewData(detail.getList());
                    }
                });
    }
}
