/*
 * Registers nine sound events, each with the id alvetia:<name>, from a static block that runs when
 * AlvetiaMod's constructor first reads REGISTRY, before the register is hooked to the mod bus.
 */
package alvetia.remake.project.init;

import alvetia.remake.project.AlvetiaMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class AlvetiaModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, AlvetiaMod.MODID);

	static {
		for (String name : new String[] {"rpd_fire", "distant_rpd_fire", "ak_fire", "distant_ak_fire", "svd_fire", "distant_svd_fire",
				"explosion", "distantexplosion", "superdistantexplosion"})
			REGISTRY.register(name, () -> SoundEvent.m_262824_(new ResourceLocation(AlvetiaMod.MODID, name)));
	}
}
