/* Stand-in for a NetEase live player SDK internal (the SDK is not served), written from the tree's callers. */
package com.netease.neliveplayer.util.task;

/** The same worker threads as common.thread.TaskExecutor, under the name the loader uses. */
public final class TaskExecutor {
    private TaskExecutor() {
    }

    public static com.netease.neliveplayer.common.thread.TaskExecutor getInstance() {
        return com.netease.neliveplayer.common.thread.TaskExecutor.getInstance();
    }
}
