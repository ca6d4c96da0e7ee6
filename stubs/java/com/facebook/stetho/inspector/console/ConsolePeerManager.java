package com.facebook.stetho.inspector.console;

import com.facebook.stetho.inspector.helper.ChromePeerManager;

/**
 * Stand-in for a class of Stetho, Facebook's debug inspector, which no registry serves.
 * The one peer manager of the Console domain; no Console domain is built here, so none exists.
 */
public class ConsolePeerManager extends ChromePeerManager {
  private static ConsolePeerManager sInstance;

  private ConsolePeerManager() {
  }

  public static synchronized ConsolePeerManager getInstanceOrNull() {
    return sInstance;
  }
}
