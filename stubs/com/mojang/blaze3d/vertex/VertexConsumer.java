// Stand-in for Blaze3D's VertexConsumer.
package com.mojang.blaze3d.vertex;
import org.joml.*;
public interface VertexConsumer {
	VertexConsumer addVertex(float x, float y, float z);
	VertexConsumer setColor(int argb);
	default VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
		var v = pose.transformPosition(x, y, z, new Vector3f());
		return addVertex(v.x, v.y, v.z);
	}
}
