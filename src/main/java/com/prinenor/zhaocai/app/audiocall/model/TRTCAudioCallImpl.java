package com.prinenor.zhaocai.app.audiocall.model;

/**
 * 音视频通话的信令。The call cloud (TRTC) is not part of this project; what remains is the call
 * record that travels as a chat message ("videocall"/"phonecall"), which ChatLayoutHelper reads
 * as a CallModel.
 */
public class TRTCAudioCallImpl {

    /**
     * One call event: action 1 dialling, 2 cancelled by the caller, 3 rejected, 5 hung up (with
     * duration in seconds), 6 line busy; callType 1 voice, otherwise video.
     */
    public static class CallModel {
        public int action;
        public int callType;
        public long duration;

        @Override
        public String toString() {
            return "CallModel{" +
                    "action=" + action +
                    ", callType=" + callType +
                    ", duration=" + duration +
                    '}';
        }
    }
}
