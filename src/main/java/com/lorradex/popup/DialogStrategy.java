package com.lorradex.popup;

/** What the download dialog says: its title and confirm button. */
public interface DialogStrategy {
    String getTitle();

    String getConfirmText();
}
