package com.lorradex.task;

import com.lorradex.core.EventContext;
import com.lorradex.core.RegistryItem;
import com.lorradex.event.ConfigEvent;
import com.lorradex.request.ConfigRequest;

/** Registry item of ConfigRegistry: hands each request on to its listeners as a ConfigEvent. */
public class ConfigTask extends RegistryItem<ConfigRequest, ConfigEvent> {
    public ConfigTask(String tag, String category) {
        super(tag);
    }

    @Override
    public void handle(ConfigRequest request, EventContext context) {
        fire(request == null ? null : request.getAction(), new ConfigEvent(getTag()), context);
    }
}
