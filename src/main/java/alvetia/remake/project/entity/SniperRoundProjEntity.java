/*
 * Creates a fast sniper-round projectile on AbstractArrow, with static shoot helpers that build,
 * aim, configure and add it to a level. One path aims along a living entity's look vector with
 * adjustable power and damage; the other aims straight at a target. On a ServerLevel, each shoot
 * helper then sends a firing sound packet to nearby players, choosing a close or distant sound by
 * squared distance to the shooter. While alive, the round counts ticks in m_8119_ and calls
 * m_146870_ after 60 ticks or once f_36703_ is set, and it forwards block hits to
 * SniperRoundProjProjectileHitsBlockProcedure.
 */
package alvetia.remake.project.entity;

import alvetia.remake.project.init.AlvetiaModEntities;
import alvetia.remake.project.init.AlvetiaModItems;
import alvetia.remake.project.procedures.SniperRoundProjProjectileHitsBlockProcedure;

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
 * Forge's OnlyIn with _interface removes ItemSupplier from the class outside the client, matching
 * the client-only m_7846_ below.
 */
@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class SniperRoundProjEntity extends AbstractArrow implements ItemSupplier {
	/**
	 * One static stack, returned as the same instance by both m_7846_ and m_7941_ for every round.
	 */
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(AlvetiaModItems.RIFLE_ROUND.get());
	/**
	 * Tick counter, incremented after the base tick in m_8119_.
	 */
	public int lifeTicks = 0;
	/**
	 * Compared as a square in shoot, so 48 squared gives 2304.
	 */
	private static final double BASE_SOUND_RADIUS = 48.0; // Ближняя зона слышимости (в блоках)
	/**
	 * 200 squared gives 40000, and players beyond that receive no packet at all.
	 */
	private static final double MAX_SOUND_RADIUS = 200.0; // Дальняя зона слышимости (в блоках)

	/**
	 * The packet argument is not read; the type always comes from AlvetiaModEntities, and
	 * m_20242_(true) is applied as in every other constructor.
	 */
	public SniperRoundProjEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(AlvetiaModEntities.SNIPER_ROUND_PROJ.get(), world);
		this.m_20242_(true);
	}

	public SniperRoundProjEntity(EntityType<? extends SniperRoundProjEntity> type, Level world) {
		super(type, world);
		this.m_20242_(true);
	}

	public SniperRoundProjEntity(EntityType<? extends SniperRoundProjEntity> type, double x, double y, double z,
			Level world) {
		super(type, x, y, z, world);
		this.m_20242_(true);
	}

	public SniperRoundProjEntity(EntityType<? extends SniperRoundProjEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
		this.m_20242_(true);
	}

	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@OnlyIn(Dist.CLIENT)
	public ItemStack m_7846_() {
		return PROJECTILE_ITEM;
	}

	protected ItemStack m_7941_() {
		return PROJECTILE_ITEM;
	}

	@Override
	protected void m_7761_(LivingEntity entity) {
		// The hit count adjustments run after the base handling, and clearing f_19802_ lets a
		// round arriving right after this one apply without waiting out the timer.
		super.m_7761_(entity);
		entity.m_21317_(entity.m_21234_() - 1); // Removes one stuck arrow from the entity
		entity.f_19802_ = 0; // Resets the entity's hurt invincibility frames
	}

	@Override
	public void m_8060_(BlockHitResult blockHitResult) {
		// The base hit handling runs first, then the procedure gets the level plus the integer x,
		// y, z of the block position from m_82425_.
		super.m_8060_(blockHitResult);

		SniperRoundProjProjectileHitsBlockProcedure.execute(this.m_9236_(),
				blockHitResult.m_82425_().m_123341_(),
				blockHitResult.m_82425_().m_123342_(),
				blockHitResult.m_82425_().m_123343_());
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		lifeTicks++;
		// With lifeTicks starting at 0, lifeTicks > 60 first holds on the 61st tick, so a round
		// that never sets f_36703_ lasts at most 61 ticks.
		if (lifeTicks > 60 || this.f_36703_) {
			this.m_146870_();
		}
	}

	public static SniperRoundProjEntity shoot(Level world, LivingEntity entity, RandomSource source) {
		// The default power of 1.25 becomes a speed argument of 12.5 in the full overload, with
		// damage 5 and knockback 0.
		return shoot(world, entity, source, 1.25f, 5, 0);
	}

	public static SniperRoundProjEntity shoot(Level world, LivingEntity entity, RandomSource source, float pullingPower) {
		// pullingPower scales the default, so 0.8 gives power 1.0 and m_6686_ receives 10.0.
		return shoot(world, entity, source, pullingPower * 1.25f, 5, 0);
	}

	public static SniperRoundProjEntity shoot(Level world, LivingEntity entity, RandomSource random, float power,
			double damage, int knockback) {
		SniperRoundProjEntity entityarrow = new SniperRoundProjEntity(
				AlvetiaModEntities.SNIPER_ROUND_PROJ.get(), entity, world);

		// Add spread
		double inaccuracy = 0.015; // Adjust this value to change the spread
		double verticalInaccuracy = 0.005;

		// Get the direction vector and add random spread
		double dx = entity.m_20252_(1.0F).f_82479_ + ((random.m_188500_() - 0.5) * inaccuracy);
		double dy = entity.m_20252_(1.0F).f_82480_ + ((random.m_188500_() - 0.6) * verticalInaccuracy);
		double dz = entity.m_20252_(1.0F).f_82481_ + ((random.m_188500_() - 0.5) * inaccuracy);

		// The spread is already in dx, dy, dz, so the last argument is 0 and the speed is power *
		// 10.
		entityarrow.m_6686_(dx, dy, dz, power * 10, 0);
		entityarrow.m_20225_(true);
		entityarrow.m_36762_(false);
		entityarrow.m_36781_(damage);
		entityarrow.m_36735_(knockback);
		entityarrow.m_20242_(true);
		// The round is added before any sound work, so it exists even when the method returns
		// early on a non-server level.
		world.m_7967_(entityarrow);

		if (!(entity.m_9236_() instanceof ServerLevel)) {
			return entityarrow;
		}
		// Получаем всех игроков на сервере
		// Вычисляем дистанцию
		var serverWorld = (ServerLevel) entity.m_9236_();
		// Only players for which m_5833_ is false are checked, and squared distances avoid a
		// square root: at 100 blocks, 10000 exceeds 2304 but not 40000, so the distant sound is
		// sent, while at 30 blocks, 900 selects the close one.
		for (ServerPlayer sp : serverWorld.m_8795_((p) -> !p.m_5833_())) {
			var distanceSq = sp.m_20275_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
			if (distanceSq <= BASE_SOUND_RADIUS * BASE_SOUND_RADIUS) {
				// The close pitch is 1 / (f * 0.5 + 1) + power / 2, so f = 0.5 with the default
				// power 1.25 gives 0.8 + 0.625 = 1.425.
				sp.f_8906_.m_9829_(new ClientboundSoundPacket(
						Holder.m_205709_(ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("alvetia:svd_fire"))),
						SoundSource.PLAYERS, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 1f,
						1 / ((random.m_188501_() * 0.5f) + 1f) + (power / 2f), 0L));
			} else if (distanceSq <= MAX_SOUND_RADIUS * MAX_SOUND_RADIUS) {

				sp.f_8906_.m_9829_(new ClientboundSoundPacket(
						Holder.m_205709_(ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("alvetia:distant_svd_fire"))),
						SoundSource.PLAYERS, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 1f, 1f, 0L));
			}
		}

		return entityarrow;

	}

	public static SniperRoundProjEntity shoot(LivingEntity shooter, LivingEntity target) {
		SniperRoundProjEntity entityarrow = new SniperRoundProjEntity(
				AlvetiaModEntities.SNIPER_ROUND_PROJ.get(), shooter,
				shooter.m_9236_());

		// Calculate direction vector to target
		double dx = target.m_20185_() - shooter.m_20185_();
		double dy = (target.m_20186_() + target.m_20192_()) - shooter.m_20188_(); // Aim at target's eye level
		double dz = target.m_20189_() - shooter.m_20189_();

		// Normalize the direction vector
		double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

		// Add random spread
		double inaccuracy = 0.015;
		double verticalInaccuracy = 0.005;
		RandomSource rand = shooter.m_217043_();

		// Apply random spread to direction
		double nx = (dx / distance) + ((rand.m_188500_() - 0.5) * inaccuracy);
		double ny = (dy / distance) + ((rand.m_188500_() - 0.6) * verticalInaccuracy);
		double nz = (dz / distance) + ((rand.m_188500_() - 0.5) * inaccuracy);

		// Set the projectile velocity
		entityarrow.m_6686_(nx, ny, nz, 10.0f, 0.0f);
		// The speed is fixed at 10, matching power 1.0 in the look-based overload, and the damage
		// of 2 is lower than that overload's default of 5.
		entityarrow.m_20225_(true);
		entityarrow.m_36781_(2d); // Base damage
		entityarrow.m_36735_(0); // No knockback
		entityarrow.m_36762_(false);
		entityarrow.m_20242_(true);
		shooter.m_9236_().m_7967_(entityarrow);

		if (!(shooter.m_9236_() instanceof ServerLevel)) {
			return entityarrow;
		}
		// Получаем всех игроков на сервере
		// Вычисляем дистанцию
		var serverWorld = (ServerLevel) shooter.m_9236_();

		// Uses the same close or distant selection as above, centred on the shooter.
		for (var sp : serverWorld.m_8795_((p) -> !p.m_5833_())) {
			var distanceSq = sp.m_20275_(shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_());
			if (distanceSq <= BASE_SOUND_RADIUS * BASE_SOUND_RADIUS) {
				// This pitch has no power term and draws from a fresh RandomSource.m_216327_()
				// rather than rand, so f = 0.5 gives 0.8, and any non-negative f keeps it at or
				// below 1.
				sp.f_8906_
						.m_9829_(new ClientboundSoundPacket(
								Holder.m_205709_(ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("alvetia:svd_fire"))),
								SoundSource.PLAYERS, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), 1f,
								1 / ((RandomSource.m_216327_().m_188501_() * 0.5f) + 1f), 0L));
			} else if (distanceSq <= MAX_SOUND_RADIUS * MAX_SOUND_RADIUS) {

				sp.f_8906_.m_9829_(new ClientboundSoundPacket(
						Holder.m_205709_(ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("alvetia:distant_svd_fire"))),
						SoundSource.PLAYERS, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), 1f, 1f, 0L));
			}
		}

		return entityarrow;
	}
}
