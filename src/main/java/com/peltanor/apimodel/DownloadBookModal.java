package com.peltanor.apimodel;

/** Answer of download_book and rate_book: status, message and the PDF path. */
public class DownloadBookModal {

    private int status;
    private String message;
    private String path;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getPath() {
        return path;
    }
}
