/*
 * Fetches an image over HTTP in the background, decodes it and redraws it with rounded corners
 * before passing it to the callback. doInBackground opens the URL with ten-second connect and read
 * timeouts and decodes the stream. Any exception or undecodable data ends in null, which
 * onPostExecute drops without calling the callback.
 */
package com.melnovik.async;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.AsyncTask;

import com.melnovik.interfaces.GetImageBitmapInterface;
import com.melnovik.util.LogUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an image, rounds its corners with the radii given (0, 0 keeps it square) and hands the
 * result to GetImageBitmapInterface on the main thread. A failed load calls nothing.
 */
public class GetImageBitmap extends AsyncTask<Void, Void, Bitmap> {

    private static final String TAG = "GetImageBitmap";
    private final String imageURL;
    /**
     * Corner radii in pixels along x and y, passed straight to drawRoundRect.
     */
    private final int rx, ry;
    private final GetImageBitmapInterface getImageBitmapInterface;

    public GetImageBitmap(String imageURL, int rx, int ry, GetImageBitmapInterface getImageBitmapInterface) {
        this.imageURL = imageURL;
        this.rx = rx;
        this.ry = ry;
        this.getImageBitmapInterface = getImageBitmapInterface;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(imageURL).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            // round runs here on the background thread, so the callback gets the finished bitmap.
            return bitmap != null ? round(bitmap) : null;
        } catch (Exception e) {
            LogUtils.errorLog(TAG, "Image not loaded from " + imageURL + ": " + e);
            return null;
        } finally {
            // The connection is released whether the download succeeded or threw.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            getImageBitmapInterface.getImage(bitmap);
        }
    }

    private Bitmap round(Bitmap bitmap) {
        // The new ARGB_8888 bitmap starts fully transparent, so the area outside the rounded
        // rectangle stays see-through. For example, a 200 by 100 image with rx and ry of 20 gets
        // transparent corners with 20-pixel radii, while 0 and 0 copy every pixel.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The rectangle matches the source size, so the shader maps each pixel to its own place
        // and the CLAMP edge mode never comes into play.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), rx, ry, paint);
        return output;
    }
}
