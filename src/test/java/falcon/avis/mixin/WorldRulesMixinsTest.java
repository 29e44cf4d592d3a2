/*
 * Covers two mixins through reflection. ItemStringReaderMixin gets a fixed lookup and a brigadier
 * StringReader written into its fields. Its private avisItemSuggestions2 handler is then run as
 * the readItem injection, and the parsed item is read back from field_37973.
 * PersistentStateManagerMixin gets a data directory inside a JUnit temporary folder, and
 * avisPlayerDataDir is asked for the file under two names.
 */
package falcon.avis.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.datafixers.util.Either;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// World rules: item ids fall back to the avis namespace, the players' save goes to the playerdata folder
class WorldRulesMixinsTest {
	/**
	 * A single shared item instance, so the resolved entry can be compared with this exact object.
	 */
	private static final class_1792 GUN = new class_1792(new class_1792.class_1793());

	// an item lookup that only knows avis:gun
	private static final class_7225<class_1792> ITEMS = key -> key.method_29177().equals(new class_2960("avis", "gun")) ? Optional.of(new class_6880.class_6883<>(key, GUN)) : Optional.empty();

	@Test
	void anItemIdWithoutNamespaceFallsBackToAvis() throws Exception {
		ItemStringReaderMixin reader = reader("gun");
		CallbackInfo ci = new CallbackInfo("readItem", true);
		// The callback is cancellable, and the handler cancels it once "gun" resolves to avis:gun,
		// so the rest of the vanilla readItem does not run.
		readItem(reader, ci);
		assertTrue(ci.isCancelled());
		Either<?, ?> item = (Either<?, ?>) field(reader, "field_37973").get(reader);
		// The parsed value is an Either whose left side holds the registry entry; that entry's
		// comp_349 is GUN.
		assertEquals(GUN, ((class_6880<?>) item.left().orElseThrow()).comp_349());
	}

	@Test
	void anUnknownItemIdIsRejectedAtItsStart() throws Exception {
		ItemStringReaderMixin reader = reader("nothing");
		StringReader input = (StringReader) field(reader, "field_10802").get(reader);
		// The lookup is empty for anything but avis:gun, so "nothing" misses under both the
		// default and the avis namespace, and the handler throws CommandSyntaxException.
		assertThrows(CommandSyntaxException.class, () -> readItem(reader, new CallbackInfo("readItem", true)));
		// The cursor is back at 0 and no item is stored, so the error points at the start of the
		// id and no half-parsed result remains.
		assertEquals(0, input.getCursor());
		assertNull(field(reader, "field_37973").get(reader));
	}

	@Test
	void playerDataIsSavedInThePlayerdataFolder(@TempDir Path world) throws Exception {
		PersistentStateManagerMixin manager = new PersistentStateManagerMixin();
		// field_17664 is the world's data folder; the player file is expected in its sibling
		// playerdata folder.
		field(manager, "field_17664").set(manager, world.resolve("data").toFile());
		Method getFile = PersistentStateManagerMixin.class.getDeclaredMethod("avisPlayerDataDir", String.class, CallbackInfoReturnable.class);
		getFile.setAccessible(true);
		CallbackInfoReturnable<File> players = new CallbackInfoReturnable<>("getFile", true);
		getFile.invoke(manager, "avis_players", players);
		// "avis_players" resolves to playerdata/avis_players.dat, and the call also creates that
		// folder.
		assertEquals(world.resolve("playerdata").resolve("avis_players.dat").toFile(), players.getReturnValue());
		assertTrue(Files.isDirectory(world.resolve("playerdata")));
		CallbackInfoReturnable<File> other = new CallbackInfoReturnable<>("getFile", true);
		getFile.invoke(manager, "avis_data", other);
		// Any other name leaves the return value unset, so the handler gives no answer for it.
		assertNull(other.getReturnValue());
	}

	/**
	 * Fills the only two fields the handler is given here: the one-item lookup and the input
	 * reader.
	 */
	private static ItemStringReaderMixin reader(String input) throws Exception {
		ItemStringReaderMixin reader = new ItemStringReaderMixin();
		field(reader, "field_37972").set(reader, ITEMS);
		field(reader, "field_10802").set(reader, new StringReader(input));
		return reader;
	}

	/**
	 * Unwraps InvocationTargetException so that assertThrows sees the handler's own exception
	 * type.
	 */
	private static void readItem(ItemStringReaderMixin reader, CallbackInfo ci) throws Exception {
		Method m = ItemStringReaderMixin.class.getDeclaredMethod("avisItemSuggestions2", CallbackInfo.class);
		m.setAccessible(true);
		try {
			m.invoke(reader, ci);
		} catch (InvocationTargetException e) {
			throw (Exception) e.getCause();
		}
	}

	/**
	 * Resolves on the runtime class, so each name must be declared by that mixin class itself.
	 */
	private static Field field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}
}
