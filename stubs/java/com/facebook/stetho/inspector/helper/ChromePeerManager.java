package com.facebook.stetho.inspector.helper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds the devtools peers attached to one domain and sends each of them that domain's
 * notifications.
 */
public class ChromePeerManager {

  /** A connected devtools client: it takes a notification as a method name and its params. */
  public interface Peer {
    void invokeMethod(String method, Object params);
  }

  private final Set<Peer> mPeers = new CopyOnWriteArraySet<>();

  public void sendNotificationToPeers(String method, Object params) {
    for (Peer peer : mPeers) {
      peer.invokeMethod(method, params);
    }
  }
}
