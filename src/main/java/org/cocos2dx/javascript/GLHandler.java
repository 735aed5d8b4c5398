/*
 * Lazily created singleton that passes JavaScript source to the Cocos2dx bridge, but only through
 * an injected IGLHandler that decides where it runs; until setGLHandler is called, executeJs drops
 * scripts.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class GLHandler {

    /**
     * Volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile GLHandler sInstance;

    private IGLHandler glHandler;

    private GLHandler() {
        // The constructor refuses to build a second instance once one exists.
        if (sInstance != null){
            throw new AssertionError("Another instance of " + GLHandler.class.getName() + " class already exists, Can't create a new instance.");
        }
    }

    public static GLHandler getInstance(){
        if (sInstance == null){
            synchronized (GLHandler.class){
                if (sInstance == null){
                    sInstance = new GLHandler();
                }
            }
        }
        return sInstance;
    }

    public interface  IGLHandler {
        void run(Runnable r);
    }

    public void executeJs(String script) {
        // Reading the field once keeps the null check and the call on the same handler if
        // setGLHandler runs concurrently.
        IGLHandler glHandler = this.glHandler;
        if (glHandler !=null) {
            glHandler.run(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
        }
    }

    public void setGLHandler(IGLHandler glHandler) {
        this.glHandler = glHandler;
    }
}
