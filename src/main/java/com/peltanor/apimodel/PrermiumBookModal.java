/*
 * Holds the parsed cost_books answer: status, message and a list of books for sale, each with an
 * id, title, image and two prices. Gson fills each field from the JSON key of the same name.
 */
package com.peltanor.apimodel;

import java.util.ArrayList;

/** Answer of cost_books: the books for sale. */
public class PrermiumBookModal {

    private int status;
    private String message;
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

    /** One book for sale with its prices. */
    public static class BooksBean {

        private String bookid;
        private String title;
        private String image;
        /**
         * Both prices arrive as strings, so any caller must parse them before doing arithmetic; a
         * non-numeric value is kept exactly as sent.
         */
        private String real_price;
        private String sale_price;

        public String getBookid() {
            return bookid;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getReal_price() {
            return real_price;
        }

        public String getSale_price() {
            return sale_price;
        }
    }
}
