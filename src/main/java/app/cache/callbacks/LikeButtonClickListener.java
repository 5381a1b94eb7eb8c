package app.cache.callbacks;

import com.like.LikeButton;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.ui.fragment.VideoDiscussFragment;

import common.OnCommentLikeListener;
import kotlin.jvm.internal.Intrinsics;
import router.RouteHelper;

/**
 * Sends like and unlike taps to the fragment's toggle, or to the login screen when logged out.
 */
public final class LikeButtonClickListener implements OnCommentLikeListener {
    public final VideoDiscussFragment fragment;

    @Override // common.OnCommentLikeListener
    public final void onLike(LikeButton likeButton, int i) {

        Intrinsics.checkNotNullParameter(likeButton, "likeButton");
        if (PlayerApplication.instance.isNotLoggedIn()) {
            RouteHelper.navigate("/app/login");
            // The button has already turned itself on; logged out, no like is sent, so it is
            // turned back off.
            likeButton.setLiked(false);
        } else {
            VideoDiscussFragment.toggleLike(this.fragment, likeButton, i);
        }
    }

    @Override // common.OnCommentLikeListener
    public final void onUnlike(LikeButton likeButton, int i) {

        Intrinsics.checkNotNullParameter(likeButton, "likeButton");
        if (PlayerApplication.instance.isNotLoggedIn()) {
            RouteHelper.navigate("/app/login");
            // A logged-out unlike tap turns the button back on, since no toggle request is made
            // in this branch.
            likeButton.setLiked(true);
        } else {
            VideoDiscussFragment.toggleLike(this.fragment, likeButton, i);
        }
    }

    public LikeButtonClickListener(VideoDiscussFragment videoDiscussFragment) {
        this.fragment = videoDiscussFragment;
    }
}
