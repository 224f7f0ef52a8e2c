/* Stand-in for a NetEase live player SDK internal (the SDK is not served), written from the tree's callers. */
package com.netease.neliveplayer.common.thread;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

/** One worker thread per name, each reached through its Handler. */
public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private final Map<String, Handler> handlers = new HashMap<>();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public synchronized Handler getHandler(String threadName) {
        Handler handler = handlers.get(threadName);
        if (handler == null) {
            HandlerThread thread = new HandlerThread(threadName);
            thread.start();
            handler = new Handler(thread.getLooper());
            handlers.put(threadName, handler);
        }
        return handler;
    }
}
