/*
 * Stand-in for the Huawei HMS push agent (com.huawei.android.hms.agent): told the result of
 * HMSAgent.connect.
 */
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
