// Stand-in for Kotlin's parameter null checks (Intrinsics, renamed).
package jvm;

public final class Checks {
    public static void notNullParam(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
}
