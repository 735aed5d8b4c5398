/*
 * Creates named, non-daemon threads with a fixed priority for a thread pool. A static counter
 * numbers each factory and an instance counter numbers its threads. The first factory's threads
 * are therefore named optimize-master-pool-1-thread-1, then -thread-2, and so on.
 */
package com.valvivia.libad.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class PoolThreadFactory implements ThreadFactory {

    private final ThreadGroup group;
    private final AtomicInteger threadCount = new AtomicInteger(1);
    private final String namePrefix;
    private static final AtomicInteger poolCount = new AtomicInteger(1);

    private int priority;

    /**
     * @param priority Thread priority
     *                 to be used by threads created by this factory.
     */
    public PoolThreadFactory(int priority) {
        this.priority = priority;
        SecurityManager securityManager = System.getSecurityManager();
        // Puts threads in the security manager's group when one is installed, otherwise in the
        // group of the thread that built the factory.
        group = (securityManager != null) ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        namePrefix = "optimize-master-pool-" + poolCount.getAndIncrement() + "-thread-";
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // A stack size of 0 leaves the stack size to the VM default.
        Thread thread = new Thread(group, runnable, namePrefix + threadCount.getAndIncrement(), 0);
        if (thread.isDaemon()) {
            // Threads inherit daemon status from their creator, so it is cleared here to keep
            // every pool thread non-daemon.
            thread.setDaemon(false);
        }

        // setPriority caps the value at the thread group's maximum, so the requested priority may
        // be lowered.
        thread.setPriority(priority);
        return thread;
    }
}
