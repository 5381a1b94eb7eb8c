package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.MoviesAndTag;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;

import java.util.List;

import api.ApiService;
import api.HttpSuccessObserver;

/**
 * Movies of the picked tags: extras "tag" (the title shown) and "tag_id" (ids joined by commas);
 * a tap opens the movie.
 */
public final class TagFilterActivity extends BaseActivity {
    public String tag;
    public String tagIds;
    public MovieAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_filter);
        tag = getIntent().getStringExtra("tag");
        tagIds = getIntent().getStringExtra("tag_id");
        initToolbarStatus();
        setToolBarTitle(tag);
        RecyclerView list = findViewById(R.id.rvList);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new MovieAdapter();
        adapter.bindToRecyclerView(list);
        adapter.setOnItemClickListener((a, v, position) -> MoviesDetailActivity.start(adapter.getItem(position).getId()));
        ApiService.get().getTagMovies(tagIds, "1").compose(new ActivityLoadingTransformer<>(this))
                .subscribe(new HttpSuccessObserver<ListEntity<MoviesAndTag>>(this, false) {
                    @Override
                    public void onHandleSuccess(ListEntity<MoviesAndTag> data) {
                        if (data.getList() != null) {
                            adapter.setNewData((List) data.getList());
                        }
                    }
                });
    }
}
