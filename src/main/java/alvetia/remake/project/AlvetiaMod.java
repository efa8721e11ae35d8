/*
 * Mod entry point plus a server-tick work queue. The constructor puts this instance on the Forge
 * bus for tick events, hooks the sound, item and entity registers and AlvetiaModEntities' static
 * handlers to the mod bus, and registers the sync message as id 0. Queued actions count down by
 * one per server tick and run when their count reaches zero.
 */
package alvetia.remake.project;

import alvetia.remake.project.init.AlvetiaModEntities;
import alvetia.remake.project.init.AlvetiaModItems;
import alvetia.remake.project.init.AlvetiaModSounds;
import alvetia.remake.project.network.AlvetiaModVariables;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

@Mod("alvetia")
public class AlvetiaMod {
	public static final String MODID = "alvetia";
	private static final String PROTOCOL_VERSION = "1";
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public AlvetiaMod() {
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		AlvetiaModSounds.REGISTRY.register(bus);
		AlvetiaModItems.REGISTRY.register(bus);
		AlvetiaModEntities.REGISTRY.register(bus);
		bus.register(AlvetiaModEntities.class);
		PACKET_HANDLER.registerMessage(0, AlvetiaModVariables.SavedDataSyncMessage.class,
				AlvetiaModVariables.SavedDataSyncMessage::buffer, AlvetiaModVariables.SavedDataSyncMessage::new,
				AlvetiaModVariables.SavedDataSyncMessage::handler);
	}

	/**
	 * tick must be at least 1: a value of 60 runs at the end of the 60th tick after the call,
	 * while 0 or less is decremented past zero and never runs.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// Handling only END counts each server tick once.
		if (event.phase == TickEvent.Phase.END) {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			// Work that these actions queue while running is not in the list, so removeAll keeps
			// it for later ticks.
			actions.forEach(e -> e.getKey().run());
			workQueue.removeAll(actions);
		}
	}
}
