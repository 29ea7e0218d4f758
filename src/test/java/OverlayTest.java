/*
 * Checks the overlay the mod draws for a world of nine others around the local player. It covers
 * which labels show, in which colour and where on screen, and that nothing is drawn under a menu
 * or the debug info. It also checks that labels hold when turning across north and refresh when an
 * entity moves. Last, it covers how the two keys step the distance and kind filters and save them
 * to the current-settings file.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

import dordetec.Entity;

// You stand at 0/64/0 looking a little right of south (+z, your right is -x) and a little down; the GUI is 427x240.
public class OverlayTest {
	/**
	 * Kept as a field so refreshesWithoutTurning can move it along z.
	 */
	private final nm zombie = new nm("Zombie", 5, 64, 6);

	@Before
	public void start() throws Exception {
		TestGame.clearConfig();
		// Distance 200 and TypeDisplayed 1 give the starting status labels asserted below.
		TestGame.write("DordeTec.current.settings", "Distance=200\nTypeDisplayed=1\n");
		TestGame.loadMod();
		TestGame.world(new beu("Alex", -5, 64, 6), zombie, new nm("Wolf", -2, 58, 8), new nm("Cow", 3, 64, 8),
				new nm("Blob", -1, 64, 9), new nm("Creeper", -20, 64, 60), new nm("Item", 1, 64, 5),
				new nm("Pig", 0, 64, -10), new nm("Ghast", 0, 64, 250));
		TestGame.frames(2);
	}

	@Test
	public void labelsThoseInFrontInTheirKindsColour() {
		assertEquals(Entity.PLAYER.color, TestGame.assertShown("Alex")[2]);
		assertEquals(Entity.MOB_HOSTILE.color, TestGame.assertShown("Zombie")[2]);
		assertEquals(Entity.MOB_NEUTRAL.color, TestGame.assertShown("Wolf")[2]);
		assertEquals(Entity.MOB_PASSIVE.color, TestGame.assertShown("Cow")[2]);
		assertEquals(Entity.MOB_NOTDEFINED.color, TestGame.assertShown("Blob")[2]);
		// Right is -x, so Alex at x -5 is labelled right of 211, near the middle of the 427-wide
		// GUI, and Zombie at x 5 left of it.
		assertTrue(TestGame.assertShown("Alex")[0] > 211 && TestGame.assertShown("Zombie")[0] < 211);
		// Wolf at y 58 sits below eye level, so its label lies lower than the GUI's middle row
		// 120, while Cow at 64 lies above it.
		assertTrue(TestGame.assertShown("Wolf")[1] > 120 && TestGame.assertShown("Cow")[1] < 120);
		// The creeper's label must appear as just Cre, never the full name.
		TestGame.assertShown("Cre");
		// Pig is behind the player, Ghast at 250 lies beyond the distance of 200, and Steve is the
		// local player himself.
		for (String hidden : Arrays.asList("Creeper", "Item", "Pig", "Ghast", "Steve"))
			assertNull(hidden, TestGame.shown(hidden));
		// The distance status starts at x 5, and the kind status lies below y 230, near the bottom
		// of the 240-high GUI.
		assertEquals(5, TestGame.assertShown("- 距离：所有")[0]);
		assertTrue(TestGame.assertShown("- 生物：所有")[1] > 230);
	}

	@Test
	public void showsNothingUnderAMenuOrTheDebugInfo() {
		// Any non-null screen counts as a menu; an empty shown list means no text was drawn that
		// frame.
		TestGame.game.n = new Object();
		TestGame.frames(1);
		assertEquals(Collections.emptyList(), TestGame.game.l.shown);
		TestGame.game.n = null;
		TestGame.game.u.ab = true;
		TestGame.frames(1);
		assertEquals(Collections.emptyList(), TestGame.game.l.shown);
		TestGame.game.u.ab = false;
	}

	@Test
	public void labelsFollowAcrossNorth() {
		// Both stand north of the player on either side of the -z axis; at yaws 175 and 185,
		// facing north from either side of 180, each must stay labelled.
		TestGame.world(new nm("Pig", -1, 64, -9), new nm("Cow", 1, 64, -9));
		for (float yaw : new float[] { 175, 185 }) {
			TestGame.game.h.i = yaw;
			TestGame.frames(2);
			TestGame.assertShown("Pig");
			TestGame.assertShown("Cow");
		}
	}

	@Test
	public void refreshesWithoutTurning() {
		// At z 300 the zombie lies beyond the distance of 200 and must disappear without the
		// player turning, then return once back at z 6.
		zombie.t = 300;
		TestGame.frames(201);
		assertNull(TestGame.shown("Zombie"));
		zombie.t = 6;
		TestGame.frames(201);
		TestGame.assertShown("Zombie");
	}

	@Test
	public void theDistanceKeyStepsTheFilter() throws Exception {
		// Held for 19 frames, the key counts once, since the mod takes another key only 20 frames
		// later; one step from 200 gives 100.
		TestGame.press(KeyEvent.VK_F, 19);
		TestGame.assertShown("距离过滤器：远处的生物(距离 < 100)");
		TestGame.assertShown("- 距离：远");
		assertTrue(TestGame.read("DordeTec.current.settings").startsWith("Distance=100\n"));
		// A press while a menu is open must not step the filter.
		TestGame.game.n = new Object();
		TestGame.press(KeyEvent.VK_F, 1);
		TestGame.game.n = null;
		TestGame.frames(1);
		TestGame.assertShown("- 距离：远");
		for (int i = 0; i < 3; i++)
			TestGame.press(KeyEvent.VK_F, 1);
		// Three more steps reach the setting that hides the detector, leaving only this message
		// line drawn.
		assertEquals(Arrays.asList("距离过滤器：隐藏探测器 (20, 20) #FFFFFF"), TestGame.game.l.shown);
		// One more step wraps back to the starting distance status.
		TestGame.press(KeyEvent.VK_F, 1);
		TestGame.assertShown("- 距离：所有");
	}

	@Test
	public void theKindKeyStepsTheKinds() throws Exception {
		// One step gives TypeDisplayed 2, which hides players such as Alex, and it is saved at
		// once.
		TestGame.press(KeyEvent.VK_G, 1);
		TestGame.assertShown("- 生物：仅生物");
		assertNull(TestGame.shown("Alex"));
		assertTrue(TestGame.read("DordeTec.current.settings").endsWith("TypeDisplayed=2\n"));
		// Three more steps reach the players-only setting, which hides mobs; one more brings back
		// the starting status.
		for (int i = 0; i < 3; i++)
			TestGame.press(KeyEvent.VK_G, 1);
		TestGame.assertShown("- 生物：仅玩家");
		TestGame.assertShown("Alex");
		assertNull(TestGame.shown("Zombie"));
		TestGame.press(KeyEvent.VK_G, 1);
		TestGame.assertShown("- 生物：所有");
	}
}
