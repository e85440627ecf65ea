/*
 * Holds the parsed prize_schemes answer: status, message and a list of title-and-description
 * schemes, filled by Gson from matching JSON keys.
 */
package com.peltanor.apimodel;

import java.util.ArrayList;

/** Answer of prize_schemes: the prize schemes. */
public class PrizeSchemeModal {

    private int status;
    private String message;
    /**
     * The field name must equal the JSON key prizeschemelist for Gson to fill it; otherwise it
     * stays null.
     */
    private ArrayList<PrizeschemelistBean> prizeschemelist;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<PrizeschemelistBean> getPrizeschemelist() {
        return prizeschemelist;
    }

    /** One prize scheme. */
    public static class PrizeschemelistBean {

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
