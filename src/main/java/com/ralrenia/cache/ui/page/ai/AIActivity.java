package com.ralrenia.cache.ui.page.ai;

import android.content.Intent;
import android.os.Bundle;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.ai.place.AIPlaceFragment;
import com.ralrenia.cache.ui.page.mine.AIMyShareActivity;

/**
 * The AI page opened from home's AI entry: it shows the AI place; "分享" opens the AI invite page.
 */
public final class AIActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        initToolbarStatus();
        setToolBarTitle("AI");
        getRightText().setText("分享");
        getRightText().setOnClickListener(v -> startActivity(new Intent(this, AIMyShareActivity.class)));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new AIPlaceFragment()).commit();
        }
    }
}
