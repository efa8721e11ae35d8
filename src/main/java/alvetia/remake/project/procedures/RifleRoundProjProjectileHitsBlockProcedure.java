package alvetia.remake.project.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class RifleRoundProjProjectileHitsBlockProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// rounds shatter glass and glass panes; every other block stops them intact
		if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() == Blocks.f_50058_
				|| world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() == Blocks.f_50185_)
			world.m_46961_(BlockPos.m_274561_(x, y, z), false);
	}
}
