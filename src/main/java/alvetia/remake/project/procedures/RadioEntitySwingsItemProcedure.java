/*
 * Turns the shared isFollowing flag off, syncs the change, and tells a player holder that backup
 * will hold position.
 */
package alvetia.remake.project.procedures;

import alvetia.remake.project.network.AlvetiaModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class RadioEntitySwingsItemProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only acts while following is on, so calling it again while backup already holds sends no
		// sync and no message.
		if (AlvetiaModVariables.MapVariables.get(world).isFollowing == true) {
			AlvetiaModVariables.MapVariables.get(world).isFollowing = false;
			AlvetiaModVariables.MapVariables.get(world).syncData(world);
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Backup will now hold their current position"), true);
		}
	}
}
