/*
 * Holds the app's custom permission name as a string constant for code to reference.
 */
package com.example.administrator.policemap;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.example.administrator.policemap.permission.JPUSH_MESSAGE";
  }
}
