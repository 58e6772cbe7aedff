/*
 * Holds the C2D_MESSAGE permission name string for this package.
 */
package com.talranex.kzl.talranex;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.talranex.kzl.talranex.permission.C2D_MESSAGE";
  }
}
