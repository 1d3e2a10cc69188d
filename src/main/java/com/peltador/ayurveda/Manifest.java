/*
 * Holds the app's custom permission names, each prefixed with the package name.
 */
package com.peltador.ayurveda;

public final class Manifest
{
  public static final class permission
  {
    public static final String C2D_MESSAGE = "com.peltador.ayurveda.permission.C2D_MESSAGE";

    public static final String MAPS_RECEIVE = "com.peltador.ayurveda.permission.MAPS_RECEIVE";
  }
}
