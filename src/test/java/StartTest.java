/*
 * Runs the real MIDlet under the headless emulator. The main menu starts a game whose own thread
 * ticks, hiding the canvas stops it, and quitting ends the MIDlet. The opening script is then
 * played step by step to check that each talk box holds the script until a key. The test also
 * checks that the world it leaves has its event state, NPC, monsters and starting items.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StartTest {
	// The main menu, "Chơi mới" shows a running game, "Thoát" ends the MIDlet.
	@Test
	public void menuStartsAndQuits() throws Exception {
		GameMidlet midlet = Phone.start();
		Sprite menu = midlet.menu;
		assertEquals(1, menu.menuState);
		assertSame(menu, Display.getDisplay(midlet).getCurrent());

		// -5 is the select key; on the menu's first entry it starts the game with the opening
		// script running.
		menu.keyPressed(-5);
		GameCanvas game = GameCanvas.instance;
		Phone.waitFor(game);
		assertSame(game, Display.getDisplay(midlet).getCurrent());
		assertTrue(game.scriptRunning);
		int frame = game.frameCount;
		Thread.sleep(400);
		assertTrue("the game's thread ticks", game.frameCount > frame);

		// Showing a new menu hides the canvas; once isShown turns false, frameCount must stay
		// still.
		midlet.menu = new Sprite();
		midlet.showScreen(midlet.menu);
		midlet.menu.menuState = 1;
		Phone.waitFor(midlet.menu);
		for(int i=0;i<100 && game.isShown();i++){
			Thread.sleep(20);
		}
		frame = game.frameCount;
		Thread.sleep(200);
		assertEquals("a hidden game stops", frame, game.frameCount);
		// -2 moves to Thoát and -5 picks it. The MIDlet is then no longer the current one, so the
		// next Phone.start launches it again.
		midlet.menu.keyPressed(-2);
		midlet.menu.keyPressed(-5);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}

	// The opening plays to its Exit, each talk box holding the script until a key.
	@Test
	public void openingPlaysToItsExit() throws Exception {
		GameCanvas game = Phone.newGame();
		int talks = 0;
		for(int i=0;i<20000 && game.scriptRunning;i++){
			if(game.talkLines != null){
				int pc = game.activeScript.pc;
				// While a talk box is open, a tick leaves pc where it is; the key press moves it
				// on by one line.
				game.tick();
				assertEquals(pc, game.activeScript.pc);
				Phone.press(game, -5);
				assertEquals(pc + 1, game.activeScript.pc);
				talks++;
			}else{
				game.tick();
			}
		}
		assertTrue(!game.scriptRunning && game.activeScript == null);
		// The opening holds 27 talk boxes. It leaves event 1 at state 1, one NPC, monsters at
		// three spots, and the starting sword and potions.
		assertEquals(27, talks);
		assertEquals(1, EventScript.eventStates[1]);
		assertEquals(1, game.map.npcCount);
		assertEquals("Ông nội", game.map.npcs[0].name);
		assertMonster(game, 80, 320);
		assertMonster(game, 100, 280);
		assertMonster(game, 150, 350);
		assertEquals("Kiếm sét", game.inventory.getName(findInBag(game, 0, 7)));
		assertTrue(findInBag(game, 9, 0).quantity >= 5);
		assertTrue(findInBag(game, 9, 5).quantity >= 5);
	}

	/**
	 * Fails unless some live monster stands exactly at x, y.
	 */
	private static void assertMonster(GameCanvas game, int x, int y) {
		for(int i=0;i<game.monsters.list.length;i++){
			Monster monster = game.monsters.list[i];
			if(monster != null && monster.x == x && monster.y == y)
				return;
		}
		throw new AssertionError("no monster at " + x + "," + y);
	}
	/**
	 * Returns the first bag item of that category and index, and fails when there is none.
	 */
	static Item findInBag(GameCanvas game, int category, int index) {
		for(int i=0;i<game.inventory.bag.length;i++){
			Item item = game.inventory.bag[i];
			if(item != null && item.category == category && item.index == index)
				return item;
		}
		throw new AssertionError("no item " + category + "/" + index + " in the bag");
	}
}
