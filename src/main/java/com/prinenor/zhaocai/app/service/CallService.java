package com.prinenor.zhaocai.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 通话服务：started by IMLoginUtils once the IM login succeeds, so the process keeps a running
 * service while the user is logged in. The call cloud it would listen to is not part of this
 * project, so it is a plain service.
 */
public class CallService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
