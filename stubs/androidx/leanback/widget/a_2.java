// Stand-in for the record base class R8 synthesizes, with a merged throw helper (outside library).
package androidx.leanback.widget;

import java.util.List;

public abstract class a_2 {
    public static RuntimeException g(int index, List<?> list) { return new IllegalStateException("Unhandled insets callback " + list.get(index)); }
}
