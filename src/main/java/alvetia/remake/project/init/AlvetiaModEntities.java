/*
 * Declares the mod's five entity types in a deferred register and supplies their setup. Each type
 * is built lazily under its registry name once AlvetiaMod hooks REGISTRY to the mod bus, and the
 * static handlers here run because AlvetiaMod also registers this class on that bus. The three
 * round types use MobCategory.MISC with a custom client factory, the suicide insurgent is a
 * MONSTER, and security is a CREATURE without a client factory.
 */
package alvetia.remake.project.init;

import alvetia.remake.project.AlvetiaMod;
import alvetia.remake.project.entity.MGRoundProjEntity;
import alvetia.remake.project.entity.RifleRoundProjEntity;
import alvetia.remake.project.entity.SecurityEntity;
import alvetia.remake.project.entity.SniperRoundProjEntity;
import alvetia.remake.project.entity.SuicideInsurgentEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AlvetiaModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, AlvetiaMod.MODID);
	public static final RegistryObject<EntityType<MGRoundProjEntity>> MG_ROUND_PROJ = register("mg_round_proj",
			EntityType.Builder.<MGRoundProjEntity>m_20704_(MGRoundProjEntity::new, MobCategory.MISC).setCustomClientFactory(MGRoundProjEntity::new));
	public static final RegistryObject<EntityType<RifleRoundProjEntity>> RIFLE_ROUND_PROJ = register("rifle_round_proj",
			EntityType.Builder.<RifleRoundProjEntity>m_20704_(RifleRoundProjEntity::new, MobCategory.MISC).setCustomClientFactory(RifleRoundProjEntity::new));
	public static final RegistryObject<EntityType<SniperRoundProjEntity>> SNIPER_ROUND_PROJ = register("sniper_round_proj",
			EntityType.Builder.<SniperRoundProjEntity>m_20704_(SniperRoundProjEntity::new, MobCategory.MISC).setCustomClientFactory(SniperRoundProjEntity::new));
	public static final RegistryObject<EntityType<SuicideInsurgentEntity>> SUICIDE_INSURGENT = register("suicide_insurgent",
			EntityType.Builder.<SuicideInsurgentEntity>m_20704_(SuicideInsurgentEntity::new, MobCategory.MONSTER).setCustomClientFactory(SuicideInsurgentEntity::new));
	/**
	 * No custom client factory here, which is why ModLoadTest skips the client spawn check for
	 * security.
	 */
	public static final RegistryObject<EntityType<SecurityEntity>> SECURITY = register("security",
			EntityType.Builder.<SecurityEntity>m_20704_(SecurityEntity::new, MobCategory.CREATURE));

	/**
	 * The builder is captured by the lambda and only built with the name when the registry calls
	 * the supplier.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * enqueueWork runs SuicideInsurgentEntity.init on the main thread rather than on the parallel
	 * setup thread.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		event.enqueueWork(() -> SuicideInsurgentEntity.init());
	}

	/**
	 * Only the suicide insurgent and security get attributes; the three round types get none.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(SUICIDE_INSURGENT.get(), SuicideInsurgentEntity.createAttributes().m_22265_());
		event.put(SECURITY.get(), SecurityEntity.createAttributes().m_22265_());
	}
}
