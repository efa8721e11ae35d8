// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class OpenDoorGoal extends Goal {
	/**
	 * Does nothing; Minecraft's goal keeps the mob and opens doors on its path.
	 */
	public OpenDoorGoal(Mob mob, boolean closeDoor) {
	}
}
