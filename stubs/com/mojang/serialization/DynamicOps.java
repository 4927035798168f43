// Stand-in for Mojang's DynamicOps.
package com.mojang.serialization;
/** Plain values: Map<String, Object>, List<Object>, Number, String, Boolean, null. */
public interface DynamicOps<T> {
	Object toJava(T input);
	T fromJava(Object value);
}
