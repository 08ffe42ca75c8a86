// Stand-in for media3's SessionCommand.
package session;

import android.os.Bundle;

import java.util.Objects;

public class SessionCommand {
    public static final SessionCommand SENTINEL = new SessionCommand(Bundle.EMPTY, "");
    public int commandCode;
    public String customAction;

    // A custom command (code 0); its extras are not kept.
    public SessionCommand(Bundle extras, String action) { commandCode = 0; customAction = action; }

    /**
     * Code 0, the custom command code, is accepted here, unlike media3, which rejects it in this
     * constructor.
     */
    public SessionCommand(int code) { commandCode = code; customAction = ""; }

    @Override public boolean equals(Object o) { return o instanceof SessionCommand && ((SessionCommand) o).commandCode == commandCode && ((SessionCommand) o).customAction.equals(customAction); }

    @Override public int hashCode() { return Objects.hash(commandCode, customAction); }
}
