/*
 * Loads one movie's detail from the "id" argument and fills the title and the four-column tag grid
 * from it. The buy and exchange buttons first pass askLogin, then store the request to send in the
 * static mBuyMovieInterface, then show a confirm. purchase sends whichever request was stored and
 * opens the buy prompt on success. Every request is subscribed on the io scheduler and observed on
 * the main thread, so the success callbacks may touch views.
 */
package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.TagChipAdapter;
import com.ralrenia.cache.base.BaseFragment;
import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.bean.MoviesDetail;
import com.ralrenia.cache.bean.VideoTag;
import com.ralrenia.cache.ui.page.main.MultiActionListener;
import com.ralrenia.cache.activity.SingleFragmentActivity;
import com.ralrenia.cache.dialog.VipPayTipsDialog;
import com.ralrenia.cache.ui.fragment.mine.BoughtMoviesFragment;

import java.util.ArrayList;

import api.ApiService;
import api.HttpSuccessObserver;
import app.cache.callbacks.ItemClickDispatcher;
import app.dispatch.DispatchAdapter;
import app.dispatch.MultiAdapter;
import app.ui.dialog.AddToFolderDialog;
import app.ui.dialog.BuyPromptDialog;
import app.ui.dialog.RechargeSelectDialog;
import helper.PriceHelper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A movie's introduction (argument "id"): its title and tags (a tag opens its movies), buying it
 * with coins or a ticket, each after a confirm (then the buy prompt, whose confirm shows the bought
 * movies), and adding it to a folder (logged out, each after the way to log in). A members' movie
 * opened by a non-member shows the card's terms, then how to pay the card.
 */
public final class VideoIntroFragment extends BaseFragment {
    /** What the purchase confirm runs: the purchase its button asked for. */
    public static Function0<Unit> mBuyMovieInterface;
    /**
     * The same list instance goes to the tag adapter and to the item click dispatcher, so both
     * index one set of tags.
     */
    private final ArrayList<VideoTag> tags = new ArrayList<>();

    /**
     * Stores movieId under "id". onViewCreated reads it back with requireArguments, which throws
     * if the fragment was built without arguments.
     */
    public static VideoIntroFragment newInstance(String movieId) {
        VideoIntroFragment fragment = new VideoIntroFragment();
        Bundle args = new Bundle();
        args.putString("id", movieId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_intro, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String movieId = requireArguments().getString("id");
        TagChipAdapter tagAdapter = new TagChipAdapter(tags);
        RecyclerView tagList = view.findViewById(R.id.rvTags);
        // Four tag chips a row.
        tagList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        tagAdapter.bindToRecyclerView(tagList);
        tagAdapter.setOnItemClickListener(new ItemClickDispatcher(this, 0, tags));
        view.findViewById(R.id.btn_buy).setOnClickListener(v -> {
            if (askLogin()) {
                return;
            }
            // Set before the confirm shows, so the confirm runs this movie's coin purchase. Being
            // static, it is shared by every instance, and the last button tapped decides what
            // runs.
            mBuyMovieInterface = () -> purchase(ApiService.get().buyMovie(movieId));
            dialog.ConfirmDialog confirm = new dialog.ConfirmDialog(mActivity);
            confirm.setContentText("确定购买该影片吗？");
            confirm.listener = new DispatchAdapter(0, confirm);
            confirm.show();
        });
        view.findViewById(R.id.btn_exchange).setOnClickListener(v -> {
            if (askLogin()) {
                return;
            }
            // Fills the same slot as the buy button, now with the ticket exchange; a later tap on
            // either button replaces it.
            mBuyMovieInterface = () -> purchase(ApiService.get().exchangePlayTicket(movieId));
            dialogs.ConfirmDialog confirm = new dialogs.ConfirmDialog(mActivity);
            confirm.setContentText("确定使用观影券兑换该影片吗？");
            confirm.listener = new MultiActionListener(12, confirm);
            confirm.show();
        });
        view.findViewById(R.id.btn_collect).setOnClickListener(v -> {
            // When logged out, askLogin shows the login prompt and the folder dialog is skipped.
            if (!askLogin()) {
                new AddToFolderDialog(movieId, false).show(getChildFragmentManager(), null);
            }
        });
        // Results arrive on the main thread, which the view updates in onHandleSuccess need.
        ApiService.get().getMoviePlay(movieId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new HttpSuccessObserver<MoviesDetail>(mActivity, false) {
                    @Override
                    public void onHandleSuccess(MoviesDetail detail) {
                        ((TextView) view.findViewById(R.id.tv_title)).setText(detail.getTitle());
                        tagAdapter.refill(detail.getTags());
                        // The card prompt appears only for a members' movie seen by a non-member;
                        // a member, or any other movie type, just gets the title and tags.
                        if (detail.getType() == PriceHelper.TYPE_VIP && !PlayerApplication.instance.isVip()) {
                            VipPayTipsDialog tips = new VipPayTipsDialog(mActivity, 1);
                            tips.listener = () -> {
                                tips.dismiss();
                                // With no card data loaded, the button only closes the prompt.
                                if (tips.vip != null) {
                                    new RechargeSelectDialog(tips.vip.getPrice(), tips.vip.getId(), tips.vip.getPays()).show(getChildFragmentManager(), null);
                                }
                            };
                            tips.show();
                        }
                    }
                });
    }

    /** Logged out, asks the user to log in (confirm opens the login page) and answers true. */
    private boolean askLogin() {
        // Returns false without showing anything when logged in, so callers go on with their
        // action.
        if (!PlayerApplication.isNotLoggedIn()) {
            return false;
        }
        dialog.ConfirmDialog confirm = new dialog.ConfirmDialog(mActivity);
        confirm.setContentText("请先登录");
        confirm.listener = new MultiAdapter(0);
        confirm.show();
        return true;
    }

    /**
     * Generic over the result type so both the coin and the ticket requests fit. It returns
     * Unit.INSTANCE so it can be the body of the Function0<Unit> kept in mBuyMovieInterface.
     */
    private <T> Unit purchase(Observable<BaseEntity<T>> request) {
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new HttpSuccessObserver<T>(mActivity, false) {
                    @Override
                    public void onHandleSuccess(T result) {
                        // Created only on a successful response; its confirm starts
                        // SingleFragmentActivity hosting BoughtMoviesFragment with no arguments.
                        BuyPromptDialog prompt = new BuyPromptDialog();
                        prompt.setConfirmListener(() -> SingleFragmentActivity.start(mActivity, BoughtMoviesFragment.class, null));
                        prompt.show(getChildFragmentManager(), null);
                    }
                });
        return Unit.INSTANCE;
    }
}
