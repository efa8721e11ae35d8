// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.Objects;

public abstract class LivingEntity extends Entity {
	private final AttributeSupplier attributes;
	private float health;
	private int arrowCount;
	private boolean dead;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = Objects.requireNonNull(DefaultAttributes.m_22297_(type), () -> "no attributes for " + type.name);
		health = m_21233_();
	}

	public float m_21233_() {
		return (float) attributes.m_22245_(Attributes.f_22276_);
	}

	public float m_21223_() {
		return health;
	}

	public boolean m_6084_() {
		return !m_213877_() && health > 0;
	}

	public int m_21234_() {
		return arrowCount;
	}

	public void m_21317_(int arrowCount) {
		this.arrowCount = arrowCount;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		if (f_19802_ > 0)
			f_19802_--;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// A hit in the first half of the cooldown is refused outright; Minecraft lets a stronger
		// one through for the difference.
		if (dead || f_19802_ > 10)
			return false;
		f_19802_ = 20;
		// Armour and effects do not reduce the amount here, as they do in Minecraft.
		health = Math.max(0, health - amount);
		if (health == 0) {
			dead = true;
			m_6667_(source);
		}
		return true;
	}

	public void m_6667_(DamageSource source) {
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	protected SoundEvent m_7975_(DamageSource source) {
		return null;
	}

	protected SoundEvent m_5592_() {
		return null;
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return ItemStack.f_41583_;
	}

	public boolean m_21055_(Item item) {
		return m_21120_(InteractionHand.MAIN_HAND).m_150930_(item);
	}

	public void m_6674_(InteractionHand hand) {
		m_21120_(hand).onEntitySwing(this);
	}
}
