package com.peltanor.utils;

import android.app.ProgressDialog;
import android.content.Context;

/** Shows one progress spinner at a time; hiding is safe when none shows. */
public class CustomProgressDialog {

    private static ProgressDialog dialog;

    public static void showProgress(Context context) {
        hideprogressbar();
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void hideprogressbar() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // its activity's window is already gone
            }
        }
        dialog = null;
    }
}
