/*
 * Holds the answer to a book_detail request: an int status, a message and a list of book entries.
 * Each entry carries text fields only, with its prices kept as strings.
 */
package com.peltanor.apimodel;

import java.util.ArrayList;

/** Answer of book_detail: status, message and the book's details (one entry). */
public class BookDetailModal {

    private int status;
    private String message;
    /**
     * The field names follow the answer's keys, so renaming one breaks the match.
     */
    private ArrayList<BookDetailBean> book_detail;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The list is returned as it is held, not copied.
     */
    public ArrayList<BookDetailBean> getBook_detail() {
        return book_detail;
    }

    /** One book as book_detail sends it. */
    public static class BookDetailBean {

        private String title;
        private String author;
        private String description;
        private String size;
        private String language;
        private String image;
        private String real_price;
        private String sale_price;

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getDescription() {
            return description;
        }

        public String getSize() {
            return size;
        }

        public String getLanguage() {
            return language;
        }

        public String getImage() {
            return image;
        }

        /**
         * Both prices are strings, so any arithmetic needs parsing first.
         */
        public String getReal_price() {
            return real_price;
        }

        public String getSale_price() {
            return sale_price;
        }
    }
}
