/*
 * Holds the answer to a free_books request: an int status, a message and a list of books. Each
 * book has an id, a title and a picture address, all strings.
 */
package com.peltanor.apimodel;

import java.util.ArrayList;

/** Answer of free_books: the free books. */
public class FreeBookListingModal {

    private int status;
    private String message;
    /**
     * The field name follows the answer's key "books", so renaming it breaks the match.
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

    /** One free book. */
    public static class BooksBean {

        private String bookid;
        private String title;
        private String image;

        public String getBookid() {
            return bookid;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }
}
