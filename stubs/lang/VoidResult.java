// Stand-in for Guava's immediate void future.
package lang;

import concurrent.SettableResult;

public class VoidResult extends SettableResult<Void> {
    public static final VoidResult INSTANCE = new VoidResult();

    { set(null); }
}
