package util.codec;

import android.os.IInterface;
import android.os.Message;
import android.os.RemoteException;

/**
 * The older form of a service's messenger, for binders that are not an android.os.Messenger:
 * sends one message to the service.
 */
interface MessengerDelegate extends IInterface {
    void send(Message message) throws RemoteException;
}
