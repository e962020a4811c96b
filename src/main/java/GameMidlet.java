/*
 * Holds the app's single instance and the shared Sound, opens the main-menu canvas on start, and
 * lets other screens swap the current display.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet the phone runs: it opens the main menu.
 */
public class GameMidlet extends MIDlet {
	public static GameMidlet instance;
	public Sound sound = new Sound();
	public Sprite menu;

	public GameMidlet() {
		instance = this;
	}

	protected void startApp() {
		// Creates the menu only on the first start, so a later start keeps whatever screen is
		// current.
		if(menu == null){
			menu = new Sprite();
			showScreen(menu);
			// Set after showing, since the menu draws only its title and ignores keys until state
			// 1.
			menu.menuState = 1;
		}
	}
	protected void pauseApp() {
	}
	protected void destroyApp(boolean unconditional) {
	}
	public void showScreen(Displayable screen) {
		Display.getDisplay(this).setCurrent(screen);
	}
}
