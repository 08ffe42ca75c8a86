// Stand-in for AndroidX lifecycle's SynchronizedObject lock (outside library).
package sync;

public final class MonitorObject {
    public MonitorObject(int kind) {
    }
}
