package app.util;

import java.util.ArrayList;

// The pooled objects handed out by CompatFactory.create(): a new empty list each call.
public final class ObjectSource {
    public static Object obtain() { return new ArrayList<>(); }
}
