/*
 * Builds a Dialog with no window title whose content is a vertical stack made in code: a title, a
 * 2-pixel divider, a message, a frame for an inflated layout and a row of two equal-width buttons.
 * Each with or set method changes one of these views or a setting and returns the same dialog, so
 * the calls can chain before show(). The effect and duration fields are read only in show(), after
 * super.show(), so they can be set in any order beforehand.
 */
package com.peltanor.utils.customdialogview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title bar, a divider, a message, a custom view and two buttons, set up through a
 * chain of with and set calls; show() runs the chosen effect over the chosen duration.
 */
public class NiftyDialogBuilder extends Dialog {
    private final LinearLayout root;
    private final TextView title, message;
    private final View divider;
    private final FrameLayout custom;
    private final Button button1, button2;
    /**
     * Stays null until withEffect is called, and show() then skips the animation.
     */
    private Effectstype effect;
    /**
     * Milliseconds handed to the effect; stays 700 unless withDuration changes it.
     */
    private int duration = 700;

    public NiftyDialogBuilder(Context context) {
        super(context);
        // Has to come before the setContentView call below, because Android requires window
        // features to be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 16 dp to pixels. At density 2.0 this gives 32 px; at 1.33 it gives 21.28, which
        // the cast truncates to 21.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        title.setTextSize(18);
        title.setBackgroundColor(Color.DKGRAY);
        title.setPadding(pad, pad, pad, pad);
        divider = new View(context);
        message = new TextView(context);
        message.setPadding(pad, pad, pad, pad);
        custom = new FrameLayout(context);
        button1 = new Button(context);
        button2 = new Button(context);
        LinearLayout buttons = new LinearLayout(context);
        // Each button has width 0 and weight 1, so the two split the row's width equally.
        buttons.addView(button1, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button2, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(title);
        // Full width and 2 pixels tall. It has no colour until withDividerColor sets one.
        root.addView(divider, LinearLayout.LayoutParams.MATCH_PARENT, 2);
        root.addView(message);
        root.addView(custom);
        root.addView(buttons);
        setContentView(root);
    }

    public static NiftyDialogBuilder getInstance(Context context) {
        return new NiftyDialogBuilder(context);
    }

    public NiftyDialogBuilder withTitle(CharSequence text) {
        title.setText(text);
        return this;
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse, and the same
     * holds for every colour setter here.
     */
    public NiftyDialogBuilder withTitleColor(String color) {
        title.setTextColor(Color.parseColor(color));
        return this;
    }

    public NiftyDialogBuilder withDividerColor(String color) {
        divider.setBackgroundColor(Color.parseColor(color));
        return this;
    }

    public NiftyDialogBuilder withMessage(CharSequence text) {
        message.setText(text);
        return this;
    }

    public NiftyDialogBuilder withMessageColor(String color) {
        message.setTextColor(Color.parseColor(color));
        return this;
    }

    public NiftyDialogBuilder withDialogColor(String color) {
        root.setBackgroundColor(Color.parseColor(color));
        return this;
    }

    public NiftyDialogBuilder withIcon(Drawable icon) {
        // Puts the icon at its own size to the left of the title text; passing null removes it.
        title.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        return this;
    }

    public NiftyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public NiftyDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public NiftyDialogBuilder withEffect(Effectstype effect) {
        this.effect = effect;
        return this;
    }

    public NiftyDialogBuilder withButton1Text(CharSequence text) {
        button1.setText(text);
        return this;
    }

    public NiftyDialogBuilder withButton2Text(CharSequence text) {
        button2.setText(text);
        return this;
    }

    public NiftyDialogBuilder setCustomView(int layoutRes, Context context) {
        // Inflates into the frame and attaches the result, so each call adds another child instead
        // of replacing the previous one.
        LayoutInflater.from(context).inflate(layoutRes, custom, true);
        return this;
    }

    /**
     * Neither button has a listener by default, and nothing here dismisses the dialog, so a
     * listener has to call dismiss() itself when the dialog should close.
     */
    public NiftyDialogBuilder setButton1Click(View.OnClickListener listener) {
        button1.setOnClickListener(listener);
        return this;
    }

    public NiftyDialogBuilder setButton2Click(View.OnClickListener listener) {
        button2.setOnClickListener(listener);
        return this;
    }

    @Override
    public void show() {
        // Shows the window first; the effect then resets root's alpha and animates it.
        super.show();
        if (effect != null) {
            effect.start(root, duration);
        }
    }
}
