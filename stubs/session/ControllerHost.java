// Stand-in for media3's MediaController.
package session;

import android.os.Handler;

import java.util.ArrayList;

public class ControllerHost {
    public Handler handler;
    public Object listener;
    public ControllerImpl impl;
    public ControllerFuture future = new ControllerFuture();
    public ArrayList<Object> listeners = new ArrayList<>(), sent = new ArrayList<>();
    public boolean released;

    public ControllerHost(Handler handler) { this.handler = handler; }

    public void onConnected() { future.set(this); }

    public void onConnectFailed() { released = true; future.setException(new SecurityException("Session rejected the connection request.")); }

    public void connect(ControllerConnection listener) { listeners.add(listener); }
}
