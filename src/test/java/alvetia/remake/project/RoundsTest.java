/*
 * Tests the three round classes through their static shoot overloads: speed, damage, knockback and
 * flags, the sounds heard at each radius, what a shot does to a player and to blocks, and its
 * lifetime. Each round gets a fresh server, and FIXED makes spread and pitch repeatable.
 */
package alvetia.remake.project;

import static org.junit.jupiter.api.Assertions.*;

import alvetia.remake.project.entity.MGRoundProjEntity;
import alvetia.remake.project.entity.RifleRoundProjEntity;
import alvetia.remake.project.entity.SniperRoundProjEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

class RoundsTest {
	/** Draws the middle of the spread and the lowest pitch every time. */
	static final RandomSource FIXED = new RandomSource() {
		@Override
		public double m_188500_() {
			return 0.5;
		}

		@Override
		public float m_188501_() {
			return 0;
		}
	};

	/**
	 * For each round: its base sound name, the outer radii in blocks of the near and distant
	 * sounds, speed per unit of power, the aimed shot's speed and damage, and its lifetime in
	 * ticks.
	 */
	record Round(Class<?> type, String sound, double near, double far, float speedPerPower, float aimedSpeed,
			double aimedDamage, int life) {
	}

	static final List<Round> ROUNDS = List.of(new Round(MGRoundProjEntity.class, "rpd_fire", 32, 150, 7, 4.5f, 1.5, 40),
			new Round(RifleRoundProjEntity.class, "ak_fire", 48, 100, 5, 4.5f, 2, 40),
			new Round(SniperRoundProjEntity.class, "svd_fire", 48, 200, 10, 10, 2, 60));

	/** Calls the round's shoot overload that takes these arguments. */
	static AbstractArrow shoot(Round round, Object... args) throws ReflectiveOperationException {
		// Matches only the name and the argument count, so each class needs one public static
		// shoot per arity.
		for (Method method : round.type.getMethods())
			if (method.getName().equals("shoot") && method.getParameterCount() == args.length)
				return (AbstractArrow) method.invoke(null, args);
		throw new NoSuchMethodException();
	}

	static List<ClientboundSoundPacket> sounds(ServerPlayer player) {
		return player.f_8906_.sent.stream().filter(ClientboundSoundPacket.class::isInstance).map(ClientboundSoundPacket.class::cast).toList();
	}

	@Test
	void eachRoundFiresFromTheViewAndAtATargetAndIsHeardWithinItsRadii() throws Exception {
		for (Round round : ROUNDS) {
			ServerLevel level = Game.open().m_129783_();
			ServerPlayer shooter = Game.player(level, 0, 0), nearEdge = Game.player(level, round.near, 0),
					far = Game.player(level, round.near + 1, 0), farEdge = Game.player(level, round.far, 0),
					beyond = Game.player(level, round.far + 1, 0), spectator = Game.player(level, 1, 0);
			spectator.spectator = true;
			// Four shots: the default one, one with 2f, one with 1f, 3.0 and 2, and one aimed at
			// nearEdge.
			List<AbstractArrow> shots = List.of(shoot(round, level, shooter, FIXED), shoot(round, level, shooter, FIXED, 2f),
					shoot(round, level, shooter, FIXED, 1f, 3.0, 2), shoot(round, shooter, nearEdge));
			// For MGRoundProjEntity (7) the expected speeds are 8.75, 17.5, 7 and 4.5; only the
			// third shot carries knockback, 2.
			float[] speeds = {1.25f * round.speedPerPower, 2.5f * round.speedPerPower, round.speedPerPower, round.aimedSpeed};
			double[] damages = {5, 5, 3, round.aimedDamage};
			for (int i = 0; i < 4; i++) {
				AbstractArrow shot = shots.get(i);
				assertTrue(level.entities.contains(shot) && shot.m_20067_() && shot.m_20068_() && !shot.crit, round.sound);
				assertEquals(speeds[i], shot.m_20184_().m_82553_(), 1e-4);
				assertEquals(damages[i], shot.baseDamage);
				assertEquals(i == 2 ? 2 : 0, shot.knockback);
			}
			for (ServerPlayer near : List.of(shooter, nearEdge)) {
				List<ClientboundSoundPacket> heard = sounds(near);
				// The shooter and the player exactly at the near radius each hear the base sound
				// four times, the three FIXED shots at set pitches.
				assertEquals(Collections.nCopies(4, "alvetia:" + round.sound),
						heard.stream().map(packet -> packet.sound().m_203334_().m_11660_().toString()).toList());
				assertEquals(List.of(1.625f, 2.25f, 1.5f), heard.subList(0, 3).stream().map(ClientboundSoundPacket::pitch).toList());
				assertTrue(heard.get(3).pitch() > 0.66f && heard.get(3).pitch() <= 1);
			}
			// From one block past the near radius up to the far radius, each shot is heard as
			// distant_ at pitch 1.0, for example at 49 and 100 for the rifle round.
			for (ServerPlayer distant : List.of(far, farEdge))
				assertEquals(Collections.nCopies(4, "alvetia:distant_" + round.sound + " 1.0"),
						sounds(distant).stream().map(packet -> packet.sound().m_203334_().m_11660_() + " " + packet.pitch()).toList());
			// One block beyond the far radius nothing is heard, and a spectator hears nothing even
			// at 1 block.
			assertTrue(sounds(beyond).isEmpty() && sounds(spectator).isEmpty());
		}
	}

	@Test
	void eachRoundHurtsWhatItHitsBreaksOnlyGlassAndExpires() throws Exception {
		for (Round round : ROUNDS) {
			MinecraftServer server = Game.open();
			ServerLevel level = server.m_129783_();
			ServerPlayer shooter = Game.player(level, 0, 0), target = Game.player(level, 0, 5);
			AbstractArrow hit = shoot(round, level, shooter, FIXED);
			server.tick();
			// Fired at a target 5 blocks away, the round is gone after one tick and the target has
			// lost health.
			assertTrue(hit.m_213877_() && target.m_21223_() < 20, round.sound);
			assertEquals(0, target.m_21234_());
			assertEquals(0, target.f_19802_);
			BlockPos pos = new BlockPos(0, 1, 4);
			for (Block block : List.of(Blocks.f_50058_, Blocks.f_50185_, Blocks.f_50069_)) {
				// A block placed between them stops every round; the two glass kinds become
				// f_50016_, while f_50069_ stays.
				level.m_7731_(pos, block.m_49966_(), 3);
				AbstractArrow stopped = shoot(round, level, shooter, FIXED);
				server.tick();
				assertTrue(stopped.m_213877_());
				assertSame(block == Blocks.f_50069_ ? block : Blocks.f_50016_, level.m_8055_(pos).m_60734_());
			}
			level.m_46961_(pos, false);
			AbstractArrow expiring = shoot(round, level, shooter, FIXED);
			// The round is alive after exactly life ticks and removed on the next, so the sniper
			// round survives 60 ticks and goes on the 61st.
			Game.tick(server, round.life);
			assertFalse(expiring.m_213877_());
			server.tick();
			assertTrue(expiring.m_213877_());
		}
	}
}
