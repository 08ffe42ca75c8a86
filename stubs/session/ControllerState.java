// Stand-in for media3 session's per-controller state; only a return type.
package session;

public class ControllerState {}
