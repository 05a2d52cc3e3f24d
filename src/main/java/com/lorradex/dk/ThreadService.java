package com.lorradex.dk;

import android.os.Handler;

/** A service that gives the SDK's shared thread handler; registered as "thread_service". */
public interface ThreadService {
    Handler getHandler();
}
