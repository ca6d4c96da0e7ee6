package com.facebook.stetho.server;

/**
 * Stand-in for a class of Stetho, Facebook's debug inspector, which no registry serves.
 * An accepted connection; the stand-in servers accept none, so it holds nothing.
 */
public class SocketLike {
}
