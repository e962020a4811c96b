/*
 * Drives a GameCanvas through tick, keyPressed and paint and checks the world, the script
 * interpreter's commands and the screen pixels they leave. The key codes are MIDP's: 50 and 54 are
 * KEY_NUM2 and KEY_NUM6, 57 KEY_NUM9, 42 KEY_STAR and 35 KEY_POUND, while -1, -2 and -5 reach the
 * same cases as 2, 8 and 5. EventScript.eventStates is static, so a test sets the states it relies
 * on before running a script.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class EventScriptTest {
	// Walking, grandpa's line, a strike, both potions and layout 0's warp zone
	@Test
	public void worldAfterTheOpening() throws Exception {
		GameCanvas game = Phone.afterOpening();
		int y = game.hero.y;
		Phone.press(game, -2);
		Phone.press(game, 50);
		Phone.press(game, 50);
		// Down then two ups: +4 - 4 - 4 leaves the hero one STEP above where he began.
		assertEquals(y - Hero.STEP, game.hero.y);

		// Only the vertical gap is closed; the fire press talks only if the hero's x is already
		// within REACH of the NPC, as keyPressed tests both axes.
		while(game.hero.y > game.map.npcs[0].y + Hero.REACH){
			Phone.press(game, -1);
		}
		Phone.press(game, -5);
		assertTrue(game.scriptRunning);
		// Each tick runs one script line only while no talk box is open.
		game.tick();
		assertEquals(5, game.map.npcs[0].face);
		game.tick();
		assertEquals("Ơ hay sao còn đứng đây", talkText(game));
		Phone.play(game);
		assertEquals(-1, game.map.npcs[0].face);

		// A monster at (100, 280) lies 0 and 20 pixels off, within the 48-pixel REACH on each
		// axis, so the strike removes it and adds its drop.
		game.hero.setPosition(100, 300);
		int before = game.hero.gold + bagTotal(game);
		Phone.press(game, 57);
		assertFalse(hasMonsterAt(game, 100, 280));
		// Gold and bag are summed because a drop may land in either.
		assertTrue(game.hero.gold + bagTotal(game) > before);

		game.hero.hp = 500;
		game.hero.mp = 500;
		Item hpPotion = StartTest.findInBag(game, 9, 0);
		int potions = hpPotion.quantity;
		Phone.press(game, 42);
		Phone.press(game, 35);
		assertEquals(650, game.hero.hp);
		assertEquals(580, game.hero.mp);
		assertEquals(potions - 1, hpPotion.quantity);

		Phone.run(game, 1);
		assertEquals(1, game.map.warpZoneCount);
		game.hero.setPosition(364, 440);
		// KEY_NUM6 steps 4 right, to x 368, which lies outside the zone; the next step to 372
		// enters it, so the zone's left edge is between 369 and 372.
		Phone.press(game, 54);
		game.tick();
		assertFalse(game.scriptRunning);
		Phone.press(game, 54);
		game.tick();
		assertTrue(game.scriptRunning);
		assertEquals(100, game.activeScript.getEventId());
		Phone.play(game);
		// The zone's script loads another map, and GameMap.load empties the warp zones.
		assertEquals(0, game.map.warpZoneCount);
	}

	// The talk box, the faces and drawTempString
	@Test
	public void talkBoxAndFaces() throws Exception {
		GameCanvas game = Phone.fresh();
		EventScript.eventStates[60] = 1;
		game.runScript(60, null);
		game.tick();
		// The message is stored with its dots; only DialogState.update swaps them for spaces when
		// drawing.
		assertEquals(8, DialogState.type);
		assertEquals("Chả.hiểu", DialogState.message);
		game.tick();
		game.tick();
		assertEquals(2, game.hero.face);
		// Each round: one tick opens a talk box, the next tick runs nothing because tick waits on
		// an open box, and fire closes it and moves pc past the talk line.
		for(int i=0;i<3;i++){
			game.tick();
			assertTrue(game.talkLines != null);
			game.tick();
			Phone.press(game, -5);
		}
		game.tick();
		assertEquals(-1, game.hero.face);

		game.createTalkBox(27, "Quỳnh", "Nhiệm.vụ.của.anh.không.phải.ở.đây");
		assertEquals("Nhiệm vụ của anh không phải ở đây", talkText(game));
		Image screen = Image.createImage(game.getWidth(), game.getHeight());
		game.paint(screen.getGraphics());
		// The grey portrait slot's left edge is x 4 from boxY + 4 to boxY + 35, so row h - 40 hits
		// it only when the wrapped text makes the box between 44 and 75 pixels tall.
		assertEquals(0x808080, pixel(screen, 4, game.getHeight() - 40) & 0xFFFFFF);
	}

	// Event 0 plays its first scene once, event 5 moves it on; missions are stored
	@Test
	public void storyStatesAndMissions() throws Exception {
		GameCanvas game = Phone.afterOpening();
		Phone.run(game, 0);
		assertEquals(1, EventScript.eventStates[0]);
		assertEquals(1, game.progress.missionStates[0]);
		assertEquals("Nhiệm vụ mới", DialogState.message);

		// With event 0 at state 1 its script is two lines long, so the first scene does not
		// replay.
		game.runScript(0, null);
		assertEquals(2, game.activeScript.lines.length);
		Phone.play(game);
		assertEquals(1, EventScript.eventStates[0]);

		Phone.run(game, 5);
		assertEquals(2, EventScript.eventStates[0]);
		assertEquals(1, EventScript.eventStates[5]);
		assertEquals(2, game.progress.missionStates[0]);
		assertEquals(1, game.progress.missionStates[1]);
		assertEquals("Nhiệm vụ mới", DialogState.message);

		// A lone script needs no running canvas for writeMission to post its message.
		EventScript script = new EventScript();
		script.lines = new String[] { "writeMission 0 2" };
		script.executeNextCommand();
		assertEquals("Hoàn thành nhiệm vụ", DialogState.message);
	}

	// getDoorEventValue's two branches
	@Test
	public void doorEventValueBranches() throws Exception {
		GameCanvas game = Phone.fresh();
		EventScript script = new EventScript();
		script.lines = new String[] { "getDoorEventValue 7 0 1 2" };
		script.executeNextCommand();
		assertEquals(1, EventScript.eventStates[7]);
		assertEquals(0, script.pc);
		// The command swaps in event 7's script and starts it at pc 0; the state is read again on
		// the second run, going 1 to 2.
		assertArrayEquals(new EventScript().getScript(7), script.lines);

		script.lines = new String[] { "getDoorEventValue 7 0 1 2" };
		script.executeNextCommand();
		assertEquals(2, EventScript.eventStates[7]);
		assertArrayEquals(new EventScript().getScript(7), script.lines);
	}

	// GiveHeroItem stacks potions, adds gold, lists the new items
	@Test
	public void giveHeroItem() throws Exception {
		GameCanvas game = Phone.fresh();
		int gold = game.hero.gold;
		Phone.runLines(game, new String[] { "GiveHeroItem 9 0 5 0", "GiveHeroItem 9 0 5 0", "GiveHeroItem 12 0 5000 0", "Exit" });
		// Both gifts of five potions stack in slot 0 and leave slot 1 empty.
		assertEquals(10, game.inventory.bag[0].quantity);
		assertNull(game.inventory.bag[1]);
		// Category 12 is money, added to gold and not to the bag.
		assertEquals(gold + 5000, game.hero.gold);
		// State 30 makes paint list the new items for about 24 frames.
		assertEquals(30, game.inventory.menuState);
		assertEquals("5000 V", game.inventory.newItemNames[0]);
		assertEquals("Lọ bé", game.inventory.newItemNames[1]);
	}

	// LoadMap, LoadMapWithWarpZone, makeWarpZone and ToRunScript
	@Test
	public void travel() throws Exception {
		GameCanvas game = Phone.fresh();
		Phone.runLines(game, new String[] { "LoadMap stageMap001 0 100 104 104", "Exit" });
		assertEquals(100, game.map.viewY);
		assertEquals(104, game.hero.x);

		MapEvent river = new MapEvent();
		river.init(0, 0, 0, 16, 32, 2, "stageMap3", 3, 2, 2, 0);
		// The river event passes its stage and floor to the script, which enterEvent copies after
		// five ticks.
		game.runScript(2, river);
		for(int i=0;i<5;i++){
			game.tick();
		}
		assertEquals("stageMap3", game.stageName);
		assertEquals(2, game.mapFloor);
		game.tick();
		assertEquals(5, game.activeScript.pc);
		game.monsters.spawn(8, 1, 320, 150, 2, null);
		Phone.play(game);
		assertEquals("stageMap001", game.stageName);
		assertEquals(4, game.mapFloor);
		assertEquals(1, EventScript.eventStates[2]);

		EventScript script = Phone.runLines(game, new String[] { "makeWarpZone stageMap3 5 6 101 0" });
		assertEquals("stageMap3", game.stageName);
		assertEquals(5, game.mapId);
		assertEquals(6, game.mapFloor);
		assertEquals(101, script.getEventId());
	}

	// The hero, monster and NPC staging commands
	@Test
	public void staging() throws Exception {
		GameCanvas game = Phone.fresh();
		game.hero.setPosition(100, 100);
		EventScript script = new EventScript();
		script.lines = new String[] { "MovePlayer 112 0 3", "setHeroPosition 2 5 -5", "setPlayXY 0 40 50", "setHeroDir 1", "setViewXY 7 8", "MovieMonster 0 3 1 60 0", "Exit" };
		game.activeScript = script;
		game.scriptRunning = true;
		game.tick();
		game.tick();
		// MovePlayer holds pc at 0 for two ticks and moves the hero on the third.
		assertEquals(0, script.pc);
		game.tick();
		assertEquals(112, game.hero.x);
		assertEquals(1, script.pc);
		game.tick();
		// setHeroPosition offsets rather than places: 112 + 5 gives 117.
		assertEquals(117, game.hero.x);
		assertEquals(2, game.hero.direction);
		game.tick();
		game.tick();
		game.tick();
		assertEquals(40, game.hero.x);
		assertEquals(1, game.hero.direction);
		assertEquals(8, game.map.viewY);
		game.tick();
		game.tick();
		assertEquals(5, script.pc);
		// Spawned before MovieMonster runs so it takes slot 0, the monster the command names.
		game.monsters.spawn(0, 1, 50, 20, 0, null);
		for(int i=0;i<10 && game.scriptRunning;i++){
			game.tick();
		}
		assertFalse(game.scriptRunning);
		// Walking right 2 pixels a tick from 50 reaches 60 in five ticks, then the monster's
		// action is set to 0.
		assertEquals(60, game.monsters.list[0].x);
		assertEquals(0, game.monsters.list[0].action);

		script = Phone.runLines(game, new String[] { "MovieMonster 0 2 0 10 20", "MovieMonster 0 2 3 1 1", "Exit" });
		assertEquals(10, game.monsters.list[0].x);
		assertTrue(script.waiting);
		script = Phone.runLines(game, new String[] { "monsterAtt", "setMonXY 0 1 2 33 44", "Exit" });
		assertTrue(script.waiting);
		assertEquals(33, game.monsters.list[0].x);
		assertEquals(2, game.monsters.list[0].moveMode);

		Phone.runLines(game, new String[] { "setMapDate 1 0 1", "moveNpc 0 Bà 4 9 30 40", "Exit" });
		assertEquals("Bà", game.map.npcs[0].name);
		assertEquals(9, game.map.npcs[0].eventId);
		assertEquals(40, game.map.npcs[0].y);
		Phone.runLines(game, new String[] { "deleteNpc 0", "Exit" });
		// The deleted NPC keeps its slot but gets event 330 and x -50.
		assertEquals(330, game.map.npcs[0].eventId);
		assertEquals(-50, game.map.npcs[0].x);
	}

	// setHeroInit's four kinds
	@Test
	public void heroInit() throws Exception {
		GameCanvas game = Phone.fresh();
		Phone.runLines(game, new String[] { "setHeroInit -1", "Exit" });
		assertEquals(999, game.hero.hp);
		assertEquals(100, game.hero.energy);
		assertEquals(7, game.inventory.equipped[0].index);
		// Slot 0's weapon sets the mark width asserted as 3 + 3.
		assertEquals(3 + 3, game.gridSize);
		Phone.runLines(game, new String[] { "setHeroInit 2", "Exit" });
		assertEquals(200, game.hero.attack);
		assertEquals(200, game.hero.gold);
		// The potion given first checks that kind 1 also empties the bag and clears the potion
		// flag.
		Phone.runLines(game, new String[] { "GiveHeroItem 9 0 5 0", "setHeroInit 1", "Exit" });
		assertNull(game.inventory.equipped[0]);
		assertNull(game.inventory.bag[0]);
		assertFalse(game.inventory.hasHpPotion);
		assertEquals(1, game.gridSize);
		assertEquals(0, game.hero.rank);
		assertEquals(120, game.hero.y);
		Phone.runLines(game, new String[] { "setHeroInit 0", "Exit" });
		assertEquals(5, game.hero.rank);
		assertEquals(2, game.hero.attack);
		assertEquals(555, game.hero.gold);
	}

	// The officials' layout and layout 0's warp zone
	@Test
	public void layouts() throws Exception {
		GameCanvas game = Phone.fresh();
		game.hero.baseLevel = 33;
		Phone.runLines(game, new String[] { "setMapDate 1 21 3", "Exit" });
		assertEquals(21, game.areaId);
		int officials = 0;
		for(int i=0;i<game.monsters.list.length;i++){
			if(game.monsters.list[i] != null && game.monsters.list[i].level == 33)
				officials++;
		}
		// At base level 33, 19 of the 20 monster slots hold level-33 monsters, so the layout
		// scales to the hero.
		assertEquals(19, officials);
		assertEquals(2, game.map.npcCount);
		Phone.runLines(game, new String[] { "setMapDate 1 0 0", "Exit" });
		assertEquals(0, game.map.warpZoneCount);
		// Layout 0 adds the warp zone to script 100 only once event 1 has state 1.
		EventScript.eventStates[1] = 1;
		Phone.runLines(game, new String[] { "setMapDate 1 0 0", "Exit" });
		assertEquals(1, game.map.warpZoneCount);
		assertEquals(100, game.map.warpZones[0].scriptId);
	}

	// The fade, picture and beam reach the screen; PlaySound reaches Sound
	@Test
	public void effects() throws Exception {
		GameCanvas game = Phone.fresh();
		game.hero.setPosition(88, 150);
		Image screen = Image.createImage(game.getWidth(), game.getHeight());
		Phone.runLines(game, new String[] { "drawRgbBlackcreen 4 1", "PlaySound 3", "earthquake 1", "Exit" });
		game.paint(screen.getGraphics());
		// Fade level 4 paints rows at alpha 255, so the screen is black.
		assertEquals(0, pixel(screen, 20, 200) & 0xFFFFFF);
		assertEquals(3, GameMidlet.instance.sound.playing);
		assertTrue(game.earthquake);
		Phone.runLines(game, new String[] { "drawRgbBlackcreen 0 0", "drawOnePic 1 4", "drawOneBeam", "Exit" });
		game.paint(screen.getGraphics());
		// A point inside the picture placeholder's black fill.
		assertEquals(0, pixel(screen, 40, 110) & 0xFFFFFF);
		// The beam is drawn after the world translate is undone, so the earthquake shake does not
		// move it; hero x 88 sits in its 8-pixel column.
		assertEquals(0xcc00cc, pixel(screen, 88, 40) & 0xFFFFFF);
		// The background is filled before the shake translate, so it keeps its colour.
		assertEquals(0x3A6B35, pixel(screen, 20, 200) & 0xFFFFFF);
		assertEquals(4, game.pictureId);
	}

	// Door 299 opens the forge until #; doors 302 and 310 open nothing
	@Test
	public void doors() throws Exception {
		GameCanvas game = Phone.fresh();
		game.hero.gold = 100000;
		game.runScript(299, null);
		Phone.play(game);
		// The door script keeps running while the forge is open, because tick hands frames to the
		// forge and runs no script line.
		assertTrue(game.choosingDoor);
		assertTrue(game.scriptRunning);
		Phone.press(game, 35);
		assertFalse(game.choosingDoor);
		game.tick();
		game.tick();
		assertFalse(game.scriptRunning);
		assertEquals(-1, game.pendingScreen);

		// chooseDoor's other branch clears choosingDoor, so these doors leave no screen open.
		Phone.run(game, 302);
		assertFalse(game.choosingDoor);
		assertFalse(game.scriptRunning);
		Phone.run(game, 310);
		assertFalse(game.scriptRunning);
	}

	// Event 36 goes back to the main menu, and a new game starts afresh
	@Test
	public void backToTheMenu() throws Exception {
		GameCanvas game = Phone.afterOpening();
		game.runScript(36, null);
		game.tick();
		Phone.press(game, -5);
		// Starts the game thread so the frame count can prove it stops: hideNotify nulls the
		// thread and run's loop exits.
		game.showNotify();
		Display display = Display.getDisplay(GameMidlet.instance);
		for(int i=0;i<100 && game.isShown();i++){
			Thread.sleep(20);
		}
		Sprite menu = GameMidlet.instance.menu;
		Phone.waitFor(menu);
		assertSame(menu, display.getCurrent());
		assertEquals(1, menu.menuState);
		int frame = game.frameCount;
		Thread.sleep(300);
		assertEquals(frame, game.frameCount);

		GameCanvas next = Phone.newGame();
		assertNotSame(game, next);
		// The menu's new-game path cleared the states, and the new canvas starts event 1's script.
		assertEquals(0, EventScript.eventStates[1]);
		assertEquals("setSwordSoul 1", next.activeScript.lines[0]);
	}

	// The interpreter's rules
	@Test
	public void nextTokenRepeatsTheLastToken() {
		EventScript script = new EventScript();
		script.currentLine = "SetEvent 5 1";
		assertEquals("SetEvent", script.nextToken());
		assertEquals("5", script.nextToken());
		assertEquals("1", script.nextToken());
		// Once the line runs out, nextToken repeats its last token instead of failing.
		assertEquals("1", script.nextToken());
	}
	@Test
	public void unknownCommandEndsTheScript() throws Exception {
		GameCanvas game = Phone.fresh();
		EventScript script = new EventScript();
		script.lines = new String[] { "Dance 5 1", "SetEvent 5 1", "Exit" };
		game.activeScript = script;
		game.scriptRunning = true;
		game.tick();
		assertFalse(game.scriptRunning);
		// The script ends at the unknown command, so SetEvent never runs.
		assertEquals(0, EventScript.eventStates[5]);
	}
	@Test
	public void talkBoxKeepsItsLine() throws Exception {
		GameCanvas game = Phone.fresh();
		EventScript script = new EventScript();
		script.lines = new String[] { "CreatTalkBox -1 Trưởng Mệt.thật", "Exit" };
		script.executeNextCommand();
		// The talk command leaves pc on its line; GameCanvas.keyPressed advances it when the box
		// is closed.
		assertEquals(0, script.pc);
		assertEquals("Trưởng", game.talkName);
	}
	@Test
	public void setEventSwitchesTheScript() throws Exception {
		Phone.fresh();
		EventScript script = new EventScript();
		assertEquals(22, script.getScript(0).length);
		script.lines = new String[] { "SetEvent 0 1" };
		script.executeNextCommand();
		assertEquals(1, script.pc);
		assertEquals(2, script.getScript(0).length);
		// Event 9 has no script, so runScript would do nothing for it.
		assertNull(script.getScript(9));
	}
	@Test
	public void toRunScriptStartsAtTheFirstLine() throws Exception {
		GameCanvas game = Phone.fresh();
		EventScript.eventStates[0] = 3;
		EventScript script = new EventScript();
		script.lines = new String[] { "ToRunScript 0" };
		script.executeNextCommand();
		assertEquals(0, script.pc);
		// At state 3 event 0's script is two lines long, and it restarts at its first line.
		assertEquals(2, script.lines.length);
		assertEquals("stageMap001", game.map.name);
	}

	private static String talkText(GameCanvas game) {
		StringBuffer text = new StringBuffer();
		for(int i=0;i<game.talkLines.size();i++){
			// wrap drops the spaces at each break, so joining with one space rebuilds the text
			// when breaks fall on single spaces.
			text.append(i > 0 ? " " : "").append(game.talkLines.elementAt(i));
		}
		return text.toString();
	}
	private static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		// Returns ARGB; callers mask off the alpha.
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0];
	}
	private static int bagTotal(GameCanvas game) {
		int total = 0;
		for(int i=0;i<game.inventory.bag.length;i++){
			if(game.inventory.bag[i] != null)
				total += game.inventory.bag[i].quantity;
		}
		return total;
	}
	private static boolean hasMonsterAt(GameCanvas game, int x, int y) {
		for(int i=0;i<game.monsters.list.length;i++){
			Monster monster = game.monsters.list[i];
			// Matches only exact coordinates, so a monster that moved does not count.
			if(monster != null && monster.x == x && monster.y == y)
				return true;
		}
		return false;
	}
}
