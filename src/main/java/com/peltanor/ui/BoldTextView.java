/*
 * A TextView set to the default bold typeface in all three constructors, so views built in code
 * and inflated from XML look the same.
 */
package com.peltanor.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView in the platform's bold face. */
public class BoldTextView extends TextView {

    public BoldTextView(Context context) {
        super(context);
        // Set after super, so it replaces any typeface chosen through XML attributes.
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
