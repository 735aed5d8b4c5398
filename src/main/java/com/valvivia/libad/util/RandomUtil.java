/*
 * Returns true with chance p by comparing it with Math.random's uniform value in [0, 1).
 */
package com.valvivia.libad.util;

public class RandomUtil {
    public static boolean isWithProbability(double p) {
        return Math.random() < p;
    }
}
