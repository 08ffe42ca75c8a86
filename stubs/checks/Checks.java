// Stand-in for AndroidX core's Preconditions (outside library).
package checks;

public final class Checks {
    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
