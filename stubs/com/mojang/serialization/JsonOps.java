// Stand-in for Mojang's JsonOps.
package com.mojang.serialization;
import com.google.gson.*;
public final class JsonOps implements DynamicOps<JsonElement> {
	public static final JsonOps INSTANCE = new JsonOps();
	private static final Gson GSON = new Gson();
	public Object toJava(JsonElement input) { return GSON.fromJson(input, Object.class); }
	public JsonElement fromJava(Object value) { return GSON.toJsonTree(value); }
}
