/*
 * Builds the mine tab's view and hands data loading to a MineDataLoader, which reports back
 * through the MineView methods. onViewCreated creates the loader first, then wires the clicks,
 * fills the menu with five fixed entries and observes the application's user-info LiveData. It
 * calls loadData last. refreshGift asks the loader for fresh user info. showSignIn ends the pull
 * animation and writes the sign-in streak.
 */
package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.R;
import com.ralrenia.cache.activity.SingleFragmentActivity;
import com.ralrenia.cache.adapter.MineAdapter;
import com.ralrenia.cache.base.BaseFragment;
import com.ralrenia.cache.base.ViewClickDispatcher;
import com.ralrenia.cache.bean.MineBean;
import com.ralrenia.cache.bean.MySignInEntity;
import com.ralrenia.cache.ui.fragment.mine.MyFootprintFragment;
import com.ralrenia.cache.ui.fragment.mine.browsevideo.BrowseShortVideoFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import app.cache.callbacks.MineDataLoader;
import app.cache.callbacks.MineItemClickListener;
import app.cache.callbacks.MineUserInfoRenderer;
import app.cache.callbacks.NavigationClickListener;
import app.cache.callbacks.RefreshDispatcher;
import app.ui.dialog.InviteCodeDialog;

/**
 * The "mine" tab: the user's header (redrawn whenever the user changes), sign-in state, VIP
 * state, adverts, the shortcuts and the menu of the user's lists.
 */
public final class MineFragment extends BaseFragment implements MineDataLoader.MineView {
    /**
     * Created at the start of onViewCreated. refreshGift dereferences it, so refreshGift must not
     * run before the view is created.
     */
    public MineDataLoader dataLoader;

    /**
     * Looks the id up in the current view on every call and returns null when there is no view.
     * showSignIn casts the result directly, so it must run while the view exists.
     */
    public final View _$_findCachedViewById(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Created before any listener is set and before loadData, so every callback that can reach
        // refreshGift finds it set.
        dataLoader = new MineDataLoader(this);
        SmartRefreshLayout refreshLayout = view.findViewById(R.id.mRefresh);
        // Only pull-to-refresh is enabled, because this tab has no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new RefreshDispatcher(0, this));
        view.findViewById(R.id.iv_refresh).setOnClickListener(new ViewClickDispatcher(11, this));
        // These seven views pass the indices 0 through 6, one each, to NavigationClickListener.
        view.findViewById(R.id.iv_head).setOnClickListener(new NavigationClickListener(0));
        view.findViewById(R.id.tv_classify).setOnClickListener(new NavigationClickListener(1));
        view.findViewById(R.id.tv_login_tip).setOnClickListener(new NavigationClickListener(2));
        view.findViewById(R.id.tv_watch_count).setOnClickListener(new NavigationClickListener(3));
        view.findViewById(R.id.tv_btn_now_open_vip).setOnClickListener(new NavigationClickListener(4));
        view.findViewById(R.id.tv_forget_pwd).setOnClickListener(new NavigationClickListener(5));
        view.findViewById(R.id.tv_short_hot).setOnClickListener(new NavigationClickListener(6));
        // Both shortcuts open a SingleFragmentActivity with no arguments.
        view.findViewById(R.id.tv_footprint).setOnClickListener(v -> SingleFragmentActivity.start(getContext(), MyFootprintFragment.class, null));
        view.findViewById(R.id.tv_browse_short).setOnClickListener(v -> SingleFragmentActivity.start(getContext(), BrowseShortVideoFragment.class, null));
        // The dialog is shown on the parent fragment manager under the tag "invite".
        view.findViewById(R.id.tv_invite).setOnClickListener(v -> new InviteCodeDialog().show(getParentFragmentManager(), "invite"));
        ArrayList<MineBean> entries = new ArrayList<>();
        // The entries are shown in this order. The second constructor argument (6, 5, 7, 13, 17)
        // is set per entry and does not follow the position.
        entries.add(new MineBean(getString(R.string.my_brose_history), 6, R.drawable.mine_my_footprint_7, 0, null));
        entries.add(new MineBean(getString(R.string.like_video_short), 5, R.drawable.mine_my_footprint_3, 0, null));
        entries.add(new MineBean(getString(R.string.like_video_long), 7, R.drawable.mine_my_footprint_4, 0, null));
        entries.add(new MineBean(getString(R.string.my_collect), 13, R.drawable.mine_my_footprint_5, 0, null));
        entries.add(new MineBean(getString(R.string.my_follow), 17, R.drawable.mine_my_footprint_1, 0, null));
        MineAdapter mineAdapter = new MineAdapter(entries);
        RecyclerView list = view.findViewById(R.id.rvList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        mineAdapter.bindToRecyclerView(list);
        // The click listener receives the adapter as well as the fragment, so it can read the
        // tapped entry.
        mineAdapter.setOnItemClickListener(new MineItemClickListener(mineAdapter, this));
        MineUserInfoRenderer renderer = new MineUserInfoRenderer(this);
        // The observer is bound to the view's lifecycle owner, so it stops when the view is
        // destroyed. If the LiveData already holds a user, the header is drawn as soon as
        // observation starts.
        PlayerApplication.instance.getUserInfoData().observe(getViewLifecycleOwner(), renderer::invoke);
        // Runs after the observer is attached, so user info loaded by the loader is drawn by the
        // renderer.
        dataLoader.loadData();
    }

    @Override
    public void refreshGift() {
        // Delegates to the loader, which must already have been created in onViewCreated.
        dataLoader.refreshUserInfo();
    }

    /**
     * Stops the pull-to-refresh animation and writes the streak. For example, getDays() of 3 shows
     * "已连续签到3天".
     */
    @Override
    public void showSignIn(MySignInEntity signIn) {
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh)).finishRefresh();
        ((TextView) _$_findCachedViewById(R.id.tv_sign_in)).setText("已连续签到" + signIn.getDays() + "天");
    }
}
