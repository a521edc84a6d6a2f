package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
