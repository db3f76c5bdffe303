package com.prinenor.zhaocai.app.hrpart.bean;

import java.io.Serializable;

/**
 * Has no fields; posting one closes the screens of the organization choice.
 */
public class ChooseFinishBean implements Serializable {
}
