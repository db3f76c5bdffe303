/*
 * A single-callback crash notification; ClientApplication implements it and registers itself with
 * CrashHandler.
 */
package com.prinenor.zhaocai.app.application;

public interface CrashListener {
   void onCrashReceiver();
}
