// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends PathfinderMob {
	private boolean tame;
	private LivingEntity owner;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
	}

	public boolean m_21824_() {
		return tame;
	}

	/**
	 * Keeps the player itself; Minecraft stores the owner's UUID and looks it up.
	 */
	public void m_21828_(Player player) {
		tame = true;
		owner = player;
	}

	public LivingEntity m_269323_() {
		return owner;
	}
}
