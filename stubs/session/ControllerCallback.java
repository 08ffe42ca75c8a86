// Stand-in for media3's IMediaController.
package session;

import android.os.*;

public interface ControllerCallback extends android.os.IInterface {
    void onConnected(int sequence, Bundle state) throws RemoteException;

    void onDisconnected(int sequence) throws RemoteException;

    /**
     * Takes the result object directly, where media3's controller binder receives the session
     * result as a Bundle.
     */
    void onSessionResult(int sequence, CommandResult result) throws RemoteException;
}
