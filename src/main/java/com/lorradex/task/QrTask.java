package com.lorradex.task;

import com.lorradex.core.EventContext;
import com.lorradex.core.RegistryItem;
import com.lorradex.event.QrEvent;
import com.lorradex.request.QrRequest;

/** Registry item of QrRegistry: hands each request on to its listeners as a QrEvent. */
public class QrTask extends RegistryItem<QrRequest, QrEvent> {
    public QrTask(String tag, String category) {
        super(tag);
    }

    @Override
    public void handle(QrRequest request, EventContext context) {
        fire(request == null ? null : request.getAction(), new QrEvent(getTag()), context);
    }
}
