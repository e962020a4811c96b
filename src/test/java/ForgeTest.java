/*
 * Drives the forge screen that event 299 opens, on a fresh GameCanvas that no thread ticks, so
 * each test ticks, presses keys and paints by hand. Painting goes through a Graphics subclass that
 * keeps only the drawn strings, and the asserts look for exact strings among them. Refusals are
 * read from the static DialogState fields. The tests cover browsing by type and item, the ordered
 * refusal checks, the confirm popup and timed forging, and closing back to the world.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

public class ForgeTest {
	// Records the strings drawn; everything else is drawn nowhere.
	static class Screen extends Graphics {
		/**
		 * Strings in drawing order; paint makes a new Screen on each call, so one vector holds one
		 * frame's text.
		 */
		Vector strings = new Vector();

		public void drawString(String text, int x, int y, int anchor) {
			strings.addElement(text);
		}
	}

	// Event 299's door, as the scripts open it
	static GameCanvas openForge(int gold) throws Exception {
		// fresh resets every event state to 0, so event 299 opens the same way in each test.
		GameCanvas game = Phone.fresh();
		game.hero.gold = gold;
		game.runScript(299, null);
		Phone.play(game);
		return game;
	}
	static Vector paint(GameCanvas game) {
		Screen screen = new Screen();
		game.paint(screen);
		return screen.strings;
	}
	static void give(GameCanvas game, int material, int quantity) {
		// Category 10 items are the forge materials: the index picks the material, with grade 0
		// and no stat slots.
		game.inventory.addItem(game.inventory.createItem(10, material, quantity, 0, null));
	}

	// Type Kiếm, item 0: its price, materials, stats and the rates
	@Test
	public void opensOnTheFirstSword() throws Exception {
		GameCanvas game = openForge(0);
		assertTrue(game.choosingDoor);
		Vector shown = paint(game);
		assertTrue(shown.contains("Kiếm"));
		// The combining grave is escaped so the literal matches the drawn text code point for code
		// point.
		assertTrue(shown.contains("-230Va\u0300ng"));
		assertTrue(shown.contains("Vũ khí :Kiếm sắt."));
		assertTrue(shown.contains("Gỗ "));
		assertTrue(shown.contains("5 Cái"));
		assertTrue(shown.contains("Giấy "));
		assertTrue(shown.contains("3 Cái"));
		assertTrue(shown.contains("Cấp độ :1"));
		assertTrue(shown.contains("70%"));
		assertTrue(shown.contains("25%"));
		assertTrue(shown.contains("5%"));
	}

	// 4/6 change the type, 2/8 the item, both wrapping
	@Test
	public void browsesTypesAndItems() throws Exception {
		GameCanvas game = openForge(0);
		// 54 is '6' and shows the next type; -1 steps back from the first item to Mũ sư tử at
		// 7550, and 56 ('8') steps on from there to Mũ vải.
		Phone.press(game, 54);
		assertTrue(paint(game).contains("Mũ đội"));
		Phone.press(game, -1);
		Vector shown = paint(game);
		assertTrue(shown.contains("Vũ khí :Mũ sư tử."));
		assertTrue(shown.contains("-7550Va\u0300ng"));
		Phone.press(game, 56);
		assertTrue(paint(game).contains("Vũ khí :Mũ vải."));
		Phone.press(game, 52);
		// 52 ('4') returns to Kiếm, and -3 steps back from that first type to Nhẫn.
		Phone.press(game, -3);
		assertTrue(paint(game).contains("Nhẫn"));
	}

	// The first failing check speaks: gold, then the bag, then each material
	@Test
	public void refusesInOrder() throws Exception {
		GameCanvas game = openForge(0);
		// Every slot gets a weapon, so the bag check can fail once gold no longer does.
		for(int i=0;i<game.inventory.bag.length;i++){
			game.inventory.bag[i] = game.inventory.createItem(0, 0, 1, 0, null);
		}
		Phone.press(game, 53);
		assertEquals("Thiếu tiền", DialogState.message);
		// 1000 covers the 230 price, so the next refusal is the full bag.
		game.hero.gold = 1000;
		Phone.press(game, 53);
		assertEquals("Ba lô đầy", DialogState.message);
		// Freeing slots 30 and 31 gets past the bag check to the material checks, wood first.
		game.inventory.bag[30] = null;
		game.inventory.bag[31] = null;
		Phone.press(game, 53);
		assertEquals("Gỗ Không đủ", DialogState.message);
		// Five wood meets the recipe, so paper is the next shortfall; the refusal is painted and
		// no popup opens.
		give(game, 0, 5);
		Phone.press(game, 53);
		assertEquals("Giấy Không đủ", DialogState.message);
		assertEquals(8, DialogState.type);
		assertTrue(paint(game).contains("Giấy Không đủ"));
		assertFalse(game.forge.confirming);
	}

	// The popup, the countdown over paints, then the item for the gold and materials
	@Test
	public void forgesTheItem() throws Exception {
		GameCanvas game = openForge(1000);
		// Stacks cap at 20, so the 20 wood fills bag[0] and the 5 more go to bag[1]. Cutting
		// bag[0] to 3 leaves 8 wood over two stacks for a recipe of 5, and the 3 paper land in
		// bag[2].
		give(game, 0, 20);
		give(game, 0, 5);
		game.inventory.bag[0].quantity = 3;
		give(game, 1, 3);
		Phone.press(game, 53);
		assertTrue(game.forge.confirming);
		assertTrue(paint(game).contains("Tổng hợp"));
		// 54 moves the popup's choice to Hủy, and # closes the popup back to the door.
		Phone.press(game, 54);
		assertTrue(paint(game).contains("Hu\u0309y"));
		Phone.press(game, 35);
		assertFalse(game.forge.confirming);
		assertTrue(game.choosingDoor);

		// The first 5 opens the popup and the second accepts it.
		Phone.press(game, 53);
		Phone.press(game, 53);
		assertFalse(game.forge.confirming);
		for(int i=0;i<5;i++){
			game.tick();
		}
		Phone.press(game, 54);
		// The countdown runs on paints: the five ticks and the '6' press do not finish it, and
		// after 19 paints the gold is still 1000. The next paint charges 230, takes wood from
		// bag[0] (3) and then bag[1] (2, leaving 3), takes all 3 paper, and puts the sword in the
		// emptied bag[0].
		for(int i=0;i<19;i++){
			assertTrue(paint(game).contains("Đang ép"));
		}
		assertEquals(1000, game.hero.gold);
		paint(game);
		assertEquals(770, game.hero.gold);
		assertEquals(0, game.inventory.bag[0].category);
		assertEquals(0, game.inventory.bag[0].index);
		assertEquals(3, game.inventory.bag[1].quantity);
		assertNull(game.inventory.bag[2]);
		assertEquals("Hoàn thành", DialogState.message);
		assertTrue(paint(game).contains("Kiếm sắt"));

		// 5 dismisses the Hoàn thành message; the countdown text is gone and no popup reopens.
		Phone.press(game, 53);
		assertFalse(paint(game).contains("Đang ép"));
		assertFalse(game.forge.confirming);
	}

	// # or the right soft key goes back to the world, which goes on
	@Test
	public void closesBackToTheWorld() throws Exception {
		GameCanvas game = openForge(0);
		// -7 is the right soft key. The two ticks come before scriptRunning is checked, then '6'
		// moves the hero one Hero.STEP along x.
		Phone.press(game, -7);
		assertFalse(game.choosingDoor);
		game.tick();
		game.tick();
		assertFalse(game.scriptRunning);
		int x = game.hero.x;
		Phone.press(game, 54);
		assertEquals(x + Hero.STEP, game.hero.x);

		Phone.run(game, 299);
		// After the door is reopened with Phone.run, # closes it as well.
		Phone.press(game, 35);
		assertFalse(game.choosingDoor);
	}
}
