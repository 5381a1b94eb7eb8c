package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;
import android.widget.TextView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.fragment.TagSubFragment;

/**
 * Movies of the picked tags: extras "tag" (the title shown) and "tag_id" (ids joined by commas),
 * listed by TagSubFragment; "筛选" picks other tags in TagDialogFragment.
 */
public final class TagFilterActivity extends BaseActivity {
    public String tag;
    public String tagIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_filter);
        tag = getIntent().getStringExtra("tag");
        tagIds = getIntent().getStringExtra("tag_id");
        initToolbarStatus();
        setToolBarTitle(tag);
        TextView pick = getRightText();
        pick.setText("筛选");
        pick.setOnClickListener(v -> new TagDialogFragment().show(getSupportFragmentManager(), "tags"));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, TagSubFragment.newInstance(tagIds)).commit();
        }
    }
}
