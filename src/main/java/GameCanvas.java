import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's full-screen canvas and its world: the hero, the map with its NPCs, warp zones and
 * monsters, the inventory, the running script and the forge door. While the canvas is shown its
 * thread ticks and repaints about 12 times a second.
 */
public class GameCanvas extends Canvas implements Runnable {
	public static GameCanvas instance;
	public Hero hero;
	public GameMap map;
	public MonsterManager monsters;
	public Progress progress;
	public ItemManager inventory;
	public ForgeScreen forge;
	public Image[] panelImages;
	// 0 closes the door screen on the next tick; -1 when nothing is pending
	public int pendingScreen = -1;
	// The hero's colour and weapon mark width, from the item equipped in slot 0
	public int colorRed = 0xFF;
	public int colorGreen = 0xFF;
	public int colorBlue = 0xFF;
	public int gridSize = 1;
	public boolean bagFull;
	public EventScript activeScript;
	public boolean scriptRunning;
	public int scriptTick;
	public int scriptEndFlag;
	public String stageName;
	public int mapId;
	public int mapFloor;
	public int areaId;
	// Black over the screen at fadeLevel out of 4 while fadeStep is 1
	public int fadeLevel;
	public int fadeStep;
	// The beam shows for a few frames after beamStart, once a beam colour is set
	public int beamStart;
	public int beamColor;
	public int frameCount;
	public boolean earthquake;
	public boolean showPicture;
	public int pictureId = -1;
	// A door screen is open
	public boolean choosingDoor;
	// The talk box, open while talkLines is not null
	private int talkFace;
	String talkName;
	Vector talkLines;
	// The warp zone the hero stood in on the last tick
	private MapEvent lastZone;
	// Frame at which the new-item list appeared, -1 while it is hidden
	private int newItemsAt = -1;
	private Thread thread;

	public GameCanvas() {
		instance = this;
		setFullScreenMode(true);
		Launcher.font = Font.getDefaultFont();
		Launcher.charWidth = Launcher.font.charWidth('W');
		Launcher.lineHeight = Launcher.font.getHeight();
		Launcher.screenCenterX = getWidth() / 2;
		Launcher.screenCenterY = getHeight() / 2;
		hero = new Hero();
		map = new GameMap();
		monsters = new MonsterManager();
		progress = new Progress();
		inventory = new ItemManager();
		panelImages = new Image[] { Rng.loadImage("Panel") };
		forge = new ForgeScreen();
	}

	public void run() {
		while(thread == Thread.currentThread()){
			long start = System.currentTimeMillis();
			tick();
			repaint();
			serviceRepaints();
			long rest = 80 - (System.currentTimeMillis() - start);
			try {
				Thread.sleep(rest > 0 ? rest : 1);
			} catch (InterruptedException e) {
			}
		}
	}
	protected void showNotify() {
		thread = new Thread(this);
		thread.start();
	}
	protected void hideNotify() {
		thread = null;
	}

	/**
	 * One frame: the open door screen, else one line of the running script unless a talk box
	 * waits, else the world. Monsters in move mode 1 walk in every frame but a door screen's.
	 */
	public void tick() {
		frameCount++;
		if(pendingScreen == 0){
			forge.onHide(0);
			pendingScreen = -1;
		}
		if(choosingDoor){
			forge.onTick(frameCount);
			return;
		}
		for(int i=0;i<monsters.list.length;i++){
			Monster monster = monsters.list[i];
			if(monster != null && monster.moveMode == 1 && monster.action != 0){
				switch(monster.direction){
				case 0:
					monster.y -= 2;
					break;
				case 1:
					monster.y += 2;
					break;
				case 2:
					monster.x -= 2;
					break;
				case 3:
					monster.x += 2;
					break;
				}
			}
		}
		if(scriptRunning && activeScript != null){
			if(talkLines == null){
				scriptTick++;
				activeScript.executeNextCommand();
			}
			return;
		}
		// The view follows the hero when it leaves the screen below the HUD line.
		if(hero.x < map.viewX + 8 || hero.x >= map.viewX + getWidth() - 8 || hero.y < map.viewY + 32 || hero.y >= map.viewY + getHeight()){
			map.setView(hero.x - getWidth() / 2, hero.y - getHeight() / 2);
		}
		MapEvent zone = null;
		for(int i=0;i<map.warpZoneCount;i++){
			MapEvent z = map.warpZones[i];
			if(hero.x >= z.x && hero.x < z.x + z.width && hero.y >= z.y && hero.y < z.y + z.height){
				zone = z;
			}
		}
		// A zone runs its script once each time the hero steps into it.
		if(zone != null && zone != lastZone){
			runScript(zone.scriptId, zone);
		}
		lastZone = zone;
	}

