package com.lorradex.task;

import com.lorradex.core.EventContext;
import com.lorradex.core.RegistryItem;
import com.lorradex.event.SyncEvent;
import com.lorradex.request.SyncRequest;

/** Registry item of SyncRegistry: hands each request on to its listeners as a SyncEvent. */
public class SyncTask extends RegistryItem<SyncRequest, SyncEvent> {
    public SyncTask(String tag, String category) {
        super(tag);
    }

    @Override
    public void handle(SyncRequest request, EventContext context) {
        fire(request == null ? null : request.getAction(), new SyncEvent(getTag()), context);
    }
}
