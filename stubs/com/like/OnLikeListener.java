/* Stand-in for the LikeButton library (not served): told when a tap turns the LikeButton on or off. */
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
