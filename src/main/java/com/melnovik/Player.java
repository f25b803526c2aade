/*
 * Extends VideoView so that each prepared video starts muted. The constructor registers this view
 * as its own prepared, completion and error listener. onPrepared keeps the MediaPlayer it is
 * handed and sets its volume to zero, and unmute later raises it to full through the same
 * logarithmic mapping. Completion does nothing, and errors are reported as not handled.
 */
package com.melnovik;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

public class Player extends VideoView implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private MediaPlayer _mediaPlayer;

    public Player(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(this);
        setOnCompletionListener(this);
        setOnErrorListener(this);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        _mediaPlayer = mp;

        mute();
    }

    private void mute() {
        setVolume(0);
    }

    public void unmute() {
        setVolume(100);
    }

    /**
     * Maps 0 to 100 onto a 0.0 to 1.0 gain as 1 minus log(100 minus volume) over log(100). For
     * example, 50 gives 1 minus 3.912 over 4.605, about 0.15. It requires onPrepared to have run
     * first, because _mediaPlayer is only assigned there.
     */
    private void setVolume(int volume) {
        final int maxVolume = 100;
        // Logarithmic volume curve; full volume (log of 0) is treated as 0
        final int remaining = maxVolume - volume;
        final float finalVolume = (float) (1.0 - (remaining > 0 ? Math.log(remaining) : 0.0) / Math.log(maxVolume));
        _mediaPlayer.setVolume(finalVolume, finalVolume);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
