/*
 * Receives a purchase outcome: state 0 for success, a nonzero code otherwise.
 */
package com.valvivia.libad.billing;

public interface PurchaseCallback {
    void onResult(int state, String msg);
}
