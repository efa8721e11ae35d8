/*
 * Checks that loading the mod registers all nine sounds under their own ids, both items with the
 * radio as a RadioItem, and five entity types that each create entities of their own type in the
 * given level.
 */
package alvetia.remake.project;

import static org.junit.jupiter.api.Assertions.*;

import alvetia.remake.project.init.AlvetiaModEntities;
import alvetia.remake.project.item.RadioItem;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

import java.util.List;

class ModLoadTest {
	@Test
	void loadingRegistersEverySoundItemAndEntityTypeWithItsAttributes() throws Exception {
		ServerLevel level = Game.open().m_129783_();
		for (String sound : List.of("rpd_fire", "distant_rpd_fire", "ak_fire", "distant_ak_fire", "svd_fire", "distant_svd_fire",
				"explosion", "distantexplosion", "superdistantexplosion"))
			assertEquals(new ResourceLocation("alvetia", sound),
					ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("alvetia", sound)).m_11660_());
		assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("alvetia:rifle_round")));
		assertInstanceOf(RadioItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("alvetia:radio")));
		for (String name : List.of("mg_round_proj", "rifle_round_proj", "sniper_round_proj", "suicide_insurgent", "security")) {
			EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("alvetia", name));
			Entity entity = type.m_20615_(level);
			assertSame(type, entity.m_6095_(), name);
			assertSame(level, entity.m_9236_());
			// Security is built without a custom client factory, so only the other four are
			// respawned through customClientSpawn from their m_5654_ packet.
			if (!name.equals("security"))
				assertSame(type, type.customClientSpawn((PlayMessages.SpawnEntity) entity.m_5654_(), Minecraft.m_91087_().f_91073_).m_6095_());
		}
		// The 12 comes from SuicideInsurgentEntity.createAttributes, put by
		// AlvetiaModEntities.registerAttributes.
		assertEquals(12, AlvetiaModEntities.SUICIDE_INSURGENT.get().m_20615_(level).m_21233_());
	}
}
