package com.facebook.stetho.inspector.console;

import com.facebook.stetho.inspector.helper.ChromePeerManager;

/** The one peer manager of the Console domain; it exists once the domain is set up. */
public class ConsolePeerManager extends ChromePeerManager {
  private static ConsolePeerManager sInstance;

  private ConsolePeerManager() {
  }

  public static synchronized ConsolePeerManager getOrCreateInstance() {
    if (sInstance == null) {
      sInstance = new ConsolePeerManager();
    }
    return sInstance;
  }

  public static synchronized ConsolePeerManager getInstanceOrNull() {
    return sInstance;
  }
}