	// Runs the script of an event, for a new game, an NPC or a warp zone; nothing when it has none.
	public void runScript(int id, MapEvent event) {
		EventScript script = new EventScript();
		script.setCurrentEvent(event);
		if(script.getScript(id) != null){
			activeScript = script;
			scriptRunning = true;
			script.loadScript(id);
		}
	}
	// Opens the talk box that the running script waits on until the next key.
	public void createTalkBox(int faceId, String name, String text) {
		talkFace = faceId;
		talkName = name.replace('.', ' ');
		talkLines = wrap(text.replace('.', ' '), getWidth() - (faceId >= 0 ? 46 : 12));
	}
	private Vector wrap(String text, int width) {
		Vector lines = new Vector();
		Font font = Launcher.font;
		int start = 0;
		while(start < text.length()){
			int end = start;
			int cut = -1;
			while(end < text.length() && font.substringWidth(text, start, end - start + 1) <= width){
				if(text.charAt(end) == ' ')
					cut = end;
				end++;
			}
			if(end < text.length() && cut > start)
				end = cut;
			if(end == start)
				end++;
			lines.addElement(text.substring(start, end));
			start = end;
			while(start < text.length() && text.charAt(start) == ' ')
				start++;
		}
		return lines;
	}
	// Door 299 is the forge. The project holds no screen for the other doors.
	public void chooseDoor(int id) {
		if(id == 299){
			forge.open();
			forge.onEnter();
		}else{
			choosingDoor = false;
		}
	}
	// Takes the stage, map and floor of the event and loads its map without monsters.
	public void enterEvent(MapEvent event) {
		stageName = event.stageName;
		mapId = event.mapId;
		mapFloor = event.floor;
		monsters.clear();
		map.load(event.stageName, event.floor);
	}
	public int getHeroX() {
		return hero.x;
	}
	public int getHeroY() {
		return hero.y;
	}

	protected void keyPressed(int key) {
		if(choosingDoor){
			forge.onKeyEvent(key);
			return;
		}
		if(talkLines != null){
			talkLines = null;
			if(activeScript != null)
				activeScript.pc++;
			return;
		}
		if(scriptRunning)
			return;
		switch(key){
		case -1:
		case KEY_NUM2:
			hero.pressKey(KEY_NUM2);
			break;
		case -2:
		case KEY_NUM8:
			hero.pressKey(KEY_NUM8);
			break;
		case -3:
		case KEY_NUM4:
			hero.pressKey(KEY_NUM4);
			break;
		case -4:
		case KEY_NUM6:
			hero.pressKey(KEY_NUM6);
			break;
		case -5:
		case KEY_NUM5:
			// Fire beside an NPC talks to it, elsewhere it strikes.
			for(int i=0;i<map.npcCount;i++){
				Npc npc = map.npcs[i];
				if(Math.abs(npc.x - hero.x) <= Hero.REACH && Math.abs(npc.y - hero.y) <= Hero.REACH){
					runScript(npc.eventId, null);
					return;
				}
			}
			hero.pressKey(KEY_NUM5);
			break;
		case KEY_NUM1:
		case KEY_NUM3:
		case KEY_NUM7:
		case KEY_NUM9:
			hero.pressKey(key);
			break;
		case KEY_STAR:
			if(inventory.checkHpPotion())
				inventory.useHpPotion();
			break;
		case KEY_POUND:
			if(inventory.checkManaPotion())
				inventory.useManaPotion();
			break;
		}
	}
	protected void keyReleased(int key) {
		Launcher.keyLocked = false;
		hero.stopAction();
	}

