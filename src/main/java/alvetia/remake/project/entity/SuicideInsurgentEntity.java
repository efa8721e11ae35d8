/*
 * A hostile ground mob that hunts players, iron golems and villagers and rushes them in melee.
 * When it dies, it runs a collision procedure and plays each nearby player an explosion sound
 * chosen by distance. `m_8099_` builds its two goal lists. The hurt, tick and player-touch hooks
 * each hand the mob's level and position, or the mob itself, to separate procedures; death and
 * player touch share one procedure. `init` registers where it may spawn naturally, and
 * `createAttributes` supplies its base stats.
 */
package alvetia.remake.project.entity;

import alvetia.remake.project.init.AlvetiaModEntities;
import alvetia.remake.project.procedures.InsurgentEntityIsHurtProcedure;
import alvetia.remake.project.procedures.InsurgentNaturalEntitySpawningConditionProcedure;
import alvetia.remake.project.procedures.InsurgentOnEntityTickUpdateProcedure;
import alvetia.remake.project.procedures.SuicideInsurgentPlayerCollidesWithThisEntityProcedure;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class SuicideInsurgentEntity extends PathfinderMob {
	/**
	 * Routes through the registered type into the constructor below, so both creation paths share
	 * the same settings.
	 */
	public SuicideInsurgentEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(AlvetiaModEntities.SUICIDE_INSURGENT.get(), world);
	}

	public SuicideInsurgentEntity(EntityType<SuicideInsurgentEntity> type, Level world) {
		super(type, world);
		m_274367_(0.6f);
		this.f_21364_ = 5;
		this.m_21557_(false);
		m_21530_();
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * Lower numbers take priority within each selector: the target list holds 1, 2, 3 and 5
	 * (players before golems before villagers, then whoever hurt it), and the behavior list holds
	 * 4 and 6 to 10.
	 */
	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.m_21573_().m_26575_().m_77355_(true);
		this.f_21346_.m_25352_(1,
				new NearestAttackableTargetGoal<Player>(this, Player.class, true, false));
		this.f_21346_.m_25352_(2,
				new NearestAttackableTargetGoal<IronGolem>(this, IronGolem.class, false, false));
		this.f_21346_.m_25352_(3,
				new NearestAttackableTargetGoal<Villager>(this, Villager.class, false, false));
		// Reach is the mob's own `m_20205_` squared plus the target's; if both return 0.6, that
		// gives 0.36 + 0.6 = 0.96, compared against squared distance.
		this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.2, true) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
			}
		});
		this.f_21346_.m_25352_(5, new HurtByTargetGoal(this).m_26044_());
		this.f_21345_.m_25352_(6, new PanicGoal(this, 1.2));
		this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 1.0));
		this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(9, new OpenDoorGoal(this, true));
		this.f_21345_.m_25352_(10, new FloatGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	/**
	 * Returns false for any distance argument.
	 */
	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public double m_6049_() {
		return -0.35;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("alvetia:explosion"));
	}

	/**
	 * The procedure runs before `super`, so it fires on every call even when the parent ends up
	 * rejecting the damage.
	 */
	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		Level world = this.m_9236_();
		InsurgentEntityIsHurtProcedure.execute(world, x, y, z);
		return super.m_6469_(damagesource, amount);
	}

	/**
	 * The parent death handling and the shared collision procedure run first; the sounds are sent
	 * only when `m_5776_` is false.
	 */
	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		SuicideInsurgentPlayerCollidesWithThisEntityProcedure.execute(this.m_9236_(), this.m_20185_(),
				this.m_20186_(), this.m_20189_());
		if (!this.m_9236_().m_5776_()) {
			double x = this.m_20185_();
			double y = this.m_20186_();
			double z = this.m_20189_();
			// Entries are type-checked, so anything that is not a Player is skipped.
			for (Object _every_player : this.m_9236_().m_6907_()) {
				if (!(_every_player instanceof Player player))
					continue;
				// Bands are tested nearest first and each match ends with `continue`: up to 24
				// blocks (576) gives `explosion`, up to 140 (19600) gives `distantexplosion`, up
				// to 240 (57600) gives `superdistantexplosion`. A player 100 blocks away has 10000
				// > 576 but ≤ 19600, so they hear the distant sound.
				double distsqr = player.m_20275_(x, y, z);
				if (distsqr <= 24.0 * 24.0) {
					player.m_5496_(ForgeRegistries.SOUND_EVENTS
							.getValue(new ResourceLocation("alvetia:explosion")), 1, 1);
					continue;
				}
				if (distsqr <= 140.0 * 140.0) {
					player.m_5496_(ForgeRegistries.SOUND_EVENTS
							.getValue(new ResourceLocation("alvetia:distantexplosion")), 1, 1);
					continue;
				}
				// Players beyond 240 blocks hear nothing.
				if (!(distsqr <= 240.0 * 240.0))
					continue;
				player.m_5496_(ForgeRegistries.SOUND_EVENTS
						.getValue(new ResourceLocation("alvetia:superdistantexplosion")), 1, 1);
			}
		}
	}

	/**
	 * The procedure runs after the parent tick and receives the mob itself rather than
	 * coordinates.
	 */
	@Override
	public void m_6075_() {
		super.m_6075_();
		InsurgentOnEntityTickUpdateProcedure.execute(this.m_9236_(), this);
	}

	/**
	 * Only the mob's position reaches the procedure; the touching player is not passed on.
	 */
	@Override
	public void m_6123_(Player sourceentity) {
		super.m_6123_(sourceentity);
		SuicideInsurgentPlayerCollidesWithThisEntityProcedure.execute(this.m_9236_(), this.m_20185_(),
				this.m_20186_(), this.m_20189_());
	}

	/**
	 * The placement rule needs both the spawning procedure to pass and `m_45524_(pos, 0)` above 8;
	 * `&&` short-circuits, so the second check runs only when the procedure returns true.
	 */
	public static void init() {
		SpawnPlacements.m_21754_(AlvetiaModEntities.SUICIDE_INSURGENT.get(), SpawnPlacements.Type.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> {
					int x = pos.m_123341_();
					int y = pos.m_123342_();
					int z = pos.m_123343_();
					return InsurgentNaturalEntitySpawningConditionProcedure.execute(world, x, y, z)
							&& world.m_45524_(pos, 0) > 8;
				});
	}

	/**
	 * Starts from the `Mob.m_21552_` defaults and sets six values on top; each `m_22268_` returns
	 * the builder, which is reassigned for chaining.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 12.0);
		builder = builder.m_22268_(Attributes.f_22284_, 0.0);
		builder = builder.m_22268_(Attributes.f_22281_, 2.0);
		builder = builder.m_22268_(Attributes.f_22277_, 64.0);
		builder = builder.m_22268_(Attributes.f_22278_, 1.0);
		return builder;
	}
}
