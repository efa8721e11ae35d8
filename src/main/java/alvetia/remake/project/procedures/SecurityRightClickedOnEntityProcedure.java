/*
 * Handles one entity using another while holding a specific item: an already tamed target only
 * gets a notice, otherwise each attempt removes one matching item from a player and succeeds one
 * time in ten, taming the target to that player.
 */
package alvetia.remake.project.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;

public class SecurityRightClickedOnEntityProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Non-living sources, and sources not holding the item, cause nothing at all.
		if (sourceentity instanceof LivingEntity _entity && _entity.m_21055_(Items.f_42616_)) {
			// An already tamed target costs no item and only gets the notice.
			if (entity instanceof TamableAnimal _tamEnt && _tamEnt.m_21824_()) {
				if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(entity.m_5446_().getString() + " is already Recruited"), true);
			} else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 10) == 5) {
				// one in ten chance: the item is used up and the entity is tamed by the player
				if (sourceentity instanceof Player _player) {
					_player.m_150109_().m_36022_(p -> p.m_41720_() == Items.f_42616_, 1, _player.f_36095_.m_39730_());
				}
				// A success on a target that is not a TamableAnimal still uses the item and sends
				// the recruited message without taming anything.
				if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
				if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(entity.m_5446_().getString() + " Has Been Recruited"), true);
			} else {
				// failed attempt still uses up one item
				if (sourceentity instanceof Player _player) {
					_player.m_150109_().m_36022_(p -> p.m_41720_() == Items.f_42616_, 1, _player.f_36095_.m_39730_());
				}
			}
		}
	}
}
