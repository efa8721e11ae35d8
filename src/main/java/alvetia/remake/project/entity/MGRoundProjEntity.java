/*
 * Defines a machine-gun round projectile built on AbstractArrow that shows the rifle round item
 * and is removed after about 40 ticks. The static shoot overloads create a round, give it a
 * randomly spread direction and a speed, and add it to the world. On a server they then send a
 * near or a distant firing sound to each player the filter keeps, chosen by that player's squared
 * distance from the shooter. The first three overloads chain down to the full one. The
 * shooter/target overload aims at the target instead and uses fixed power and damage.
 */
package alvetia.remake.project.entity;

import alvetia.remake.project.init.AlvetiaModEntities;
import alvetia.remake.project.init.AlvetiaModItems;
import alvetia.remake.project.procedures.RifleRoundProjProjectileHitsBlockProcedure;

import net.minecraft.core.Holder;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The _interface argument limits the ItemSupplier interface to the client dist, matching m_7846_
 * below.
 */
@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class MGRoundProjEntity extends AbstractArrow implements ItemSupplier {
	/**
	 * Built once at class load, so AlvetiaModItems.RIFLE_ROUND must already be resolvable then;
	 * m_7846_ and m_7941_ both return this one shared stack.
	 */
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(AlvetiaModItems.RIFLE_ROUND.get());
	/**
	 * Counts calls to m_8119_; once it passes 40 the round is removed.
	 */
	public int lifeTicks = 0;
	private static final double BASE_SOUND_RADIUS = 32.0;
	private static final double MAX_SOUND_RADIUS = 150.0;

	/**
	 * The packet's contents are unused; the type always comes from the registered MG_ROUND_PROJ.
	 */
	public MGRoundProjEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(AlvetiaModEntities.MG_ROUND_PROJ.get(), world);
		this.m_20242_(true);
	}

	public MGRoundProjEntity(EntityType<? extends MGRoundProjEntity> type, Level world) {
		super(type, world);
		this.m_20242_(true);
	}

	public MGRoundProjEntity(EntityType<? extends MGRoundProjEntity> type, double x, double y, double z, Level world) {
		super(type, x, y, z, world);
		this.m_20242_(true);
	}

	public MGRoundProjEntity(EntityType<? extends MGRoundProjEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
		this.m_20242_(true);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Sends Forge's spawn packet, which the client side turns back into an entity through the
		// PlayMessages.SpawnEntity constructor above.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public ItemStack m_7846_() {
		return PROJECTILE_ITEM;
	}

	@Override
	protected ItemStack m_7941_() {
		return PROJECTILE_ITEM;
	}

	@Override
	protected void m_7761_(LivingEntity entity) {
		super.m_7761_(entity);
		// rounds don't stay stuck in the target, and the hurt timer is cleared so the next round can hit at once
		entity.m_21317_(entity.m_21234_() - 1);
		entity.f_19802_ = 0;
	}

	@Override
	public void m_8060_(BlockHitResult blockHitResult) {
		super.m_8060_(blockHitResult);
		// Runs after the parent block-hit logic and passes the hit block's integer x, y, z, not
		// the exact impact point.
		RifleRoundProjProjectileHitsBlockProcedure.execute(this.m_9236_(), blockHitResult.m_82425_().m_123341_(),
				blockHitResult.m_82425_().m_123342_(), blockHitResult.m_82425_().m_123343_());
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		lifeTicks++;
		// The check runs after super.m_8119_(), so at most 41 ticks elapse, or fewer once f_36703_
		// is set.
		if (lifeTicks > 40 || this.f_36703_) {
			this.m_146870_();
		}
	}

	public static MGRoundProjEntity shoot(Level world, LivingEntity entity, RandomSource source) {
		// Defaults: power 1.25, which becomes a speed of 8.75 after the ×7 below, damage 5.0 and
		// knockback 0.
		return shoot(world, entity, source, 1.25f, 5.0, 0);
	}

	public static MGRoundProjEntity shoot(Level world, LivingEntity entity, RandomSource source, float pullingPower) {
		// A pullingPower of 1.0 gives the same 1.25 as the plain overload.
		return shoot(world, entity, source, pullingPower * 1.25f, 5.0, 0);
	}

	public static MGRoundProjEntity shoot(Level world, LivingEntity entity, RandomSource random, float power,
			double damage, int knockback) {
		MGRoundProjEntity entityarrow = new MGRoundProjEntity(AlvetiaModEntities.MG_ROUND_PROJ.get(), entity, world);
		double inaccuracy = 0.06;
		double verticalInaccuracy = 0.1;
		// Horizontal spread is (r − 0.5) × 0.06, so it is within ±0.03 of the look vector.
		double dx = entity.m_20252_(1f).f_82479_ + (random.m_188500_() - 0.5) * inaccuracy;
		// Shifting by 0.6 gives −0.06 to +0.04, so shots drift slightly downward on average.
		double dy = entity.m_20252_(1f).f_82480_ + (random.m_188500_() - 0.6) * verticalInaccuracy;
		double dz = entity.m_20252_(1f).f_82481_ + (random.m_188500_() - 0.5) * inaccuracy;
		// The speed is the power times 7, and the last argument of 0 adds no further spread.
		entityarrow.m_6686_(dx, dy, dz, power * 7, 0);
		entityarrow.m_20225_(true);
		entityarrow.m_36762_(false);
		entityarrow.m_36781_(damage);
		entityarrow.m_36735_(knockback);
		entityarrow.m_20242_(true);
		// The round is added to the world before any sounds are sent, and sounds are sent only
		// when the shooter's level is a ServerLevel.
		world.m_7967_(entityarrow);
		if (entity.m_9236_() instanceof ServerLevel serverWorld) {
			// nearby players hear the shot itself, farther ones the distant variant
			for (ServerPlayer sp : serverWorld.m_8795_(p -> !p.m_5833_())) {
				double distanceSq = sp.m_20275_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				// Squared values are compared, 1024 and 22500; a player 40 blocks away gives 1600,
				// so they get the distant sound, and beyond 150 blocks no sound is sent.
				if (distanceSq <= BASE_SOUND_RADIUS * BASE_SOUND_RADIUS)
					sp.f_8906_.m_9829_(new ClientboundSoundPacket(
							Holder.m_205709_(ForgeRegistries.SOUND_EVENTS.getValue(
									new ResourceLocation("alvetia:rpd_fire"))),
							SoundSource.PLAYERS, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 1,
							1 / (random.m_188501_() * 0.5f + 1) + power / 2, 0L));
				else if (distanceSq <= MAX_SOUND_RADIUS * MAX_SOUND_RADIUS)
					sp.f_8906_.m_9829_(new ClientboundSoundPacket(
							Holder.m_205709_(ForgeRegistries.SOUND_EVENTS.getValue(
									new ResourceLocation("alvetia:distant_rpd_fire"))),
							SoundSource.PLAYERS, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 1, 1, 0L));

			}
		}
		return entityarrow;
	}

	/**
	 * Power 4.5, damage 1.5 and knockback 0 are fixed here, so callers cannot change them.
	 */
	public static MGRoundProjEntity shoot(LivingEntity shooter, LivingEntity target) {
		MGRoundProjEntity entityarrow = new MGRoundProjEntity(AlvetiaModEntities.MG_ROUND_PROJ.get(),
				shooter, shooter.m_9236_());

		double dx = target.m_20185_() - shooter.m_20185_();
		// Aims from the shooter's m_20188_ height to the target's feet y plus m_20192_, then
		// normalises the vector by its length before adding spread.
		double dy = target.m_20186_() + target.m_20192_() - shooter.m_20188_();
		double dz = target.m_20189_() - shooter.m_20189_();
		double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
		double inaccuracy = 0.06;
		double verticalInaccuracy = 0.1;

		RandomSource rand = shooter.m_217043_();

		double nx = dx / distance + (rand.m_188500_() - 0.5) * inaccuracy;
		double ny = dy / distance + (rand.m_188500_() - 0.6) * verticalInaccuracy;
		double nz = dz / distance + (rand.m_188500_() - 0.5) * inaccuracy;
		entityarrow.m_6686_(nx, ny, nz, 4.5f, 0);
		entityarrow.m_20225_(true);
		entityarrow.m_36781_(1.5);
		entityarrow.m_36735_(0);
		entityarrow.m_36762_(false);
		entityarrow.m_20242_(true);
		shooter.m_9236_().m_7967_(entityarrow);
		if (shooter.m_9236_() instanceof ServerLevel serverWorld) {
			for (ServerPlayer sp : serverWorld.m_8795_(p -> !p.m_5833_())) {
				double distanceSq = sp.m_20275_(shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_());
				if (distanceSq <= BASE_SOUND_RADIUS * BASE_SOUND_RADIUS)
					sp.f_8906_.m_9829_(new ClientboundSoundPacket(
							Holder.m_205709_(ForgeRegistries.SOUND_EVENTS.getValue(
									new ResourceLocation("alvetia:rpd_fire"))),
							SoundSource.PLAYERS, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), 1,
							1 / (RandomSource.m_216327_().m_188501_() * 0.5f + 1), 0L));
				else if (distanceSq <= MAX_SOUND_RADIUS * MAX_SOUND_RADIUS)
					sp.f_8906_.m_9829_(new ClientboundSoundPacket(
							Holder.m_205709_(ForgeRegistries.SOUND_EVENTS.getValue(
									new ResourceLocation("alvetia:distant_rpd_fire"))),
							SoundSource.PLAYERS, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), 1, 1, 0L));
			}
		}
		return entityarrow;
	}

}
