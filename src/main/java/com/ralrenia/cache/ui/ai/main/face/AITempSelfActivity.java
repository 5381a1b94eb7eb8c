package com.ralrenia.cache.ui.ai.main.face;

import android.os.Bundle;
import android.widget.Button;

import com.google.android.material.search.SearchClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.ViewClickDispatcher;
import com.ralrenia.cache.utils.ToastUtils2;

import presenter.SelfTemplatePresenter;

/**
 * The own-photo template page; it only opens and shows: its start edits no image and says so,
 * "我的作品" opens the creation list.
 */
public final class AITempSelfActivity extends BaseActivity {
    public SelfTemplatePresenter presenterB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_temp);
        initToolbarStatus();
        setToolBarTitle("AI 模板");
        presenterB = new SelfTemplatePresenter(() -> ToastUtils2.show(this, "该功能暂未开放"));
        Button start = findViewById(R.id.btn_start);
        start.setText("开始制作");
        start.setOnClickListener(new SearchClickDispatcher(8, this));
        findViewById(R.id.btn_works).setOnClickListener(new ViewClickDispatcher(7, this));
    }
}
