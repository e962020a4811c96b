import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The drawing context that screens paint with. GameCanvas sets the metrics in its constructor and
 * graphics at the start of every paint.
 */
public class Launcher {
	public static Graphics graphics;
	public static Font font;
	public static int charWidth;
	public static int lineHeight;
	public static int screenCenterX;
	public static int screenCenterY;
	// Set by a screen after it took a key; GameCanvas clears it when the key is released.
	public static boolean keyLocked;

	/**
	 * Fills the rectangle in colour (r, g, b), shaded over bands bands from dark at the edge to
	 * full in the middle: shape 1 a bar, shaded top and bottom, shape 0 a round spot. The sixth and
	 * last arguments are always 0 and 1 and change nothing.
	 */
	public static void drawSpot(int x, int y, int w, int h, int shape, int layer, int r, int g, int b, int bands, int scale) {
		for(int i=0;i<bands;i++){
			graphics.setColor(r * (i + 1) / bands, g * (i + 1) / bands, b * (i + 1) / bands);
			int insetY = h * i / (2 * bands);
			if(shape == 1){
				graphics.fillRect(x, y + insetY, w, h - 2 * insetY);
			}else{
				int insetX = w * i / (2 * bands);
				graphics.fillArc(x + insetX, y + insetY, w - 2 * insetX, h - 2 * insetY, 0, 360);
			}
		}
	}
	// Draws the text in that colour, cut where it would pass maxX.
	public static void drawTextFit(int color, String text, int x, int y, int maxX, int anchor) {
		int length = text.length();
		while(length > 0 && font.substringWidth(text, 0, length) > maxX - x){
			length--;
		}
		graphics.setColor(color);
		graphics.drawString(text.substring(0, length), x, y, anchor);
	}
}
