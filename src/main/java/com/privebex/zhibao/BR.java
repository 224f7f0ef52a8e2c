/*
 * Data-binding variable ids: _all is 0 and viewmodel is 1, mirrored in InnerBrLookup.
 */
package com.privebex.zhibao;

public class BR {
  public static final int _all = 0;

  public static final int viewmodel = 1;
}
