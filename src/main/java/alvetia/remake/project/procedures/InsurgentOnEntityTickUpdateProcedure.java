/*
 * Per-tick hook that fires RifleRoundProjEntity.shoot at the mob's target when f_19797_ is a
 * multiple of 20, for example at 20 and 40, provided the target is non-null and passes m_6084_.
 */
package alvetia.remake.project.procedures;

import alvetia.remake.project.entity.RifleRoundProjEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;

public class InsurgentOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// once a second, fire a rifle round at a living target
		if (entity.f_19797_ % 20 == 0 && entity instanceof Mob _mob && _mob.m_5448_() != null && _mob.m_5448_().m_6084_())
			RifleRoundProjEntity.shoot(_mob, _mob.m_5448_());
	}
}
