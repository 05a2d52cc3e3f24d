package com.lorradex.task;

import com.lorradex.core.EventContext;
import com.lorradex.core.RegistryItem;
import com.lorradex.event.PushEvent;
import com.lorradex.request.PushRequest;

/** Registry item of PushRegistry: hands each request on to its listeners as a PushEvent. */
public class PushTask extends RegistryItem<PushRequest, PushEvent> {
    public PushTask(String tag, String category) {
        super(tag);
    }

    @Override
    public void handle(PushRequest request, EventContext context) {
        fire(request == null ? null : request.getAction(), new PushEvent(getTag()), context);
    }
}
