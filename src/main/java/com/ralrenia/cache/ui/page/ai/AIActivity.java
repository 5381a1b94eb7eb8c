package com.ralrenia.cache.ui.page.ai;

import android.os.Bundle;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.ai.place.AIPlaceFragment;

/**
 * The AI page opened from home's AI entry: it shows the AI place.
 */
public final class AIActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        initToolbarStatus();
        setToolBarTitle("AI");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new AIPlaceFragment()).commit();
        }
    }
}
