package com.peltanor.activity;

import com.peltanor.R;

/**
 * Shows what the app is about, on ContactUsActivity's page (its binding serves this class too).
 */
public class AboutUsActivity extends ContactUsActivity {

    public AboutUsActivity() {
        super(R.string.main_aboutus_title, R.string.main_aboutus_text);
    }
}
