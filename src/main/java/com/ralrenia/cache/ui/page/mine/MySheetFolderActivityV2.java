/*
 * Shows the user's folders as plain rows that open on tap, and fetches them again on every
 * onResume, so changes made on the management page appear on return. The "新建" text is handed to
 * ViewClickDispatcher with code 26. The dialog field holds a name dialog from
 * MySheetFolderActivity.newFolderDialog, and a folder it creates is appended to the list. The
 * bottom button is relabelled "管理" and opens MySheetFolderActivity.
 */
package com.ralrenia.cache.ui.page.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.ViewClickDispatcher;
import com.ralrenia.cache.bean.SheetFolderList;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.ApiService;
import api.HttpSuccessObserver;

/**
 * My collection folders: a tap opens a folder's videos, "新建" adds a folder, "管理" opens their
 * management.
 */
public final class MySheetFolderActivityV2 extends BaseActivity {
    public Dialog dialog;
    /**
     * Non-pickable rows: no check boxes, and a tap opens the folder's detail page.
     */
    private final MySheetFolderActivity.FolderRows adapter = new MySheetFolderActivity.FolderRows(false);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_list);
        initToolbarStatus();
        setToolBarTitle("我的收藏夹");
        SmartRefreshLayout refreshLayout = findViewById(R.id.mRefresh);
        // Pull-to-refresh and load-more are both off; the list is refreshed only from onResume.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        RecyclerView list = findViewById(R.id.rvList);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(list);
        // Built once and kept; a folder created through it is appended without a new fetch.
        dialog = MySheetFolderActivity.newFolderDialog(this, folder -> adapter.addData(folder));
        TextView add = getRightText();
        add.setText("新建");
        add.setOnClickListener(new ViewClickDispatcher(26, this));
        findViewById(R.id.llBottom).setVisibility(View.VISIBLE);
        findViewById(R.id.favor_all_t).setVisibility(View.INVISIBLE);
        // The layout's delete button is reused as the way into the management page.
        TextView manage = findViewById(R.id.btnDelete);
        manage.setText("管理");
        manage.setOnClickListener(v -> startActivity(new Intent(this, MySheetFolderActivity.class)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on first show, since onResume follows onCreate; setNewData replaces every row,
        // including any appended after a create.
        ApiService.get().getSheetFolders().compose(new ActivityLoadingTransformer<>(this))
                .subscribe(new HttpSuccessObserver<SheetFolderList>(this, false) {
                    @Override
                    public void onHandleSuccess(SheetFolderList folders) {
                        adapter.setNewData(folders.getList());
                    }
                });
    }
}
