/*
 * Tamable mob whose follow-owner goal is gated by the shared isFollowing flag and whose
 * right-click goes to SecurityRightClickedOnEntityProcedure; createAttributes feeds the attribute
 * registration in AlvetiaModEntities.
 */
package alvetia.remake.project.entity;

import alvetia.remake.project.procedures.IsFollowingProcedure;
import alvetia.remake.project.procedures.SecurityRightClickedOnEntityProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class SecurityEntity extends TamableAnimal {
	public SecurityEntity(EntityType<SecurityEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// backup walks after its owner only while the radio has it following
		this.f_21345_.m_25352_(1, new FollowOwnerGoal(this, 1, 10, 2, false) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && IsFollowingProcedure.execute(SecurityEntity.this.m_9236_());
			}

			@Override
			public boolean m_8045_() {
				return super.m_8045_() && IsFollowingProcedure.execute(SecurityEntity.this.m_9236_());
			}
		});
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		// The parent's result is discarded; after the procedure runs, every interaction reports
		// SUCCESS.
		super.m_6071_(sourceentity, hand);
		SecurityRightClickedOnEntityProcedure.execute(this, sourceentity);
		return InteractionResult.SUCCESS;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3);
	}
}
