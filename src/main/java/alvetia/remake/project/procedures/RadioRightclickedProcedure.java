/*
 * Starts a delayed backup request: when following is off and the item is not locked for the
 * player, it locks the item, shows a message, then through two nested queued tasks broadcasts an
 * announcement and later sets and syncs isFollowing.
 */
package alvetia.remake.project.procedures;

import alvetia.remake.project.AlvetiaMod;
import alvetia.remake.project.network.AlvetiaModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class RadioRightclickedProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The flag is read only at click time, and a non-player entity skips the item lock
		// entirely, so only players are kept from stacking requests.
		if (!AlvetiaModVariables.MapVariables.get(world).isFollowing && !(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.m_36335_().m_41519_(itemstack.m_41720_()))) {
			{
				// 1200 ticks is a minute at 20 ticks per second, longer than the 260-tick path to
				// following, so a player cannot queue a second request before the first completes.
				if (entity instanceof Player _plr)
					_plr.m_36335_().m_41524_(itemstack.m_41720_(), 1200);
			}
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Requesting Backup"), true);
			// announce after 60 ticks, then 200 ticks later backup starts following and the radio takes one point of damage
			AlvetiaMod.queueServerWork(60, () -> {
				if (!world.m_5776_() && world.m_7654_() != null)
					world.m_7654_().m_6846_()
							.m_240416_(Component.m_237113_("Radio: Backup will arrive to their respective leaders in 10 seconds"), false);
				// The inner delay counts from when the outer task runs, so isFollowing turns true
				// 60 + 200 = 260 ticks after the click, and 200 ticks matches the announced 10
				// seconds.
				AlvetiaMod.queueServerWork(200, () -> {
					AlvetiaModVariables.MapVariables.get(world).isFollowing = true;
					AlvetiaModVariables.MapVariables.get(world).syncData(world);
					// When the damage call reports true, the stack is shrunk by one and its damage
					// value reset to zero.
					if (itemstack.m_220157_(1, RandomSource.m_216327_(), null)) {
						itemstack.m_41774_(1);
						itemstack.m_41721_(0);
					}
				});
			});
		}
	}
}
