// Stand-in for media3's Player.Commands.
package player;

import java.util.BitSet;

public class Commands {
    public static final Commands EMPTY = new Commands(new BitSet());
    /**
     * The flags set is mutable and shared with whoever passed it in (EMPTY included), unlike
     * media3's immutable Player.Commands.
     */
    public BitSet flags;

    public Commands(BitSet flags) { this.flags = flags; }

    public boolean contains(int command) { return flags.get(command); }
}
