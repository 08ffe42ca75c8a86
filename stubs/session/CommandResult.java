// Stand-in for media3's SessionResult.
package session;

import android.os.Bundle;

public class CommandResult {
    public int resultCode;
    public Bundle extras = new Bundle();

    public CommandResult(int resultCode) { this.resultCode = resultCode; }
}
