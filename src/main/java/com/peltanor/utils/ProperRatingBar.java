/*
 * Builds five text stars in a row, each tagged with its 1-based position. A tap reads that
 * position, and showRating stores it and redraws every star. The listener, if one is set, is then
 * called with the bar so it can read getRating().
 */
package com.peltanor.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five stars; tapping the n-th star sets the rating to n and tells the listener.
 */
public class ProperRatingBar extends LinearLayout implements View.OnClickListener {
    private static final int STARS = 5;
    private int rating;
    private RatingListener listener;

    public ProperRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 1; i <= STARS; i++) {
            TextView star = new TextView(context);
            star.setTextSize(24);
            star.setTextColor(0xFFFFB300);
            // The tag must stay an Integer, because onClick casts it back to read the star's
            // rating.
            star.setTag(i);
            star.setOnClickListener(this);
            addView(star);
        }
        // Starts at rating 0, so every star shows the second glyph until the first tap.
        showRating(0);
    }

    public int getRating() {
        return rating;
    }

    public void setListener(RatingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View star) {
        showRating((Integer) star.getTag());
        if (listener != null) {
            listener.onRatePicked(this);
        }
    }

    private void showRating(int rating) {
        this.rating = rating;
        // Child i (0-based) gets the first glyph when i < rating. For example, rating 3 gives
        // children 0 to 2 the first glyph and children 3 and 4 the second.
        for (int i = 0; i < STARS; i++) {
            ((TextView) getChildAt(i)).setText(i < rating ? "\u2605" : "\u2606");
        }
    }
}
