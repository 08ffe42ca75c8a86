// Stand-in for AndroidX core's InputContentInfoCompat (outside library).
package support;

public final class InputContent {
    public final Object info;
    public InputContent(Object info) { this.info = info; }
}
