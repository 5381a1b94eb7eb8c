/*
 * Movie page with two swipeable tabs, intro and comments, both built for the movieId extra. start
 * launches it from the application context. That needs FLAG_ACTIVITY_NEW_TASK because the context
 * is not an activity. onCreate also initialises ImmersionBar, with a CallbackDispatcher built with
 * code 0 and this activity as its bar listener.
 */
package com.ralrenia.cache.ui.page.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.fragment.VideoDiscussFragment;
import com.ralrenia.cache.ui.fragment.VideoIntroFragment;

import java.util.Arrays;

import app.dispatch.CallbackDispatcher;
import common.TabFragmentAdapter;

/**
 * A movie's page, opened with the movie's id: its intro and its comments, a tab each; its content
 * sits below the status bar.
 */
public final class MoviesDetailActivity extends BaseActivity {
    public String movieId;

    public static void start(String id) {
        Context context = PlayerApplication.instance;
        Intent intent = new Intent(context, MoviesDetailActivity.class);
        intent.putExtra("movieId", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies_detail);
        // A missing extra leaves movieId null, and that null is passed to both fragments.
        movieId = getIntent().getStringExtra("movieId");
        ImmersionBar.with(this).setOnBarListener(new CallbackDispatcher(0, this)).init();
        ViewPager pager = findViewById(R.id.viewPager);
        // Fragments and titles are paired by position, so the two lists must keep the same length
        // and order.
        pager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(),
                Arrays.asList(VideoIntroFragment.newInstance(movieId), VideoDiscussFragment.newInstance(movieId)), Arrays.asList("简介", "评论")));
        ((SlidingTabLayout) findViewById(R.id.tabLayout)).setViewPager(pager);
    }
}
