/*
 * Stand-in for the OPPO push SDK (com.heytap.mcssdk): told the result of
 * PushManager.register (the app's thirdpush.OPPOPushImpl implements it).
 */
package com.heytap.mcssdk.callback;

public interface PushCallback {
    /** responseCode 0 with the registration id on success, else an error code and null. */
    void onRegister(int responseCode, String registerID);
}
