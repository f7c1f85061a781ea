/*
 * Gives each bindable name an integer id, with zero reserved for _all.
 */
package com.pelritec.history;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
