/*
 * Callback with two boolean hooks, one for success and one for a click.
 */
package com.melnovik.interfaces;

public interface CallbackOkInterface {

    void onSuccess(boolean isOk);

    void onClick(boolean isOk);
}
