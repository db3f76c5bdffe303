package com.tencent.qcloud.tim.uikit.component;

/**
 * Stand-in for TUIKit: the voice-message player. This chat has no voice input, so nothing is ever
 * playing and stopPlay has nothing to stop.
 */
public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void stopPlay() {
    }
}
