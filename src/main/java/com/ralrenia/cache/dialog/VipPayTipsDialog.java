package com.ralrenia.cache.dialog;

import android.content.Context;
import android.view.View;

import com.ralrenia.cache.bean.MyVipEntity;
import com.ralrenia.cache.dialog.base.ConfirmDialog;

import api.ApiService;
import app.ui.dialog.VipInfoCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Explains a membership card before it is paid: its terms come from the server. */
public class VipPayTipsDialog extends ConfirmDialog {
    /** The card the server answered; null until then. */
    public MyVipEntity vip;

    public VipPayTipsDialog(Context context, int cardType) {
        super(context);
        setTitleText("会员说明");
        btnCancel.setVisibility(View.GONE);
        ApiService.get().getVipInfo(cardType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(answer -> vip = answer.getData())
                .subscribe(new VipInfoCallback(this, context));
    }

    public void showVipInfo(String info) {
        setContentText(info);
    }
}
