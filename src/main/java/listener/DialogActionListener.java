/*
 * Handles the nickname editor's save click: reads the typed name, sends it to the server with a
 * loading indicator on the account screen, and hands the response to NickNameCallback along with
 * the same name.
 */
package listener;

import android.view.View;
import android.widget.EditText;

import com.ralrenia.cache.R;
import com.ralrenia.cache.ui.page.main.NickNameCallback;
import com.ralrenia.cache.ui.page.main.UserMangerActivity;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;

import api.ApiService;
import app.ui.dialog.NicknameDialog;

/**
 * Save button of the nickname editor (kind 4): sends the typed nickname for the account screen
 * and closes the editor; NickNameCallback shows the result.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final NicknameDialog dialog;
    public final int kind;
    public final UserMangerActivity activity;

    public DialogActionListener(NicknameDialog dialog, int kind, UserMangerActivity activity) {
        this.dialog = dialog;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditText editText = dialog.requireView().findViewById(R.id.et_modify_nick_name);
        // Surrounding spaces are trimmed, so " abc " is sent as "abc", and a blank entry is sent
        // as an empty string.
        String nickName = editText.getText().toString().trim();
        ApiService.get().updateNickName(nickName).compose(new ActivityLoadingTransformer<>(activity))
                .subscribe(new NickNameCallback(activity, nickName));
        // The editor closes right after the request is sent, without waiting for its result.
        dialog.dismiss();
    }
}
