/*
 * Plays the bundled call_me_ring raw sound on a loop with a single MediaPlayer owned by the
 * instance. playFromRawFile always stops and releases any earlier player first.
 * stopPlayFromRawFile must be called to silence the sound and free the player.
 */
package com.prinenor.zhaocai.app.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.prinenor.zhaocai.app.R;

import java.io.IOException;

public class MediaPlayerUtils {

    private Context context;
    private MediaPlayer mPlayer;

    public MediaPlayerUtils(Context context) {
        this.context = context;
    }

    public void  playFromRawFile(){
        try {
            stopPlayFromRawFile();
            mPlayer = new MediaPlayer();
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(R.raw.call_me_ring);
            try {
                // Raw resources sit inside the package file, so the descriptor is only valid
                // together with its start offset and length; it can be closed once the data source
                // is set.
                mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                if (!mPlayer.isPlaying()){
                    // prepare is synchronous, so start can follow immediately on the same thread.
                    mPlayer.prepare();
                    mPlayer.start();
                    mPlayer.setLooping(true);
                }
            } catch (IOException e) {
                mPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopPlayFromRawFile(){
        if (mPlayer != null) {

            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.release();
        }
        mPlayer = null;
    }
}
