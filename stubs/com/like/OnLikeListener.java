// STAND-IN for com.like.OnLikeListener from the LikeButton library, which is not served here.
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
