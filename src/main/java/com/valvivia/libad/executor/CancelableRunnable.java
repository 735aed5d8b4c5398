/*
 * Wraps a task so that it can be switched off before it runs. The volatile flag is checked only
 * when run starts.
 */
package com.valvivia.libad.executor;

public class CancelableRunnable implements Runnable {

    private final Runnable task;

    private volatile boolean cancelled = false;

    public CancelableRunnable(Runnable task) {
        this.task = task;
    }

    public void setCancelled(boolean cancelled) {
        // Passing false re-enables a cancelled task. Setting it while the task is already running
        // does not stop that run.
        this.cancelled = cancelled;
    }

    @Override
    public void run() {
        if (!cancelled) {
            task.run();
        }
    }
}
