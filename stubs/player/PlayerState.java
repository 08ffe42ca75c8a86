// Stand-in for media3 session's per-controller player state; only a return type.
package player;

public class PlayerState {}
