/*
 * Tag and search page. onCreate binds two four-column chip grids and starts both requests at once:
 * hot keywords backed by tags, and search history backed by history. Each adapter's refill
 * receives the response list. The history section is hidden when the history list is empty after
 * refill. Taps on either grid, clearing history and the producers link go to helper listeners that
 * are given the matching list or this activity.
 */
package com.ralrenia.cache.ui.page.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.TagChipAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.ViewClickDispatcher;
import com.ralrenia.cache.bean.KeyWords;
import com.ralrenia.cache.bean.VideoTag;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import api.ApiService;
import api.HttpSuccessObserver;
import app.cache.callbacks.ItemClickDispatcher;

/**
 * The search and tag page opened from home: hot tags (a tap searches the tag), the search history
 * (a tap searches the word; it can be cleared), the way to the producers, and "全部标签" to the tag picker.
 */
public final class FunctionActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Views already found by _$_findCachedViewById, keyed by resource id, so repeat lookups skip
     * findViewById.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    public int type = 1;
    public String source = "";
    public int keywordType = 1;
    public String keywordSource = "";
    /**
     * The same list objects are passed both to a chip adapter and to that grid's click listener.
     */
    public final ArrayList<VideoTag> tags = new ArrayList<>();
    public final ArrayList<KeyWords> history = new ArrayList<>();

    /**
     * On a miss it calls findViewById. Only non-null results are cached, so a missing view is
     * searched for again on the next call.
     */
    public final View _$_findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function);
        initToolbarStatus();
        setToolBarTitle("标签");
        getRightText().setText("全部标签");
        getRightText().setOnClickListener(v -> startActivity(new Intent(this, TagActivityNew.class)));
        TagChipAdapter tagAdapter = new TagChipAdapter(tags);
        tagAdapter.bindToRecyclerView(grid(R.id.rvTags));
        tagAdapter.setOnItemClickListener(new ItemClickListener(tags, this, 0));
        TagChipAdapter historyAdapter = new TagChipAdapter(history);
        historyAdapter.bindToRecyclerView(grid(R.id.tfl_history));
        historyAdapter.setOnItemClickListener(new ItemClickDispatcher(history, this, 1));
        _$_findCachedViewById(R.id.tvClearHistory).setOnClickListener(v -> ApiService.get().clearSearchKeywords()
                .compose(new ActivityLoadingTransformer<>(this)).subscribe(new HideHistoryCallback(this)));
        _$_findCachedViewById(R.id.tvProducts).setOnClickListener(new ViewClickDispatcher(17, this));

        // doOnNext refills the tag grid before TagListCallback receives the response. When the
        // response has no data part, refill is given null.
        ApiService.get().getHotKeywords().compose(new ActivityLoadingTransformer<>(this))
                .doOnNext(entity -> tagAdapter.refill(entity.getData() == null ? null : entity.getData().getList()))
                .subscribe(new TagListCallback(this));
        ApiService.get().getSearchKeywords().compose(new ActivityLoadingTransformer<>(this))
                .subscribe(new HttpSuccessObserver<com.ralrenia.cache.bean.ListEntity<KeyWords>>(this, false) {
                    @Override
                    public void onHandleSuccess(com.ralrenia.cache.bean.ListEntity<KeyWords> entity) {
                        // Visibility is judged from history right after refill. history is the
                        // list the history adapter was built on.
                        historyAdapter.refill(entity.getList());
                        _$_findCachedViewById(R.id.rl_his_search).setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                });
    }

    private RecyclerView grid(int id) {
        RecyclerView list = (RecyclerView) _$_findCachedViewById(id);
        // Both grids use four columns. Each call creates its own GridLayoutManager, because a
        // layout manager can serve only one RecyclerView.
        list.setLayoutManager(new GridLayoutManager(this, 4));
        return list;
    }
}
