// Stand-in for media3's ListenerSet.Event.
package util;

public interface ListenerEvent {
    void invoke(Object listener);
}
