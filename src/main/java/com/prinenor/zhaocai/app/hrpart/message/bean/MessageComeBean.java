/*
 * Empty Serializable class with no fields or methods of its own.
 */
package com.prinenor.zhaocai.app.hrpart.message.bean;

import java.io.Serializable;

public class MessageComeBean implements Serializable {
}
