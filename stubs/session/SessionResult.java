// Stand-in for media3's LibraryResult.
package session;

public class SessionResult {
    public int resultCode;
    public Object value;

    public SessionResult(int resultCode, Object value) { this.resultCode = resultCode; this.value = value; }
}
