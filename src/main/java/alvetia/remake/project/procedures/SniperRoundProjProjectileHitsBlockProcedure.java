/*
 * Sniper rounds reuse the rifle round's block rule, so both break the same blocks.
 */
package alvetia.remake.project.procedures;

import net.minecraft.world.level.LevelAccessor;

public class SniperRoundProjProjectileHitsBlockProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		RifleRoundProjProjectileHitsBlockProcedure.execute(world, x, y, z);
	}
}
