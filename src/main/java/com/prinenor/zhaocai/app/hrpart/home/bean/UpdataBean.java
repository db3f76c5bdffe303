/*
 * Empty Serializable event type; ReHomeFragment reloads its job titles whenever one is posted on
 * EventBus.
 */
package com.prinenor.zhaocai.app.hrpart.home.bean;

import java.io.Serializable;

public class UpdataBean implements Serializable {

}
