package alvetia.remake.project;

import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** Loads the mod as the start does and opens a fresh server for each test. */
final class Game {
	static MinecraftServer open() throws ReflectiveOperationException {
		Main.load(AlvetiaMod.class.getName());
		return Main.open();
	}

	static ServerPlayer player(ServerLevel level, double x, double z) {
		ServerPlayer player = new ServerPlayer(level);
		player.m_6034_(x, 0, z);
		level.m_7967_(player);
		return player;
	}

	static void tick(MinecraftServer server, int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tick();
	}
}
