package com.prinenor.zhaocai.app.hrpart.bean;

import java.io.Serializable;

/**
 * Has no fields; posted when the IM login fails, so the IM signature is fetched again.
 */
public class ImPastBean implements Serializable {
}
