import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * The phone for the tests: MicroEmulator's headless launcher running GameMidlet, and the game
 * driven frame by frame.
 */
public class Phone {
	// Starts GameMidlet unless it is the running MIDlet, and waits for its main menu.
	public static GameMidlet start() throws InterruptedException {
		if(GameMidlet.instance == null || MIDletBridge.getCurrentMIDlet() != GameMidlet.instance){
			Headless.main(new String[] { "--appclassloader", "system", "GameMidlet" });
			waitFor(GameMidlet.instance.menu);
		}
		return GameMidlet.instance;
	}
	public static void waitFor(Object screen) throws InterruptedException {
		Display display = Display.getDisplay(GameMidlet.instance);
		for(int i=0;i<100 && display.getCurrent() != screen;i++){
			Thread.sleep(20);
		}
	}
	/**
	 * "Chơi mới" from the main menu. Once the game is shown its thread is stopped, as when the
	 * phone hides the canvas, so the test ticks it itself.
	 */
	public static GameCanvas newGame() throws InterruptedException {
		Sprite menu = start().menu;
		waitFor(menu);
		menu.keyPressed(-5);
		GameCanvas game = GameCanvas.instance;
		waitFor(game);
		for(int i=0;i<100 && !game.isShown();i++){
			Thread.sleep(20);
		}
		game.hideNotify();
		return game;
	}
	// A new game in the world after the opening
	public static GameCanvas afterOpening() throws InterruptedException {
		GameCanvas game = newGame();
		play(game);
		return game;
	}
	// Ticks the running script to its Exit, closing every talk box with a key.
	public static void play(GameCanvas game) {
		for(int i=0;i<20000 && game.scriptRunning;i++){
			if(game.talkLines != null){
				game.keyPressed(-5);
				game.keyReleased(-5);
			}else{
				game.tick();
			}
		}
	}
	// A game canvas of its own, with every event at state 0, that no thread ticks
	public static GameCanvas fresh() throws InterruptedException {
		start();
		for(int i=0;i<EventScript.eventStates.length;i++){
			EventScript.eventStates[i] = 0;
		}
		return new GameCanvas();
	}
	// Plays script lines of the test's own in the game, as activeScript.
	public static EventScript runLines(GameCanvas game, String[] lines) {
		EventScript script = new EventScript();
		script.lines = lines;
		script.running = true;
		game.activeScript = script;
		game.scriptRunning = true;
		play(game);
		return script;
	}
	// Runs an event's script the way an NPC or a warp zone runs it, and plays it to its Exit.
	public static void run(GameCanvas game, int id) {
		game.runScript(id, null);
		play(game);
	}
	public static void press(GameCanvas game, int key) {
		game.keyPressed(key);
		game.keyReleased(key);
	}
}
