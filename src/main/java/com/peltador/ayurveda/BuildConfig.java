package com.peltador.ayurveda;

public final class BuildConfig
{
  public static final boolean DEBUG = true;
}
