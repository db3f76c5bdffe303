/*
 * Holds one message string, set by the constructor, for a token-invalid event.
 */
package com.prinenor.zhaocai.app.main.model;

//token 失效
public class TokenInvalidEvent
{
    public String message;

    public TokenInvalidEvent(String message)
    {
        this.message = message;
    }
}
