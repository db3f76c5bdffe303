/*
 * Stand-in for the Huawei HMS push agent (com.huawei.android.hms.agent): told the result of
 * HMSAgent.Push.getToken.
 */
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rtnCode);
}
