// Stand-in for Minecraft.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import java.util.List;

public class MinecraftServer {
	private final ServerLevel overworld = new ServerLevel(this);
	private final PlayerList playerList = new PlayerList(this);

	public ServerLevel m_129783_() {
		return overworld;
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	public void tick() {
		for (Entity entity : List.copyOf(overworld.entities))
			if (!entity.m_213877_()) {
				entity.f_19797_++;
				entity.m_8119_();
			}
		overworld.entities.removeIf(Entity::m_213877_);
		for (Player player : overworld.m_6907_())
			for (Entity entity : List.copyOf(overworld.entities))
				if (entity instanceof LivingEntity living && !(entity instanceof Player) && living.m_6084_()
						&& entity.m_20275_(player.m_20185_(), player.m_20186_(), player.m_20189_()) <= 1)
					entity.m_6123_(player);
		// Only the END phase is posted; Forge also posts a START server tick event before each
		// tick.
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}
}
