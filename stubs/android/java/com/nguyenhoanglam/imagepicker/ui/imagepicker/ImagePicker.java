/*
 * Stand-in for com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker (the ImagePicker
 * library's 1.x builder), which is not served. It keeps the builder chain the app calls; the
 * options are accepted but not used, as the replacement has one plain list. start() opens
 * ImagePickerActivity for request code 100, the library's default that the app checks.
 */
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {
    private final Activity activity;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker with(Activity activity) {
        return new ImagePicker(activity);
    }

    public ImagePicker setFolderMode(boolean folderMode) {
        return this;
    }

    public ImagePicker setFolderTitle(String folderTitle) {
        return this;
    }

    public ImagePicker setImageTitle(String imageTitle) {
        return this;
    }

    public ImagePicker setMultipleMode(boolean multipleMode) {
        return this;
    }

    public ImagePicker setShowCamera(boolean showCamera) {
        return this;
    }

    public void start() {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), ImagePickerActivity.REQUEST_CODE);
    }
}
