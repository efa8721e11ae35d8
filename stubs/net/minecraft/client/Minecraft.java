// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;

public class Minecraft {
	private static final Minecraft instance = new Minecraft();
	/**
	 * Never null here, unlike Minecraft, whose level stays null until a world is joined.
	 */
	public ClientLevel f_91073_ = new ClientLevel();

	public static Minecraft m_91087_() {
		return instance;
	}
}
