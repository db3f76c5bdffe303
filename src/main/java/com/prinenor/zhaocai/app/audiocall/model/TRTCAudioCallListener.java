/*
 * Callback contract for one audio call: invitations and group invitee updates, each remote user's
 * joining, leaving, rejecting, not answering or being busy, call-wide cancel, timeout and end,
 * errors, and per-user audio availability and volume.
 */
package com.prinenor.zhaocai.app.audiocall.model;

import java.util.List;
import java.util.Map;

/**
 * 负责接收IM的信令回调并转发给通话界面
 */
public interface TRTCAudioCallListener {
    void onInvited(String sender, List<String> inviteeList, boolean isFromGroup, int callType);

    void onGroupCallInviteeListUpdate(List<String> inviteeList);

    void onUserEnter(String user);

    void onUserLeave(String user);

    void onReject(String user);

    void onNoResp(String user);

    void onLineBusy(String user);

    void onCallingCancel();

    void onCallingTimeout();

    void onCallEnd();

    void onError(int errCode, String errMsg);

    void onUserAudioAvailable(String userId, boolean isAudioAvailable);

    /**
     * The map is keyed by user id, each entry holding that user's volume value.
     */
    void onUserVoiceVolume(Map<String, Integer> volumeMap);
}
