// Stand-in for Minecraft: the host's start, loading the mod as the loader does.
package net.minecraft.server;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import java.util.List;

public class Main {
	private static final List<IForgeRegistry<?>> REGISTRIES = List.of(ForgeRegistries.SOUND_EVENTS, ForgeRegistries.ITEMS,
			ForgeRegistries.ENTITY_TYPES);
	private static String modid;

	public static synchronized String load(String modClass) throws ReflectiveOperationException {
		if (modid == null) {
			Class<?> mod = Class.forName(modClass);
			mod.getConstructor().newInstance();
			IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
			for (IForgeRegistry<?> registry : REGISTRIES)
				bus.post(new RegisterEvent(registry));
			bus.post(new EntityAttributeCreationEvent());
			bus.post(new FMLCommonSetupEvent());
			modid = mod.getAnnotation(Mod.class).value();
		}
		return modid;
	}

	public static MinecraftServer open() {
		Minecraft.m_91087_().f_91073_ = new ClientLevel();
		return new MinecraftServer();
	}

	/**
	 * Unlike the game's own entry point, which starts a dedicated server, this loads the named mod
	 * class, ticks one level 20 times and prints the mod's registered keys.
	 */
	public static void main(String[] args) throws ReflectiveOperationException {
		String id = load(args[0]);
		MinecraftServer server = open();
		ServerLevel level = server.m_129783_();
		level.m_7967_(new ServerPlayer(level));
		for (int i = 0; i < 20; i++)
			server.tick();
		for (IForgeRegistry<?> registry : REGISTRIES)
			registry.getKeys().stream().filter(key -> key.namespace().equals(id)).forEach(key -> System.out.println("registered " + key));
	}
}
