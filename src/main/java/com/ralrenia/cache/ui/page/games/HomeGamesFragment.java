/*
 * Lays out the games tab: the buttons wired to dispatchers with this fragment, the game list as a
 * child, and the game money fetched from the server. The money is kept in availableMoney as well
 * as shown.
 */
package com.ralrenia.cache.ui.page.games;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.search.SearchClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseFragment;
import com.ralrenia.cache.base.ViewClickDispatcher;
import com.ralrenia.cache.bean.GameAmountEntity;

import api.ApiService;
import api.HttpSuccessObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The games tab: the game money with the way to the purse and the bet records, over the games.
 */
public final class HomeGamesFragment extends BaseFragment {
    /**
     * Null until the amount request succeeds; it is set on the main thread.
     */
    public String availableMoney;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_games, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.btn_purse).setOnClickListener(new ViewClickDispatcher(15, this));
        view.findViewById(R.id.btn_records).setOnClickListener(new SearchClickDispatcher(13, this));
        // Added only on first creation; after recreation the child manager restores the list, so
        // adding it again would duplicate it.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_games, new HomeGamesListFragment()).commit();
        }
        // Observed on the main thread because the success callback writes the text view.
        ApiService.get().getGameAmount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new HttpSuccessObserver<GameAmountEntity>(getContext(), false) {
                    @Override
                    public void onHandleSuccess(GameAmountEntity amount) {
                        availableMoney = amount.getAmount();
                        ((TextView) view.findViewById(R.id.tv_money)).setText(availableMoney);
                    }
                });
    }
}
