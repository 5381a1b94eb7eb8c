/*
 * Invite page base class. onCreate calls bindShareButtons, then requests the share info and shows
 * its URL. shareContent holds that URL for copyShareLink and for the friend share, and keeps its
 * initial value until the answer arrives. Subclasses replace bindShareButtons to wire their own
 * buttons.
 */
package com.ralrenia.cache.ui.page.mine;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.widget.TextView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.ViewClickDispatcher;
import com.ralrenia.cache.bean.MyShareEntity;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;
import com.ralrenia.cache.utils.ToastUtils2;

import api.ApiService;
import api.HttpSuccessObserver;
import app.dispatch.CallbackDispatcher;
import app.dispatch.MultiplexListener;
import bottom.ShareSheetDialog;
import share.ShareHelper;

/**
 * The invite page: the user's share link; "分享" opens the share sheet (copy the link or save the
 * poster), "分享给好友" hands the link to the system's share sheet.
 */
public class MyShareActivity extends BaseActivity {
    public Dialog dialog;
    public String shareContent = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_share);
        initToolbarStatus();
        setToolBarTitle("分享推广");
        bindShareButtons();
        ApiService.get().getPromoteShareInfo().compose(new ActivityLoadingTransformer<>(this))
                .subscribe(new HttpSuccessObserver<MyShareEntity>(this, false) {
                    @Override
                    public void onHandleSuccess(MyShareEntity entity) {
                        // Stored before the label is set, so the label, the copy and the share all
                        // use the same value.
                        shareContent = entity.getUrl();
                        ((TextView) findViewById(R.id.tv_share_content)).setText(shareContent);
                    }
                });
    }

    /**
     * Runs before the request, so the buttons respond even before shareContent is filled.
     */
    protected void bindShareButtons() {
        findViewById(R.id.btn_share).setOnClickListener(new ViewClickDispatcher(23, this));
        // shareContent is read when the button is tapped, so a tap after the response gets the
        // loaded URL.
        findViewById(R.id.btn_share_friend).setOnClickListener(v -> ShareHelper.share(this, shareContent, new MultiplexListener(0, this)));
    }

    public void onShareClick() {
        // The sheet is built once and then reused. If a subclass has already stored a dialog here,
        // that dialog is shown instead.
        if (dialog == null) {
            ShareSheetDialog sheet = new ShareSheetDialog(this);
            sheet.listener = new CallbackDispatcher(0, this);
            dialog = sheet;
        }
        dialog.show();
    }

    public void copyShareLink() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Plain-text clip labelled "share"; it replaces the current primary clip.
        clipboard.setPrimaryClip(ClipData.newPlainText("share", shareContent));
        ToastUtils2.show(this, "复制成功");
    }
}
