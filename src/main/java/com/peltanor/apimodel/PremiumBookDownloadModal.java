/*
 * Holds the parsed paid_books answer: status, message and a list of books, each with a title,
 * author, image and path. Gson fills fields from JSON keys of the same name, so renaming a field
 * stops it being filled unless the key changes too.
 */
package com.peltanor.apimodel;

import java.util.ArrayList;

/** Answer of paid_books: the user's paid books. */
public class PremiumBookDownloadModal {

    private int status;
    private String message;
    private ArrayList<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    /** One paid book with its PDF path. */
    public static class DataBean {

        private String title;
        private String author;
        private String image;
        /**
         * Kept as a plain string; nothing here checks that it is a usable address.
         */
        private String path;

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getImage() {
            return image;
        }

        public String getPath() {
            return path;
        }
    }
}
