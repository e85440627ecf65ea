/*
 * Fadein makes the view fully transparent, then animates its alpha to 1 over the given
 * milliseconds.
 */
package com.peltanor.utils.customdialogview;

import android.view.View;

/**
 * Show animations for NiftyDialogBuilder.
 */
public enum Effectstype {
    Fadein;

    void start(View view, long duration) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(duration).start();
    }
}
