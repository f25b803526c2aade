// Stand-in for the ACProgress library (cc.cloudist.acplibrary), which is not served: a small
// progress dialog that cycles through the given images. Only the members CommonUtils.showProgressDialog
// uses.
package cc.cloudist.acplibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.widget.ImageView;

public class ACProgressCustom extends Dialog {

    private final int[] mImages;
    private final float mSpeed;
    private AnimationDrawable mFrames;

    private ACProgressCustom(Builder builder) {
        super(builder.mContext);
        mImages = builder.mImages;
        mSpeed = builder.mSpeed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mFrames = new AnimationDrawable();
        int frameMillis = Math.max(1, Math.round(1000f / mSpeed));
        for (int image : mImages) {
            mFrames.addFrame(ContextCompat.getDrawable(getContext(), image), frameMillis);
        }
        mFrames.setOneShot(false);
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(mFrames);
        setContentView(imageView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mFrames.start();
    }

    @Override
    protected void onStop() {
        mFrames.stop();
        super.onStop();
    }

    public static class Builder {

        private final Context mContext;
        private int[] mImages = new int[0];
        private float mSpeed = 6f;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Frames per second of the image cycle.
         */
        public Builder speed(float speed) {
            mSpeed = speed;
            return this;
        }

        /**
         * Drawable resources shown one after another, in this order.
         */
        public Builder useImages(int... images) {
            mImages = images;
            return this;
        }

        public ACProgressCustom build() {
            return new ACProgressCustom(this);
        }
    }
}
