/*
 * Holds the answer to a book_points request: an int status, a message and the points value as a
 * string.
 */
package com.peltanor.apimodel;

/** Answer of book_points: the user's book points. */
public class BookPointsModal {

    private int status;
    private String message;
    /**
     * The points arrive as a string, so any counting needs parsing first.
     */
    private String book_point;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getBook_point() {
        return book_point;
    }
}
