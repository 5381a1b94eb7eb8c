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
import com.ralrenia.cache.utils.ToastUtils2;

import java.util.ArrayList;

import api.ApiService;
import api.HttpSuccessObserver;
import app.cache.callbacks.ItemClickDispatcher;
import app.dispatch.DispatchAdapter;
import app.dispatch.MultiAdapter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A movie's introduction (argument "id"): its title and tags (a tag opens its movies), and buying
 * it with coins or a ticket, each after a confirm (logged out, after the way to log in).
 */
public final class VideoIntroFragment extends BaseFragment {
    /** What the purchase confirm runs: the purchase its button asked for. */
    public static Function0<Unit> mBuyMovieInterface;
    private final ArrayList<VideoTag> tags = new ArrayList<>();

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
        tagList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        tagAdapter.bindToRecyclerView(tagList);
        tagAdapter.setOnItemClickListener(new ItemClickDispatcher(this, 0, tags));
        view.findViewById(R.id.btn_buy).setOnClickListener(v -> {
            if (askLogin()) {
                return;
            }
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
            mBuyMovieInterface = () -> purchase(ApiService.get().exchangePlayTicket(movieId));
            dialogs.ConfirmDialog confirm = new dialogs.ConfirmDialog(mActivity);
            confirm.setContentText("确定使用观影券兑换该影片吗？");
            confirm.listener = new MultiActionListener(12, confirm);
            confirm.show();
        });
        ApiService.get().getMoviePlay(movieId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new HttpSuccessObserver<MoviesDetail>(mActivity, false) {
                    @Override
                    public void onHandleSuccess(MoviesDetail detail) {
                        ((TextView) view.findViewById(R.id.tv_title)).setText(detail.getTitle());
                        tagAdapter.refill(detail.getTags());
                    }
                });
    }

    /** Logged out, asks the user to log in (confirm opens the login page) and answers true. */
    private boolean askLogin() {
        if (!PlayerApplication.isNotLoggedIn()) {
            return false;
        }
        dialog.ConfirmDialog confirm = new dialog.ConfirmDialog(mActivity);
        confirm.setContentText("请先登录");
        confirm.listener = new MultiAdapter(0);
        confirm.show();
        return true;
    }

    private <T> Unit purchase(Observable<BaseEntity<T>> request) {
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new HttpSuccessObserver<T>(mActivity, false) {
                    @Override
                    public void onHandleSuccess(T result) {
                        ToastUtils2.show(mActivity, "购买成功");
                    }
                });
        return Unit.INSTANCE;
    }
}
