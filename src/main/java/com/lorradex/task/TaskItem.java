package com.lorradex.task;

import com.lorradex.core.EventContext;
import com.lorradex.core.RegistryItem;
import com.lorradex.event.TaskEvent;
import com.lorradex.request.TaskRequest;

/** Registry item of TaskRegistry: hands each request on to its listeners as a TaskEvent. */
public class TaskItem extends RegistryItem<TaskRequest, TaskEvent> {
    public TaskItem(String tag, String category) {
        super(tag);
    }

    @Override
    public void handle(TaskRequest request, EventContext context) {
        fire(request == null ? null : request.getAction(), new TaskEvent(getTag()), context);
    }
}
