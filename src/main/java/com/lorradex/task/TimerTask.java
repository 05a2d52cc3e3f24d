package com.lorradex.task;

import com.lorradex.core.EventContext;
import com.lorradex.core.RegistryItem;
import com.lorradex.event.TimerEvent;
import com.lorradex.request.TimerRequest;

/** Registry item of TimerRegistry: hands each request on to its listeners as a TimerEvent. */
public class TimerTask extends RegistryItem<TimerRequest, TimerEvent> {
    private volatile long expireAt;

    public TimerTask(String tag, String category) {
        super(tag);
    }

    @Override
    public void handle(TimerRequest request, EventContext context) {
        if (request != null && request.getExpireAt() > 0) expireAt = request.getExpireAt();
        fire(request == null ? null : request.getAction(), new TimerEvent(getTag()), context);
    }

    /** True once an armed timer's expiry time has been reached. */
    public boolean isExpired(long now) {
        return expireAt > 0 && now >= expireAt;
    }
}
