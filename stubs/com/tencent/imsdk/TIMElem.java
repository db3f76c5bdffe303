package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM: base of a message element.
 */
public abstract class TIMElem {
}
