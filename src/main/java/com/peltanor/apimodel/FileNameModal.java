/*
 * Holds a single fileName string, read and written through a getter and setter.
 */
package com.peltanor.apimodel;

public class FileNameModal {

    String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
