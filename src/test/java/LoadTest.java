/*
 * Checks how the mod reads its config folder at load. An empty folder gets the default key
 * settings and entity-kind list written out, files already there override them, and a value that
 * does not parse leaves the default in place.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.Test;

import dordetec.Entity;

public class LoadTest {
	@Test
	public void anEmptyConfigFolderGetsTheDefaults() throws Exception {
		TestGame.clearConfig();
		TestGame.loadMod();
		assertEquals("DistanceKey=F\nEntityTypeKey=G\n", TestGame.read("DordeTec.settings"));
		String entities = TestGame.read("ProximityEntities.txt");
		assertTrue(entities, entities.contains("Zombie=HOSTILE\n") && entities.contains("Wolf=NEUTRAL\n") && entities.contains("Cow=PASSIVE\n"));
	}

	@Test
	public void theFilesThereAreRead() throws Exception {
		TestGame.clearConfig();
		// The distance key is moved to H, which the press below then uses.
		TestGame.write("DordeTec.settings", "DistanceKey=H\nEntityTypeKey=G\n");
		// Reclassifying Zombie as passive must win over its default hostile kind, as the label
		// colour shows.
		TestGame.write("ProximityEntities.txt", "Zombie=PASSIVE\n");
		TestGame.write("DordeTec.current.settings", "Distance=50\nTypeDisplayed=1\n");
		TestGame.loadMod();
		// The zombie stands 10 blocks away, inside the distance of 50 read from the
		// current-settings file.
		TestGame.world(new nm("Zombie", 0, 64, 10));
		TestGame.frames(3);
		assertEquals(Entity.MOB_PASSIVE.color, TestGame.assertShown("Zombie")[2]);
		TestGame.assertShown("- 距离：临近");
		TestGame.press(KeyEvent.VK_H, 1);
		TestGame.assertShown("- 距离：附近");
	}

	@Test
	public void aBadValueLeavesTheDefault() throws Exception {
		TestGame.clearConfig();
		// An unparsable distance must leave the same distance status as the default.
		TestGame.write("DordeTec.current.settings", "Distance=abc\n");
		TestGame.loadMod();
		TestGame.world();
		TestGame.frames(1);
		TestGame.assertShown("- 距离：所有");
	}
}
