package com.lorradex.listener;

import com.lorradex.core.RegistryItem;
import com.lorradex.event.QrEvent;

/** Receives a QrTask's events, one callback per action. */
public interface QrListener extends RegistryItem.ActionListener<QrEvent> {
}
