package com.welrotec.fido.uaf;

/**
 * A FIDO UAF client: answers a server's request, as the arguments describe it, in a task that
 * reports to the arguments' response callback.
 */
public interface FidoClient {
    FidoResponseTask respondWithArgs(FidoRespondArgs args);
}
