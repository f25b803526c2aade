/*
 * Callback that hands an Android Bitmap image over to its receiver.
 */
package com.melnovik.interfaces;

import android.graphics.Bitmap;

public interface GetImageBitmapInterface {
    void getImage(Bitmap bitmap);
}
