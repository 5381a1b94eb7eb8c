/*
 * Shows the user's collection folders in one list loaded by refresh, which both view creation and
 * pull-to-refresh run. A shared editMode flag decides whether rows show a checkbox and whether a
 * tap toggles that folder's check; onActionClick flips it and rebinds every row. Checked state
 * lives on each SheetFolder item, so it lasts until the next refresh replaces the data.
 * NewFolderSheet reaches this fragment through the fragment manager rather than a field, and
 * reloads it after a folder is added.
 */
package com.ralrenia.cache.ui.fragment.collect;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.search.SearchClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseFragment;
import com.ralrenia.cache.base.ViewClickDispatcher;
import com.ralrenia.cache.bean.SheetFolder;
import com.ralrenia.cache.bean.SheetFolderList;
import com.ralrenia.cache.ui.page.main.MultiActionListener;
import com.ralrenia.cache.ui.page.mine.MySheetFolderActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.ApiService;
import api.HttpSuccessObserver;
import app.dispatch.MultiplexListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import prompt.PromptDialog;

/**
 * The folders of collected long videos: pull to reload, "新建" adds a folder, "编辑" shows the
 * pick boxes and the delete button, which asks before deleting the picked folders.
 */
public final class CollectLongVideoFragment extends BaseFragment {
    public static final int initMarker = 0;
    public BaseQuickAdapter<SheetFolder, BaseViewHolder> adapter;
    public DialogFragment sheetDialog;
    private boolean editMode;
    private SmartRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collect, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        refreshLayout = view.findViewById(R.id.mRefresh);
        // Load more is off: the whole folder list comes in one request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new MultiActionListener(0, this));
        RecyclerView list = view.findViewById(R.id.rvList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<SheetFolder, BaseViewHolder>(R.layout.item_history_movie) {
            @Override
            protected void convert(BaseViewHolder helper, SheetFolder item) {
                // setGone shows a view when its flag is true: the cover is always hidden, and the
                // checkbox shows only in edit mode.
                helper.setText(R.id.tv_title, item.getTitle()).setGone(R.id.iv_cover, false)
                        .setGone(R.id.cb_check, editMode).setChecked(R.id.cb_check, item.isCheck());
            }
        };
        adapter.bindToRecyclerView(list);
        adapter.setOnItemClickListener((a, v, position) -> {
            // Outside edit mode a tap does nothing; inside it, the tap flips that folder's check
            // and redraws just its row.
            if (editMode) {
                adapter.getItem(position).setCheck(!adapter.getItem(position).isCheck());
                adapter.notifyItemChanged(position);
            }
        });
        // A static nested DialogFragment, so the system can recreate it with its no-argument
        // constructor.
        sheetDialog = new NewFolderSheet();
        view.findViewById(R.id.btn_add).setOnClickListener(new ViewClickDispatcher(12, this));
        view.findViewById(R.id.btn_action).setOnClickListener(new SearchClickDispatcher(11, this));
        view.findViewById(R.id.btnDelete).setOnClickListener(v -> {
            PromptDialog prompt = new PromptDialog(requireContext());
            prompt.setContentText("确定删除选中的收藏夹吗？");
            // The confirm hands the work to MultiplexListener with this fragment, then closes the
            // prompt.
            prompt.listener = () -> {
                new MultiplexListener(0, this).onConfirm();
                prompt.dismiss();
            };
            prompt.show();
        });
        refresh();
    }

    /** Shows or hides the pick boxes and the delete button. */
    public void onActionClick() {
        // notifyDataSetChanged below makes every row pick up the new flag.
        editMode = !editMode;
        ((TextView) requireView().findViewById(R.id.btn_action)).setText(editMode ? "完成" : "编辑");
        requireView().findViewById(R.id.btnDelete).setVisibility(editMode ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    public void refresh() {
        ApiService.get().getSheetFolders().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new HttpSuccessObserver<SheetFolderList>(getContext(), false) {
                    @Override
                    public void onHandleSuccess(SheetFolderList folders) {
                        // Stops the pull animation, then replaces the rows, which drops any checks
                        // made before.
                        refreshLayout.finishRefresh();
                        adapter.setNewData(folders.getList());
                    }
                });
    }

    /** Asks for a folder name, adds the folder and reloads the list. */
    public static final class NewFolderSheet extends DialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return MySheetFolderActivity.newFolderDialog(requireActivity(), folder -> {
                // Refreshes each CollectLongVideoFragment held by the parent manager; the created
                // folder passed in is not used.
                for (Fragment fragment : getParentFragmentManager().getFragments()) {
                    if (fragment instanceof CollectLongVideoFragment) {
                        ((CollectLongVideoFragment) fragment).refresh();
                    }
                }
            });
        }
    }
}
