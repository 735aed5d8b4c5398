/*
 * Runs tasks in two places: post and postDelayed queue them on a handler bound to the main looper,
 * and scheduleWithFixedDelay repeats them on a scheduled pool's own threads. postDelayed first
 * removes any earlier handler post of the same runnable object, so reposting one instance
 * reschedules it instead of queueing it twice.
 */
package com.valvivia.libad.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class TaskPool {

    private ScheduledThreadPoolExecutor scheduler;
    private final Handler handler;

    private static final Long keepAliveSeconds = 60L;

    public TaskPool(int initPoolSize, int maxPoolSize, int schedulePoolSize) {
        // this pool is built but never stored or used
        new ThreadPoolExecutor(initPoolSize, maxPoolSize, keepAliveSeconds,
            TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new PoolThreadFactory(Thread.MIN_PRIORITY));

        if (schedulePoolSize > 0) {
            // The scheduler exists only when schedulePoolSize is above zero;
            // scheduleWithFixedDelay needs it.
            this.scheduler = new ScheduledThreadPoolExecutor(schedulePoolSize);
        }

        handler = new Handler(Looper.getMainLooper());
    }

    public void postDelayed(Runnable runnable, long delay) {
        if (runnable == null) {
            return;
        }
        // Handler matches callbacks by object identity, so only an earlier post of this exact
        // runnable is cancelled.
        removeCallbacks(runnable);
        handler.postDelayed(runnable, delay);
    }

    public void scheduleWithFixedDelay(Runnable runnable, long period) {
        if (runnable == null) {
            return;
        }
        // The first run starts immediately, and each next run starts period milliseconds after the
        // previous one ends.
        scheduler.scheduleWithFixedDelay(runnable, 0, period, TimeUnit.MILLISECONDS);
    }

    public void post(Runnable runnable) {
        postDelayed(runnable, 0);
    }

    public void removeCallbacks(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        handler.removeCallbacks(runnable);
    }
}
