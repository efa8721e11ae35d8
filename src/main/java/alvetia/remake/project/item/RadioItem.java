/*
 * Radio item built with m_41503_(10), whose three hooks each run a procedure: using it passes the
 * resulting stack to RadioRightclickedProcedure, the glint asks RadioHasItemGlowingEffectProcedure
 * about the client level, and swinging calls RadioEntitySwingsItemProcedure with the swinger's
 * level.
 */
package alvetia.remake.project.item;

import alvetia.remake.project.procedures.RadioEntitySwingsItemProcedure;
import alvetia.remake.project.procedures.RadioHasItemGlowingEffectProcedure;
import alvetia.remake.project.procedures.RadioRightclickedProcedure;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class RadioItem extends Item {
	public RadioItem() {
		super(new Item.Properties().m_41503_(10));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The parent result is kept and returned as it is; the procedure gets its stack and acts
		// only through side effects.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		RadioRightclickedProcedure.execute(world, entity, ar.m_19095_());
		return ar;
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public boolean m_5812_(ItemStack itemstack) {
		// The stack is ignored, so all radios on one client share a single answer, taken from the
		// client level.
		return RadioHasItemGlowingEffectProcedure.execute(Minecraft.m_91087_().f_91073_);
	}

	@Override
	public boolean onEntitySwing(ItemStack itemstack, LivingEntity entity) {
		boolean retval = super.onEntitySwing(itemstack, entity);
		RadioEntitySwingsItemProcedure.execute(entity.m_9236_(), entity);
		return retval;
	}
}
