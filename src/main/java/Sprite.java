/*
 * Draws the main menu on a full-screen canvas and handles its keys: up or down moves the marker
 * between two entries, and fire either starts a new GameCanvas at event 1 with every event state
 * cleared, or ends the MIDlet.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The main menu, a full-screen canvas: "Chơi mới" starts a new game from the opening script and
 * "Thoát" leaves the game.
 */
public class Sprite extends Canvas {
	// 1: the main menu
	public int menuState;
	private int selected;
	private String[] entries = { "Chơi mới", "Thoát" };

	public Sprite() {
		setFullScreenMode(true);
	}

	protected void paint(Graphics g) {
		int w = getWidth();
		int h = getHeight();
		g.setColor(0x10182A);
		g.fillRect(0, 0, w, h);
		g.setColor(0xFFCC33);
		g.drawString("Menu chính", w / 2, h / 4, Graphics.TOP | Graphics.HCENTER);
		if(menuState != 1)
			return;
		int lineHeight = g.getFont().getHeight() + 8;
		for(int i=0;i<entries.length;i++){
			g.setColor(i == selected ? 0xFFFF00 : 0xC6C6C6);
			String entry = i == selected ? "> " + entries[i] + " <" : entries[i];
			g.drawString(entry, w / 2, h / 2 + i * lineHeight, Graphics.TOP | Graphics.HCENTER);
		}
	}

	protected void keyPressed(int key) {
		if(menuState != 1)
			return;
		switch(key){
		case -1:
		case KEY_NUM2:
		case -2:
		case KEY_NUM8:
			// With two entries, 1 - selected flips 0 to 1 and back.
			selected = 1 - selected;
			repaint();
			break;
		case -5:
		case KEY_NUM5:
			if(selected == 0){
				// Without this reset a new game would inherit the previous run's event states.
				for(int i=0;i<EventScript.eventStates.length;i++){
					EventScript.eventStates[i] = 0;
				}
				GameCanvas game = new GameCanvas();
				GameMidlet.instance.showScreen(game);
				// Event 1 is the opening; once the canvas thread runs, each tick executes one of
				// its lines.
				game.runScript(1, null);
			}else{
				GameMidlet.instance.notifyDestroyed();
			}
			break;
		}
	}
}
