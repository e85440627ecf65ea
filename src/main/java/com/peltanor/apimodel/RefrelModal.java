/*
 * Holds the parsed refer_points answer; the point count arrives as a string and is not turned into
 * a number here.
 */
package com.peltanor.apimodel;

/** Answer of refer_points: the user's referral points. */
public class RefrelModal {

    private int status;
    private String message;
    private String refer_point;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getRefer_point() {
        return refer_point;
    }
}
