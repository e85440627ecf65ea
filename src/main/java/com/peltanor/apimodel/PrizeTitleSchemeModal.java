/*
 * Holds the parsed prize_title answer: status, message and the heading entries, each with a title
 * and a description, filled by Gson.
 */
package com.peltanor.apimodel;

import java.util.ArrayList;

/** Answer of prize_title: the prize schemes' heading. */
public class PrizeTitleSchemeModal {

    private int status;
    private String message;
    /**
     * Parsed as a list even though it carries a heading; the underscore name matches the JSON key
     * front_text.
     */
    private ArrayList<FrontTextBean> front_text;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<FrontTextBean> getFront_text() {
        return front_text;
    }

    /** The heading's title and description. */
    public static class FrontTextBean {

        private String title;
        private String description;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}
