// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.world.entity.EntityType;

import java.util.HashMap;
import java.util.Map;

public class DefaultAttributes {
	public static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

	public static AttributeSupplier m_22297_(EntityType<?> type) {
		return SUPPLIERS.get(type);
	}
}
