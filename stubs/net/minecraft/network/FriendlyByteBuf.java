// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;
import java.nio.ByteBuffer;
import net.minecraft.world.phys.Vec3;
/**
 * Reads and writes only ints, doubles and Vec3 in this stub, unlike Minecraft's, which wraps a
 * Netty ByteBuf with many more types.
 */
public class FriendlyByteBuf {
	private ByteBuffer data = ByteBuffer.allocate(64);
	private int readerIndex;
	private ByteBuffer room(int bytes) {
		if (data.remaining() < bytes) data = ByteBuffer.allocate(data.capacity() * 2 + bytes).put(data.flip());
		return data;
	}
	public int readableBytes() { return data.position() - readerIndex; }
	public FriendlyByteBuf writeInt(int v) { room(4).putInt(v); return this; }
	public int readInt() { var v = data.getInt(check(4)); readerIndex += 4; return v; }
	public FriendlyByteBuf writeDouble(double v) { room(8).putDouble(v); return this; }
	public double readDouble() { var v = data.getDouble(check(8)); readerIndex += 8; return v; }
	private int check(int bytes) {
		if (bytes > readableBytes()) throw new IndexOutOfBoundsException("Need " + bytes + " bytes, " + readableBytes() + " readable");
		return readerIndex;
	}
	public FriendlyByteBuf writeVec3(Vec3 v) { return writeDouble(v.x).writeDouble(v.y).writeDouble(v.z); }
	public Vec3 readVec3() { return new Vec3(readDouble(), readDouble(), readDouble()); }
}
