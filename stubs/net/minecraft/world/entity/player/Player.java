// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.ArrayList;
import java.util.List;

public abstract class Player extends LivingEntity {
	static {
		// Registers no values, so each attribute keeps its default; Minecraft gives players their
		// own.
		DefaultAttributes.SUPPLIERS.put(EntityType.f_20532_, new AttributeSupplier.Builder().m_22265_());
	}

	private final Inventory inventory = new Inventory();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	public final InventoryMenu f_36095_ = new InventoryMenu();
	public final List<String> messages = new ArrayList<>();
	public final List<SoundEvent> sounds = new ArrayList<>();

	protected Player(Level level) {
		super(EntityType.f_20532_, level);
	}

	public abstract boolean m_5833_();

	public Inventory m_150109_() {
		return inventory;
	}

	public ItemCooldowns m_36335_() {
		return cooldowns;
	}

	@Override
	public ItemStack m_21120_(InteractionHand hand) {
		return inventory.m_36056_();
	}

	public void m_5661_(Component message, boolean overlay) {
		messages.add(message.getString());
	}

	public void m_5496_(SoundEvent sound, float volume, float pitch) {
		// Only records the sound; Minecraft plays it in the level at the player.
		sounds.add(sound);
	}

	public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
		return entity.m_6096_(this, hand);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		cooldowns.m_41518_();
	}
}
