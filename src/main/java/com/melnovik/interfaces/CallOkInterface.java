/*
 * Single-method callback that reports a yes-or-no result through onSuccess.
 */
package com.melnovik.interfaces;

public interface CallOkInterface {
    void onSuccess(boolean isOk);
}
