/*
 * Custom permission names under the app's package, kept as string constants so code can refer to
 * them when processing and receiving push messages.
 */
package com.prinenor.zhaocai.app;

public final class Manifest {
    public final static class permission {
        public static final String PROCESS_PUSH_MSG = "com.prinenor.zhaocai.app.permission.PROCESS_PUSH_MSG";
        public static final String MIPUSH_RECEIVE = "com.prinenor.zhaocai.app.permission.MIPUSH_RECEIVE";
        public static final String MESSAGE = "com.prinenor.zhaocai.app.push.permission.MESSAGE";
        public static final String C2D_MESSAGE = "com.prinenor.zhaocai.app.permission.C2D_MESSAGE";
    }
}
