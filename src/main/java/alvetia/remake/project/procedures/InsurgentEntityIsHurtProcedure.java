/*
 * On a ServerLevel only, calls m_8767_ with f_123798_, the point, a count of 5 and offsets 0.3 and
 * 0.1; other accessors do nothing.
 */
package alvetia.remake.project.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;

public class InsurgentEntityIsHurtProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123798_, x, y, z, 5, 0.3, 0.3, 0.3, 0.1);
	}
}
