/*
 * Gives the app one shared task runner on top of TaskPool. Each task passed in is wrapped so that
 * its exceptions are logged instead of thrown. While a post or postDelayed task is waiting, POSTED
 * maps it to one wrapper object. TaskPool's removeCallbacks can then cancel the earlier post when
 * the same task is posted again. The wrapper drops its map entry as it starts to run.
 */
package com.valvivia.libad.executor;

import com.valvivia.libad.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ThreadManager {
    private static volatile ThreadManager instance;

    private TaskPool executor;

    // One wrapper per task until it runs, so that TaskPool's removeCallbacks finds an earlier post.
    private static final Map<Runnable, SafeRunnable> POSTED = Collections.synchronizedMap(new HashMap<>());

    private ThreadManager() {
        // The third argument creates a scheduler with six threads for scheduleWithFixedDelay.
        executor = new TaskPool(4, 8, 6);
    }

    private static class SafeRunnable implements Runnable {

        private final Runnable task;

        public SafeRunnable(Runnable task) {
            this.task = task;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Two wrappers are equal when they wrap equal tasks. This lets POSTED.remove(task,
            // this) match the stored wrapper.
            if (o == null || SafeRunnable.class != o.getClass()) return false;
            SafeRunnable runnable = (SafeRunnable) o;
            return Objects.equals(task, runnable.task);
        }

        @Override
        public int hashCode() {
            return Objects.hash(task);
        }

        @Override
        public void run() {
            // Removes the entry before running, so a task that posts itself again from inside run
            // gets a new wrapper and a new post.
            POSTED.remove(task, this);
            try {
                task.run();
            } catch (Exception e) {
                // Only Exception is caught, and only its message is logged. Errors still propagate
                // to the thread running the task.
                Logger.error("Brain", e.getMessage());
            }
        }
    }

    public static ThreadManager getInstance() {
        if (instance == null) {
            synchronized (ThreadManager.class) {
                if (instance == null) {
                    instance = new ThreadManager();
                }
            }
        }

        return instance;
    }

    /**
     * @param runnable the runnable to execute
     * @param period   the period between successive executions
     */
    public void scheduleWithFixedDelay(Runnable runnable, long period) {
        // Uses a fresh wrapper that is not stored in POSTED, so repeated calls with the same task
        // schedule it several times.
        executor.scheduleWithFixedDelay(new SafeRunnable(runnable), period);
    }

    public void postDelayed(Runnable runnable, long delay) {
        // Example: postDelayed(r, 5000), then postDelayed(r, 1000) before r runs, returns the same
        // wrapper both times. TaskPool removes the first post, so r runs once, after 1000 ms.
        executor.postDelayed(POSTED.computeIfAbsent(runnable, SafeRunnable::new), delay);
    }

    public void post(Runnable runnable) {
        executor.post(POSTED.computeIfAbsent(runnable, SafeRunnable::new));
    }
}
