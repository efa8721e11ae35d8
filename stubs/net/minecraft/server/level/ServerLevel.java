// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	public final List<Particle> particles = new ArrayList<>();

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	public List<ServerPlayer> m_8795_(Predicate<? super ServerPlayer> filter) {
		return m_6907_().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).filter(filter).toList();
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double xDist,
			double yDist, double zDist, double speed) {
		// Only records the call and returns count; Minecraft sends packets to nearby players and
		// returns how many got them.
		particles.add(new Particle(type, x, y, z, count));
		return count;
	}

	public record Particle(ParticleOptions type, double x, double y, double z, int count) {
	}
}
