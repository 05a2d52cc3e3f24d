package com.lorradex.popup;

/** The dialog for a download that starts from a landing page. */
public class LandingDialogStrategy implements DialogStrategy {
    @Override
    public String getTitle() {
        return "Download from this page?";
    }

    @Override
    public String getConfirmText() {
        return "Download";
    }
}
