// Stand-in for Mojang's DynamicOps: converts a format's values T to and from plain Java values.
package com.mojang.serialization;
/** Plain values: Map<String, Object>, List<Object>, Number, String, Boolean, null. */
public interface DynamicOps<T> {
	Object toJava(T input);
	T fromJava(Object value);
}
