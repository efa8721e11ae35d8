/*
 * Tests the radio's backup call, emerald recruiting, the follow goal's gate and isFollowing
 * persistence, each on a fresh server from Game.open. client() reads the client copy, which
 * changes only when a sync message is handled.
 */
package alvetia.remake.project;

import static org.junit.jupiter.api.Assertions.*;

import alvetia.remake.project.entity.SecurityEntity;
import alvetia.remake.project.init.AlvetiaModEntities;
import alvetia.remake.project.init.AlvetiaModItems;
import alvetia.remake.project.network.AlvetiaModVariables.MapVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

import java.util.List;

class BackupTest {
	static final InteractionHand HAND = InteractionHand.MAIN_HAND;
	static final String BROADCAST = "Radio: Backup will arrive to their respective leaders in 10 seconds";

	static MapVariables client() {
		return MapVariables.get(Minecraft.m_91087_().f_91073_);
	}

	@Test
	void theRadioCallsBackupThatFollowsAfterTheBroadcastUntilItIsSwung() throws Exception {
		MinecraftServer server = Game.open();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = Game.player(level, 0, 0), other = Game.player(level, 50, 0);
		ItemStack radio = new ItemStack(AlvetiaModItems.RADIO.get());
		player.m_150109_().m_6836_(0, radio);
		// The second immediate use adds no message, and m_36335_ reports m_41519_ for the item.
		radio.m_41682_(level, player, HAND);
		radio.m_41682_(level, player, HAND);
		assertTrue(player.m_36335_().m_41519_(radio.m_41720_()));
		assertEquals(List.of("Requesting Backup"), player.messages);
		// The other player, 50 blocks away, gets the broadcast on exactly the 60th tick after the
		// use, not on the 59th.
		Game.tick(server, 59);
		assertTrue(other.messages.isEmpty());
		server.tick();
		assertEquals(List.of(BROADCAST), other.messages);
		// The flag turns on at tick 260 (60 + 199 + 1), on the server and the client copy
		// together, with the radio at damage 1.
		Game.tick(server, 199);
		assertFalse(MapVariables.get(level).isFollowing);
		server.tick();
		assertTrue(MapVariables.get(level).isFollowing && client().isFollowing && radio.m_41790_());
		assertEquals(1, radio.m_41773_());
		// At tick 1200 another use adds no message; two swings clear the flag on both sides but
		// send the hold message only once.
		Game.tick(server, 940);
		radio.m_41682_(level, player, HAND);
		player.m_6674_(HAND);
		player.m_6674_(HAND);
		assertFalse(MapVariables.get(level).isFollowing || client().isFollowing);
		assertEquals(List.of("Requesting Backup", BROADCAST, "Backup will now hold their current position"), player.messages);
		// With damage set to 9, one more use and 260 ticks leave the stack empty.
		radio.m_41721_(9);
		radio.m_41682_(level, player, HAND);
		Game.tick(server, 260);
		assertTrue(radio.m_41619_());
	}

	@Test
	void emeraldsRecruitASecurityAndEachTryCostsOne() throws Exception {
		ServerLevel level = Game.open().m_129783_();
		ServerPlayer player = Game.player(level, 0, 0);
		SecurityEntity security = AlvetiaModEntities.SECURITY.get().m_20615_(level);
		level.m_7967_(security);
		// Without emeralds, an interaction does nothing: no message, and m_21824_ stays false.
		player.m_36157_(security, HAND);
		assertTrue(player.messages.isEmpty() && !security.m_21824_());
		ItemStack emeralds = new ItemStack(Items.f_42616_, 1000);
		player.m_150109_().m_6836_(0, emeralds);
		int tries = 0;
		// Each try, successful or not, costs one emerald, so a recruit on the third try leaves
		// 997.
		while (!security.m_21824_() && tries < 1000) {
			player.m_36157_(security, HAND);
			tries++;
		}
		assertEquals(1000 - tries, emeralds.m_41613_());
		assertSame(player, security.m_269323_());
		player.m_36157_(security, HAND);
		assertEquals(1000 - tries, emeralds.m_41613_());
		assertEquals(List.of("security Has Been Recruited", "security is already Recruited"), player.messages);
	}

	@Test
	void securityFollowsItsOwnerOnlyWhileBackupIsFollowing() throws Exception {
		ServerLevel level = Game.open().m_129783_();
		SecurityEntity security = AlvetiaModEntities.SECURITY.get().m_20615_(level);
		security.m_21828_(Game.player(level, 0, 0));
		// Takes the first goal in the selector, which must be the follow goal that SecurityEntity
		// adds.
		FollowOwnerGoal goal = (FollowOwnerGoal) security.f_21345_.goals.keySet().iterator().next();
		assertFalse(goal.m_8036_() || goal.m_8045_());
		// Setting the server flag without syncData is enough, since the goal reads the server
		// level's copy.
		MapVariables.get(level).isFollowing = true;
		assertTrue(goal.m_8036_() && goal.m_8045_());
	}

	@Test
	void isFollowingSurvivesASaveAndLoad() throws Exception {
		ServerLevel level = Game.open().m_129783_();
		MapVariables variables = MapVariables.get(level);
		variables.isFollowing = true;
		variables.syncData(level);
		// syncData has marked the data, and a save and load round trip keeps the flag.
		assertTrue(variables.m_77764_());
		assertTrue(MapVariables.load(variables.m_7176_(new CompoundTag())).isFollowing);
	}
}
