/*
 * Integer ids naming the bindable variables; _all, zero, stands for every property at once.
 */
package com.example.administrator.policemap;

public class BR {
  public static final int _all = 0;

  public static final int uiViewModel = 1;

  public static final int viewModel = 2;
}
