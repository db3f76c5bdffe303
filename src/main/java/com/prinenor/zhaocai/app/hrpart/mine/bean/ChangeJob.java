/*
 * A serializable type with no fields or methods, so an instance carries only its type.
 */
package com.prinenor.zhaocai.app.hrpart.mine.bean;

import java.io.Serializable;

public class ChangeJob implements Serializable {
}
