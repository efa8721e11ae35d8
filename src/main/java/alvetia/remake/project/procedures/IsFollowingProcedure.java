/*
 * Reports the shared per-world isFollowing flag that the radio procedures set and clear.
 */
package alvetia.remake.project.procedures;

import alvetia.remake.project.network.AlvetiaModVariables;

import net.minecraft.world.level.LevelAccessor;

public class IsFollowingProcedure {
	public static boolean execute(LevelAccessor world) {
		return (AlvetiaModVariables.MapVariables.get(world).isFollowing);
	}
}
