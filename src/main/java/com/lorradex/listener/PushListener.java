package com.lorradex.listener;

import com.lorradex.core.RegistryItem;
import com.lorradex.event.PushEvent;

/** Receives a PushTask's events, one callback per action. */
public interface PushListener extends RegistryItem.ActionListener<PushEvent> {
}
