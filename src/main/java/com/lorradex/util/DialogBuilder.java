package com.lorradex.util;

import android.graphics.drawable.Drawable;

/** What a DialogUtils dialog shows and whom it tells. */
public class DialogBuilder {
    public String title;
    public String message;
    public String positiveBtnText;
    public String negativeBtnText;
    public Drawable icon;
    public IDialogStatusChangedListener dialogStatusChangedListener;
}
