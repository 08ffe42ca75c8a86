// Stand-in for a static helper merged by the app's shrinker (media session; outside library).
package com.bumptech.glide;

import android.os.RemoteException;

import session.ControllerCallback;

public final class e_2 {
    // Tells a controller it is disconnected; a controller that has gone away is ignored.
    public static void h(ControllerCallback callback) {
        try {
            callback.onDisconnected(0);
        } catch (RemoteException gone) {
            return;
        }
    }
}
