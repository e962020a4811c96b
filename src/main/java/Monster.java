import javax.microedition.lcdui.Image;

/**
 * One monster on the map. Directions are 0 up, 1 down, 2 left, 3 right; in moveMode 1 a monster
 * with a nonzero action walks along its direction every frame.
 */
public class Monster {
	public int kind;
	public int level;
	public int x;
	public int y;
	public int direction;
	public int action;
	public int moveMode;
	// Null draws the monster plain
	public Image image;
}
