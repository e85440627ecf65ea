package com.peltanor.utils;

/**
 * Told when the user picks a rating on a ProperRatingBar.
 */
public interface RatingListener {
    void onRatePicked(ProperRatingBar properRatingBar);
}
