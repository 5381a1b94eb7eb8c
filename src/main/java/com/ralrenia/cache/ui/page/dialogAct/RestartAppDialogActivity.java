package com.ralrenia.cache.ui.page.dialogAct;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralrenia.cache.ui.page.main.WelComeActivity;

/**
 * Tells the user the app restarts after the server switch; its button starts the app anew.
 */
public final class RestartAppDialogActivity extends HintDialog1BtnActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("title", "提示").putExtra("hint", "设置已更改，需要重启应用");
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(com.ralrenia.cache.R.id.btn_confirm)).setText("重启");
    }

    @Override
    protected void onButton() {
        startActivity(new Intent(this, WelComeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
