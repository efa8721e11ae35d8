// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import java.util.List;

public abstract class AbstractArrow extends Entity {
	protected boolean f_36703_;
	private Entity owner;
	public boolean crit;
	public double baseDamage = 2;
	public int knockback;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
		this(type, level);
		m_6034_(x, y, z);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level) {
		this(type, owner.m_20185_(), owner.m_20188_(), owner.m_20189_(), level);
		this.owner = owner;
	}

	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		// Ignores inaccuracy and sets no rotation; Minecraft scatters the aim by it and faces the
		// arrow along it.
		m_20256_(new Vec3(x, y, z).m_82541_().m_82490_(velocity));
	}

	public void m_36762_(boolean crit) {
		this.crit = crit;
	}

	public void m_36781_(double baseDamage) {
		this.baseDamage = baseDamage;
	}

	public void m_36735_(int knockback) {
		this.knockback = knockback;
	}

	protected abstract ItemStack m_7941_();

	protected void m_7761_(LivingEntity target) {
	}

	protected void m_8060_(BlockHitResult hit) {
		f_36703_ = true;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (f_36703_)
			return;
		Vec3 start = new Vec3(m_20185_(), m_20186_(), m_20189_()), motion = m_20184_();
		int steps = (int) Math.ceil(motion.m_82553_() * 10);
		for (int i = 1; i <= steps; i++) {
			Vec3 at = start.m_82549_(motion.m_82490_((double) i / steps));
			for (Entity entity : List.copyOf(m_9236_().entities)) {
				double dy = Math.max(0, Math.max(entity.m_20186_() - at.f_82480_, at.f_82480_ - entity.m_20188_()));
				if (entity instanceof LivingEntity target && entity != owner && target.m_6084_()
						&& entity.m_20275_(at.f_82479_, entity.m_20186_(), at.f_82481_) + dy * dy <= 0.25) {
					// Crit and knockback are unused; Minecraft adds a random crit bonus and pushes
					// the target.
					if (target.m_6469_(new DamageSource(), (float) Math.ceil(motion.m_82553_() * baseDamage))) {
						target.m_21317_(target.m_21234_() + 1);
						m_7761_(target);
					}
					m_146870_();
					return;
				}
			}
			BlockPos pos = BlockPos.m_274561_(at.f_82479_, at.f_82480_, at.f_82481_);
			if (!m_9236_().m_8055_(pos).m_60795_()) {
				m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
				m_8060_(new BlockHitResult(pos));
				return;
			}
		}
		Vec3 end = start.m_82549_(motion);
		m_6034_(end.f_82479_, end.f_82480_, end.f_82481_);
		// No drag here; Minecraft also scales the motion down each tick, more in water.
		if (!m_20068_())
			m_20256_(motion.m_82549_(new Vec3(0, -0.05, 0)));
	}
}
