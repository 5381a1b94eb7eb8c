/*
 * Lists the user's collection folders with a check box on each row, so several can be picked and
 * deleted together, and offers a "新建" action that creates a folder through the shared name dialog.
 * bindViews wires the list, the bottom delete bar, the confirm dialog and the LoadSir state views,
 * then loads the list. Every load, pull-to-refresh and retry goes through reload, which replaces
 * the adapter's data and switches between the empty and content views. A delete sends the picked
 * ids in one request and reloads on success; newFolderDialog and FolderRows are also used by
 * MySheetFolderActivityV2.
 */
package com.ralrenia.cache.ui.page.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.AppActivity;
import com.ralrenia.cache.base.ViewClickDispatcher;
import com.ralrenia.cache.bean.SheetFolder;
import com.ralrenia.cache.bean.SheetFolderList;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import api.HttpSuccessObserver;
import app.cache.callbacks.RefreshDispatcher;
import app.dispatch.MultiplexListener;
import app.ui.dialog.ActionHandler;
import app.ui.dialog.AddToFolderDialog;
import callback.EmptyCallback;
import dialogs.ConfirmDialog;
import io.reactivex.functions.Consumer;

/**
 * Managing the collection folders: pick folders and delete them, or add a new one.
 */
public final class MySheetFolderActivity extends AppActivity {
    /**
     * Rows on screen; each row's SheetFolder carries its own check flag, which deleteChecked reads
     * back.
     */
    public BaseQuickAdapter<SheetFolder, BaseViewHolder> adapter;
    /**
     * The delete confirmation, kept in a field so the success callback of deleteChecked can
     * dismiss it.
     */
    public Dialog dialog;
    /**
     * LoadSir wrapper around refreshLayout; reload uses it to swap between the list and the empty
     * view.
     */
    public LoadService<?> mLoadService;
    private SmartRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_list;
    }

    @Override
    public void bindViews() {
        initToolbarStatus();
        setToolBarTitle("管理收藏夹");
        refreshLayout = findViewById(R.id.mRefresh);
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh is handed to RefreshDispatcher with code 2 and this page; load-more is
        // off because the whole list comes in one request.
        refreshLayout.setOnRefreshListener(new RefreshDispatcher(2, this));
        RecyclerView list = findViewById(R.id.rvList);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Pickable rows show check boxes, and their constructor installs no open-on-tap listener,
        // so the listener set below decides what a tap does.
        adapter = new FolderRows(true);
        adapter.bindToRecyclerView(list);
        // A tap flips the folder's check flag and redraws only that row, so its check box follows
        // the flag.
        adapter.setOnItemClickListener((a, v, position) -> {
            SheetFolder folder = adapter.getItem(position);
            folder.setCheck(!folder.isCheck());
            adapter.notifyItemChanged(position);
        });
        // The shared layout's bottom bar is shown for its delete button; favor_all_t is made
        // INVISIBLE, so it still keeps its space in the bar.
        findViewById(R.id.llBottom).setVisibility(View.VISIBLE);
        findViewById(R.id.favor_all_t).setVisibility(View.INVISIBLE);
        findViewById(R.id.btnDelete).setOnClickListener(new ViewClickDispatcher(25, this));
        ConfirmDialog confirm = new ConfirmDialog(this);
        confirm.setContentText("确定删除选中的收藏夹吗？");
        // Confirming runs deleteChecked; the dialog is built here but not shown.
        confirm.listener = this::deleteChecked;
        dialog = confirm;
        AddToFolderDialog.FolderListener folderListener = new ActionHandler(0, this);
        TextView add = getRightText();
        add.setText("新建");
        // A folder created in the dialog is passed to folderListener.onFolderLoaded.
        add.setOnClickListener(v -> newFolderDialog(this, folderListener::onFolderLoaded).show());
        // Registering needs refreshLayout already found; a tap on a LoadSir state view calls
        // onReload, which reloads.
        mLoadService = LoadSir.getDefault().register(refreshLayout, this::onReload);
        mLoadService.setCallBack(EmptyCallback.class, new MultiplexListener(0, this));
        reload();
    }

    @Override
    public void onReload(View view) {
        reload();
    }

    /**
     * Fetches all folders with this page's loading transformer. On success it ends any running
     * pull-to-refresh, replaces the rows, and shows the empty view when the list is empty, else
     * the content.
     */
    public void reload() {
        ApiService.get().getSheetFolders().compose(new ActivityLoadingTransformer<>(this))
                .subscribe(new HttpSuccessObserver<SheetFolderList>(this, false) {
                    @Override
                    public void onHandleSuccess(SheetFolderList folders) {
                        refreshLayout.finishRefresh();
                        adapter.setNewData(folders.getList());
                        if (adapter.getData().isEmpty()) {
                            mLoadService.showCallback(EmptyCallback.class);
                        } else {
                            mLoadService.showSuccess();
                        }
                    }
                });
    }

    /**
     * Collects the ids of checked rows in list order and sends them joined with ", "; for example,
     * checked ids "3" and "7" go out as "3, 7".
     */
    private void deleteChecked() {
        List<String> ids = new ArrayList<>();
        for (SheetFolder folder : adapter.getData()) {
            if (folder.isCheck()) {
                ids.add(folder.getId());
            }
        }
        ApiService.get().deleteFolder(TextUtils.join(", ", ids)).compose(new ActivityLoadingTransformer<>(this))
                .subscribe(new HttpSuccessObserver<Object>(this, false) {
                    @Override
                    public void onHandleSuccess(Object o) {
                        // The confirmation closes only after the server accepts the delete; the
                        // reload then removes the deleted folders from the list.
                        dialog.dismiss();
                        reload();
                    }
                });
    }

    /** Asks for a folder name, creates the folder and hands it to created. */
    public static Dialog newFolderDialog(Activity activity, Consumer<SheetFolder> created) {
        // The name field is built in code, so the dialog needs no layout; its text is read only
        // when the positive button is pressed.
        EditText name = new EditText(activity);
        name.setHint("收藏夹名称");
        return new AlertDialog.Builder(activity).setTitle("新建收藏夹").setView(name)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> ApiService.get().addFolder(name.getText().toString())
                        .compose(new ActivityLoadingTransformer<>(activity))
                        .subscribe(new HttpSuccessObserver<SheetFolder>(activity, false) {
                            @Override
                            public void onHandleSuccess(SheetFolder folder) {
                                try {
                                    // Consumer.accept declares Exception, so any exception thrown
                                    // by the callback is rethrown unchecked.
                                    created.accept(folder);
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        }))
                .create();
    }

    /** The folders by title, each with its pick box when pickable; a tap on a plain row opens it. */
    static final class FolderRows extends BaseQuickAdapter<SheetFolder, BaseViewHolder> {
        /**
         * True on the management page, false for the plain list in MySheetFolderActivityV2.
         */
        private final boolean pickable;

        FolderRows(boolean pickable) {
            super(R.layout.item_history_movie);
            this.pickable = pickable;
            // Only plain rows open a folder: MySheetDetailActivity gets the folder's "id" and
            // "title" extras.
            if (!pickable) {
                setOnItemClickListener((a, v, position) -> mContext.startActivity(new Intent(mContext, MySheetDetailActivity.class)
                        .putExtra("id", getItem(position).getId()).putExtra("title", getItem(position).getTitle())));
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, SheetFolder item) {
            // Reuses the history row layout with the cover hidden; the check box is GONE unless
            // pickable, and on each bind its checked state follows the folder's flag.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setGone(R.id.iv_cover, false)
                    .setGone(R.id.cb_check, pickable)
                    .setChecked(R.id.cb_check, item.isCheck());
        }
    }
}
