// Stand-in for the browser library's predefined custom actions.
package session;

import java.util.Set;

public final class SessionActions {
    static final Set<String> PREDEFINED = Set.of("android.support.v4.media.action.DOWNLOAD", "android.support.v4.media.action.REMOVE_DOWNLOADED_FILE");

    public static boolean isPredefined(String action) { return action != null && PREDEFINED.contains(action); }
}
