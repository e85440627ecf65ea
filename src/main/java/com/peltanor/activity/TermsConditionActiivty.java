package com.peltanor.activity;

import com.peltanor.R;

/**
 * Shows the terms and conditions of use, on ContactUsActivity's page (its binding serves this class too).
 */
public class TermsConditionActiivty extends ContactUsActivity {

    public TermsConditionActiivty() {
        super(R.string.main_terms_title, R.string.main_terms_text);
    }
}
