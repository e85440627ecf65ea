package com.peltanor.apimodel;

/** One video: title, description, thumbnail url and the video's url. */
public class YoutubeDataModel {

    private String title;
    private String description;
    private String thumbnail;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }
}
