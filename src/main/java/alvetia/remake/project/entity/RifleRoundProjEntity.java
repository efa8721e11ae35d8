/*
 * Creates, aims and launches a fast projectile from a living shooter, and tells nearby players
 * about the shot. Three `shoot` overloads feed into the (world, entity, random, power, damage,
 * knockback) form. A fourth form aims from a shooter at a target by itself. Each form builds the
 * round, adds random spread, sets it up, passes it to the level's `m_7967_` and then sends each
 * qualifying player one firing sound chosen by distance. Once launched, a round counts its own
 * ticks and removes itself after 40 ticks or when `f_36703_` is set, and it hands any block it
 * hits to a separate procedure.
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

import java.util.List;

@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class RifleRoundProjEntity extends AbstractArrow implements ItemSupplier {
	/**
	 * One shared stack, read from the `RIFLE_ROUND` registry entry when the class loads; both
	 * item-returning overrides hand back this same instance.
	 */
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(AlvetiaModItems.RIFLE_ROUND.get());
	/**
	 * Goes up by one in each `m_8119_` call and is what the 40-tick removal check reads.
	 */
	public int lifeTicks = 0;
    /**
     * Both radii are in blocks and are compared as squares against squared distance: 48² = 2304
     * and 100² = 10000.
     */
    private static final double BASE_SOUND_RADIUS = 48.0;
    private static final double MAX_SOUND_RADIUS = 100.0;

	/**
	 * The packet's contents are not read; the registered type is used instead, and
	 * `m_20242_(true)` is repeated in each constructor so the flag holds however the round is
	 * built.
	 */
	public RifleRoundProjEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(AlvetiaModEntities.RIFLE_ROUND_PROJ.get(), world);
		this.m_20242_(true);
	}

	public RifleRoundProjEntity(EntityType<? extends RifleRoundProjEntity> type, Level world) {
		super(type, world);
		this.m_20242_(true);
	}

	public RifleRoundProjEntity(EntityType<? extends RifleRoundProjEntity> type, double x, double y, double z,
			Level world) {
		super(type, x, y, z, world);
		this.m_20242_(true);
	}

	public RifleRoundProjEntity(EntityType<? extends RifleRoundProjEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
		this.m_20242_(true);
	}

	/**
	 * Returns Forge's entity spawning packet instead of a vanilla one.
	 */
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public ItemStack m_7846_() {
		return PROJECTILE_ITEM;
	}

	@Override
	protected ItemStack m_7941_() {
		return PROJECTILE_ITEM;
	}

	/**
	 * After the parent handling, the struck entity's `m_21234_` value is written back one lower
	 * through `m_21317_`, and its `f_19802_` is set to 0.
	 */
	@Override
	protected void m_7761_(LivingEntity entity) {
		super.m_7761_(entity);
		entity.m_21317_(entity.m_21234_() - 1);
		entity.f_19802_ = 0;
	}

	/**
	 * The parent handling runs first, then the procedure gets the level and the integer x, y and z
	 * of the block that was hit.
	 */
	@Override
	public void m_8060_(BlockHitResult blockHitResult) {
		super.m_8060_(blockHitResult);
		RifleRoundProjProjectileHitsBlockProcedure.execute(this.m_9236_(), blockHitResult.m_82425_().m_123341_(),
				blockHitResult.m_82425_().m_123342_(), blockHitResult.m_82425_().m_123343_());
	}

	/**
	 * The check comes after `super`, so the parent tick still runs on the final tick; with the
	 * counter starting at 0, the 41st call makes `lifeTicks` 41 and removes the round.
	 */
	@Override
	public void m_8119_() {
		super.m_8119_();
		lifeTicks++;
		// Remove after 40 ticks or once stuck in the ground
		if(lifeTicks > 40 || this.f_36703_) this.m_146870_();
	}

	/**
	 * Defaults: power 1.25, damage 5, knockback 0.
	 */
	public static RifleRoundProjEntity shoot(Level world, LivingEntity entity, RandomSource source) {
		return shoot(world, entity, source, 1.25f, 5, 0);
	}

	/**
	 * The pull value is scaled by 1.25, so a pull of 0.8 gives power 1.0 and a full pull of 1.0
	 * gives the same 1.25 as the default overload.
	 */
	public static RifleRoundProjEntity shoot(Level world, LivingEntity entity, RandomSource source, float pullingPower) {
		return shoot(world, entity, source, pullingPower * 1.25f, 5, 0);
	}

	public static RifleRoundProjEntity shoot(Level world, LivingEntity entity, RandomSource random, float power,
			double damage, int knockback) {
		RifleRoundProjEntity arrow = new RifleRoundProjEntity(
				AlvetiaModEntities.RIFLE_ROUND_PROJ.get(), entity,
				world);

		// Each axis of the look vector from `m_20252_(1)` gets its own random offset; if a draw
		// lies in [0,1), x and z shift by up to ±0.0375, while y shifts between −0.06 and +0.04,
		// so the spread leans slightly downward.
		double inaccuracy = 0.075; // Adjust this value for desired bullet spread
		double verticalInaccuracy = 0.1;

		double dx = entity.m_20252_(1).f_82479_ + (random.m_188500_() - 0.5) * inaccuracy;
		double dy = entity.m_20252_(1).f_82480_ + (random.m_188500_() - 0.6) * verticalInaccuracy; // Adjust vertical
																						// inaccuracy for realism
		double dz = entity.m_20252_(1).f_82481_ + (random.m_188500_() - 0.5) * inaccuracy;
		
		// The speed argument is `power` times 5, so the default power of 1.25 gives 6.25.
		arrow.m_6686_(dx, dy, dz, power * 5, 0);
		
		// All of these setters run before the round is passed to `world.m_7967_`, so it carries
		// these values from the moment it is handed over.
		arrow.m_20225_(true);
		
			arrow.m_36762_(false);
		
		arrow.m_36781_(damage);
		arrow.m_36735_(knockback);
		arrow.m_20242_(true);
		world.m_7967_(arrow);
		
		// The sound goes out only when the shooter's level is a `ServerLevel`, and distance is
		// measured from the shooter, not from the round.
		if (entity.m_9236_() instanceof ServerLevel serverWorld) {
		    List<ServerPlayer> players = serverWorld.m_8795_(player -> !player.m_5833_());
		    
		    for (ServerPlayer player : players) {
		        double distanceSq = player.m_20275_(
		            entity.m_20185_(),
		            entity.m_20186_(),
		            entity.m_20189_()
		        );
		        
		        // Close pitch is 1/(r·0.5+1) + power/2; for r in [0,1) the first term lies in
		        // (0.667, 1], so the default power of 1.25 gives about 1.29 to 1.625. A player 60
		        // blocks away has 3600 > 2304 but ≤ 10000, so they get the distant sound at fixed
		        // pitch 1.0 instead.
		        if (distanceSq <= BASE_SOUND_RADIUS * BASE_SOUND_RADIUS) {
		            // Close range - full sound
		            player.f_8906_.m_9829_(
		                new ClientboundSoundPacket(
		                    Holder.m_205709_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("alvetia:ak_fire"))),
		                    SoundSource.PLAYERS,
		                    entity.m_20185_(),
		                    entity.m_20186_(),
		                    entity.m_20189_(),
		                    1.0F,
		                    1.0F / (random.m_188501_() * 0.5F + 1.0F) + (power / 2),
		                    0
		                )
		            );
		        } else if (distanceSq <= MAX_SOUND_RADIUS * MAX_SOUND_RADIUS) {
		            // Distant range - distant fire sound
		            player.f_8906_.m_9829_(
		                new ClientboundSoundPacket(
		                    Holder.m_205709_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("alvetia:distant_ak_fire"))),
		                    SoundSource.PLAYERS,
		                    entity.m_20185_(),
		                    entity.m_20186_(),
		                    entity.m_20189_(),
		                    1.0F,
		                    1.0F, // Base pitch
		                    0
		                )
		            );
		        }
		    }
		}
		return arrow;
	}
	
	
	/**
	 * Aims at the target instead of along the shooter's look. It uses a fixed speed of 4.5, damage
	 * 2.0 and no knockback, and draws its spread from the shooter's own random source.
	 */
	public static RifleRoundProjEntity shoot(LivingEntity shooter, LivingEntity target) {
	    RifleRoundProjEntity arrow = new RifleRoundProjEntity(
	            AlvetiaModEntities.RIFLE_ROUND_PROJ.get(), 
	            shooter, 
	            shooter.m_9236_());

	    // Calculate vector to target
	    double dx = target.m_20185_() - shooter.m_20185_();
	    double dy = (target.m_20186_() + target.m_20192_()) - shooter.m_20188_();  // Target eye height
	    double dz = target.m_20189_() - shooter.m_20189_();
	    
	    // Calculate distance for normalizing the direction
	    double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
	    
	    // Fixed spread added to the direction
	    double inaccuracy = 0.075;
	    double verticalInaccuracy = 0.1;
	    
	    RandomSource rand = shooter.m_217043_();
	    
	    // Normalize direction and add inaccuracy
	    double nx = (dx / distance) + (rand.m_188500_() - 0.5) * inaccuracy;
	    // The offsets are applied after normalizing, so the spread is the same size at any range.
	    double ny = (dy / distance) + (rand.m_188500_() - 0.6) * verticalInaccuracy;
	    double nz = (dz / distance) + (rand.m_188500_() - 0.5) * inaccuracy;
	    
	    // Set initial velocity (adjust base speed to your preference)
	    arrow.m_6686_(nx, ny, nz, 4.5F, 0.0F);
	    
	    arrow.m_20225_(true);
		arrow.m_36781_(2.0);
	    arrow.m_36735_(0); // No knockback
	    arrow.m_36762_(false);
	    arrow.m_20242_(true);
	    shooter.m_9236_().m_7967_(arrow);
	    
	    if (shooter.m_9236_() instanceof ServerLevel serverWorld) {
            List<ServerPlayer> players = serverWorld.m_8795_(player -> !player.m_5833_());
            
            for (ServerPlayer player : players) {
                double distanceSq = player.m_20275_(
                    shooter.m_20185_(),
                    shooter.m_20186_(),
                    shooter.m_20189_()
                );
                
                // Same banding as the other form, but the close pitch comes from a fresh
                // `RandomSource.m_216327_()` and has no power term, so it stays within (0.667, 1].
                if (distanceSq <= BASE_SOUND_RADIUS * BASE_SOUND_RADIUS) {
                    // Close range - full sound
                    player.f_8906_.m_9829_(
                        new ClientboundSoundPacket(
                            Holder.m_205709_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("alvetia:ak_fire"))),
                            SoundSource.PLAYERS,
                            shooter.m_20185_(),
                            shooter.m_20186_(),
                            shooter.m_20189_(),
                            1.0F,
                            1.0F / (RandomSource.m_216327_().m_188501_() * 0.5F + 1.0F),
                            0
                        )
                    );
                } else if (distanceSq <= MAX_SOUND_RADIUS * MAX_SOUND_RADIUS) {
                    // Distant range - distant fire sound
                    player.f_8906_.m_9829_(
                        new ClientboundSoundPacket(
                            Holder.m_205709_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("alvetia:distant_ak_fire"))),
                            SoundSource.PLAYERS,
                            shooter.m_20185_(),
                            shooter.m_20186_(),
                            shooter.m_20189_(),
                            1.0F,
                            1.0F,
                            0
                        )
                    );
                }
            }
        }
	    
	    return arrow;
	}
}
