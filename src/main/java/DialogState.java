import javax.microedition.lcdui.Graphics;

/**
 * The short message at the top of the screen. Setting type to 8 shows message for about two
 * seconds; script text has '.' for a space, so the dots are shown as spaces.
 */
public class DialogState {
	public static int type;
	public static String message = "";
	// Frame at which the shown message appeared, -1 while none is shown
	private static int shownAt = -1;
	private static String shown;

	public static void update() {
		if(type != 8)
			return;
		int frame = GameCanvas.instance.frameCount;
		if(shownAt < 0 || shown != message){
			shownAt = frame;
			shown = message;
		}
		if(frame - shownAt > 24){
			type = 0;
			shownAt = -1;
			return;
		}
		String text = message.replace('.', ' ');
		int w = Launcher.font.stringWidth(text) + 10;
		int h = Launcher.lineHeight + 6;
		int x = Launcher.screenCenterX - w / 2;
		int y = 20;
		Rng.setColor(0x2D3550);
		Rng.fillRect(x, y, w, h);
		drawFrame(0xD2D2D2, 0x1280E, x, y, w, h);
		Rng.setColor(0xFFFFFF);
		Launcher.graphics.drawString(text, Launcher.screenCenterX, y + 3, Graphics.HCENTER | Graphics.TOP);
	}
	// Two nested outlines: outer on the rectangle's edge, inner one pixel inside it.
	public static void drawFrame(int outer, int inner, int x, int y, int w, int h) {
		Rng.setColor(outer);
		Launcher.graphics.drawRect(x, y, w - 1, h - 1);
		Rng.setColor(inner);
		Launcher.graphics.drawRect(x + 1, y + 1, w - 3, h - 3);
	}
}
