/*
 * Applies a confirmed sex change on the user manager screen. The requested value is a string: "1"
 * shows the male label and icon, and any other value shows the female ones. On success the label
 * and its icon are updated and the sex view is hidden. The activity's user info gets the numeric
 * sex and an is_sex flag of 1, and is then republished to the application.
 */
package com.ralrenia.cache.ui.page.main;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import api.HttpSuccessObserver;

import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.UserInfo;
import com.player.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class SexUpdateCallback extends HttpSuccessObserver<Object> {
        public final UserMangerActivity activity;
        /**
         * The sex code as text. It must be numeric, because it is parsed with Integer.parseInt
         * whenever user info exists. For example, "2" stores 2 and shows the female label and
         * icon.
         */
        public final String $sex;

        public SexUpdateCallback(UserMangerActivity userMangerActivity, String str) {
            super(userMangerActivity, true);
            this.activity = userMangerActivity;
            this.$sex = str;
        }

        @Override
        public final void onHandleSuccess(Object obj) {
            Drawable drawable;
            TextView textView = (TextView) this.activity._$_findCachedViewById(com.ralrenia.cache.R.id.tv_modify_sex);
            if (textView != null) {
                // Only the exact string "1" picks the male label; "2", "0" and "" all pick the
                // female one.
                textView.setText(this.activity.getString(Intrinsics.areEqual(this.$sex, "1") ? R.string.sex_male : R.string.sex_fmale));
            }
            View viewCachedViewById = this.activity._$_findCachedViewById(com.ralrenia.cache.R.id.view_sex);
            if (viewCachedViewById != null) {
                viewCachedViewById.setVisibility(View.GONE);
            }
            UserInfo userInfo = this.activity.userInfo;
            if (userInfo != null) {
                userInfo.setSex(Integer.parseInt(this.$sex));
            }
            UserInfo userInfo2 = this.activity.userInfo;
            if (userInfo2 != null) {
                // Every successful change sets the flag to 1, whatever the sex value.
                userInfo2.setIs_sex(1);
            }
            // Publishing happens before the icon step, so an early return below still leaves the
            // application updated.
            PlayerApplication.instance.setUserInfo(this.activity.userInfo);
            PlayerApplication.instance.getUserInfoData().setValue(this.activity.userInfo);
            TextView textView2;
            // The icon follows the same "1" test as the label. If the label view is missing, the
            // method returns without setting any icon.
            if (Intrinsics.areEqual(this.$sex, "1")) {
                drawable = this.activity.getDrawable(R.drawable.icon_sex_male);
                textView2 = (TextView) this.activity._$_findCachedViewById(com.ralrenia.cache.R.id.tv_modify_sex);
                if (textView2 == null) {
                    return;
                }
            } else {
                drawable = this.activity.getDrawable(R.drawable.icon_sex_woman);
                textView2 = (TextView) this.activity._$_findCachedViewById(com.ralrenia.cache.R.id.tv_modify_sex);
                if (textView2 == null) {
                    return;
                }
            }
            // The icon goes only in the start (left) slot, at its intrinsic size, and clears the
            // other three slots.
            textView2.setCompoundDrawablesWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
        }

    }
