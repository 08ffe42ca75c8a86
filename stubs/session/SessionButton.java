// Stand-in for media3's CommandButton.
package session;

public class SessionButton {
    public SessionCommand command;
    public int playerCommand;

    public SessionButton(SessionCommand command, int playerCommand) { this.command = command; this.playerCommand = playerCommand; }
}
