package com.lorradex.listener;

import com.lorradex.core.RegistryItem;
import com.lorradex.event.SyncEvent;

/** Receives a SyncTask's events, one callback per action. */
public interface SyncListener extends RegistryItem.ActionListener<SyncEvent> {
}
