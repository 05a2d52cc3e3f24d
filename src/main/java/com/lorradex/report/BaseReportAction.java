package com.lorradex.report;

/** Reports an ad's show and click to a target. */
public abstract class BaseReportAction {
    public Object reportTarget;
    public Object reportParams;

    public abstract void reportShow();

    public abstract void reportClick();
}
