import javax.microedition.lcdui.Image;

/**
 * The monsters of the current map, in 20 slots. A slot is null when no monster stands in it.
 */
public class MonsterManager {
	public Monster[] list = new Monster[20];
	// Set by the layouts to the number of monsters they place
	public int count;

	public void clear() {
		for(int i=0;i<list.length;i++){
			list[i] = null;
		}
		count = 0;
	}
	// Takes the first free slot; with every slot taken nothing is placed.
	public void spawn(int kind, int level, int x, int y, int direction, Image image) {
		for(int i=0;i<list.length;i++){
			if(list[i] == null){
				Monster monster = new Monster();
				monster.kind = kind;
				monster.level = level;
				monster.image = image;
				setPosition(monster, x, y);
				monster.direction = direction;
				list[i] = monster;
				return;
			}
		}
	}
	// Turning a monster sets it going; setAction 0 stops it.
	public void setDirection(Monster monster, int direction) {
		monster.direction = direction;
		monster.action = 1;
	}
	public void setAction(Monster monster, int action) {
		monster.action = action;
	}
	public void setPosition(Monster monster, int x, int y) {
		monster.x = x;
		monster.y = y;
	}
}
