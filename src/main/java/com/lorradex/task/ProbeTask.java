package com.lorradex.task;

import com.lorradex.core.EventContext;
import com.lorradex.core.RegistryItem;
import com.lorradex.event.ProbeEvent;
import com.lorradex.request.ProbeRequest;

/** Registry item of ProbeRegistry: hands each request on to its listeners as a ProbeEvent. */
public class ProbeTask extends RegistryItem<ProbeRequest, ProbeEvent> {
    public ProbeTask(String tag, String category) {
        super(tag);
    }

    @Override
    public void handle(ProbeRequest request, EventContext context) {
        fire(request == null ? null : request.getAction(), new ProbeEvent(getTag()), context);
    }
}
