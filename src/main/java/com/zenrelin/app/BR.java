/*
 * Defines one binding id constant, _all, whose value is 0.
 */
package com.zenrelin.app;

public class BR {
  public static final int _all = 0;
}
