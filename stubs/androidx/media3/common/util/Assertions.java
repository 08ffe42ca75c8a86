// Stand-in for Media3's Assertions (outside library).
package androidx.media3.common.util;

public final class Assertions {
    public static void checkArgument(boolean expression, Object errorMessage) { if (!expression) throw new IllegalArgumentException(String.valueOf(errorMessage)); }

    public static void checkState(boolean expression) { if (!expression) throw new IllegalStateException(); }
}
