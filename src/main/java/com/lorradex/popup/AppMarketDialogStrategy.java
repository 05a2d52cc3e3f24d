package com.lorradex.popup;

/** The dialog for an ad that converts through the app market. */
public class AppMarketDialogStrategy implements DialogStrategy {
    @Override
    public String getTitle() {
        return "Open in the app market?";
    }

    @Override
    public String getConfirmText() {
        return "Open market";
    }
}
