// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
	public boolean spectator;

	public ServerPlayer(ServerLevel level) {
		super(level);
	}

	@Override
	public boolean m_5833_() {
		// A plain flag here; Minecraft derives it from the player's game mode.
		return spectator;
	}
}
