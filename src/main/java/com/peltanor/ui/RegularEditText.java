/*
 * An EditText that adds nothing; its three constructors pass straight to the parent so it can be
 * created in code or inflated from XML.
 */
package com.peltanor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** An EditText in the platform's regular face. */
public class RegularEditText extends EditText {

    public RegularEditText(Context context) {
        super(context);
    }

    public RegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegularEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
