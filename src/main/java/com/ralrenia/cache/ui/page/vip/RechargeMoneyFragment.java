/*
 * Shows the recharge amounts for the payment info held by BaseApplication, one checkbox per row.
 * The checked row is whichever position setSelect last stored. Item clicks go to an ActionHandler
 * built with clickKind(), so a subclass can change the kind by overriding that method.
 */
package com.ralrenia.cache.ui.page.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseApplication;
import com.ralrenia.cache.base.BaseFragment;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.RechargeMoney;

import api.ApiService;
import api.HttpSuccessObserver;
import app.ui.dialog.ActionHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The recharge amounts of the chosen payment channel; a tap selects one.
 */
public class RechargeMoneyFragment extends BaseFragment {
    /**
     * Layout position of the checked row. It starts at -1, which matches no position, so nothing
     * is checked until setSelect is called.
     */
    private int selected = -1;
    private final BaseQuickAdapter<RechargeMoney, BaseViewHolder> adapter =
            new BaseQuickAdapter<RechargeMoney, BaseViewHolder>(R.layout.item_history_movie) {
                @Override
                protected void convert(BaseViewHolder helper, RechargeMoney item) {
                    // With this adapter's setGone, true means visible, so the cover is hidden and
                    // the checkbox shown. A row is checked only when its position equals selected.
                    helper.setText(R.id.tv_title, item.getMoney()).setGone(R.id.iv_cover, false)
                            .setGone(R.id.cb_check, true).setChecked(R.id.cb_check, helper.getLayoutPosition() == selected);
                }
            };

    /** The kind of ActionHandler whose item click selects in this list. */
    protected int clickKind() {
        return 9;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refresh_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.rvList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(list);
        // clickKind() is called once, here, so an override must return its value by the time the
        // view is created.
        adapter.setOnItemClickListener(new ActionHandler(clickKind(), this));
        // Loaded once per view creation. The selection is kept by position and not cleared when
        // the data arrives.
        ApiService.get().getRechargePrices(BaseApplication.getRechargeInfo())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new HttpSuccessObserver<ListEntity<RechargeMoney>>(getContext(), false) {
                    @Override
                    public void onHandleSuccess(ListEntity<RechargeMoney> entity) {
                        adapter.setNewData(entity.getList());
                    }
                });
    }

    /**
     * Every row is redrawn, not just two, so the old row loses its check and the new one gains it.
     * A position past the list's end checks nothing.
     */
    public void setSelect(int position) {
        selected = position;
        adapter.notifyDataSetChanged();
    }
}
