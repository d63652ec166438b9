/*
 * Class with a single int constant, _all, set to zero.
 */
package com.ys.common;

public class BR {
  public static final int _all = 0;
}
