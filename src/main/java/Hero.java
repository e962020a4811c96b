import javax.microedition.lcdui.Canvas;

/**
 * The player's hero: place, facing (0 up, 1 down, 2 left, 3 right), portrait and stats. Keys come
 * as the number-key codes: 2, 8, 4, 6 walk, 5, 7, 3, 1, 9 strike.
 */
public class Hero {
	// How far a strike or a talk reaches, in pixels on each axis
	public static final int REACH = 48;
	public static final int STEP = 4;
	public int x;
	public int y;
	public int direction;
	// Portrait shown beside the hero, -1 for none
	public int face;
	public int rank;
	public int attack;
	public int defense;
	public int gold;
	public int baseLevel;
	public int maxHp;
	public int maxMp;
	public int hp;
	public int mp;
	public int energy;
	public boolean swordSoul;
	// 0 standing, 1 walking, 2 striking
	public int action;

	public Hero() {
		reset();
	}
	// A new hero's stats
	public void reset() {
		face = -1;
		direction = 1;
		action = 0;
		rank = 0;
		attack = 10;
		defense = 5;
		gold = 0;
		baseLevel = 1;
		maxHp = 100;
		maxMp = 50;
		hp = maxHp;
		mp = maxMp;
		energy = 0;
		swordSoul = false;
	}
	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}
	public void setStartPosition(int x, int y) {
		setPosition(x, y);
	}
	// Moves the hero by the offset.
	public void placeAt(int dx, int dy) {
		x += dx;
		y += dy;
	}
	public void setDirection(int direction) {
		this.direction = direction;
	}
	public void showFace(int faceId) {
		face = faceId;
	}
	public void hideFace() {
		face = -1;
	}
	public void stopAction() {
		action = 0;
	}
	/**
	 * 2, 8, 4 and 6 take one step up, down, left or right, turning that way; nothing blocks a step.
	 * 5, 7, 3, 1 and 9 strike: every monster within reach falls and its drop goes into the bag.
	 */
	public void pressKey(int key) {
		switch(key){
		case Canvas.KEY_NUM2:
			walk(0, 0, -STEP);
			break;
		case Canvas.KEY_NUM8:
			walk(1, 0, STEP);
			break;
		case Canvas.KEY_NUM4:
			walk(2, -STEP, 0);
			break;
		case Canvas.KEY_NUM6:
			walk(3, STEP, 0);
			break;
		case Canvas.KEY_NUM1:
		case Canvas.KEY_NUM3:
		case Canvas.KEY_NUM5:
		case Canvas.KEY_NUM7:
		case Canvas.KEY_NUM9:
			action = 2;
			MonsterManager monsters = GameCanvas.instance.monsters;
			for(int i=0;i<monsters.list.length;i++){
				Monster monster = monsters.list[i];
				if(monster != null && Math.abs(monster.x - x) <= REACH && Math.abs(monster.y - y) <= REACH){
					monsters.list[i] = null;
					GameCanvas.instance.inventory.addItem(GameCanvas.instance.inventory.rollDrop(monster));
				}
			}
			break;
		}
	}
	private void walk(int direction, int dx, int dy) {
		this.direction = direction;
		action = 1;
		placeAt(dx, dy);
	}
	public void addGold(int amount) {
		gold += amount;
	}
	public void addAttack(int amount) {
		attack += amount;
	}
	public void addDefense(int amount) {
		defense += amount;
	}
	public void addHp(int amount) {
		hp = Math.min(hp + amount, maxHp);
	}
	public void addMana(int amount) {
		mp = Math.min(mp + amount, maxMp);
	}
}
