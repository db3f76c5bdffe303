package com.prinenor.zhaocai.app.hrpart.bean;

import java.io.Serializable;

/**
 * Has no fields; posting one closes the job-seeker main screen.
 */
public class FinishSeekMainBean implements Serializable {
}
