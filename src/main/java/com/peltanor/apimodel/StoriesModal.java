/*
 * Holds the parsed stories answer: status, message and a list of stories, each with a title,
 * description and image, filled by Gson from matching keys.
 */
package com.peltanor.apimodel;

import java.util.ArrayList;

/** Answer of stories: the stories. */
public class StoriesModal {

    private int status;
    private String message;
    /**
     * StoryFragment passes this list to StoryAdapter only when status is 200; it is null if the
     * key is missing.
     */
    private ArrayList<StoriesBean> stories;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<StoriesBean> getStories() {
        return stories;
    }

    /** One story. */
    public static class StoriesBean {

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
