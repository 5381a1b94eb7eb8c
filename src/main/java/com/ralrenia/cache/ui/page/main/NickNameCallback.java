/*
 * Applies a confirmed nickname change on the user manager screen. On success it shows the new
 * name, hides the nickname view, copies the name into the activity's user info, and republishes
 * that info to the application. On failure it opens a one-button hint dialog activity that shows
 * the error text.
 */
package com.ralrenia.cache.ui.page.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import api.HttpSuccessObserver;

import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.ui.page.dialogAct.HintDialog1BtnActivity;

public final class NickNameCallback extends HttpSuccessObserver<Object> {
        public final UserMangerActivity activity;
        /**
         * The requested nickname. It reaches the views and user info only after the server reports
         * success.
         */
        public final String $nickName;

        public NickNameCallback(UserMangerActivity userMangerActivity, String str) {
            super(userMangerActivity, true);
            this.activity = userMangerActivity;
            this.$nickName = str;
        }

        @Override
        public final void onHandleSuccess(Object obj) {
            TextView textView = (TextView) this.activity._$_findCachedViewById(R.id.tv_modify_nick_name);
            // A view lookup may return null, so each UI step is skipped instead of failing.
            if (textView != null) {
                textView.setText(this.$nickName);
            }
            View viewCachedViewById = this.activity._$_findCachedViewById(R.id.view_nickname);
            if (viewCachedViewById != null) {
                viewCachedViewById.setVisibility(View.GONE);
            }
            UserInfo userInfo = this.activity.userInfo;
            if (userInfo != null) {
                userInfo.setNick_name(this.$nickName);
            }
            // The activity's user info is published even when it is null, in which case null is
            // set.
            PlayerApplication.instance.setUserInfo(this.activity.userInfo);
            PlayerApplication.instance.getUserInfoData().setValue(this.activity.userInfo);
        }

        @Override
        public final void onHandleError(String str) {
            Intent intent = new Intent(PlayerApplication.instance.getBaseContext(), (Class<?>) HintDialog1BtnActivity.class);
            Bundle bundle = new Bundle();
            // The title means "notice", and the hint is the error text from the server.
            bundle.putString("title", "提示");
            bundle.putString("hint", str);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. It is needed because the dialog activity
            // is started from the application's base context, not from an activity.
            intent.addFlags(268435456);
            intent.putExtras(bundle);
            PlayerApplication.instance.getBaseContext().startActivity(intent);
        }
    }
