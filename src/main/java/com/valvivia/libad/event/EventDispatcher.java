/*
 * Passes named events from anywhere in the app to one registered listener. setListener replaces
 * any earlier listener. dispatch and dispatchWithParams call it synchronously on the caller's
 * thread, and an event fired while no listener is set is dropped.
 */
package com.valvivia.libad.event;

/**
 * a simple event mechanism, fire event anywhere in the app, and listen the event to do something relative
 */
public class EventDispatcher {
    private static volatile EventDispatcher instance;

    public interface EventListener {
        void onEvent(String event, EventParams params);
    }

    private EventListener listener;

    private EventDispatcher() {
        if (instance != null) {
            // Throws if an instance already exists, so getInstance's first call is the only
            // construction.
            throw new AssertionError("Another instance of " + EventDispatcher.class.getName() + " class already exists, Can't create a new instance.");
        }
    }

    public static EventDispatcher getInstance() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }

        return instance;
    }

    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    public void dispatch(String event) {
        // Sends the event with null params, so listeners must accept a missing parameter object.
        dispatchWithParams(event, null);
    }

    public void dispatchWithParams(String event, EventParams params) {
        if (listener != null) {
            listener.onEvent(event, params);
        }
    }
}
