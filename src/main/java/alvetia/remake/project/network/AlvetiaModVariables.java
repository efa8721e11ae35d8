/*
 * Keeps one boolean, isFollowing, as saved data and mirrors it to clients. get returns the saved
 * instance on the server and the static clientSide copy elsewhere; syncData marks the data with
 * m_77762_ and, when not on the client, sends it to all players, whose handler replaces
 * clientSide.
 */
package alvetia.remake.project.network;

import alvetia.remake.project.AlvetiaMod;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import java.util.function.Supplier;

public class AlvetiaModVariables {
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "alvetia_mapvars";
		public boolean isFollowing = false;

		/**
		 * A tag without the key loads as false.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.isFollowing = tag.m_128471_("isFollowing");
			return data;
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128379_("isFollowing", isFollowing);
			return nbt;
		}

		public void syncData(LevelAccessor world) {
			this.m_77762_();
			if (!world.m_5776_())
				AlvetiaMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(this));
		}

		static MapVariables clientSide = new MapVariables();

		/**
		 * Every ServerLevel resolves through its server's m_129783_() level, so all of them share
		 * one instance; a null or client accessor gets clientSide.
		 */
		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel _level)
				return _level.m_7654_().m_129783_().m_8895_().m_164861_(MapVariables::load, MapVariables::new, DATA_NAME);
			return clientSide;
		}
	}

	public static class SavedDataSyncMessage {
		private final MapVariables data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.data = MapVariables.load(buffer.m_130260_());
		}

		public SavedDataSyncMessage(MapVariables data) {
			this.data = data;
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			// Encodes with m_7176_, so the packet and the save use the same tag layout that load
			// reads.
			buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			// The assignment runs on the main thread and replaces the object, so references taken
			// from get earlier keep the old value.
			contextSupplier.get().enqueueWork(() -> MapVariables.clientSide = message.data);
		}
	}
}
