/*
 * Integer codes sent as the argument of the gravity-change JavaScript event. GravityDetector sends
 * only codes 1 through 6.
 */
package org.cocos2dx.javascript;

public class GravityType {

    public static final int UNKNOWN = 0;
    public static final int DEVICE_RIGHT_SIDE_DOWN = 1;
    public static final int DEVICE_LEFT_SIDE_DOWN = 2;
    public static final int DEVICE_UPRIGHT = 3;
    public static final int DEVICE_HANDSTAND = 4;
    public static final int DEVICE_SCREEN_UP = 5;
    public static final int DEVICE_SCREEN_DOWN = 6;
}
