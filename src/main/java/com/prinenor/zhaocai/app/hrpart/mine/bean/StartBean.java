package com.prinenor.zhaocai.app.hrpart.mine.bean;

import java.io.Serializable;

/**
 * Data of the reply that pauses or reopens a job; callers read only the reply's code and msg.
 */
public class StartBean implements Serializable {
}
