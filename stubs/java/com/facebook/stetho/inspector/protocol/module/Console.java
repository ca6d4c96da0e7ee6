package com.facebook.stetho.inspector.protocol.module;

/**
 * Stand-in for a class of Stetho, Facebook's debug inspector, which no registry serves.
 * The devtools Console domain's message types.
 */
public class Console {

  public enum MessageLevel {
    LOG,
    WARNING,
    ERROR,
    DEBUG
  }

  public enum MessageSource {
    XML,
    JAVASCRIPT,
    NETWORK,
    CONSOLE_API,
    STORAGE,
    APPCACHE,
    RENDERING,
    CSS,
    SECURITY,
    OTHER
  }

  public static class ConsoleMessage {
    public MessageSource source;
    public MessageLevel level;
    public String text;
  }

  /** The params of the Console.messageAdded notification. */
  public static class MessageAddedRequest {
    public ConsoleMessage message;
  }
}
