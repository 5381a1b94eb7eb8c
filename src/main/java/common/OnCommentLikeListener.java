package common;

import com.like.LikeButton;

/**
 * A comment's like button turned on or off, with the comment's position in the list.
 */
public interface OnCommentLikeListener {
    void onLike(LikeButton likeButton, int position);

    void onUnlike(LikeButton likeButton, int position);
}
