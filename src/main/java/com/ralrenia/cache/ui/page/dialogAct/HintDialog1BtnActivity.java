package com.ralrenia.cache.ui.page.dialogAct;

import android.os.Bundle;
import android.widget.TextView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;

/**
 * A hint shown as a dialog: extra "title", extra "hint", and one button that closes it.
 */
public class HintDialog1BtnActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hint_dialog);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("hint"));
        findViewById(R.id.btn_confirm).setOnClickListener(v -> onButton());
    }

    protected void onButton() {
        finish();
    }
}
