/*
 * Fills two adapters with one list of GamesBean built from the config's game names, each bean
 * carrying its index. The left category adapter reports through MultiActionListener with this
 * fragment. The grid marks the game whose index equals selectedPosition, so whoever changes
 * selectedPosition must then call refreshGameList for the grid to rebind.
 */
package com.ralrenia.cache.ui.page.games;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseFragment;
import com.ralrenia.cache.bean.ConfigEntity;
import com.ralrenia.cache.bean.GamesBean;
import com.ralrenia.cache.presenter.ConfigPresenter;
import com.ralrenia.cache.ui.page.main.MultiActionListener;

import java.util.ArrayList;
import java.util.List;

import api.HttpSuccessObserver;
import app.common.AppNavigator;
import gamelist.GameCategoryAdapter;

/**
 * The games by category: the categories on the left (a tap scrolls the games to that category),
 * the games in a grid, the selected one marked; a game opens the config's game address.
 */
public final class HomeGamesListFragment extends BaseFragment {
    public static final int initMarker = 0;
    public GameCategoryAdapter leftAdapter;
    public RecyclerView leftRv;
    /**
     * Starts at 0, so the first game is marked until this changes.
     */
    public int selectedPosition;
    /**
     * Typed as LinearLayoutManager but holds a GridLayoutManager, which extends it.
     */
    public LinearLayoutManager gridLayoutManager;
    private final BaseQuickAdapter<GamesBean, BaseViewHolder> gridAdapter = new BaseQuickAdapter<GamesBean, BaseViewHolder>(R.layout.item_game_category) {
        @Override
        protected void convert(BaseViewHolder helper, GamesBean item) {
            helper.setText(R.id.tv_name, item.getName());
            // Marked only when the item's index matches; for example, with selectedPosition 2 only
            // the third game is selected.
            helper.itemView.setSelected(item.getPosition() == selectedPosition);
        }
    };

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
        RecyclerView gridRv = view.findViewById(R.id.rvList);
        // Three games a row.
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridRv.setLayoutManager(gridLayoutManager);
        gridAdapter.bindToRecyclerView(gridRv);
        // The games the server's config names, one a category.
        ConfigPresenter.instance.fetch(new HttpSuccessObserver<ConfigEntity>(getContext(), false) {
            @Override
            public void onHandleSuccess(ConfigEntity config) {
                List<GamesBean> games = new ArrayList<>();
                for (String name : config.getWintick().getGames()) {
                    // games.size() taken before adding is the new bean's index: names [a, b, c]
                    // get 0, 1, 2.
                    games.add(new GamesBean(name, games.size()));
                }
                leftAdapter.setNewData(games);
                // Both adapters get the same list, so a category position and a grid position name
                // the same game.
                gridAdapter.setNewData(games);
                // Set only after the config arrives, so taps before then do nothing. Every game
                // opens the same config url, passing its own name and the config's url type.
                gridAdapter.setOnItemClickListener((adapter, v, position) -> AppNavigator.openUrl(config.getWintick().getUrl(), games.get(position).getName(), config.getWintick().getUrl_type()));
            }
        });
    }

    /** Redraws the games, marking the selected one. */
    public void refreshGameList() {
        // Rebinds all rows so convert checks each one against selectedPosition again.
        gridAdapter.notifyDataSetChanged();
    }
}
