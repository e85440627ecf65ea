/*
 * Stand-in for the ImagePicker library's picker screen (com.nguyenhoanglam.imagepicker), which is
 * not served. It lists the pictures on the device (MediaStore images; when that gives none, the
 * image files in the shared and the app's own Pictures folders) in a list built in code, since
 * stubs have no resources. A tap returns RESULT_OK with the picked picture as a one-entry
 * ArrayList<Image> in the extra "ImagePickerImages", as the library does.
 */
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;

public class ImagePickerActivity extends Activity {
    public static final int REQUEST_CODE = 100;
    public static final String EXTRA_IMAGES = "ImagePickerImages";

    private final ArrayList<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        queryMediaStore();
        if (paths.isEmpty()) {
            addFiles(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            addFiles(getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        }
        if (paths.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("No pictures on this device");
            setContentView(empty);
            return;
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<Image> images = new ArrayList<>();
                images.add(new Image(paths.get(position)));
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_IMAGES, images));
                finish();
            }
        });
        setContentView(list);
    }

    private void queryMediaStore() {
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                if (c.getString(0) != null && new File(c.getString(0)).isFile()) paths.add(c.getString(0));
            }
        } catch (RuntimeException e) {
            // No permission or no media provider: the folder listing below is used instead.
        }
    }

    private void addFiles(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp"))) {
                paths.add(f.getAbsolutePath());
            }
        }
    }
}
