/*
 * Spawn check that converts the coordinates to a block position and returns m_46861_ there.
 */
package alvetia.remake.project.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public class InsurgentNaturalEntitySpawningConditionProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// insurgents spawn outdoors only
		return world.m_46861_(BlockPos.m_274561_(x, y, z));
	}
}
