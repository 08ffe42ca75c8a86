// Stand-in for media3's FlagSet.Builder; a flag set is a BitSet.
package flags;

import java.util.BitSet;

public final class FlagSetBuilder extends BitSet {
    public FlagSetBuilder(int kind) {}

    public void addAll(BitSet flags) { or(flags); }

    public void add(int flag) { set(flag); }

    public BitSet build() { return BitSet.valueOf(toLongArray()); }
}
