/*
 * The DialogStrategy that DownloadPopupManager uses until another is set, with fixed English
 * wording.
 */
package com.lorradex.popup;

/** The plain download dialog. */
public class DefaultDialogStrategy implements DialogStrategy {
    @Override
    public String getTitle() {
        return "Download this app?";
    }

    @Override
    public String getConfirmText() {
        return "Download";
    }
}
