/*
 * Handles the reply to a comment like-toggle request: on success it flips the comment's liked
 * state, adjusts its like count and the button, then redraws the fragment's whole list. Both
 * success and error call setRefreshing(true) on the fragment.
 */
package app.cache.callbacks;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;
import com.ralrenia.cache.bean.MoviesComment;
import com.ralrenia.cache.ui.fragment.VideoDiscussFragment;

import api.HttpSuccessObserver;
import kotlin.jvm.internal.Intrinsics;

public final class CommentLikeCallback extends HttpSuccessObserver<Object> {
    public final MoviesComment data;
    public final LikeButton likeButton;
    public final VideoDiscussFragment fragment;

    @Override // api.HttpSuccessObserver
    public final void onHandleError(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        super.onHandleError(str);
        this.fragment.setRefreshing(true);
    }

    public CommentLikeCallback(VideoDiscussFragment videoDiscussFragment, MoviesComment moviesComment, LikeButton likeButton, Activity activity) {
        super(activity, false);
        this.fragment = videoDiscussFragment;
        this.data = moviesComment;
        this.likeButton = likeButton;
    }

    @Override // api.HttpSuccessObserver
    public final void onHandleSuccess(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "o");
        this.fragment.setRefreshing(true);
        MoviesComment moviesComment = this.data;
        if (moviesComment != null) {
            // is_up 1 means liked, and any other value counts as not liked. For example, is_up 1
            // with up_num 5 becomes is_up 2, up_num 4 and an unliked button, while is_up 2 with
            // up_num 5 becomes is_up 1, up_num 6 and a liked button.
            if (moviesComment.getIs_up() == 1) {
                moviesComment.setIs_up(2);
                this.likeButton.setLiked(false);
                moviesComment.setUp_num(moviesComment.getUp_num() - 1);
            } else {
                moviesComment.setIs_up(1);
                this.likeButton.setLiked(true);
                moviesComment.setUp_num(moviesComment.getUp_num() + 1);
            }
        }
        // The list is redrawn even when data is null, as long as the fragment has an adapter.
        RecyclerView.Adapter adapter = this.fragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
