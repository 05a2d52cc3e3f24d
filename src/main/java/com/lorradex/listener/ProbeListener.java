package com.lorradex.listener;

import com.lorradex.core.RegistryItem;
import com.lorradex.event.ProbeEvent;

/** Receives a ProbeTask's events, one callback per action. */
public interface ProbeListener extends RegistryItem.ActionListener<ProbeEvent> {
}
