// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

import java.util.function.BiFunction;

public class EntityType<T extends Entity> {
	public static final EntityType<Player> f_20532_ = Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC)
			.m_20712_("player");
	private final Builder<T> builder;
	final String name;

	private EntityType(Builder<T> builder, String name) {
		this.builder = builder;
		this.name = name;
	}

	public T m_20615_(Level level) {
		return builder.factory.m_20721_(this, level);
	}

	public T customClientSpawn(PlayMessages.SpawnEntity packet, Level level) {
		return builder.clientFactory == null ? null : builder.clientFactory.apply(packet, level);
	}

	public interface EntityFactory<T extends Entity> {
		T m_20721_(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory;

		/**
		 * The category is dropped; Minecraft's builder keeps it on the built type.
		 */
		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
		}

		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory) {
			this.clientFactory = clientFactory;
			return this;
		}

		/**
		 * Keeps the name for display; Minecraft uses it only for a data-fixer lookup.
		 */
		public EntityType<T> m_20712_(String name) {
			return new EntityType<>(this, name);
		}
	}
}
