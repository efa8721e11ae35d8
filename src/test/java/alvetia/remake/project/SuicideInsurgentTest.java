/*
 * Tests the suicide insurgent's blast on touch, its spawn rule, its shooting cadence, its goals
 * and its despawn rule. Each test opens a fresh server, and insurgent() adds one at the origin.
 */
package alvetia.remake.project;

import static org.junit.jupiter.api.Assertions.*;

import alvetia.remake.project.entity.SuicideInsurgentEntity;
import alvetia.remake.project.init.AlvetiaModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class SuicideInsurgentTest {
	static SuicideInsurgentEntity insurgent(ServerLevel level) {
		SuicideInsurgentEntity insurgent = AlvetiaModEntities.SUICIDE_INSURGENT.get().m_20615_(level);
		level.m_7967_(insurgent);
		return insurgent;
	}

	@Test
	void aTouchBlowsItUpHurtingItWhereItStandsAndEachPlayerHearsOneSoundOfItsBand() throws Exception {
		MinecraftServer server = Game.open();
		ServerLevel level = server.m_129783_();
		SuicideInsurgentEntity insurgent = insurgent(level);
		ServerPlayer toucher = Game.player(level, 1, 0);
		// Listeners stand at 24, 25, 140, 141, 240 and 241 blocks, one on each side of every band
		// edge.
		List<ServerPlayer> listeners = List.of(24, 25, 140, 141, 240, 241).stream().map(d -> Game.player(level, -d, 0)).toList();
		// One tick is enough for the toucher, 1 block away, to set it off.
		server.tick();
		assertTrue(toucher.m_21223_() < 20);
		assertFalse(insurgent.m_6084_());
		// Exactly one particle burst, with a count of 5, at the insurgent's own position, matching
		// InsurgentEntityIsHurtProcedure.
		assertEquals(Set.of(new ServerLevel.Particle(ParticleTypes.f_123798_, 0, 0, 0, 5)), Set.copyOf(level.particles));
		assertEquals(List.of("explosion"), names(toucher));
		// Each player hears one sound: explosion up to 24 blocks, distantexplosion from 25 to 140,
		// superdistantexplosion from 141 to 240, and nothing at 241.
		assertEquals(List.of(List.of("explosion"), List.of("distantexplosion"), List.of("distantexplosion"),
				List.of("superdistantexplosion"), List.of("superdistantexplosion"), List.of()),
				listeners.stream().map(SuicideInsurgentTest::names).toList());
	}

	static List<String> names(ServerPlayer player) {
		return player.sounds.stream().map(sound -> sound.m_11660_().path()).toList();
	}

	@Test
	void theSpawnRuleWantsOpenSkyAndLightAboveEight() throws Exception {
		ServerLevel level = Game.open().m_129783_();
		BlockPos pos = new BlockPos(0, 64, 0), roof = new BlockPos(0, 70, 0);
		assertTrue(spawns(level, pos));
		level.m_7731_(roof, Blocks.f_50069_.m_49966_(), 3);
		assertFalse(spawns(level, pos));
		level.m_46961_(roof, false);
		// Light 8 fails and 9 passes, so the rule needs light above 8 as well as open sky.
		level.light = 8;
		assertFalse(spawns(level, pos));
		level.light = 9;
		assertTrue(spawns(level, pos));
	}

	static boolean spawns(ServerLevel level, BlockPos pos) {
		return SpawnPlacements.m_217074_(AlvetiaModEntities.SUICIDE_INSURGENT.get(), level, MobSpawnType.NATURAL, pos,
				RandomSource.m_216327_());
	}

	@Test
	void itFiresARifleRoundAtItsTargetOnEachTwentiethTick() throws Exception {
		MinecraftServer server = Game.open();
		ServerLevel level = server.m_129783_();
		ServerPlayer target = Game.player(level, 0, 10);
		insurgent(level).m_6710_(target);
		// Cumulative ticks of 19, 20, 39 and 40 give 0, 1, 1 and 2 ak_fire sounds at the target,
		// one on each twentieth tick.
		int[] ticks = {19, 1, 19, 1};
		int[] shots = {0, 1, 1, 2};
		for (int i = 0; i < ticks.length; i++) {
			Game.tick(server, ticks[i]);
			assertEquals(shots[i], target.f_8906_.sent.stream().filter(packet -> packet instanceof ClientboundSoundPacket sound
					&& sound.sound().m_203334_().m_11660_().path().equals("ak_fire")).count());
		}
	}

	@Test
	void itsGoalsStandAtTheirPrioritiesAndItNeverDespawnsByDistance() throws Exception {
		SuicideInsurgentEntity insurgent = insurgent(Game.open().m_129783_());
		// Target goals are named by the class they aim at, each paired with its priority.
		assertEquals("{Player=1, IronGolem=2, Villager=3, HurtByTargetGoal=5}", describe(insurgent.f_21346_));
		assertEquals("{MeleeAttackGoal=4, PanicGoal=6, RandomStrollGoal=7, RandomLookAroundGoal=8, OpenDoorGoal=9, FloatGoal=10}",
				describe(insurgent.f_21345_));
		// m_6785_ gives false even for an argument of 1000.
		assertFalse(insurgent.m_6785_(1000));
	}

	static String describe(GoalSelector selector) {
		Map<String, Integer> goals = new LinkedHashMap<>();
		// NearestAttackableTargetGoal is keyed by f_26048_, any MeleeAttackGoal subclass as
		// MeleeAttackGoal; the LinkedHashMap keeps the selector's order, and equal names collapse.
		selector.goals.forEach((goal, priority) -> goals.put(goal instanceof NearestAttackableTargetGoal<?> target
				? target.f_26048_.getSimpleName()
				: goal instanceof MeleeAttackGoal ? "MeleeAttackGoal" : goal.getClass().getSimpleName(), priority));
		return goals.toString();
	}
}
