// Stand-in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Level implements LevelAccessor {
	public final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final boolean clientSide;
	public int light = 15;

	protected Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	@Override
	public boolean m_5776_() {
		return clientSide;
	}

	@Override
	public MinecraftServer m_7654_() {
		return null;
	}

	public boolean m_7967_(Entity entity) {
		return entities.add(entity);
	}

	public List<? extends Player> m_6907_() {
		return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		blocks.put(pos, state);
		return true;
	}

	/**
	 * Ignores dropBlock and shows no break effects, unlike Minecraft.
	 */
	@Override
	public boolean m_46961_(BlockPos pos, boolean dropBlock) {
		return !m_8055_(pos).m_60795_() && m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	@Override
	public boolean m_46861_(BlockPos pos) {
		return blocks.entrySet().stream().noneMatch(e -> !e.getValue().m_60795_() && e.getKey().m_123341_() == pos.m_123341_()
				&& e.getKey().m_123343_() == pos.m_123343_() && e.getKey().m_123342_() > pos.m_123342_());
	}

	/**
	 * Uses one level-wide light value instead of Minecraft's per-position lighting.
	 */
	@Override
	public int m_45524_(BlockPos pos, int amount) {
		return Math.max(0, light - amount);
	}

	/**
	 * Only damages living entities; unlike Minecraft, no blocks break, there is no knockback, and
	 * cover never reduces damage.
	 */
	public void m_254849_(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
		double reach = power * 2;
		for (Entity entity : List.copyOf(entities)) {
			double impact = 1 - Math.sqrt(entity.m_20275_(x, y, z)) / reach;
			if (entity instanceof LivingEntity living && impact >= 0)
				living.m_6469_(new DamageSource(), (float) ((impact * impact + impact) / 2 * 7 * reach + 1));
		}
	}

	public enum ExplosionInteraction {
		MOB
	}
}
