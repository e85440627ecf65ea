package com.peltanor.apimodel;

/** One video comment: the writer's name, the comment and a thumbnail url. */
public class YoutubeCommentModel {

    private String title;
    private String comment;
    private String thumbnail;

    public String getTitle() {
        return title;
    }

    public String getComment() {
        return comment;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
