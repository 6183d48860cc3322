/*
 * Declares a single binding-variable id, _all, with value zero.
 */
package com.melnelix.zhuoyuenovel;

public class BR {
  public static final int _all = 0;
}
