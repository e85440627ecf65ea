/*
 * Holds the parsed home_list answer: a status code, a message and a list of title-and-description
 * entries. Gson fills the private fields by matching JSON keys, and a missing key leaves the field
 * at null or 0.
 */
package com.peltanor.apimodel;

import java.util.ArrayList;

/** Answer of home_list: the home entries. */
public class HomePriceModal {

    private int status;
    private String message;
    private ArrayList<HomelistBean> homelist;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<HomelistBean> getHomelist() {
        return homelist;
    }

    /** One home entry. */
    public static class HomelistBean {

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
