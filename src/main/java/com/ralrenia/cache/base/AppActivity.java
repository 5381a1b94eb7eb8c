package com.ralrenia.cache.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

/**
 * Base of the app's template screens: onCreate lays out getLayoutId() and then runs initData,
 * bindViews and checkEnvironment in that order.
 */
public abstract class AppActivity extends BaseActivity {

    private Dialog loadingDialog;

    public boolean isFullScreen() {
        return false;
    }

    public abstract int getLayoutId();

    public void initData() {
    }

    public void bindViews() {
    }

    public void checkEnvironment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initData();
        bindViews();
        checkEnvironment();
    }

    /** Retry from an error or empty page: loads the screen's data again. */
    public void onReload(View view) {
        initData();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
