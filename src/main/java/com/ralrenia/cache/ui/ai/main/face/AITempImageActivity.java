package com.ralrenia.cache.ui.ai.main.face;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.ViewClickDispatcher;

/**
 * An AI template page that only opens and shows; its category button marks the creation list's
 * category as picked.
 */
public final class AITempImageActivity extends BaseActivity {
    public Presenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_temp);
        initToolbarStatus();
        setToolBarTitle("AI 模板");
        Button category = findViewById(R.id.btn_start);
        category.setText("分类");
        presenter = new Presenter(category);
        category.setOnClickListener(new ViewClickDispatcher(6, this));
        findViewById(R.id.btn_works).setVisibility(View.GONE);
    }

    /** Keeps the picked state of the creation list's category icon. */
    public static final class Presenter {
        private final View icon;

        Presenter(View icon) {
            this.icon = icon;
        }

        public void setCreationListCategotySelectIcon() {
            icon.setSelected(!icon.isSelected());
        }
    }
}
