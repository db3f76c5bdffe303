/*
 * Empty Serializable type with no fields, so only its class carries any meaning.
 */
package com.prinenor.zhaocai.app.hrpart.home.bean;

import java.io.Serializable;

public class DeleteSuccess implements Serializable {

}
