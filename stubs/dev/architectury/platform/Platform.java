// Stand-in for Architectury's Platform.
package dev.architectury.platform;
import dev.architectury.utils.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.fml.*;
public final class Platform {
	public static Env getEnvironment() { return ModLoader.dist() == Dist.CLIENT ? Env.CLIENT : Env.SERVER; }
}
