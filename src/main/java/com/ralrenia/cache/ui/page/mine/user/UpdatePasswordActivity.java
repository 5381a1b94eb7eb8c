/*
 * Changes the password using the login layout with its fields relabelled: old password, new
 * password, and a second new-password field made visible. The confirm button runs the static
 * checked validation over all three fields and sends updatePassword only if it passes.
 * BindPhoneActivity.ForgetPassword also uses checked.
 */
package com.ralrenia.cache.ui.page.mine.user;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;
import com.ralrenia.cache.utils.ToastUtils2;

import api.ApiService;
import login.MovieHostStore;

/** /user/updatePassword: the old password, the new one and the new one again. */
public final class UpdatePasswordActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initToolbarStatus();
        setToolBarTitle("修改密码");
        EditText old = findViewById(R.id.et_user_name), pwd = findViewById(R.id.et_pwd), pwd2 = findViewById(R.id.et_pwd2);
        old.setHint("原密码");
        // Gives the old-password field the same input type as the new-password field, so it is
        // typed in the same way.
        old.setInputType(pwd.getInputType());
        pwd.setHint("新密码");
        pwd2.setVisibility(View.VISIBLE);
        TextView save = findViewById(R.id.btn_login);
        save.setText("确定");
        save.setOnClickListener(v -> {
            if (checked(this, old, pwd, pwd2)) {
                ApiService.get().updatePassword(old.getText().toString(), pwd.getText().toString(), pwd2.getText().toString())
                        .compose(new ActivityLoadingTransformer<>(this)).subscribe(new MovieHostStore(this, "修改成功"));
            }
        });
    }

    /** The checks the register form makes: every password given, the last two alike; else its message shows. */
    public static boolean checked(Activity activity, TextView... pwd) {
        // pwd must hold at least two fields, since the last two are read by index; msg holds the
        // first failure message and stays null when every check passes.
        String msg = null;
        for (TextView field : pwd) {
            // Only the first empty field sets the message; later fields are skipped because msg is
            // already set.
            if (msg == null && TextUtils.isEmpty(field.getText())) {
                msg = activity.getString(R.string.login_pwd_empty);
            }
        }
        // A failure for an empty field comes first. Example: old "a", new "b", again "c" has no
        // empty field, so the "两次输入密码不一致" message is chosen.
        if (msg == null && !pwd[pwd.length - 1].getText().toString().equals(pwd[pwd.length - 2].getText().toString())) {
            msg = "两次输入密码不一致";
        }
        if (msg != null) {
            // At most one toast is shown per call.
            ToastUtils2.show(activity, msg);
        }
        return msg == null;
    }
}
