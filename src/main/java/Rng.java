import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Static helpers: the game's random numbers, and drawing on Launcher.graphics.
 */
public class Rng {
	private static Random random = new Random();

	// 0 to n-1
	public static int nextInt(int n) {
		return random.nextInt(n);
	}
	public static void setColor(int rgb) {
		Launcher.graphics.setColor(rgb);
	}
	public static void fillRect(int x, int y, int w, int h) {
		Launcher.graphics.fillRect(x, y, w, h);
	}
	// Draws the w x h region at (srcX, srcY) of the image; a null image draws nothing.
	public static void drawSprite(Image image, int x, int y, int w, int h, int srcX, int srcY, int transform) {
		if(image == null)
			return;
		Launcher.graphics.drawRegion(image, srcX, srcY, w, h, transform, x, y, Graphics.TOP | Graphics.LEFT);
	}
	// Loads "/name.png" from the jar, or returns null when it is absent.
	public static Image loadImage(String name) {
		try {
			return Image.createImage("/" + name + ".png");
		} catch (IOException e) {
			return null;
		}
	}
	// Tiles the image over the rectangle.
	public static void drawPanel(Image image, int x, int y, int w, int h) {
		Graphics g = Launcher.graphics;
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipW = g.getClipWidth();
		int clipH = g.getClipHeight();
		g.clipRect(x, y, w, h);
		for(int ty=y;ty<y+h;ty+=image.getHeight()){
			for(int tx=x;tx<x+w;tx+=image.getWidth()){
				g.drawImage(image, tx, ty, Graphics.TOP | Graphics.LEFT);
			}
		}
		g.setClip(clipX, clipY, clipW, clipH);
	}
	// The parts of an 0xRRGGBB colour
	public static int red(int rgb) {
		return (rgb >> 16) & 0xFF;
	}
	public static int green(int rgb) {
		return (rgb >> 8) & 0xFF;
	}
	public static int blue(int rgb) {
		return rgb & 0xFF;
	}
}
