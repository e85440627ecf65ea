/*
 * Holds the parsed videos answer; each item is a YoutubeDataModel, whose url VideosFragment hands
 * to PlayVideoActivity on a tap.
 */
package com.peltanor.apimodel;

import java.util.ArrayList;

/** Answer of videos: the videos. */
public class VideosModal {

    private int status;
    private String message;
    private ArrayList<YoutubeDataModel> videos;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<YoutubeDataModel> getVideos() {
        return videos;
    }
}