	protected void paint(Graphics g) {
		Launcher.graphics = g;
		if(choosingDoor){
			forge.paint();
			return;
		}
		int w = getWidth();
		int h = getHeight();
		int lineHeight = Launcher.lineHeight;
		int shake = earthquake ? (frameCount % 2) * 6 - 3 : 0;
		g.setColor(0x3A6B35);
		g.fillRect(0, 0, w, h);
		g.translate(shake - map.viewX, -map.viewY);
		g.setColor(0x4080FF);
		for(int i=0;i<map.warpZoneCount;i++){
			MapEvent z = map.warpZones[i];
			g.drawRect(z.x, z.y, z.width - 1, z.height - 1);
		}
		for(int i=0;i<map.npcCount;i++){
			Npc npc = map.npcs[i];
			g.setColor(0xE0C080);
			g.fillRect(npc.x - 6, npc.y - 16, 12, 16);
			g.setColor(0xFFFFFF);
			g.drawString(npc.name, npc.x, npc.y - 16, Graphics.BOTTOM | Graphics.HCENTER);
			drawFace(g, npc.face, npc.x + 8, npc.y - 16);
		}
		for(int i=0;i<monsters.list.length;i++){
			Monster monster = monsters.list[i];
			if(monster == null)
				continue;
			if(monster.image != null){
				g.drawImage(monster.image, monster.x, monster.y, Graphics.BOTTOM | Graphics.HCENTER);
			}else{
				g.setColor(0xC03030);
				g.fillRect(monster.x - 6, monster.y - 12, 12, 12);
			}
		}
		g.setColor(colorRed, colorGreen, colorBlue);
		g.fillRect(hero.x - 6, hero.y - 16, 12, 16);
		// the weapon mark
		g.fillRect(hero.x + 7, hero.y - 14, gridSize, 12);
		if(hero.action == 2){
			g.drawArc(hero.x - Hero.REACH, hero.y - Hero.REACH, 2 * Hero.REACH, 2 * Hero.REACH, 0, 360);
		}
		drawFace(g, hero.face, hero.x + 8, hero.y - 32);
		g.translate(map.viewX - shake, map.viewY);

		g.setColor(0);
		g.fillRect(0, 0, w, lineHeight + 2);
		g.setColor(0xFFFFFF);
		g.drawString("Lv " + hero.baseLevel + " HP " + hero.hp + " MP " + hero.mp + " " + hero.gold + " V", 2, 1, Graphics.TOP | Graphics.LEFT);
		// The new-item list shows for about two seconds.
		if(inventory.menuState == 30){
			if(newItemsAt < 0)
				newItemsAt = frameCount;
			if(frameCount - newItemsAt > 24){
				inventory.menuState = 0;
				newItemsAt = -1;
			}else{
				for(int i=0;i<inventory.newItemCount;i++){
					if(inventory.newItemNames[i] != null){
						g.setColor(inventory.newItemColors[i][0]);
						g.drawString(inventory.newItemNames[i], w - 2, lineHeight + 4 + i * lineHeight, Graphics.TOP | Graphics.RIGHT);
					}
				}
			}
		}
		if(talkLines != null){
			int textX = talkFace >= 0 ? 40 : 6;
			int boxH = Math.max((talkLines.size() + 1) * lineHeight + 8, 40);
			int boxY = h - boxH;
			g.setColor(0x1A2440);
			g.fillRect(0, boxY, w, boxH);
			DialogState.drawFrame(0xD2D2D2, 0x1280E, 0, boxY, w, boxH);
			if(talkFace >= 0){
				// blank portrait slot
				g.setColor(0x808080);
				g.drawRect(4, boxY + 4, 31, 31);
			}
			g.setColor(0xFFFF00);
			g.drawString(talkName, textX, boxY + 4, Graphics.TOP | Graphics.LEFT);
			g.setColor(0xFFFFFF);
			for(int i=0;i<talkLines.size();i++){
				g.drawString((String) talkLines.elementAt(i), textX, boxY + 4 + (i + 1) * lineHeight, Graphics.TOP | Graphics.LEFT);
			}
		}
		if(showPicture){
			// blank placeholder picture
			g.setColor(0);
			g.fillRect(w / 8, h / 4, w * 3 / 4, h / 2);
			DialogState.drawFrame(0xFFFFFF, 0x808080, w / 8, h / 4, w * 3 / 4, h / 2);
		}
		if(beamColor != 0 && frameCount - beamStart < 8){
			g.setColor(beamColor);
			g.fillRect(hero.x - map.viewX - 4, 0, 8, hero.y - map.viewY);
		}
		if(fadeStep == 1 && fadeLevel > 0){
			int[] row = new int[w];
			for(int i=0;i<w;i++){
				row[i] = (Math.min(fadeLevel, 4) * 255 / 4) << 24;
			}
			for(int y=0;y<h;y++){
				g.drawRGB(row, 0, w, 0, y, w, 1, true);
			}
		}
		DialogState.update();
	}
	// A face as a small numbered box; -1 shows none.
	private void drawFace(Graphics g, int face, int x, int y) {
		if(face < 0)
			return;
		g.setColor(0xFFFFFF);
		g.drawRect(x, y, 13, 13);
		g.drawString(String.valueOf(face), x + 2, y + 1, Graphics.TOP | Graphics.LEFT);
	}
}
