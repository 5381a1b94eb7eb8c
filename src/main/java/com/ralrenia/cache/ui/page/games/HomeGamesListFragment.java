package com.ralrenia.cache.ui.page.games;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseFragment;
import com.ralrenia.cache.bean.ConfigEntity;
import com.ralrenia.cache.bean.GamesBean;
import com.ralrenia.cache.presenter.ConfigPresenter;
import com.ralrenia.cache.ui.page.main.MultiActionListener;

import java.util.ArrayList;
import java.util.List;

import api.HttpSuccessObserver;
import gamelist.GameCategoryAdapter;

/**
 * The games by category: the categories on the left (a tap scrolls the games to that category),
 * the games in a grid.
 */
public final class HomeGamesListFragment extends BaseFragment {
    public static final int initMarker = 0;
    public GameCategoryAdapter leftAdapter;
    public RecyclerView leftRv;
    public int selectedPosition;
    public LinearLayoutManager gridLayoutManager;
    private RecyclerView gridRv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_games_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        leftRv = view.findViewById(R.id.leftRv);
        leftRv.setLayoutManager(new LinearLayoutManager(getContext()));
        leftAdapter = new GameCategoryAdapter(new MultiActionListener(0, this));
        leftAdapter.bindToRecyclerView(leftRv);
        gridRv = view.findViewById(R.id.rvList);
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridRv.setLayoutManager(gridLayoutManager);
        // The games the server's config names, one a category.
        ConfigPresenter.instance.fetch(new HttpSuccessObserver<ConfigEntity>(getContext(), false) {
            @Override
            public void onHandleSuccess(ConfigEntity config) {
                List<GamesBean> games = new ArrayList<>();
                for (String name : config.getWintick().getGames()) {
                    games.add(new GamesBean(name, games.size()));
                }
                leftAdapter.setNewData(games);
            }
        });
    }

    /** Redraws the games for the selected category. */
    public void refreshGameList() {
        if (gridRv.getAdapter() != null) {
            gridRv.getAdapter().notifyDataSetChanged();
        }
    }
}
