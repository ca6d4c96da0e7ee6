/*
 * Exposes the address and the response tied to a call.
 */
package util.codec;

import okhttp3.Address;
import okhttp3.Response;

public interface CallContext {
    Address getAddress();

    Response getResponse();
}
