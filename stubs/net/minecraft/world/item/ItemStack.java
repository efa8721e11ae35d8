// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(null, 0);
	private final Item item;
	private int count, damage;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
	}

	public boolean m_41619_() {
		return item == null || count <= 0;
	}

	/**
	 * Returns null when empty, where Minecraft returns air.
	 */
	public Item m_41720_() {
		return m_41619_() ? null : item;
	}

	public boolean m_150930_(Item item) {
		return m_41720_() == item;
	}

	public int m_41613_() {
		return count;
	}

	public void m_41774_(int amount) {
		count -= amount;
	}

	public int m_41773_() {
		return damage;
	}

	public void m_41721_(int damage) {
		this.damage = damage;
	}

	/**
	 * Ignores the random source and player, so there is no Unbreaking reduction as in Minecraft.
	 */
	public boolean m_220157_(int amount, RandomSource random, ServerPlayer player) {
		if (item.m_41462_() <= 0)
			return false;
		damage += amount;
		return damage >= item.m_41462_();
	}

	public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
		return item.m_7203_(level, player, hand);
	}

	public boolean m_41790_() {
		return item.m_5812_(this);
	}

	public boolean onEntitySwing(LivingEntity entity) {
		return !m_41619_() && item.onEntitySwing(this, entity);
	}
}
