/*
 * Handles the two clickable rows on the user management page: kind 0 clears the app cache and
 * confirms with a toast, and every other kind routes to the update-password page.
 */
package com.ralrenia.cache.ui.page.main;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.utils.CacheCleaner;

import kotlin.jvm.internal.Intrinsics;
import router.Router;

public final class UserManagerClickListener implements View.OnClickListener {
    public final int kind;
    public final UserMangerActivity activity;

    public UserManagerClickListener(UserMangerActivity userMangerActivity, int kind) {
        this.kind = kind;
        this.activity = userMangerActivity;
    }

    // Kind 0 clears the cache; any other kind opens the password page.
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (kind) {
            case 0: {
                int initMarker = UserMangerActivity.initMarker;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                // Uses requireActivity, so a click while no activity is available throws instead
                // of cleaning.
                CacheCleaner.clean(baseActivity.requireActivity());
                // The fixed success toast follows clean() directly, in the same call.
                ToastUtils.showShort("清除成功！");
                return;
            }
            default: {
                int initMarker = UserMangerActivity.initMarker;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                // Only navigates by route path; no parameters are passed.
                Router.navigate("/user/updatePassword");
                return;
            }
        }
    }
}
