package com.prinenor.zhaocai.app.hrpart.bean;

import java.io.Serializable;

/**
 * Has no fields; posting one closes the recruiter main screen.
 */
public class FinishHrMainBean implements Serializable {
}
