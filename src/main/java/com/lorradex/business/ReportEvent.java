package com.lorradex.business;

import com.lorradex.report.EventReporter;

/** A business event that is reported under its type with its JSON. */
public abstract class ReportEvent implements BusinessData {

    public abstract String getType();

    public static void report(ReportEvent event) {
        EventReporter.getInstance().report(event.getType(), event.toJson());
    }
}
