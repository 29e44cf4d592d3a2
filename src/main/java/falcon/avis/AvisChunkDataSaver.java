/*
 * Keeps a per-world record of generator block positions, grouped by chunk, which is written to a
 * tag and read back from it, and is fetched through method_17924 under the name avis_chunk_data.
 * Each chunk's X and Z are packed into one long key, and each key maps to a set of packed block
 * positions. addGenerator and removeGenerator change this record and copy each real change into
 * AvisServerUtil.generatorsByChunk, so the two stay in step only while all changes go through
 * them. Every static entry point fetches the state through get, which calls method_80 each time.
 */
package falcon.avis;

import it.unimi.dsi.fastutil.longs.LongIterator;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_18;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.class_3218;

public class AvisChunkDataSaver extends class_18 {
	/**
	 * Puts chunkX in the high 32 bits and chunkZ in the low 32; the mask stops a negative Z from
	 * sign-extending over X, so (1, -1) gives 0x00000001FFFFFFFF rather than -1.
	 */
	private static long packChunk(int chunkX, int chunkZ) {
		return ((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL);
	}

	private static long packChunkFromBlockPos(class_2338 pos) {
		// The arithmetic shift rounds toward negative infinity, so block X 15 is in chunk 0, 16 is
		// in chunk 1 and -1 is in chunk -1.
		int chunkX = pos.method_10263() >> 4;
		int chunkZ = pos.method_10260() >> 4;
		return packChunk(chunkX, chunkZ);
	}

	private static class_2338 unpackPos(long l) {
		// Unpacks values made by method_10063, which is how addGenerator packs the stored
		// positions.
		return class_2338.method_10092(l);
	}

	/**
	 * Maps a packed chunk key to the set of packed block positions in that chunk; removeGenerator
	 * drops a key once its set is empty.
	 */
	public final Map<Long, LongOpenHashSet> generatorChunkMap;

	public AvisChunkDataSaver() {
		generatorChunkMap = new HashMap<>();
	}

	@Override
	public class_2487 method_75(class_2487 nbt) {
		// Each chunk becomes a sub-tag named by the decimal chunk key, holding its positions as
		// the long array generators; createFromNbt reverses this.
		class_2487 chunksTag = new class_2487();
		for (Map.Entry<Long, LongOpenHashSet> entry : generatorChunkMap.entrySet()) {
			class_2487 chunkTag = new class_2487();
			chunkTag.method_10564("generators", entry.getValue().toLongArray());
			chunksTag.method_10566(Long.toString(entry.getKey()), chunkTag);
		}
		nbt.method_10566("chunk_data", chunksTag);
		return nbt;
	}

	public static AvisChunkDataSaver createFromNbt(class_2487 tag)
	{
		AvisChunkDataSaver state = new AvisChunkDataSaver();

		class_2487 chunksTag = tag.method_10562("chunk_data");
		for (String key : chunksTag.method_10541()) {
			// Long.parseLong undoes the Long.toString in method_75; a key that is not a decimal
			// long throws NumberFormatException.
			long chunkKey = Long.parseLong(key);
			long[] packed = chunksTag.method_10562(key).method_10565("generators");
			// The array is copied into a new set, so duplicate positions collapse and an empty
			// array gives an empty set.
			state.generatorChunkMap.put(chunkKey, new LongOpenHashSet(packed));
		}
		return state;
	}

	public static AvisChunkDataSaver createNew() {
		return new AvisChunkDataSaver();
	}

	public static AvisChunkDataSaver get(class_3218 world)
	{
		class_26 persistentStateManager = world.method_17983();

		// Passes method_17924 the loader, the empty factory and the name the data is kept under.
		AvisChunkDataSaver state = persistentStateManager.method_17924(
				AvisChunkDataSaver::createFromNbt, AvisChunkDataSaver::createNew,"avis_chunk_data");

		// Runs on every fetch, including read-only ones such as containsGenerator and
		// getGeneratorsBlockPos.
		state.method_80();

		return state;
	}

	public static boolean addGenerator(class_3218 world, class_2338 pos)
	{
		AvisChunkDataSaver state = AvisChunkDataSaver.get(world);

		long chunkKey = packChunkFromBlockPos(pos);

		// Creates the chunk's set the first time a generator is added there.
		LongOpenHashSet set = state.generatorChunkMap.computeIfAbsent(chunkKey, k -> new LongOpenHashSet());

		long packed = pos.method_10063();
		// add returns false for a position already present, which leaves both structures
		// untouched.
		boolean changed = set.add(packed);

		// Only a new position is appended to the shared per-chunk list, so this path adds no
		// duplicates to it.
		if (changed)
		{
			class_1923 chunkCoord = new class_1923(pos);
			AvisServerUtil.generatorsByChunk
					.computeIfAbsent(chunkCoord, k -> new ArrayList<>())
					.add(packed);
		}

		return changed;
	}

	public static boolean removeGenerator(class_3218 world, class_2338 pos)
	{
		AvisChunkDataSaver state = AvisChunkDataSaver.get(world);
		long chunkKey = packChunkFromBlockPos(pos);

		LongOpenHashSet set = state.generatorChunkMap.get(chunkKey);
		// No set means no generator is recorded in that chunk.
		if (set == null) return false;

		long packed = pos.method_10063();
		boolean changed = set.remove(packed);

		// Keeps the map free of empty sets, so method_75 writes no empty chunk entries.
		if (set.isEmpty()) {
			state.generatorChunkMap.remove(chunkKey);
		}

		if (changed)
		{
			class_1923 chunkCoord = new class_1923(pos);

			List<Long> list = AvisServerUtil.generatorsByChunk.get(chunkCoord);
			if (list != null)
			{
				// packed is a primitive long, which cannot narrow to the int index overload, so it
				// is boxed and the first equal Long is removed by value.
				list.remove(packed);
				if (list.isEmpty())
				{
					// Drops the chunk's list once it is empty, in the same way generatorChunkMap
					// is cleaned up above.
					AvisServerUtil.generatorsByChunk.remove(chunkCoord);
				}
			}
		}

		return changed;
	}

	public static boolean containsGenerator(class_3218 world, class_2338 pos) {
		long chunkKey = packChunkFromBlockPos(pos);

		// Looks up only this one chunk's set instead of scanning every chunk.
		LongOpenHashSet set = get(world).generatorChunkMap.get(chunkKey);
		return set != null && set.contains((long) pos.method_10063());
	}

	public static Set<class_2338> getGeneratorsBlockPos(class_3218 world)
	{
		// A new set on each call, so changes to it never reach the saved state.
		Set<class_2338> out = new HashSet<>();

		for (LongOpenHashSet set : get(world).generatorChunkMap.values())
		{
			LongIterator iterator = set.iterator();

			while (iterator.hasNext())
			{
				long packed = iterator.nextLong();
				out.add(unpackPos(packed));
			}
		}

		return out;
	}
}
