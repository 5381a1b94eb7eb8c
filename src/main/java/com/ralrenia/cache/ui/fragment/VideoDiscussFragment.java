/*
 * Shows a movie's comments with paging; each row's like button calls back into the fragment.
 * onViewCreated reads the movie id, wires refresh (page 1) and load-more (page plus one) to load,
 * and binds a CommentAdapter that reports like and unlike through a LikeButtonClickListener
 * holding this fragment. toggleLike is static and takes the fragment explicitly. It turns
 * pull-to-refresh off and sends likeComment, whose answer goes to CommentLikeCallback.
 */
package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseFragment;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.MoviesComment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import app.cache.callbacks.CommentLikeCallback;
import app.cache.callbacks.LikeButtonClickListener;
import api.HttpSuccessObserver;
import common.OnCommentLikeListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A movie's comments (argument "id"), 20 a page, each with its like button; pull to reload.
 */
public final class VideoDiscussFragment extends BaseFragment {
    /**
     * Declared as a plain RecyclerView adapter but always cast to CommentAdapter in toggleLike and
     * load; those casts fail if anything else is assigned here.
     */
    public RecyclerView.Adapter<?> adapter;
    /**
     * Read in onViewCreated. Both load and toggleLike send it.
     */
    private String movieId;
    /**
     * Starts at 1. A pull sets it to 1 and load-more adds 1 before each load.
     */
    private int page = 1;
    private SmartRefreshLayout refreshLayout;

    public static VideoDiscussFragment newInstance(String movieId) {
        VideoDiscussFragment fragment = new VideoDiscussFragment();
        Bundle args = new Bundle();
        args.putString("id", movieId);
        fragment.setArguments(args);
        return fragment;
    }

    /** Likes or unlikes the comment at position; pulling to reload waits for the answer. */
    public static void toggleLike(VideoDiscussFragment fragment, LikeButton likeButton, int position) {
        // The position comes from the row holder's layout position at the time of the tap.
        MoviesComment comment = ((CommentAdapter) fragment.adapter).getItem(position);
        // Disabled before the request is sent, so no pull-to-refresh can start while the like is
        // pending.
        fragment.setRefreshing(false);
        // The same call is sent for both like and unlike, with the movie id and the comment id.
        ApiService.get().likeComment(fragment.movieId, comment.getId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(fragment.bindToLifecycle())
                .subscribe(new CommentLikeCallback(fragment, comment, likeButton, fragment.mActivity));
    }

    /** Whether the list may be pulled to reload. */
    public void setRefreshing(boolean enabled) {
        // Switches only pull-to-refresh; load-more stays as it is.
        refreshLayout.setEnableRefresh(enabled);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refresh_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Read before load, which sends it.
        movieId = requireArguments().getString("id");
        refreshLayout = view.findViewById(R.id.mRefresh);
        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            load();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            page++;
            load();
        });
        RecyclerView list = view.findViewById(R.id.rvList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is made for each view, and its like listener holds this fragment.
        CommentAdapter comments = new CommentAdapter(new LikeButtonClickListener(this));
        comments.bindToRecyclerView(list);
        // Assigned here so that toggleLike and load can reach the adapter through the field.
        adapter = comments;
        load();
    }

    private void load() {
        // page is sent as an int alongside the fixed string "1". For example, the second load-more
        // asks for page 3.
        ApiService.get().getMovieComments(movieId, page, "1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new HttpSuccessObserver<ListEntity<MoviesComment>>(mActivity, false) {
                    @Override
                    public void onHandleSuccess(ListEntity<MoviesComment> entity) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A null list becomes an empty list, so a null page clears the rows on
                        // page 1 and adds nothing on later pages.
                        List<MoviesComment> rows = entity.getList() == null ? new ArrayList<>() : entity.getList();
                        if (page == 1) {
                            ((CommentAdapter) adapter).setNewData(rows);
                        } else {
                            ((CommentAdapter) adapter).addData(rows);
                        }
                    }
                });
    }

    /**
     * Row adapter for comments; it forwards like and unlike taps to the listener it was built
     * with.
     */
    static final class CommentAdapter extends BaseQuickAdapter<MoviesComment, BaseViewHolder> {
        private final OnCommentLikeListener likeListener;

        CommentAdapter(OnCommentLikeListener likeListener) {
            super(R.layout.item_comment);
            this.likeListener = likeListener;
        }

        @Override
        protected void convert(BaseViewHolder helper, MoviesComment item) {
            // The like count is shown as text, so 42 shows as "42".
            helper.setText(R.id.tv_content, item.getContent()).setText(R.id.tv_up_num, String.valueOf(item.getUp_num()));
            LikeButton like = helper.getView(R.id.like_button);
            // Shown as liked only when is_up is 1; any other value shows as unliked.
            like.setLiked(item.getIs_up() == 1);
            // A new listener is set on every bind, so a recycled row never reports the item it
            // showed before.
            like.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    // The position is read when the tap happens, not at bind time, so it matches
                    // the row's current place in the list.
                    likeListener.onLike(likeButton, helper.getLayoutPosition());
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    likeListener.onUnlike(likeButton, helper.getLayoutPosition());
                }
            });
        }
    }
}
