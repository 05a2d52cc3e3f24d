package com.lorradex.listener;

import com.lorradex.core.RegistryItem;
import com.lorradex.event.ConfigEvent;

/** Receives a ConfigTask's events, one callback per action. */
public interface ConfigListener extends RegistryItem.ActionListener<ConfigEvent> {
}
