package com.ralrenia.cache.ui.page.mine;

import android.view.View;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.ViewClickDispatcher;
import com.ralrenia.cache.ui.page.main.MultiActionListener;

import dialogs.OptionDialog;

/**
 * The AI invite page: like the invite page, its share sheet copies the link or hands it to the
 * system's share sheet.
 */
public final class AIMyShareActivity extends MyShareActivity {
    public static final int initMarker = 0;

    @Override
    protected void bindShareButtons() {
        OptionDialog sheet = new OptionDialog(this);
        sheet.listener = new MultiActionListener(0, this);
        dialog = sheet;
        findViewById(R.id.btn_share).setOnClickListener(new ViewClickDispatcher(22, this));
        findViewById(R.id.btn_share_friend).setVisibility(View.GONE);
    }
}
