package com.prinenor.zhaocai.app.hrpart.bean;

import java.io.Serializable;

/**
 * Has no fields; posting one closes UserAuthenticationActivity after face authentication.
 */
public class AuthFinishBean implements Serializable {
}
