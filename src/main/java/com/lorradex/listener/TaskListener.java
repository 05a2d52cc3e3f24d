package com.lorradex.listener;

import com.lorradex.core.RegistryItem;
import com.lorradex.event.TaskEvent;

/** Receives a TaskItem's events, one callback per action. */
public interface TaskListener extends RegistryItem.ActionListener<TaskEvent> {
}
