package com.peltanor.apimodel;

import java.util.ArrayList;

/** Answer of gallery: the gallery pictures. */
public class GalleryModal {

    private int status;
    private String message;
    private ArrayList<GalleryBean> gallery;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<GalleryBean> getGallery() {
        return gallery;
    }

    /** One gallery picture: its title and image url. */
    public static class GalleryBean {

        private String title;
        private String path;

        public String getTitle() {
            return title;
        }

        public String getPath() {
            return path;
        }
    }
}
