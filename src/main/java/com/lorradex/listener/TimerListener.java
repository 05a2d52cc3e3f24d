package com.lorradex.listener;

import com.lorradex.core.RegistryItem;
import com.lorradex.event.TimerEvent;

/** Receives a TimerTask's events, one callback per action. */
public interface TimerListener extends RegistryItem.ActionListener<TimerEvent> {
}
