// STAND-IN for com.like.LikeButton from the LikeButton library, which is not served here. No
// animation and no icon: it draws only a solid circle with a word on it, red "Liked" when liked and
// grey "Like" when not. A click toggles the state and tells the listener.
package com.like;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class LikeButton extends TextView {
    public static final int LIKED_COLOR = 0xFFE53935;
    public static final int UNLIKED_COLOR = 0xFF9E9E9E;

    private boolean liked;
    private OnLikeListener likeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
        setGravity(Gravity.CENTER);
        setTextSize(12);
        updateDrawable();
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public boolean isLiked() {
        return liked;
    }

    /** Sets the state without telling the listener, as the library does. */
    public void setLiked(boolean liked) {
        this.liked = liked;
        updateDrawable();
    }

    /** Toggles liked, tells the listener, then runs any click listener. */
    @Override
    public boolean performClick() {
        setLiked(!liked);
        OnLikeListener listener = likeListener;
        if (listener != null) {
            if (liked) listener.liked(this);
            else listener.unLiked(this);
        }
        return super.performClick();
    }

    private void updateDrawable() {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(liked ? LIKED_COLOR : UNLIKED_COLOR);
        setBackground(circle);
        setText(liked ? "Liked" : "Like");
        setTextColor(liked ? Color.WHITE : Color.BLACK);
    }
}
