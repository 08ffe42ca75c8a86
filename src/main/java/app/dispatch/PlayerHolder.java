/*
 * Owns the playback engine: a player wrapped with a command set whose bits 0 to 35 are all set;
 * repeat counts as on for any nonzero mode.
 */
package app.dispatch;

import java.util.BitSet;

import exo.PlayerImpl;
import player.Commands;
import session.PlayerWrapper;

public class PlayerHolder {
    public PlayerWrapper engine;

    public PlayerHolder() {
        BitSet all = new BitSet();
        all.set(0, 36);
        engine = new PlayerWrapper(new PlayerImpl(), new Commands(all));
    }

    public boolean isRepeating() { return engine.player.repeatMode != 0; }
}
