// Stand-in for Minecraft's Level.
package net.minecraft.world.level;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.targeting.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
public class Level {
	public final boolean isClientSide;
	public final List<PlayedSound> playedSounds = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
	private final RegistryAccess registryAccess = new RegistryAccess();
	private final RecipeManager recipeManager = new RecipeManager();
	private final RandomSource random = RandomSource.create();
	private long gameTime;
	public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	/**
	 * The flags are ignored, no neighbour updates or place and remove callbacks run, and true is
	 * returned even when the state is unchanged; Minecraft returns false in that case.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		var old = getBlockState(pos);
		if (state.isAir()) {
			blocks.remove(pos);
		} else {
			blocks.put(pos, state);
		}
		if (old.getBlock() != state.getBlock()) {
			blockEntities.remove(pos);
			if (state.getBlock() instanceof EntityBlock entityBlock) {
				var be = entityBlock.newBlockEntity(pos, state);
				be.setLevel(this);
				blockEntities.put(pos, be);
			}
		} else if (blockEntities.containsKey(pos)) { blockEntities.get(pos).setBlockState(state); }
		return true;
	}
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
	/**
	 * isMoving is ignored.
	 */
	public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	public boolean addFreshEntity(Entity entity) { return !entity.isRemoved() && entities.add(entity); }
	public Entity getEntity(int id) { return entities.stream().filter(e -> e.getId() == id).findFirst().orElse(null); }
	public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) { return entities.stream().filter(e -> e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(e)).toList(); }
	public List<Player> players() { return entities.stream().filter(e -> e instanceof Player && !e.isRemoved()).map(e -> (Player) e).toList(); }
	public List<Player> getNearbyPlayers(TargetingConditions conditions, LivingEntity source, AABB box) { return players().stream().filter(p -> p.getBoundingBox().intersects(box) && conditions.test(source, p)).toList(); }
	/**
	 * Nothing is played and except is ignored; the call is only recorded in playedSounds.
	 */
	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { playedSounds.add(new PlayedSound(pos, sound, source, volume, pitch)); }
	/**
	 * Every non-air block is treated as a full cube and fluids are never hit; Minecraft clips
	 * against each block's own shape.
	 */
	public BlockHitResult clip(ClipContext context) {
		var from = context.getFrom();
		var to = context.getTo();
		int[] cell = {(int) Math.floor(from.x), (int) Math.floor(from.y), (int) Math.floor(from.z)};
		int[] step = new int[3];
		double[] next = new double[3], delta = new double[3];
		for (var axis = 0; axis < 3; axis++) {
			var d = to.get(axis) - from.get(axis);
			step[axis] = (int) Math.signum(d);
			delta[axis] = step[axis] == 0 ? Double.POSITIVE_INFINITY : 1 / Math.abs(d);
			next[axis] = step[axis] == 0 ? Double.POSITIVE_INFINITY
					: (step[axis] > 0 ? cell[axis] + 1 - from.get(axis) : from.get(axis) - cell[axis]) * delta[axis];
		}
		while (true) {
			var pos = new BlockPos(cell[0], cell[1], cell[2]);
			if (!getBlockState(pos).isAir()) {
				var hit = AABB.clip(List.of(new AABB(pos)), from, to, pos);
				if (hit != null) { return hit; }
			}
			var axis = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
			if (next[axis] > 1) { break; }
			cell[axis] += step[axis];
			next[axis] += delta[axis];
		}
		var back = from.subtract(to);
		return BlockHitResult.miss(to, Direction.getNearest(back.x, back.y, back.z), BlockPos.containing(to));
	}
	public void scheduleTick(BlockPos pos, Block block, int delay) { scheduledTicks.add(new ScheduledTick(pos, block, gameTime + delay)); }
	public RandomSource getRandom() { return random; }
	public RegistryAccess registryAccess() { return registryAccess; }
	public RecipeManager getRecipeManager() { return recipeManager; }
	public void tick() {
		gameTime++;
		if (this instanceof ServerLevel serverLevel) {
			var due = scheduledTicks.stream().filter(t -> t.time <= gameTime).toList();
			scheduledTicks.removeAll(due);
			for (var t : due) {
				var state = getBlockState(t.pos);
				if (state.is(t.block)) { state.tick(serverLevel, t.pos, random); }
			}
		}
		for (var be : List.copyOf(blockEntities.values())) {
			if (be.getBlockState().getBlock() instanceof EntityBlock entityBlock) { tickBlockEntity(entityBlock, be); }
		}
		for (var entity : List.copyOf(entities)) {
			if (!entity.isRemoved()) { entity.tick(); }
		}
		entities.removeIf(Entity::isRemoved);
	}
	@SuppressWarnings("unchecked")
	private <T extends BlockEntity> void tickBlockEntity(EntityBlock block, T be) {
		var ticker = block.getTicker(this, be.getBlockState(), (net.minecraft.world.level.block.entity.BlockEntityType<T>) be.getType());
		if (ticker != null) { ticker.tick(this, be.getBlockPos(), be.getBlockState(), be); }
	}
	public record PlayedSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { }
	private record ScheduledTick(BlockPos pos, Block block, long time) { }
}
