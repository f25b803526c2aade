/*
 * Callback pair: onSuccess carries a success flag, and onFailure carries a cancel flag.
 */
package com.melnovik.interfaces;

public interface CallbackOkCancelInterface {
    void onSuccess(boolean isOk);
    void onFailure(boolean isCancel);

}
