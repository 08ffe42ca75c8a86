// Stand-in for media3's PlayerWrapper.
package session;

import exo.PlayerImpl;
import player.Commands;

public class PlayerWrapper {
    public PlayerImpl player;
    Commands commands;

    public PlayerWrapper(PlayerImpl player, Commands commands) { this.player = player; this.commands = commands; }

    public Commands getAvailableCommands() { return commands; }
}
