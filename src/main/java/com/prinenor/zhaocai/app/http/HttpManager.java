/*
 * Declares an empty class with no fields or methods.
 */
package com.prinenor.zhaocai.app.http;

public class HttpManager {
}
