// Stand-in for media3's MediaSession.ControllerInfo.
package session;

public final class ControllerInfo {
    public String packageName;
    public int interfaceVersion;
    public ControllerBinder callback;

    public ControllerInfo(String packageName, int interfaceVersion, ControllerCallback callback) { this.packageName = packageName; this.interfaceVersion = interfaceVersion; this.callback = new ControllerBinder(callback); }
}
