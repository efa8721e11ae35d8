// Stand-in for Minecraft.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;

import java.util.ArrayList;
import java.util.List;

public class ServerGamePacketListenerImpl {
	public final List<Packet<?>> sent = new ArrayList<>();

	public void m_9829_(Packet<?> packet) {
		// Only stores the packet; Minecraft writes it to the player's connection.
		sent.add(packet);
	}
}
