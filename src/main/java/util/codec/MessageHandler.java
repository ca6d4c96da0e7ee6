/*
 * A Handler bound to the given Looper that passes every message it receives, together with its
 * owning MessengerClient, to MessengerClient.handleIncomingMessage.
 */
package util.codec;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.firebase_messaging.zze;

final class MessageHandler extends zze {
    private final MessengerClient owner;

    MessageHandler(MessengerClient messengerClient, Looper looper) {
        super(looper);
        owner = messengerClient;
    }

    @Override
    public final void handleMessage(Message message) {
        MessengerClient.handleIncomingMessage(owner, message);
    }
}
