// Stand-in for Guava's ListenableFuture of a media controller.
package session;

public class ControllerFuture extends concurrent.SettableResult<Object> {}
