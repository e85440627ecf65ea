/*
 * Holds the answer to a cart request: an int status, a message and a list of cart rows. Each row
 * has text fields from the answer plus a selected flag, the only field with a setter, which the
 * screen changes.
 */
package com.peltanor.apimodel;

import java.util.ArrayList;

/** Answer of cart: the user's cart rows. */
public class CartDetailModal {

    private int status;
    private String message;
    /**
     * The field names follow the answer's keys, so renaming one breaks the match.
     */
    private ArrayList<BooksBean> books;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<BooksBean> getBooks() {
        return books;
    }

    /** One cart row; selected is the row's choice on the screen, not sent by the server. */
    public static class BooksBean {

        private String bookid;
        private String title;
        private String author;
        private String image;
        private String sale_price;
        /**
         * The quantity and the price are strings; any total needs parsing first.
         */
        private String qty;
        /**
         * Starts false for each parsed row, and only setSelected changes it.
         */
        private boolean selected;

        public String getBookid() {
            return bookid;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getImage() {
            return image;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getQty() {
            return qty;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
