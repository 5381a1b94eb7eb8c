/*
 * Runs a search page with two chip grids filled from the server (hot tags and past keywords), a
 * two-column grid of found movies, and a SearchProductFragment for matching producers. A word from
 * the "keyword" extra or from the input field goes through search. search sets the current
 * keyword, queries movies and passes the word on to the fragment. Each response is checked against
 * the current word, so only the latest search fills the lists. Chip taps are handed to
 * ItemClickDispatcher and ItemClickListener.
 */
package com.ralrenia.cache.ui.page.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.adapter.TagChipAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.KeyWords;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.bean.VideoTag;
import com.ralrenia.cache.ui.page.main.ItemClickListener;
import com.ralrenia.cache.ui.page.main.MoviesDetailActivity;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;

import java.util.ArrayList;

import api.ApiService;
import api.HttpSuccessObserver;
import app.cache.callbacks.ItemClickDispatcher;

/**
 * Search (extras "keyword", "type", "source"): hot tags and the search history, each a tap away
 * from a search; the movies found, and the producers matching the word.
 */
public final class SearchActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * The word of the latest search; the movie response handler compares against it, and it starts
     * as the "keyword" extra.
     */
    public String keyword;
    /**
     * Backing list for the tag chips; the tag click handler gets the same list, so it sees the
     * rows the chips show.
     */
    private final ArrayList<VideoTag> hotTags = new ArrayList<>();
    private final ArrayList<KeyWords> history = new ArrayList<>();
    private final MovieAdapter results = new MovieAdapter();
    private SearchProductFragment products;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initToolbarStatus();
        setToolBarTitle("搜索");
        TagChipAdapter tagChips = new TagChipAdapter(hotTags);
        // Four chips per row; the history grid below uses the same count.
        tagChips.bindToRecyclerView(grid(R.id.rvTags, 4));
        tagChips.setOnItemClickListener(new ItemClickDispatcher(this, 3, hotTags));
        TagChipAdapter historyChips = new TagChipAdapter(history);
        historyChips.bindToRecyclerView(grid(R.id.tfl_history, 4));
        historyChips.setOnItemClickListener(new ItemClickListener(history, this, 1));
        // Two movies per row; a tap opens the movie's detail by its id.
        results.bindToRecyclerView(grid(R.id.rvList, 2));
        results.setOnItemClickListener((a, v, position) -> MoviesDetailActivity.start(results.getItem(position).getId()));
        products = new SearchProductFragment();
        // commitNow runs the transaction at once, so products is added before the search below can
        // reach it.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, products).commitNow();
        EditText input = findViewById(R.id.et_search);
        // Searches the field's text as typed; search ignores it when it is blank.
        findViewById(R.id.tv_search).setOnClickListener(v -> search(input.getText().toString(), false));
        ApiService.get().getHotKeywords().compose(new ActivityLoadingTransformer<>(this))
                .subscribe(new HttpSuccessObserver<ListEntity<VideoTag>>(this, false) {
                    @Override
                    public void onHandleSuccess(ListEntity<VideoTag> entity) {
                        tagChips.refill(entity.getList());
                    }
                });
        ApiService.get().getSearchKeywords().compose(new ActivityLoadingTransformer<>(this))
                .subscribe(new HttpSuccessObserver<ListEntity<KeyWords>>(this, false) {
                    @Override
                    public void onHandleSuccess(ListEntity<KeyWords> entity) {
                        historyChips.refill(entity.getList());
                    }
                });
        // A non-empty extra fills the input field and searches at once; when the extra is null or
        // empty, the page waits for input.
        keyword = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            input.setText(keyword);
            search(keyword, false);
        }
    }

    /**
     * Searches the movies for word (their first page; every caller passes more as false) and the
     * producers for it; opened for a tag (extra "type" 1), the movies are those of that tag.
     */
    public void search(String word, boolean more) {
        // A null, empty or whitespace-only word returns before any state changes; "  a " passes
        // and is searched untrimmed.
        if (TextUtils.isEmpty(word == null ? null : word.trim())) {
            return;
        }
        // Set before the request, so the response to an older request sees the newer word.
        keyword = word;
        // The "type" extra is read on every search; only the exact string "1" marks a tag search.
        int isTag = "1".equals(getIntent().getStringExtra("type")) ? 1 : 0;
        // Asks for page 1 with 20 movies, passing the tag flag along.
        ApiService.get().searchMoviesByTag(word, 1, 20, isTag).compose(new ActivityLoadingTransformer<>(this))
                .subscribe(new HttpSuccessObserver<ListEntity<Movies>>(this, false) {
                    @Override
                    public void onHandleSuccess(ListEntity<Movies> entity) {
                        // An answer to an earlier word that comes after a later search is dropped.
                        if (word.equals(keyword)) results.setNewData(entity.getList());
                    }
                });
        // Producers are searched alongside the movies, and the fragment drops its own stale
        // answers.
        products.search(word);
    }

    private RecyclerView grid(int id, int spans) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new GridLayoutManager(this, spans));
        return list;
    }
}
