// Stand-in for Minecraft's DamageType.
package net.minecraft.world.damagesource;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
/**
 * Scaling is a plain string and effects are dropped, unlike Minecraft.
 */
public record DamageType(String msgId, String scaling, float exhaustion) {
	public static final Codec<DamageType> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			Codec.STRING.fieldOf("message_id").forGetter(DamageType::msgId),
			Codec.STRING.fieldOf("scaling").forGetter(DamageType::scaling),
			Codec.FLOAT.fieldOf("exhaustion").forGetter(DamageType::exhaustion)
	).apply(instance, DamageType::new));
}
