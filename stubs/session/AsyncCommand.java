// Stand-in for media3's ConnectedControllersManager.AsyncCommand.
package session;

public interface AsyncCommand {
    concurrent.ListenableResult run();
}
