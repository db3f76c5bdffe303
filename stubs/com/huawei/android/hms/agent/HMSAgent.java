/*
 * Stand-in for the Huawei HMS push agent (com.huawei.android.hms.agent): push is a server that
 * can't be had here; connect and getToken answer with HMSAGENT_NO_SERVICE.
 */
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public final class HMSAgent {

    /** Result codes given to the handlers. */
    public static final class AgentResultCode {
        /** There is no HMS push service. */
        public static final int HMSAGENT_NO_SERVICE = -1;
    }

    /** Nothing to set up without the service. */
    public static void init(Application app) {
    }

    public static void connect(Activity activity, ConnectHandler callback) {
        if (callback != null) {
            callback.onConnect(AgentResultCode.HMSAGENT_NO_SERVICE);
        }
    }

    /** The push part of the agent. */
    public static final class Push {

        public static void getToken(GetTokenHandler handler) {
            if (handler != null) {
                handler.onResult(AgentResultCode.HMSAGENT_NO_SERVICE);
            }
        }
    }
}
