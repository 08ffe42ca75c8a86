// Stand-in for MediaSessionManager.RemoteUserInfo.
package browser;

public class RemoteUserInfo {
    public String packageName;
    public int pid, uid;

    public RemoteUserInfo(String packageName, int pid, int uid) { this.packageName = packageName; this.pid = pid; this.uid = uid; }
}
