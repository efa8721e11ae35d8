// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

import java.util.Arrays;
import java.util.function.Predicate;

public class Inventory {
	private final ItemStack[] items = new ItemStack[36];
	public int f_35977_;

	public Inventory() {
		Arrays.fill(items, ItemStack.f_41583_);
	}

	public ItemStack m_36056_() {
		return items[f_35977_];
	}

	public void m_6836_(int slot, ItemStack stack) {
		items[slot] = stack;
	}

	/**
	 * Minecraft's only counts at max zero and takes everything at minus one.
	 */
	public int m_36022_(Predicate<ItemStack> match, int max, Container craftSlots) {
		int removed = 0;
		for (ItemStack stack : items) {
			int taken = match.test(stack) ? Math.min(max - removed, stack.m_41613_()) : 0;
			stack.m_41774_(taken);
			removed += taken;
		}
		return removed;
	}
}
