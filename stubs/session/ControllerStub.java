// Stand-in for media3's MediaSession, the public session object (a key here).
package session;

public class ControllerStub {}
