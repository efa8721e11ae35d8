/*
 * Returns the shared isFollowing flag, which the radio request turns on and the swing clears.
 */
package alvetia.remake.project.procedures;

import alvetia.remake.project.network.AlvetiaModVariables;

import net.minecraft.world.level.LevelAccessor;

public class RadioHasItemGlowingEffectProcedure {
	public static boolean execute(LevelAccessor world) {
		return (AlvetiaModVariables.MapVariables.get(world).isFollowing);
	}
}
