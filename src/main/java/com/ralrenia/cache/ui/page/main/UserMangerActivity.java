/*
 * Account settings page. onCreate fills the nickname, sex and avatar from the application's cached
 * user info and wires each row to its handler. The avatar row opens a sheet offering album or
 * camera; updateAvatar uploads the chosen file and shows the URL the server returns.
 */
package com.ralrenia.cache.ui.page.main;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.ViewClickDispatcher;
import com.ralrenia.cache.dialog.base.ListDialog;
import com.bumptech.glide.Glide;
import com.ralrenia.cache.bean.UpdateAvatarResult;
import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;

import api.ApiService;
import api.HttpSuccessObserver;
import app.dispatch.CallbackDispatcher;
import app.dispatch.MultiplexListener;
import bottom.OptionSheetDialog;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The account page: avatar, nickname, sex, clearing the cache and changing the password.
 */
public final class UserMangerActivity extends BaseActivity {
    public static final int initMarker = 0;
    /**
     * Memo for _$_findCachedViewById, keyed by view id.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    public UserInfo userInfo;
    public Dialog dialog;

    public final View _$_findCachedViewById(int id) {
        View view = viewCache.get(id);
        // A missing view is not cached, so a later call looks it up again.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_manger);
        initToolbarStatus();
        setToolBarTitle("个人资料");
        // The value may be null before user info is loaded. The fields then stay as laid out, but
        // the click handlers are still attached.
        userInfo = PlayerApplication.instance.getUserInfoData().getValue();
        TextView nick = (TextView) _$_findCachedViewById(R.id.tv_modify_nick_name);
        TextView sex = (TextView) _$_findCachedViewById(R.id.tv_modify_sex);
        if (userInfo != null) {
            nick.setText(userInfo.getNick_name());
            // Sex 1 shows the male label; any other value shows the female label.
            sex.setText(getString(userInfo.getSex() == 1 ? R.string.sex_male : R.string.sex_fmale));
            ImageView head = (ImageView) _$_findCachedViewById(R.id.iv_head);
            Glide.with(head).load(userInfo.getAvatar()).into(head);
        }
        nick.setOnClickListener(new ViewClickDispatcher(21, this));
        sex.setOnClickListener(v -> {
            OptionSheetDialog sheet = new OptionSheetDialog(this, Arrays.asList(getString(R.string.sex_male), getString(R.string.sex_fmale)));
            sheet.selectedListener = new CallbackDispatcher(17, this);
            // The sex sheet is kept in dialog and replaces any earlier one.
            dialog = sheet;
            sheet.show();
        });
        _$_findCachedViewById(R.id.iv_head).setOnClickListener(v -> {
            // Two options: album first, camera second.
            ListDialog sheet = new ListDialog(this, Arrays.asList(getString(R.string.select_album), "拍照"));
            sheet.listener = new MultiplexListener(0, this);
            sheet.show();
        });
        // Both rows share UserManagerClickListener and are told apart by 0 and 1.
        _$_findCachedViewById(R.id.rl_clear_cache).setOnClickListener(new UserManagerClickListener(this, 0));
        _$_findCachedViewById(R.id.rl_password).setOnClickListener(new UserManagerClickListener(this, 1));
    }

    /** Uploads the picked image as the new avatar and shows it once the server has it. */
    public final void updateAvatar(String path) {
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("avatar", file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
        ApiService.get().updateAvatar(part).compose(new ActivityLoadingTransformer<>(this)).subscribe(new HttpSuccessObserver<UpdateAvatarResult>(this, false) {
            @Override
            public void onHandleSuccess(UpdateAvatarResult result) {
                ImageView head = (ImageView) _$_findCachedViewById(R.id.iv_head);
                // Shows the avatar URL returned by the server, not the local file.
                Glide.with(head).load(result.getAvatar()).into(head);
            }
        });
    }
}
