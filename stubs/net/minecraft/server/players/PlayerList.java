// Stand-in for Minecraft.
package net.minecraft.server.players;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class PlayerList {
	private final MinecraftServer server;

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public void m_240416_(Component message, boolean overlay) {
		// Reaches only overworld players; Minecraft sends to every player on the server.
		server.m_129783_().m_6907_().forEach(player -> player.m_5661_(message, overlay));
	}
}
