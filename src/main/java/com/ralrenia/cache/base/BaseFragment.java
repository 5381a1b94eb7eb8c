package com.ralrenia.cache.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Base of the app's fragments: keeps its host activity and styles the status bar through it.
 */
public class BaseFragment extends RxFragment {

    public Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    /** Styles the bars with topView as the title bar, through the hosting BaseActivity. */
    public void initImmersionBar(View topView) {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).initImmersionBar(topView);
        }
    }
}
