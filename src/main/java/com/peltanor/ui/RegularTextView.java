/*
 * A TextView that adds nothing; its three constructors pass straight to the parent, and
 * PrizeSchemeFragment's tv_maintitle is bound as this type.
 */
package com.peltanor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView in the platform's regular face. */
public class RegularTextView extends TextView {

    public RegularTextView(Context context) {
        super(context);
    }

    public RegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
