package com.facebook.stetho.inspector.helper;

/**
 * Stand-in for a class of Stetho, Facebook's debug inspector, which no registry serves.
 * The devtools clients attached to a domain; nothing starts the inspector, so none attaches and
 * a notification goes to no one.
 */
public class ChromePeerManager {
    public void sendNotificationToPeers(String method, Object params) {
    }
}
