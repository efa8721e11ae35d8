/*
 * Registers two items: rifle_round, a plain Item with default properties, and radio, built as a
 * RadioItem. The suppliers run only once AlvetiaMod hooks REGISTRY to the mod bus.
 */
package alvetia.remake.project.init;

import alvetia.remake.project.AlvetiaMod;
import alvetia.remake.project.item.RadioItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AlvetiaModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, AlvetiaMod.MODID);
	public static final RegistryObject<Item> RIFLE_ROUND = REGISTRY.register("rifle_round", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> RADIO = REGISTRY.register("radio", () -> new RadioItem());
}
