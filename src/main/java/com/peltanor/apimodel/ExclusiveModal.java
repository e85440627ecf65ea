/*
 * Holds the answer to an exclusive request: an int status, a message and a list of items. Each
 * item has a title, a description and a picture address.
 */
package com.peltanor.apimodel;

import java.util.ArrayList;

/** Answer of exclusive: the exclusive items. */
public class ExclusiveModal {

    private int status;
    private String message;
    /**
     * The field name follows the answer's key "exclusive", so renaming it breaks the match.
     */
    private ArrayList<ExclusiveBean> exclusive;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<ExclusiveBean> getExclusive() {
        return exclusive;
    }

    /** One exclusive item. */
    public static class ExclusiveBean {

        private String title;
        private String description;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }
    }
}
