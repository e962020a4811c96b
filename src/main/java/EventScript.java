/*
 * Runs scripted game events as lists of text commands. getScript picks a hard-coded list for an
 * event id, choosing among that event's variants by its entry in the shared eventStates table, and
 * loadScript installs the list with pc at 0. executeNextCommand then runs one line per call: it
 * splits lines[pc] on spaces, maps the first token to a command, and changes hero, map, monsters,
 * NPCs, inventory, dialogs and screen effects through GameCanvas.instance and GameMidlet.instance.
 * Most commands advance pc by one, movement commands repeat until a target is reached, and Exit
 * stops the run. Scripts write eventStates with SetEvent, so a later run of the same event id can
 * return a different script.
 */
import javax.microedition.lcdui.Canvas;

/**
 * Holds one script run. The loaded lines, the program counter and the tokenizer's working strings
 * belong to each instance. The event flags are static and shared, so flags written by one script
 * are seen by any later getScript call on any instance.
 */
public class EventScript {
	/**
	 * Set to true by loadScript and cleared only by the Exit command, which also clears the
	 * canvas's scriptRunning flag and its activeScript reference.
	 */
	public boolean running;
	/**
	 * The lines of the loaded script, as returned by getScript, each being one command followed by
	 * space-separated arguments. Every loadScript call replaces the whole array, including the
	 * calls made from inside executeNextCommand.
	 */
	public String[] lines;
	/**
	 * Index into lines of the command that executeNextCommand runs next. Finished commands add
	 * one. MovePlayer, MovieMonster in mode 1, CreatTalkBox and toMenu can leave it where it is,
	 * so the same line is parsed again on the next call.
	 */
	public int pc;
	/**
	 * Set to true by MovieMonster with move mode 3 and by monsterAtt, and set back to false by
	 * MovieMonster with any other mode. This class never reads it.
	 */
	public boolean waiting=false;
	/**
	 * currentLine holds the unparsed rest of the command line and shrinks as nextToken consumes
	 * tokens; currentToken holds the token most recently cut from it.
	 */
	String currentLine,currentToken;
	/**
	 * The position of each name is the switch case it runs in executeNextCommand. A new command
	 * must therefore be appended together with a matching case, and reordering the array would
	 * remap every script line. findCommandIndex matches these names by suffix and takes the first
	 * hit in array order.
	 */
	String []commandNames={
			"Exit",//00
			"PlaySound",//01
			"LoadMap",//02
			"setViewXY",//03
			"LoadMapWithWarpZone",//04
			"SetNpcFace",//05
			"setSwordSoul",//06
			"SetPlayerFace",//07
			"drawOnePic",//08
			"setHeroPosition",//09
			"setPlayXY",//10
			"setHeroDir",//11
			"MovePlayer",//12
			"HeroUseSkill",//13
			"writeMission",//14
			"drawTempString",//15
			"CreatTalkBox",//16
			"toMenu",//17
			"SetEvent",//18
			"setHeroInit",//19
			"setMapDate",//20
			"MovieMonster",//21
			"setMonXY",//22
			"monsterAtt",//23
			"getDoorEventValue",//24
			"GiveHeroItem",//25
			"ChooseDoor",//26
			"deleteNpc",//27
			"moveNpc",//28
			"drawRgbBlackcreen",//29
			"makeWarpZone",//30
			"ToRunScript",//31
			"drawOneBeam",//32
			"earthquake",//33
			};
	// Current event being processed
	MapEvent currentEvent=null;
	/**
	 * Id passed to the most recent getScript call. It is set even when that id has no script, and
	 * getEventId returns it.
	 */
	int eventId=0;
	/**
	 * Progress flags indexed by event id, shared by all instances because the array is static.
	 * getScript reads entry id to choose among an event's variants, and SetEvent and
	 * getDoorEventValue write entries. Indices must stay in 0..499, or the access throws
	 * ArrayIndexOutOfBoundsException. Every entry starts at 0, which selects the first variant of
	 * each event.
	 */
	public static int []eventStates=new int[500];
	
	/**
	 * Resets the canvas's scriptTick and pc, fetches the lines, then marks the script running.
	 * Because it replaces both lines and pc, calling it from inside a command abandons the rest of
	 * the current script. getScript also records id in eventId. If there is no script for id and
	 * its current flag, lines becomes null.
	 */
	public void loadScript(int id) {
		GameCanvas.instance.scriptTick = 0;
		pc=0;
		lines=getScript(id);
		running=true;
	}
	/**
	 * Cuts off the text before the first space. Example: with currentLine "setViewXY 0 0 ", three
	 * calls return "setViewXY", "0" and "0", leaving "". When no space is left, the whole
	 * remainder is returned and currentLine is not shortened. The last argument of "PlaySound 1"
	 * thus comes back as "1", and a further call would return "1" again.
	 */
	public String nextToken() {
		//return the first token
		int index=currentLine.indexOf(" ");
		if(index==-1)
			return currentLine;
		currentToken=currentLine.substring(0,index);
		currentLine=currentLine.substring(index+1,currentLine.length());
		return currentToken;
	}
	// Unknown commands fall back to index 0 (Exit)
	private int findCommandIndex(String commandName){
		int commandIndex=0;
		for(int i=0;i<commandNames.length;i++){
			// Scans in array order and stops at the first name the token ends with, so a token
			// only needs the name as its suffix. "LoadMapWithWarpZone" matches index 4, not 2,
			// because it does not end with "LoadMap". A name that is a suffix of a later name
			// would shadow that later name.
			if(commandName.endsWith(commandNames[i])){
				commandIndex=i;
				break;
			}
		}
		return commandIndex;
	}
	/**
	 * Runs exactly one script line per call and needs lines loaded and pc inside it. Each case
	 * reads its own arguments with nextToken in a fixed order and parses numbers with
	 * Integer.parseInt. A non-numeric argument throws NumberFormatException. A missing argument is
	 * read as a repeat of the line's last token, so "setViewXY 5" would set both view coordinates
	 * to 5.
	 */
	public void executeNextCommand() {
		// The line is copied into currentLine so that nextToken can consume it piece by piece
		// while the script array stays unchanged.
		currentLine = lines[pc];
		currentToken=nextToken();
		int cmdIndex=findCommandIndex(currentToken);
		switch(cmdIndex) {
			// Besides clearing running and pc, Exit sets the canvas's scriptEndFlag to 1 and drops
			// its activeScript reference. Unknown command names also end up here, because
			// findCommandIndex falls back to 0.
			case 0://Exit
				running = false;
				pc = 0;
				GameCanvas.instance.scriptRunning = false;
				GameCanvas.instance.scriptEndFlag = 1;
				GameCanvas.instance.activeScript=null;
				break;
			case 1://PlaySound
				// The single argument is handed straight to the midlet's sound player; the scripts
				// here use ids 1 and 3.
				int playsound = Integer.parseInt(nextToken());
				GameMidlet.instance.sound.play(playsound);
				pc ++;
				break;
			// Arguments are stage name, view x, view y, hero x and hero y. Example: "LoadMap
			// stageMap001 1 0 0 0" clears the monsters, loads stageMap001 with 0 as the load's
			// second argument, sets the view to (1, 0) and puts the hero at (0, 0). The monsters
			// are cleared before the map load.
			case 2://LoadMap stage 10 0 240 65
			{
				String stageMap=nextToken();
				int viewX=Integer.parseInt(nextToken());
				int viewY=Integer.parseInt(nextToken());
				int heroX=Integer.parseInt(nextToken());
				int heroY=Integer.parseInt(nextToken());
				GameCanvas.instance.monsters.clear();
				GameCanvas.instance.map.load(stageMap, 0);
				GameCanvas.instance.map.setView(viewX, viewY);
				GameCanvas.instance.hero.setPosition(heroX, heroY);
				pc ++;
			}
			break;
			case 3://setViewXY
					// Moves only the map view and leaves the hero's position alone. "setViewXY 0 0
					// " sets the view to the origin; the trailing space is harmless because
					// nextToken stops at it.
					int viewX = Integer.parseInt(nextToken());
					int viewY = Integer.parseInt(nextToken());
					GameCanvas.instance.map.setView(viewX, viewY);
					pc ++;
				break;
			case 4://LoadMapWithWarpZone
			{
				// Enters the stored currentEvent, which must have been set beforehand by
				// setCurrentEvent or makeWarpZone. With a null currentEvent, the scriptId check
				// below throws NullPointerException.
				GameCanvas.instance.enterEvent(currentEvent);
				pc++;
				// After entering, an event whose scriptId is 49 also turns the hero to direction 0
				// and places him at (-8, 60).
				if(currentEvent.scriptId == 49){
					GameCanvas.instance.hero.setDirection(0);
					GameCanvas.instance.hero.placeAt(-8, 60);
				}
				// If the newly entered map declares an entry script, that script replaces this one
				// at once, so the lines after LoadMapWithWarpZone are not run. In the warp scripts
				// those lines are the fade-back steps. An enterScriptId of -1 means there is none,
				// and the current script continues at the already advanced pc.
				if(GameCanvas.instance.map.enterScriptId!=-1)
				{
					pc = 0;
					loadScript(GameCanvas.instance.map.enterScriptId);
				}
			}
			break;

			// Arguments are an NPC slot in map.npcs, a show flag and a face id. A flag of 0 stores
			// -1 as the face whatever the face id is; any other flag stores the face id. Example:
			// "SetNpcFace 0 1 5" gives NPC 0 face 5, and "SetNpcFace 0 0 5" sets it back to -1.
			// The slot must exist in the current npcs array.
			case 5://SetNpcFace
			{
				int npcIndex=Integer.parseInt(nextToken());
				int isNpc=Integer.parseInt(nextToken());
				int face=Integer.parseInt(nextToken());
				if(isNpc==0){
					GameCanvas.instance.map.npcs[npcIndex].face=-1;
				}else{
					GameCanvas.instance.map.npcs[npcIndex].face=face;
				}
				pc ++;
			}break;
			case 6://setSwordSoul
				// Only the value 1 turns the hero's sword soul on. Any other value turns it off,
				// not just 0.
				int soul= Integer.parseInt(nextToken());
				if(soul==1){
					GameCanvas.instance.hero.swordSoul=true;
				}else{
					GameCanvas.instance.hero.swordSoul=false;
				}
				pc ++;
				break;
				
			case 7://SetPlayerFace
				// "SetPlayerFace 1 3" shows hero face 3. A first argument other than 1 hides the
				// face, whatever the second argument is; the scripts write "SetPlayerFace 0 2" and
				// similar lines for this.
				int showFace = Integer.parseInt(nextToken());
				int faceId = Integer.parseInt(nextToken());
				if(showFace ==1){
					GameCanvas.instance.hero.showFace(faceId);
				}else{
					GameCanvas.instance.hero.hideFace();
				}
				pc ++;
				break;
				
			case 8://drawOnePic
			{
				// "drawOnePic 1 0" sets showPicture and pictureId 0 on the canvas. A first
				// argument other than 1 clears showPicture and resets pictureId to -1 regardless
				// of the given id, as in "drawOnePic 0 1".
				int isdraw=Integer.parseInt(nextToken());
				int picId=Integer.parseInt(nextToken());
				if(isdraw==1)
				{
					GameCanvas.instance.showPicture = true;
					GameCanvas.instance.pictureId = picId;
					
				}
				else
				{
					GameCanvas.instance.showPicture = false;
					GameCanvas.instance.pictureId = -1;
				}
				pc ++;
			}break;
			
			// Token order is direction, then the two values passed to placeAt.
			case 9://setHeroPosition
				int hd =Integer.parseInt(nextToken());
				int hx =Integer.parseInt(nextToken());
				int hy =Integer.parseInt(nextToken());
				GameCanvas.instance.hero.setDirection(hd);
				// Unlike setPlayXY, this positions the hero through placeAt and then calls
				// stopAction. "setHeroPosition 0 0 0 " faces direction 0 and places the hero at
				// (0, 0).
				GameCanvas.instance.hero.placeAt(hx, hy);
				GameCanvas.instance.hero.stopAction();
				pc ++;
				break;
			// Same argument order as setHeroPosition (direction, x, y), but the hero is moved
			// through setPosition and stopAction is not called. Example: "setPlayXY 1 120 150 "
			// faces direction 1 and moves the hero to (120, 150).
			case 10://setPlayXY
				int setd =Integer.parseInt(nextToken());
				int setx =Integer.parseInt(nextToken());
				int sety =Integer.parseInt(nextToken());
				GameCanvas.instance.hero.setDirection(setd);
				GameCanvas.instance.hero.setPosition(setx, sety);
				pc ++;
				break;
			case 11://setHeroDir
				int setdir =Integer.parseInt(nextToken());
				// The current action is stopped before the direction changes; only one argument is
				// read.
				GameCanvas.instance.hero.stopAction();
				GameCanvas.instance.hero.setDirection(setdir);
				pc ++;
				break;		
			case 12://MovePlayer
			{
				// Arguments are target x, target y and a direction from 0 to 3. Every call turns
				// the hero and feeds one key press: 0 presses KEY_NUM2, 1 presses KEY_NUM8, 2
				// presses KEY_NUM4 and 3 presses KEY_NUM6. It then reads the hero position from
				// the canvas and advances pc only once the target is reached, so the line repeats
				// on later calls until then.
				int targetX = Integer.parseInt(nextToken());
				int targetY = Integer.parseInt(nextToken());
				int dir = Integer.parseInt(nextToken());
				int keyCode = 0;
				GameCanvas.instance.hero.setDirection(dir);
				switch(dir){
				case 0:
					keyCode = Canvas.KEY_NUM2;
					break;
				case 1:
					keyCode = Canvas.KEY_NUM8;
					break;
				case 2:
					keyCode = Canvas.KEY_NUM4;
					break;
				case 3:
					keyCode = Canvas.KEY_NUM6;
					break;
				}
				GameCanvas.instance.hero.pressKey(keyCode);
				int x = GameCanvas.instance.getHeroX();
				int y = GameCanvas.instance.getHeroY();
				// Only the coordinate on the direction's axis is compared. Direction 0 finishes
				// when y <= targetY, 1 when y >= targetY, 2 when x <= targetX and 3 when x >=
				// targetX. Example: "MovePlayer 120 140 0" keeps pressing KEY_NUM2 until the
				// hero's y is 140 or less. A direction outside 0-3 presses key code 0 and never
				// advances pc.
				switch(dir){
				case 0:
					if(y <= targetY){
						pc ++;
					} 
					break;
				case 1:
					if(y >= targetY){
						pc ++;
					} 
					break;
				case 2:
					if(x <=targetX){
						pc ++;
					} 
					break;
				case 3:
					if(x >= targetX){
						pc ++;
					} 
					break;
				}
			}
				break;
			case 13://HeroUseSkill
			{
				int skillId = Integer.parseInt(nextToken());
				int keyCode = 0;
				// Skill ids map to keypad keys: 0 to KEY_NUM5, 1 to KEY_NUM7, 3 to KEY_NUM3, 4 to
				// KEY_NUM1 and 9 to KEY_NUM9. Any other id presses key code 0. pc advances after a
				// single press, so keeping a skill going over several calls takes repeated lines,
				// as the scripts do with "HeroUseSkill 0".
				switch(skillId){
				case 0:
					keyCode = Canvas.KEY_NUM5;
					break;
				case 1:
					keyCode = Canvas.KEY_NUM7;
					break;
				case 3:
					keyCode = Canvas.KEY_NUM3;
					break;
				case 4:
					keyCode = Canvas.KEY_NUM1;
					break;
				case 9:
					keyCode = Canvas.KEY_NUM9;
					break;
				}
				GameCanvas.instance.hero.pressKey(keyCode);
				pc ++;
			}
				break;		
			case 14://writeMission
			{
				int missionId = Integer.parseInt(nextToken());
				int missionState = Integer.parseInt(nextToken());
				// Stores the state as a byte in progress.missionStates and sets dialog type 8.
				// States 1 and 2 each set their own message text. Any other state still sets the
				// type but keeps the previous DialogState.message. Example: "writeMission 0 1"
				// puts 1 into missionStates[0].
				GameCanvas.instance.progress.missionStates[missionId] = (byte) missionState;
				DialogState.type = 8;
				switch(missionState){
				case 1:
					DialogState.message = "Nhiệm vụ mới";
					break;
				case 2:
					DialogState.message = "Hoàn thành nhiệm vụ";
					break;
				}
				pc ++;
			}
				break;	
			case 15://drawTempString
			{
				// The message is a single token, so it cannot contain spaces; the scripts write
				// words joined by periods instead. It uses the same dialog type 8 as writeMission.
				String tStr =nextToken();
				DialogState.type = 8;
				DialogState.message = tStr;
				pc ++;
			}
				break;
			case 16://CreatTalkBox
				int npcId= Integer.parseInt(nextToken());
				// Arguments are an id, then two single-token strings. In the script lines the
				// second token is a speaker label and the third is the dialogue, and createTalkBox
				// receives them in that order. pc is not advanced here, so the line is still
				// current after this call.
				String talkString= nextToken();
				String talkName = nextToken();
				GameCanvas.instance.createTalkBox(npcId, talkString, talkName);
				break;
			// Creates a new Sprite as the midlet's menu, shows it and sets its menuState to 1. No
			// arguments are read and pc is not advanced.
			case 17://toMenu
				if(GameCanvas.instance.stageName == "stageMap1" && GameCanvas.instance.mapId == 8 && GameCanvas.instance.mapFloor == 1 &&GameCanvas.instance.areaId == 8 ){
					GameMidlet.instance.menu = new Sprite();
					GameMidlet.instance.showScreen(GameMidlet.instance.menu);
					GameMidlet.instance.menu.menuState = 1;	
				} else {
					GameMidlet.instance.menu = new Sprite();
					GameMidlet.instance.showScreen(GameMidlet.instance.menu);
					GameMidlet.instance.menu.menuState = 1;	
				}	
				break;
			case 18://SetEvent
			{
				int event = Integer.parseInt(nextToken());
				int num = Integer.parseInt(nextToken());
				// Writes the flag through setFlag. The lines already loaded are not affected; the
				// value only changes which variant a later getScript call returns. Example:
				// "SetEvent 0 1" at the end of event 0's first variant makes the next run of event
				// 0 return the short variant.
				setFlag(event,num);
				pc ++;
			}
			break;
			case 19://setHeroInit
			{
				// The single argument selects a preset. -1, 0 and 2 set fixed rank, attack, gold,
				// base level and max HP/MP and then refill HP and MP. 1 resets the hero and
				// empties the inventory. Any other value changes nothing, and pc advances in every
				// case.
				switch(Integer.parseInt(nextToken())){
				case -1:
				{
					GameCanvas.instance.hero.rank = 5;
					GameCanvas.instance.hero.attack = 2;
					GameCanvas.instance.hero.gold = 555;
					GameCanvas.instance.hero.baseLevel =60;		
					GameCanvas.instance.hero.maxHp= 999;
					GameCanvas.instance.hero.maxMp = 999;
					GameCanvas.instance.hero.hp = GameCanvas.instance.hero.maxHp;
					GameCanvas.instance.hero.mp = GameCanvas.instance.hero.maxMp;		
					{	
						// Preset -1 also builds an item with class 0, goods 7, amount 1 and grade
						// 4, rolling its stat slots from the grade, and sets energy to 100.
						int classId=0;
						int goodsId=7;
						int amount=1;
						int grade=4;
						int[] param1 = GameCanvas.instance.inventory.rollStatSlots(grade);
						Item item = GameCanvas.instance.inventory.createItem(classId, goodsId, amount, grade, param1);
						// The item goes into slot 0 only when that slot is empty, so an already
						// equipped item stays. The HUD is refreshed from whatever ends up in slot
						// 0.
						if(GameCanvas.instance.inventory.equipped[0] == null){
							GameCanvas.instance.inventory.equipped[0] = item;
						}
						GameCanvas.instance.inventory.updateHud(GameCanvas.instance.inventory.equipped[0]);
						GameCanvas.instance.hero.energy = 100;
				}
					break;
				}	
				case 0:
				{
					// Same stats as preset -1 (attack 2, gold 555, base level 60, max HP and MP
					// 999), without the item or the energy.
					GameCanvas.instance.hero.rank = 5;
					GameCanvas.instance.hero.attack = 2;
					GameCanvas.instance.hero.gold = 555;
					GameCanvas.instance.hero.baseLevel =60;		
					GameCanvas.instance.hero.maxHp= 999;
					GameCanvas.instance.hero.maxMp = 999;
					GameCanvas.instance.hero.hp = GameCanvas.instance.hero.maxHp;
					GameCanvas.instance.hero.mp = GameCanvas.instance.hero.maxMp;			
				}
					break;
				case 1://reset the hero and empty the inventory
				{
					// reset() runs first, and then rank is set to 0, the view to (0, 0) and the
					// start position to (104, 120), so these values win over anything reset()
					// sets.
					GameCanvas.instance.hero.reset();
					GameCanvas.instance.hero.rank = 0;
					GameCanvas.instance.map.setView(0, 0);
					GameCanvas.instance.hero.setStartPosition(104, 120);
					System.out.println("aaaaaaaaaaaaaaaaaaa");
					// Every equipment slot is nulled. The bag is cleared over its first
					// bagCapacity entries. The HUD and potion flags are then refreshed from the
					// emptied inventory.
					for(int i = 0;i < GameCanvas.instance.inventory.equipped.length;i++){
						if (GameCanvas.instance.inventory.equipped[i] != null) {
							GameCanvas.instance.inventory.equipped[i]=null;
						}
					}
					for(int i = 0;i < GameCanvas.instance.inventory.bagCapacity;i++){
						if (GameCanvas.instance.inventory.bag[i] != null) {
							GameCanvas.instance.inventory.bag[i]=null;
						}
					}
					GameCanvas.instance.inventory.updateHud(GameCanvas.instance.inventory.equipped[0]);
					GameCanvas.instance.inventory.updatePotionFlags();
				}
					break;
				case 2:
				{
					System.out.println("bbbbbbbbbbbbbbbb");
					// Same rank, base level and max HP/MP as the other presets, but with attack
					// 200 and gold 200.
					GameCanvas.instance.hero.rank = 5;
					GameCanvas.instance.hero.attack = 200;
					GameCanvas.instance.hero.gold = 200;
					GameCanvas.instance.hero.baseLevel =60;		
					GameCanvas.instance.hero.maxHp= 999;
					GameCanvas.instance.hero.maxMp = 999;
					GameCanvas.instance.hero.hp = GameCanvas.instance.hero.maxHp;
					GameCanvas.instance.hero.mp = GameCanvas.instance.hero.maxMp;		
				}
					break;
				}
				pc ++;
			}
			break;
	
			case 20://setMapDate
			{
				// Three integer arguments. The second is copied to the canvas's mapId and the
				// third picks a hard-coded layout. Example: "setMapDate 1 8 4" sets mapId 8 and
				// builds layout 4. pc advances after any layout; an unknown layout changes
				// nothing.
				int mapName = Integer.parseInt(nextToken());
				int mapId = Integer.parseInt(nextToken());
				int layout = Integer.parseInt(nextToken());
				{
					switch(layout){
					case -1:
					{
						GameCanvas.instance.stageName = "stageMap001";
						GameCanvas.instance.mapId = mapId;
						GameCanvas.instance.mapFloor = 1 ;
						GameCanvas.instance.areaId = 0;
						// Every layout sets stageName to "stageMap001", mapFloor to 1 and its own
						// areaId. Each row's first five columns go to monsters.spawn in order:
						// type, level and three placement values. count is set to the row count
						// before spawning, so layout -1 spawns 4 monsters.
						int mapEvent[][]={
								{4,1,125,110,1,1},
								{3,1,50,145,3,1},
								{5,1,190,150,2,1},
								{8,1,125,210,0,1},
						};
						GameCanvas.instance.monsters.count = mapEvent.length;
						for(int i=0;i<mapEvent.length;i++){
							int type=mapEvent[i][0];
							int level=mapEvent[i][1];
							int x1=mapEvent[i][2];
							int x2=mapEvent[i][3];
							int x3=mapEvent[i][4];
							GameCanvas.instance.monsters.spawn(type, level, x1,x2,x3, null);
						}
					}
						break;
					case 0:
					{
						GameCanvas.instance.stageName = "stageMap001";
						GameCanvas.instance.mapId = mapId;
						GameCanvas.instance.mapFloor = 1 ;
						GameCanvas.instance.areaId = 0;
						int mapEvent[][]={
								{0,1,80,320,3,1},
								{0,1,100,280,0,1},
								{0,1,150,350,2,1},
						};
						GameCanvas.instance.monsters.count = mapEvent.length;
						for(int i=0;i<mapEvent.length;i++){
							int type=mapEvent[i][0];
							int level=mapEvent[i][1];
							int x1=mapEvent[i][2];
							int x2=mapEvent[i][3];
							int x3=mapEvent[i][4];
							GameCanvas.instance.monsters.spawn(type, level, x1,x2,x3, null);
						}
						// Layout 0 adds its single warp zone only when eventStates[1] is 1. In
						// event 1's first variant, the closing "setMapDate 1 0 0" runs before
						// "SetEvent 1 1", so that call still sees 0 and builds no warp zone.
						if(eventStates[1] == 1){
							GameCanvas.instance.map.warpZoneCount = 1;
							GameCanvas.instance.map.warpZones = new MapEvent[GameCanvas.instance.map.warpZoneCount];
							GameCanvas.instance.map.warpZones[0] = new MapEvent();
							GameCanvas.instance.map.warpZones[0].init(0, 372, 417, 16, 64, 3, "stageMap001", 1, 1, 100, 0);
						}
					}
						break;
					case 1:
						GameCanvas.instance.stageName = "stageMap001";
						GameCanvas.instance.mapId = mapId;
						GameCanvas.instance.mapFloor = 1 ;
						GameCanvas.instance.areaId = 0;
						// Layouts 1, 2 and 4 replace the NPC array with one fresh NPC and clear
						// its talkText. They spawn no monsters and leave monsters.count as it was.
						GameCanvas.instance.map.npcCount = 1;
						GameCanvas.instance.map.npcs = new Npc[GameCanvas.instance.map.npcCount];
						GameCanvas.instance.map.npcs[0] = new Npc();
						GameCanvas.instance.map.npcs[0].init("Ông nội", 1, 3, 120, 90, 1, -1);
	
						GameCanvas.instance.map.npcs[0].talkText = "";
						break;
					case 2:
						GameCanvas.instance.stageName = "stageMap001";
						GameCanvas.instance.mapId = mapId;
						GameCanvas.instance.mapFloor = 1 ;
						GameCanvas.instance.areaId = 13;
						GameCanvas.instance.map.npcCount = 1;
						GameCanvas.instance.map.npcs = new Npc[GameCanvas.instance.map.npcCount];
						GameCanvas.instance.map.npcs[0] = new Npc();
						GameCanvas.instance.map.npcs[0].init("Quỳnh", 26, 3, 493, 385, 1, -1);
	
						GameCanvas.instance.map.npcs[0].talkText = "";
						break;
					case 3:
					{
						GameCanvas.instance.stageName = "stageMap001";
						GameCanvas.instance.mapId = mapId;
						GameCanvas.instance.mapFloor = 1 ;
						GameCanvas.instance.areaId = 21;
						// Layout 3 builds two NPCs and then 19 monsters. Their level argument is
						// read from hero.baseLevel when the line runs; after any of the
						// setHeroInit presets -1, 0 or 2 that value is 60. Event 110 reaches this
						// layout with "setMapDate 1 21 3".
						GameCanvas.instance.map.npcCount = 2;
						GameCanvas.instance.map.npcs = new Npc[GameCanvas.instance.map.npcCount];
						GameCanvas.instance.map.npcs[0] = new Npc();
						GameCanvas.instance.map.npcs[0].init("\r\n", 7, 3, 450, 320, 1, -1);
	
						GameCanvas.instance.map.npcs[0].talkText = "";
														
						GameCanvas.instance.map.npcs[1] = new Npc();
						GameCanvas.instance.map.npcs[1].init("\r\n", 20, 3, 490, 320, 1, -1);
	
						GameCanvas.instance.map.npcs[1].talkText = "";
	
				{
					int mapEvent[][] = {
						{4, GameCanvas.instance.hero.baseLevel, 425, 320, 3, 1},
						{4, GameCanvas.instance.hero.baseLevel, 425, 340, 3, 1},
						{4, GameCanvas.instance.hero.baseLevel, 425, 360, 3, 1},
						{4, GameCanvas.instance.hero.baseLevel, 425, 380, 3, 1},
						{4, GameCanvas.instance.hero.baseLevel, 400, 320, 3, 1},
						{4, GameCanvas.instance.hero.baseLevel, 400, 340, 3, 1},
						{4, GameCanvas.instance.hero.baseLevel, 400, 360, 3, 1},
						{4, GameCanvas.instance.hero.baseLevel, 400, 380, 3, 1},						
						{4, GameCanvas.instance.hero.baseLevel, 515, 320, 2, 1},
						{4, GameCanvas.instance.hero.baseLevel, 515, 340, 2, 1},
						{4, GameCanvas.instance.hero.baseLevel, 515, 360, 2, 1},
						{4, GameCanvas.instance.hero.baseLevel, 515, 380, 2, 1},
						{4, GameCanvas.instance.hero.baseLevel, 540, 320, 2, 1},
						{4, GameCanvas.instance.hero.baseLevel, 540, 340, 2, 1},
						{4, GameCanvas.instance.hero.baseLevel, 540, 360, 2, 1},
						{4, GameCanvas.instance.hero.baseLevel, 540, 380, 2, 1},
						{7, GameCanvas.instance.hero.baseLevel, 470, 400, 0, 1},
						{7, GameCanvas.instance.hero.baseLevel, 450, 280, 1, 1},
						{7, GameCanvas.instance.hero.baseLevel, 490, 280, 1, 1},
					};
					
					GameCanvas.instance.monsters.count = mapEvent.length;
					for(int i=0;i<mapEvent.length;i++){
						int type=mapEvent[i][0];
						int level=mapEvent[i][1];
						int x1=mapEvent[i][2];
						int x2=mapEvent[i][3];
						int x3=mapEvent[i][4];
						GameCanvas.instance.monsters.spawn(type, level, x1,x2,x3, null);
					}
				}
					}
						break;
					case 4:
						GameCanvas.instance.stageName = "stageMap001";
						GameCanvas.instance.mapId = mapId;
						GameCanvas.instance.mapFloor = 1 ;
						GameCanvas.instance.areaId = 8;
						GameCanvas.instance.map.npcCount = 1;
						GameCanvas.instance.map.npcs = new Npc[GameCanvas.instance.map.npcCount];
						GameCanvas.instance.map.npcs[0] = new Npc();
						GameCanvas.instance.map.npcs[0].init("Quỳnh", 26, 3, 150, 60, 1, -1);
	
						GameCanvas.instance.map.npcs[0].talkText = "";
						break;
					}
				}
				pc ++;
				}
			break;
			
			case 21://MovieMonster
			{
				int happen = Integer.parseInt(nextToken());
				int dir = Integer.parseInt(nextToken());
				int mtype = Integer.parseInt(nextToken());
				int gox = Integer.parseInt(nextToken());
				int goy = Integer.parseInt(nextToken());
				// Arguments are monster slot, direction, move mode, target x and target y. If the
				// slot is empty nothing happens and pc stays, so the line repeats until a monster
				// fills the slot. Otherwise the direction and moveMode are written again on every
				// call.
				if(GameCanvas.instance.monsters.list[happen] != null)
				{
					GameCanvas.instance.monsters.setDirection(GameCanvas.instance.monsters.list[happen], dir);
					GameCanvas.instance.monsters.list[happen].moveMode = mtype;
					// Mode 3 raises waiting and any other mode clears it. Mode 3 then falls to the
					// last branch below, which advances without moving the monster.
					if(mtype == 3){
						waiting = true;
					}
					else{
						waiting = false;
					}
					
					// Mode 1 repeats like MovePlayer. It sets action 0 and advances only once the
					// monster's coordinate on the direction's axis reaches the target: 0 when y <=
					// goy, 1 when y >= goy, 2 when x <= gox, 3 when x >= gox. Mode 0 jumps
					// straight to (gox, goy). Example: "MovieMonster 0 2 0 250 150" places monster
					// 0 at (250, 150) facing direction 2.
					if(GameCanvas.instance.monsters.list[happen].moveMode == 1){
						int origin = GameCanvas.instance.monsters.list[happen].x;
						int origin1 = GameCanvas.instance.monsters.list[happen].y;
						switch(dir){
						case 0:
							if(origin1 <= goy){
								GameCanvas.instance.monsters.setAction(GameCanvas.instance.monsters.list[happen], 0);
								pc ++;
							} 
							break;
						case 1:
							if(origin1 >= goy){
								GameCanvas.instance.monsters.setAction(GameCanvas.instance.monsters.list[happen], 0);
								pc ++;
							} 
							break;
						case 2:
							if(origin <= gox){
								GameCanvas.instance.monsters.setAction(GameCanvas.instance.monsters.list[happen], 0);
								pc ++;
							} 
							break;
						case 3:
							if(origin >= gox){
								GameCanvas.instance.monsters.setAction(GameCanvas.instance.monsters.list[happen], 0);
								pc ++;
							} 
							break;
						}
					} else if (GameCanvas.instance.monsters.list[happen].moveMode == 0) {	
						GameCanvas.instance.monsters.setPosition(GameCanvas.instance.monsters.list[happen], gox, goy);
						pc ++;
					} else{
						pc ++;
					}
				}
			}
			break;	
			
			case 22://setMonXY
			{
				int moid = Integer.parseInt(nextToken());
				int dir = Integer.parseInt(nextToken());
				int smtype = Integer.parseInt(nextToken());
				int gooy = Integer.parseInt(nextToken());
				int gooz = Integer.parseInt(nextToken());
				// Direction, moveMode and position are written when the slot is filled, and pc
				// advances even when it is empty. Event 2 uses "setMonXY 0 2 3 237 150" and the
				// lines after it to step a monster 8 units per line along x.
				if(GameCanvas.instance.monsters.list[moid] != null)
				{
					GameCanvas.instance.monsters.setDirection(GameCanvas.instance.monsters.list[moid], dir);
					GameCanvas.instance.monsters.list[moid].moveMode = smtype;
					GameCanvas.instance.monsters.setPosition(GameCanvas.instance.monsters.list[moid], gooy, gooz);
				}
				pc ++;
			}
			break;	
			
			case 23://monsterAtt
			{
				// Raises waiting and moves on; no monster is addressed and no argument is read.
				waiting = true;
				pc ++;
			}
			break;
			case 24://getDoorEventValue
			{
				int eventNumber = Integer.parseInt(nextToken());
				int eventValue = Integer.parseInt(nextToken());
				int gotoId1 = Integer.parseInt(nextToken());
				int gotoId2 = Integer.parseInt(nextToken());
				// Arguments are an event number, an expected value and two replacement values. The
				// flag becomes the third argument when it equals the expected value and the fourth
				// otherwise. The event's script is then loaded afresh, so the new flag picks the
				// variant. Example: with eventStates[5] = 2, "getDoorEventValue 5 2 3 4" sets flag
				// 5 to 3 and loads event 5's variant 3.
				if(eventStates[eventNumber] == eventValue){
					setFlag(eventNumber, gotoId1);
					loadScript(eventNumber);
					pc=0;
				}else{
					setFlag(eventNumber, gotoId2);
					loadScript(eventNumber);
					pc=0;
				}
				
			}
			break;
			case 25://GiveHeroItem
			{
				int itemType = Integer.parseInt(nextToken());
				int itemIndex = Integer.parseInt(nextToken());
				int quantity = Integer.parseInt(nextToken());
				int grade = Integer.parseInt(nextToken());
				// Arguments are item type, index, quantity and grade. Stat slots are rolled from
				// the grade before the item is created, and the item is both added to the
				// inventory and pushed as a new item. Example: "GiveHeroItem 12 0 5000 0" creates
				// type 12, index 0, quantity 5000 at grade 0.
				int[] param1 = GameCanvas.instance.inventory.rollStatSlots(grade);
				Item item = GameCanvas.instance.inventory.createItem(itemType, itemIndex, quantity, grade, param1);
				GameCanvas.instance.inventory.addItem(item);
				GameCanvas.instance.inventory.pushNewItem(item);
				pc ++;
			}
			break;
			case 26://ChooseDoor
				{
				int doorId = Integer.parseInt(nextToken());
				// choosingDoor is raised before chooseDoor receives the id. Events 299, 302 and
				// 310 each pass their own id, and event 35 passes 35.
				GameCanvas.instance.choosingDoor = true;
				GameCanvas.instance.chooseDoor(doorId);
					pc ++;
				}
				
				break;
			case 27://deleteNpc
				{
				System.out.println("deleteNpc-----deleteNpc----deleteNpc----");
				int npcIndex = Integer.parseInt(nextToken());
				// The slot is not removed from map.npcs. It is re-initialised with a fixed name,
				// image 8, event 330 and position (-50, -50), reading init's arguments in the
				// order moveNpc uses. The slot must already exist.
				GameCanvas.instance.map.npcs[npcIndex].init("事件NPC_000", 8, 330, -50, -50, 1, 0);
				pc ++;
				}
				break;
			case 28://moveNpc
			{
				int npcIndex = Integer.parseInt(nextToken());
				String name = nextToken();
				int image = Integer.parseInt(nextToken());
				int npcEventId = Integer.parseInt(nextToken());
				int x = Integer.parseInt(nextToken());
				int y = Integer.parseInt(nextToken());
				// Re-initialises an existing slot from six tokens: index, name, image, event id, x
				// and y. The last two init arguments are fixed at 1 and 0, whereas the NPCs built
				// by setMapDate get 1 and -1.
				GameCanvas.instance.map.npcs[npcIndex].init(name, image, npcEventId, x, y, 1, 0);
				pc ++;
			}
				break;
			case 29://drawRgbBlackcreen
			{
				// Only stores the two numbers on the canvas. The scripts step the first value
				// through 0, 1, 2, 3 and back with a second value of 1, and end with
				// "drawRgbBlackcreen 0 0". Around LoadMapWithWarpZone the climb to 3 comes before
				// the load and the descent after it.
				GameCanvas.instance.fadeLevel = Integer.parseInt(nextToken());
				GameCanvas.instance.fadeStep = Integer.parseInt(nextToken());
				pc ++;
			}
				break;	
			case 30://makeWarpZone
			{
				String stageName = nextToken();
				int mapId= Integer.parseInt(nextToken());
				int floor= Integer.parseInt(nextToken());
				int scriptId= Integer.parseInt(nextToken());
				int value= Integer.parseInt(nextToken());
				// Builds a new MapEvent with fixed geometry and the stage, map id, floor, script
				// id and value read from the tokens, stores it as currentEvent and enters it.
				// loadScript then resets pc to 0 and replaces lines, so the increment just before
				// it does not survive. The event's own script runs next, unless the map's entry
				// script replaces it.
				currentEvent = new MapEvent();
				currentEvent.init(2, 80, 80, 8, 32, 2, stageName, mapId, floor, scriptId, value);
				GameCanvas.instance.enterEvent(currentEvent);
				pc ++;
				loadScript(currentEvent.scriptId);
				if(GameCanvas.instance.map.enterScriptId!=-1)
				{
					pc = 0;
					loadScript(GameCanvas.instance.map.enterScriptId);
				}
			}
				break;	
			case 31://ToRunScript
				// pc is advanced before any reload, so script 0 starts at its first line.
				pc++;
				switch(Integer.parseInt(nextToken()))
				{
					case 0:
						MapEvent mapevent = new MapEvent();
						// Argument 0 builds an event for stageMap001, map 1, floor 4, script 100
						// and value 0, copies its stage, map and floor to the canvas, sets areaId
						// from its mapId, enters it and loads script 0. The variant of script 0
						// then follows eventStates[0]. Any other argument only advances pc.
						mapevent.init(0, 500, 500, 16, 32, 2, "stageMap001", 1, 4, 100, 0);
						GameCanvas.instance.stageName =mapevent.stageName;
						GameCanvas.instance.mapId=mapevent.mapId;
						GameCanvas.instance.mapFloor=mapevent.floor;
						GameCanvas.instance.areaId=mapevent.mapId;
						if(mapevent!=null){
							GameCanvas.instance.enterEvent(mapevent);
							loadScript(0);
						}
						break;
				}
				break;	
			case 32://drawOneBeam
				// Takes no arguments; it stores the current frame count as the beam's start and
				// 0xcc00cc as its colour.
				GameCanvas.instance.beamStart = GameCanvas.instance.frameCount;
				GameCanvas.instance.beamColor = 0xcc00cc;
				pc ++;
				break;
			case 33://earthquake
				// Any value other than 0 turns the earthquake on. Event 63 turns it on with
				// "earthquake 1" and sets flag 113 to 1, and event 113's variant 1 turns it off
				// with "earthquake 0" after its warp.
				if(Integer.parseInt(nextToken()) == 0){
					GameCanvas.instance.earthquake=false;
				}
				else{
					GameCanvas.instance.earthquake=true;
				}
				pc ++;
				break;

			}
	}
	/**
	 * Stores the event that LoadMapWithWarpZone will enter. makeWarpZone overwrites it with the
	 * event it builds.
	 */
	public void setCurrentEvent(MapEvent mapEvent) {
		currentEvent=mapEvent;
	}
	/**
	 * Writes straight into the static table, so every instance sees the change at once;
	 * eventnumber must be between 0 and 499.
	 */
	public void setFlag(int eventnumber,int flag){
		eventStates[eventnumber]=flag;
	}
	/**
	 * Returns the id from the last getScript call, which may be an id that had no script.
	 */
	public int getEventId(){
		return eventId;
	}
	// Returns the command script of the given event, chosen by the event's current state
	public String[] getScript(int id) {
		String[] ret = null;
		// eventId is assigned before the lookup, so an id that reaches the default branch and
		// returns null is still recorded. Event ids with variants return null when the flag value
		// has no case.
		eventId = id;

		// Ids 3, 4 and 10 to 21 return one fixed script regardless of flags. Most ids from 100 to
		// 114 wrap LoadMapWithWarpZone in fade steps. Ids 299, 302 and 310 show a talk box and
		// then call ChooseDoor with their own id.
		switch (id) {
		case 0:
			switch (eventStates[0]) {
			case 0:
				// Event 0's first variant plays sound 1, applies setHeroInit 1, fades in and runs
				// the dialogue. It then starts mission 0 and sets its own flag to 1, so the next
				// visit returns the short variant.
				ret = new String[] { "PlaySound 1", "setViewXY 0 0 ", "setHeroInit 1", "drawRgbBlackcreen 3 1",
						"drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 0 1",
						"drawRgbBlackcreen 0 0",
						"CreatTalkBox 1 Ông.nội Sao.hả.con?.Có.sơ.muối.được.gì.không?",
						"SetPlayerFace 1 3",
						"CreatTalkBox 0 Trưởng Sơ.muối.được.cái.con.cục.cứt.!.Bị.nó.đánh.vãi.cứt.ra.rồi.đậy.này",
						"CreatTalkBox 1 Ông.nội Hé.hé.hé..Ai.bảo.dê.già.hả.con",
						"SetPlayerFace 1 2",
						"CreatTalkBox 0 Trưởng Thôi.lần.sau.xin.chừa..không.dám.rình.mò.gì.nữa",
						"CreatTalkBox 1 Ông.nội Tốt.lắm.!.Thế.là.con.đã.học.thêm.được.1.điều.đáng.quý.nữa.rồi.đấy.",
						"CreatTalkBox 0 Trưởng Thôi.thôi.!.Ông.có.việc.gì.thì.giao.cho.con.đi",
						"CreatTalkBox 1 Ông.nội À.!.Ta.định.nhờ.con.mang.mấy.cái.bánh.bao.cho.lão.phú.hộ.ở.thành.Phú.Quốc.ấy.mà",
						"SetPlayerFace 0 2", "CreatTalkBox 0 Trưởng Thế.ông.đưa.bánh.bao.cho.con..Con.sẽ.đi.nhanh.rồi.về",
						"writeMission 0 1", "SetEvent 0 1", "Exit" };
				break;
			case 1:
				ret = new String[] { "CreatTalkBox 1 Ông.nội Đã.thấy.nhớ.ta.rồi.hay.sao.mà.lại.quay.về.đây?",
						"Exit" };
				break;
			case 2:
				// Variant 2 is reached after event 5 sets flag 0 to 2. During a fade it
				// re-initialises NPC 0 through deleteNpc. It then sets flag 0 to 3 and flag 5 to
				// 2, so event 5 next runs its variant 2.
				ret = new String[] { "writeMission 1 2", "SetPlayerFace 1 4",
						"CreatTalkBox 1 Ông.nội Ông.ta.có.nói.gì.về.ta.với.con.không?", "SetPlayerFace 1 0",
						"CreatTalkBox 0 Trưởng Dạ..Ông.ấy.có.dặn.với.ông.là.Sao.ông.sống.lâu.thế.?.Mãi.không.thấy.chết",
						"CreatTalkBox 1 Ông.nội Bố.cái.thằng.chó.ấy.!.Sống.lâu.không.kém.gì.ta.mà.ăn.nói.độc.mồm.đọc.miệng",
						"SetPlayerFace 1 4", "CreatTalkBox 0 Trưởng Ông.có.muốn.con.giúp.gì.nữa.không?",
						"CreatTalkBox 1 Ông.nội Có.chứ.sao.lại.không.!", "SetPlayerFace 0 2",
						"drawTempString Lại.nhờ.vả", "CreatTalkBox 0 Trưởng Vậy.bây.giờ.ông.muốn.con.làm.gì.ạ?",
						"CreatTalkBox 1 Ông.nội Con.lại.đến.chỗ.lão.Phú.Hộ.đồi.cho.ta.5000.vàng.Nếu.được.thì.ta.cho.con.luôn.đó",
						"CreatTalkBox 0 Trưởng Vậy.à.!.Thế.thì.con.đi.liền", "drawRgbBlackcreen 0 1",
						"drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 3 1", "deleteNpc 0",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 0 1",
						"drawRgbBlackcreen 0 0", "SetEvent 0 3", "SetEvent 5 2", "writeMission 2 1", "Exit" };
				break;
			case 3:
				ret = new String[] { "CreatTalkBox 1 Ông.nội Ông.đã.vào.trong.nhà.nghỉ.ngơi.rồi", "Exit" };
				break;
			case 5:
				ret = new String[] { "Exit" };
				break;
			default:
				ret = null;
				break;
			}
			break;
		case 1:
			switch (eventStates[1]) {
			case 0:
				// Event 1's first variant runs three scenes. It loads stageMap001 with preset -1
				// and layout -1 and repeats "HeroUseSkill 9". It reloads with preset 0 and layout
				// 0 and repeats other skills. Layout 1 then provides one NPC for the dialogue. It
				// ends by giving items, applying preset 2 and layout 0, and setting flag 1 to 1.
				ret = new String[] { "setSwordSoul 1", "drawRgbBlackcreen 3 1", "LoadMap stageMap001 1 0 0 0",
						"setHeroInit -1", "setPlayXY 1 120 150 ", "setMapDate 1 0 -1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 1 1", "drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0",

						"CreatTalkBox 26 Phượng Các.ngươi.định.bắt.người.vô.tội.như.ta.sao?",
						"CreatTalkBox 20 Tướng.Quân Láo.toét!.Ngươi.đã.giết.không.biết.bao.dân.đen.vô.tội.mà.còn.nhăn.nhở.vậy.sao?",
						"CreatTalkBox 9 Phó.Tướng Hừm.đối.với.loại.người.này.thì.không.phải.nói.nhiều.cứ.giết.không.tha!",
						"CreatTalkBox 26 Phượng Vậy.sao!.Làm.thử.coi.", "HeroUseSkill 9", "HeroUseSkill 9",
						"HeroUseSkill 9", "HeroUseSkill 9", "HeroUseSkill 9", "HeroUseSkill 9", "HeroUseSkill 9",
						"HeroUseSkill 9", "HeroUseSkill 9", "HeroUseSkill 9", "HeroUseSkill 9",

						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "setSwordSoul 0", "drawRgbBlackcreen 3 1",
						"LoadMap stageMap001 0 100 104 104", "setHeroInit 0", "setPlayXY 1 120 154 ",
						"setMapDate 1 0 0", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 0 1",
						"drawRgbBlackcreen 0 0", "HeroUseSkill 0", "HeroUseSkill 0", "HeroUseSkill 0", "HeroUseSkill 0",
						"HeroUseSkill 0", "HeroUseSkill 0", "HeroUseSkill 0", "HeroUseSkill 0", "HeroUseSkill 0",
						"HeroUseSkill 0", "HeroUseSkill 0", "HeroUseSkill 0", "HeroUseSkill 0", "HeroUseSkill 0",
						"HeroUseSkill 0", "HeroUseSkill 0", "HeroUseSkill 0", "HeroUseSkill 0", "HeroUseSkill 0",
						"HeroUseSkill 0", "drawTempString Tuyệt.kỹ.7", "HeroUseSkill 1", "HeroUseSkill 1",
						"HeroUseSkill 1", "HeroUseSkill 1", "HeroUseSkill 1", "HeroUseSkill 1", "HeroUseSkill 1",
						"HeroUseSkill 1", "HeroUseSkill 1", "drawTempString Tuyệt.kỹ.1", "HeroUseSkill 4",
						"HeroUseSkill 4", "HeroUseSkill 4", "HeroUseSkill 4", "HeroUseSkill 4", "HeroUseSkill 4",
						"HeroUseSkill 4", "HeroUseSkill 4", "HeroUseSkill 4", "HeroUseSkill 4", "HeroUseSkill 4",
						"drawTempString Tuyệt.kỹ.3", "HeroUseSkill 3", "HeroUseSkill 3", "HeroUseSkill 3",
						"HeroUseSkill 3", "HeroUseSkill 3", "HeroUseSkill 3", "HeroUseSkill 3", "HeroUseSkill 3",
						"HeroUseSkill 3", "HeroUseSkill 3",

						"setMapDate 1 0 1", "PlaySound 1", "CreatTalkBox 1 Ông.nội Trưởng!.Lại.đây.ta.bảo!",
						"MovePlayer 120 300 0", "drawTempString Có.chuyện.gì.vậy.ông", "MovePlayer 120 140 0",
						"setHeroPosition 0 0 0 ", "CreatTalkBox 1 Ông.nội Ta.trông.con.đẹp.trai.đấy", "CreatTalkBox 0 Trưởng Vâng!.Con.cũng.cho.là.như.thế",
						"CreatTalkBox 1 Ông.nội Chà!.càng.nhìn.càng.đẹp.trai", "SetPlayerFace 1 4",
						"SetNpcFace 0 1 5", "CreatTalkBox 1 Ông.nội À!.Mà.này,ta.có.chuyện.hệ.trọng.muốn.nói.với.con.đây", "SetPlayerFace 1 5",
						"CreatTalkBox 1 Ông.nội Thật.ra.đã.từ.rất.lâu.rồi.trong.cơ.thể.con.đã.có.2.linh.hồn", "CreatTalkBox 1 Ông.nội 1.linh.hồn.lương.thiện.là.con.và.1.linh.hồn.tà.đạo.nữa.","CreatTalkBox 1 Ông.nội Nhưng.nó.sẽ.khôg.gây.ảnh.hưởng.tới.con.đâu.Bây.giờ.con.hãy.luyện.tập.đi","SetNpcFace 0 1 2", "CreatTalkBox 1 Ông.nội Khi.nào.con.trở.nên.mạnh.mẽ.ta.sẽ.giao.cho.con.những.nhiệm.vụ.lớn.lao.hơn", "CreatTalkBox 1 Ông.nội Nào.đi.tập.đi.Hãy.giết.hết.những.con.quái.thú.ngoài.đường.ấy", "SetNpcFace 0 0 2","SetPlayerFace 1 4","CreatTalkBox 0 Trưởng Tuy.rất.tò.mò.nhưng.cón.sẽ.nghe.lời.",
						"CreatTalkBox 26 Phượng Hi.hi.Anh.yên.tâm.tôi.sẽ.giúp.anh.tiêu.diệt.hết.lũ.quái.đường.nhãi.nhép","CreatTalkBox 26 Phượng Hãy.nhớ.sử.dụng.tới.các.phím.1-3-7-9.để.tạo.tuyệt.kỹ","SetPlayerFace 1 1",
						"CreatTalkBox 0 Trưởng Ôi!.đau.đầu.quá.chả.lễ.đó.là.con.người.thứ.2.trong.con","CreatTalkBox 1 Ông.nội Đúng.vậy.đó!.Nhưng.ta.nghĩ.con.không.cần.quan.tâm.tới.điều.này",
						"CreatTalkBox 26 Phượng Không.sai!.Anh.không.cần.bận.tâm.về.tôi.Tôi.chỉ.là.1.linh.hồn.trọ.trong.tim.anh.mà.thôi",
						"SetPlayerFace 0 1", "drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0", "drawRgbBlackcreen 0 1",
						"drawRgbBlackcreen 0 0","drawOneBeam","setSwordSoul 1",

						"CreatTalkBox 1 Ông.nội Hãy.mau.đi.đi!.Trước.khi.bọn.quái.đường.kịp.trở.lên.lớn.mạnh.",
						"CreatTalkBox 0 Trưởng Vâng!.Con.đi.đây.Ông.hãy.tự.bảo.trọng",
						"CreatTalkBox 1 Ông.nội À,quên.Con.nhớ.sử.dụng.các.phím.đặc.biệt.và.thực.phẩm.mà.ta.cho.nhé.",
						"CreatTalkBox 1 Ông.nội Chúc.con.gặp.nhiều.may.mắn",
						"GiveHeroItem 0 7 1 0",
						"GiveHeroItem 9 0 5 0",
						"GiveHeroItem 9 5 5 0",
						"CreatTalkBox 0 Trưởng Hừm!.thế.gian.sao.mà.nhiều.những.điều.bí.ẩn.",
						"CreatTalkBox 1 Ông.nội Ê.sao.còn.không.đi!.hay.là.đợi.ta.củng.cho.vài.phát.",
						"CreatTalkBox 0 Trưởng Thôi.Con.không.dám.ạ", "drawTempString Xông.trận!", "setHeroInit 2",
						"setMapDate 1 0 0", "SetEvent 1 1",

						"Exit" };
				break;

			case 1:
				// This variant rebuilds layout 0 before "SetEvent 1 2". Flag 1 is still 1 at that
				// moment, so this setMapDate does add the warp zone, unlike the call at the end of
				// variant 0.
				ret = new String[] { "PlaySound 1", "CreatTalkBox 1 Ông.nội Ha.ha.ha...Hay.hay.lắm",
						"CreatTalkBox 1 Ông.nội Ta.thấy.con.tiến.bộ.rất.nhiều",
						"CreatTalkBox 0 Trưởng Cũng.bình.thường.thôi",
						"CreatTalkBox 1 Ông.nội Vậy.liệu.con.có.dám.thử.lại.cho.ta.xem.không",
						"CreatTalkBox 0 Trưởng Xời.ơi.!.Tưởng.gì,chứ.lũ.quái.này.thì.chả.nhằm.nhò.gì.với.con",
						"SetPlayerFace 1 2", "CreatTalkBox 1 Ông.nội Tốt.lắm.!.Với.năng.lực.của.con.thì.không.còn.gì.để.bàn.cãi,nhưng.ta.thấy.con.có.vẻ.mệt.rồi.thôi.con.nghỉ.ngơi.đi..À.!này.con.dạo.này.ta.để.ý.thấy.có.1.con.bé.trông.ngon.hàng.lắm.nó.hay.tắm.ở.Sông.Hồng..Con.ra.đấy.mà.rình.",
						"deleteNpc 0", "SetPlayerFace 1 0",
						"CreatTalkBox 0 Trưởng He.he.he.Đúng.phỏm.rồi", "setMapDate 1 0 0", "SetEvent 1 2", "SetPlayerFace 0 0",

						"Exit" };
				break;

			case 2:
				ret = new String[] { "Exit" };
				break;

			default:
				ret = null;
				break;
			}
			break;
		case 2:
			// From here on the variant is chosen with eventStates[eventId]. eventId was just set
			// to id, so this reads the same entry as the direct index used for events 0 and 1.
			switch (eventStates[eventId]) {
			case 0:
				// Event 2's variant 0 enters the stored event and moves monster 0 with
				// MovieMonster and setMonXY, stepping it from x 245 down to 173. It sets flag 2 to
				// 1 and runs "ToRunScript 0". That command loads script 0, so this script's
				// trailing Exit is never reached.
				ret = new String[] { "drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "LoadMapWithWarpZone", "MovieMonster 0 3 8 300 150", "PlaySound 1",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 0 1","drawRgbBlackcreen 4 1",

						"CreatTalkBox 0 Trưởng Chà.!.Có.lẽ.đây.là.Sông.Hồng", "MovePlayer 140 150 3", "SetPlayerFace 1 4",
						"CreatTalkBox -1 Trưởng Sao.mà.chả.thấy.đứa.nào.tắm.giặt.gì.cả?",
						"CreatTalkBox -1 Trưởng Hay.là.ông.mình.nói.phét!", "CreatTalkBox 0 Trưởng À.!.hình.như....Thấy.rồi.hé.hé.hé.",
						"MovePlayer 235 150 3", "SetPlayerFace 1 3", "drawOnePic 1 0",
						"CreatTalkBox -1 Trưởng Ôí.giời.ơi.!.Ngon.hàng.quá", "MovieMonster 0 2 8 300 150",
						"CreatTalkBox -1 Trưởng Kiểu.này.thì.phải.hiếp.xong.giết.thôi", "SetPlayerFace 1 2",
						"CreatTalkBox -1 Trưởng Ớ.!.Hình.như.nó.thấy.mình.rồi", "drawOnePic 0 0",
						"MovePlayer 225 145 2",

						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "MovieMonster 0 2 0 250 150", "drawRgbBlackcreen 3 1",
						"drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 0 1","drawRgbBlackcreen 4 1",

						"CreatTalkBox 27 Quỳnh Này.thằng.kia.!.Mày.chạy.đi.đâu.đấy?", "setHeroDir 3", "SetPlayerFace 1 2",
						"CreatTalkBox 0 Trưởng Ơ.!.Tao.đi.đâu.thì.kệ.mẹ.tao.chứ", "CreatTalkBox 27 Quỳnh Cái.gì.!.Mày.rình.tao.tắm.rồi.bỏ.đi.vậy.sao?.Gỉa.bà.mày.50.000.thì.bà.tha.cho",
						"CreatTalkBox 0 Trưởng Tao.đéo.biết.!.Ai.bẩu.mà.tắm.ở.giữa.đương.Ai.đi.qua.mà.chả.thấy.chứ",
						"CreatTalkBox 27 Quỳnh Á.à.Mày.sớc.hàng.với.bà.á!","MovieMonster 0 2 2 250 150","SetPlayerFace 0 5","SetPlayerFace 0 5","SetPlayerFace 0 5","MovieMonster 0 2 3 245 150",

						"SetPlayerFace 0 5","setMonXY 0 2 3 237 150","SetPlayerFace 0 5","setMonXY 0 2 3 229 150","SetPlayerFace 0 5","setMonXY 0 2 3 221 150","SetPlayerFace 0 5","setMonXY 0 2 3 213 150",

						"SetPlayerFace 0 5","MovieMonster 0 2 3 205 150","SetPlayerFace 0 5","setMonXY 0 2 3 197 150","SetPlayerFace 0 5","setMonXY 0 2 3 189 150","SetPlayerFace 0 5","setMonXY 0 2 3 181 150","SetPlayerFace 0 5","setMonXY 0 2 3 173 150",


						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "MovieMonster 0 2 0 173 150", 
						"CreatTalkBox 0 Trưởng Bố.con.đĩ..Đánh.bố.mà.phải.về.thành.dưỡng.sức", "SetEvent 2 1", "ToRunScript 0", "Exit" };

				break;
			case 1:
				// Once flag 2 is 1, the event only enters the stored event and exits.
				ret = new String[] { "LoadMapWithWarpZone", "Exit" };
				break;
			default:
				ret = null;
				break;
			}
			break;
		// Events 3 and 4 have one fixed script each and do not consult their flags.
		case 3:
			ret = new String[] { "SetNpcFace 0 1 5", "CreatTalkBox 1 Ông.nội Ơ.hay.sao.còn.đứng.đây", "SetNpcFace 0 0 5", "Exit" };

			break;
		case 4:
			ret = new String[] { "CreatTalkBox 0 Trưởng Không.thể.quay.lại.lúc.này", "Exit" };

			break;
		case 5:
			switch (eventStates[eventId]) {
			case 0:
				// Event 5's variant 0 gives four items. It sets flag 101 to 2, flag 5 to 1, flag
				// 104 to 1 and flag 0 to 2, which gives events 101, 104 and 0 new variants on
				// their next runs.
				ret = new String[] { "SetPlayerFace 1 1", "SetNpcFace 0 1 1",
						"CreatTalkBox 3 Phú.hộ Sao.ngươi.tới.trễ.vậy.Ta.đối.bụng.quá.rồi.đấy", "CreatTalkBox 0 Trưởng Mong.ông.thông.cảm.chả.là.trên.đường.con.gặp.nhiều.trở.ngại.quá",
						"CreatTalkBox 3 Phú.hộ Thôi.!.Dù.sao.cũng.vất.vả.cho.ngươi.Ta.có.thưởng.cho.ngươi.mấy.món.đồ.này.nè",
						"SetPlayerFace 1 2","writeMission 0 2", "SetEvent 101 2",
						"CreatTalkBox 0 Trưởng Vật.gì.vậy.ạ?", "SetPlayerFace 1 4",
						"CreatTalkBox 3 Phú.hộ À.mấy.cái.áo.mũ.và.vài.lọ.thuốc.trị.thương.ấy.mà",
						"SetPlayerFace 1 1","GiveHeroItem 1 0 1 0","GiveHeroItem 2 0 1 0","GiveHeroItem 9 0 1 0","GiveHeroItem 9 0 1 0",
						"CreatTalkBox 0 Trưởng Con.cám.ơn.ông.Phú.hộ.ạ",
						"CreatTalkBox 3 Phú.hộ À.Khi.nào.về.thì.cho.ta.gửi.lời.hỏi.thăm.ông.nội.ngươi.nhé",
						"CreatTalkBox 0 Trưởng Vâng.!.Con.nhớ.rồi.ạ.con.đi.đây","SetNpcFace 0 0 1","SetPlayerFace 0 2",
						"writeMission 1 1", "SetEvent 5 1","SetEvent 104 1", "SetEvent 0 2",

						"Exit" };

				break;
			case 1:
				ret = new String[] { "SetNpcFace 0 1 1", "CreatTalkBox 3 Phú.Hộ Có.việc.gì.cần.gặp.ta.sao?","SetNpcFace 0 0 1", "Exit" };

				break;
			case 2:
				// Variant 2 gives item type 12 with quantity 5000. It then sets flag 0 to 5, whose
				// variant is a bare Exit, flag 5 to 3 and flag 103 to 1, which selects event 103's
				// longer variant.
				ret = new String[] { "writeMission 2 2", "SetPlayerFace 1 2",
						"CreatTalkBox 0 Trưởng Này.ông.Phú.Hộ.!.Ông.nội.con.vừa.mới.nhớ.ra.là.ông.thiếu.nợ.ông.con.5000.vàng.Bây.giờ.con.tới.đòi.ạ",
						"CreatTalkBox 3 Phú.Hộ Mẹ.kiếp.!.Sao.lão.nhớ.giai.thế",
						"CreatTalkBox 3 Phú.Hộ Thôi.được.rồi.dù.sao.thì.ta.cũng.chả.thiếu.thốn.gì.mấy.đồng.bạc.lẻ",
						"SetPlayerFace 1 0",
						"CreatTalkBox 3 Phú.hộ Này.!.Tiền.đây.Nhớ.mang.về.cho.lão.ta.nhé",
						"CreatTalkBox 0 Trưởng Vâng.con.rõ.rồi.ạ.Hí.hí.hí",
						"SetPlayerFace 0 2",
						"CreatTalkBox 3 Phú.Hộ À.mà.này.cậu.bé.ta.có.chuyện.muốn.nhờ.cậu.Nếu.cậu.có.ý.định.sang.Huế.thì.cậu.nhớ.gửi.lời.hỏi.thăm.của.ta.tới.lão.Thịnh.nhé.Ở.Huế.vui.lắm.cậu.nên.sang.đó.đi",
						"GiveHeroItem 12 0 5000 0",
						"CreatTalkBox 0 Trưởng Kinh.thành.Huế.à.Tôi.cũng.định.sang.đó.rồi.vậy.khi.nào.có.dịp.thì.tôi.sẽ.giúp.ông",


						"SetEvent 0 5","SetEvent 5 3","writeMission 3 1","SetEvent 103 1",


						"Exit" };

				break;
			case 3:
				ret = new String[] { "CreatTalkBox 3 Phú.Hộ Này.!.Không.có.việc.gì.thì.đừng.làm.phiền.ta.nhé",
						"Exit" };

				break;
			case 4:
				ret = new String[] { "CreatTalkBox 3 Phú.Hộ Ở.kinh.thành.đẹp.lắm.phải.không?", "Exit" };

				break;

			default:
				ret = null;
				break;
			}
			break;
		case 6:
			switch (eventStates[eventId]) {
			case 0:
				// Eight drawTempString lines with the same text set the same message on eight
				// successive calls, each advancing pc. The variant sets flag 7 to 1, which gives
				// event 7 its variant 1, and sets its own flag to 1.
				ret = new String[] { "SetPlayerFace 1 2","CreatTalkBox 27 Quỳnh Chào.mừng.anh.đã.tới","SetPlayerFace 1 5","CreatTalkBox 0 Trưởng Cô.làm.tôi.vất.vả.quá.đấy",
						"CreatTalkBox 27 Quỳnh Thôi.dù.sao.cũng.tới.đây.rồi.Anh.cứ.nghỉ.ngơi.đi","SetPlayerFace 1 3",
						"drawTempString Mệt.quá.xá","drawTempString Mệt.quá.xá","drawTempString Mệt.quá.xá",
						"drawTempString Mệt.quá.xá","drawTempString Mệt.quá.xá","drawTempString Mệt.quá.xá",
						"drawTempString Mệt.quá.xá","drawTempString Mệt.quá.xá","SetPlayerFace 1 2",

						"CreatTalkBox 0 Trưởng Tôi.đã.giết.thần.tuyết.rồi.đó","SetPlayerFace 0 2","writeMission 7 2","SetEvent 7 1",

						"CreatTalkBox 27 Quỳnh Tôi.biết.rồi.Anh.quả.là.một.hiệp.khách.tuyệt.đỉnh","SetPlayerFace 1 3",
						"CreatTalkBox 0 Trưởng Thôi.khỏi.cần.cô.khen.ngợi.Tôi.muốn.hỏi.thăm.chỗ.ở.của.tiên.sinh.Thịnh","CreatTalkBox 27 Quỳnh Tiên.sinh.Thịnh.à.Lão.ấy.ở.khu.vực.cuối.cùng.của.kinh.thành.mà.anh.tìm.lão.có.việc.gì.vậy?",
						"CreatTalkBox 0 Trưởng À.Tôi.có.hứa.gửi.lời.thăm.hỏi.của.một.người.bạn.của.lão.Thịnh.từ.Phú.Quốc.ấy.mà.Thôi.tôi.đi.đây","SetPlayerFace 0 2",
						"SetEvent 6 1",



						"Exit" };

				break;
			case 1:
				ret = new String[] { "CreatTalkBox 27 Quỳnh Đã.nhớ.tôi.rồi.hay.sao?", "Exit" };

				break;
			default:
				ret = null;
				break;
			}
			break;
		case 7:
			switch (eventStates[eventId]) {
			case 0:
				ret = new String[] { "CreatTalkBox 5 Lão.Thịnh Kình.thành.này.rất.rộng.lớn.phải.không?", "Exit" };

				break;
			case 1:
				// Event 7 moves through variants 1 to 6 as scripts set its flag. Variant 1 sets it
				// to 2 and flag 8 to 1. Event 8's variant 3 sets it to 3. Variant 3 sets flag 63
				// to 1 and itself to 4. Event 63 sets it to 5, and variant 5 sets it to 6.
				ret = new String[] { "SetEvent 111 1","CreatTalkBox 5 Lão.Thịnh Chào.mừng.cậu.đến.với.kình.thành.Huế.của.chúng.tôi","CreatTalkBox 0 Trưởng Xin.hỏi.Lão.có.phải.là.tiên.sinh.Thịnh.không.ạ?",
						"CreatTalkBox 5 Lão.Thịnh Là.ta.đây.Có.chuyện.gì.vậy.cậu.bé","writeMission 3 2","CreatTalkBox 0 Trưởng Dạ.Cháu.vốn.là.dân.An.Tràng.có.quen.biết.với.lão.Phú.Hộ.ở.Phú.Quốc.Lão.ấy.muốn.hỏi.thăm.tình.hình.sức.khoẻ.của.tiên.sinh.ạ",
						"CreatTalkBox 5 Lão.Thịnh Ra.vậy.!.Vậy.thì.nhắn.gửi.là.ta.vẫn.khoẻ.và.cảm.ơn.lão.ta.nhé",
						"writeMission 8 1","SetEvent 101 3","CreatTalkBox 5 Lão.Thịnh À.này.cậu.bé.ta.nhờ.cậu.chút.việc.Khi.nào.ra.khỏi.thành.cậu.nhớ.gửi.hộ.ta.bức.sớ.này.tới.tay.trạng.nguyên.nhé",
						"CreatTalkBox 5 Lão.Thịnh Đây.là.bức.sớ.ta.viết.Nói.về.vấn.đề.bài.tây.magic.ấy.mà",
						"CreatTalkBox 0 Trưởng Vâng.Nhất.định.cháu.sẽ.gửi.Cháu.đi.đây",

						"writeMission 9 1","SetEvent 5 4","SetEvent 7 2","SetEvent 8 1",





						"Exit" };

				break;
			case 2:
				ret = new String[] {
						"CreatTalkBox 5 Thịnh Tôi.từng.có.những.kỷ.niệm.vô.cùng.đẹp.về.những.lá.bài.magic.mỏng.manh",
						"Exit" };

				break;

			case 3:
				// Three alternating "drawRgbBlackcreen 0 1" and "drawRgbBlackcreen 0 0" pairs come
				// before drawOneBeam. Events 1 and 63 use the same pattern.
				ret = new String[] { "writeMission 8 2","CreatTalkBox 0 Trưởng Tiền.bối.ra.đây.làm.chi.vậy","CreatTalkBox 5 Lão.Thịnh Ta.ở.đây.để.chờ.cậu.đó"
						,"CreatTalkBox 5 Lão.Thịnh Ta.thấy.chỉ.có.cậu.mới.có.thể.đem.lại.sự.sống.cho.An.Lão","CreatTalkBox 5 Lão.Thịnh Ở.đây.Từ.rất.lâu.rồi.những.linh.hồn.tội.lỗi.vẫn.ngự.trị.và.kiềm.hãm.sự.sống","CreatTalkBox 5 Lão.Thịnh Rất.nhiều.hiệp.khách.giang.hồ.đã.tới.đây.để.tiêu.diệt.những.linh.hồn.nhưng.đều.bỏ.mạng.bởi.bàn.tay.của.ma.nhân","CreatTalkBox 5 Lão.Thịnh Ma.nhân.là.một.đại.linh.hồn.Hắn.tạo.ra.những.tiểu.linh.hồn.và.tự.tôn.mình.là.bá.vương.bóng.đêm.Ta.thiết.nghĩ.chỉ.có.cậu.mới.đủ.khả.năng.diệt.màm.đêm.này",


						"writeMission 12 1","SetEvent 63 1",


						"CreatTalkBox 5 Lão.Thịnh Tuy.ma.nhân.rất.đáng.sợ.nhưng.nó.cũng.có.điểm.yếu.riêng",
						"CreatTalkBox 5 Lão.Thịnh Cố.gắng.lên.cậu.bé.Ta.tin.ở.cậu","drawRgbBlackcreen 0 1","drawRgbBlackcreen 0 0","drawRgbBlackcreen 0 1","drawRgbBlackcreen 0 0",
						"drawRgbBlackcreen 0 1","drawRgbBlackcreen 0 0","drawOneBeam",


						"CreatTalkBox 0 Trưởng Tiền.bối.nói.vậy.khiến.tôi.hừng.hực.khí.thế.và.rất.muốn.coi.mặt.mũi.con.ma.nhân.ấy.ra.sao","CreatTalkBox 5 Lão.Thịnh Tốt.lắm.Cậu.không.những.không.sợ.mà.còn.tự.tin.như.vậy.thì.chiến.thắng.nằm.chắc.trong.tay","CreatTalkBox 0 Trưởng Vâng.con.rất.muốn.thử.sức.một.phen","CreatTalkBox 5 Lão.Thịnh Nhưng.thận.trọng.và.không.được.khinh.địch.vẫn.là.những.điều.không.bao.giờ.thừa.Thôi.cậu.đi.đi",
						"GiveHeroItem 9 2 5 0","GiveHeroItem 9 7 5 0",
						"SetEvent 7 4",


						"Exit" };

				break;

			case 4:
				ret = new String[] { "CreatTalkBox 5 Lão.Thịnh Tôi.đang.chờ.đợi.cậu.ở.bên.ngoài.hang.động!","Exit" };
				break;

			case 5:
				// Variant 5 also sets flags 64 and 109 to 1, which enables event 64's variant 1
				// and event 109's warp variant.
				ret = new String[] { "SetPlayerFace 1 3","CreatTalkBox 5 Lão.Thịnh Cậu.đã.giết.được.ma.nhân.rồi.chứ?",
						"CreatTalkBox 0 Trưởng Rồi.ạ.Nhưng.hơi.vất.vả","CreatTalkBox 0 Trưởng Sau.khi.nó.chết.cả.vùng.đất.tự.dưng.rung.động.khủng.khiếp","CreatTalkBox 5 Lão.Thịnh Đó.là.bắt.đầu.của.một.sự.sống.đó.cậu.bé.ạ.Đến.giờ.ta.thừa.nhận.cậu.giỏi.hơn.bất.kỳ.hiệp.khách.nào",
						"SetPlayerFace 1 0","writeMission 13 2",
						"CreatTalkBox 5 Lão.Thịnh Có.lẽ.giang.hồ.giờ.đây.đang.xôn.xao.về.cậu","CreatTalkBox 5 Lão.Thịnh Nhưng.sứ.mệnh.của.cậu.vẫn.chưa.dừng.lại.ở.đây","CreatTalkBox 0 Trưởng Xin.tiên.sinh.cứ.chỉ.giáo","CreatTalkBox 5 Lão.Thịnh Ma.nhân.mà.cậu.vừa.tiêu.diệt.không.chỉ.có.ở.đây.đâu.Nó.còn.có.ở.Sơn.La","CreatTalkBox 5 Lão.Thịnh Ở.đó.nó.câu.kết.với.tướng.lĩnh.áo.xanh.và.đua.nhau.giết.người","CreatTalkBox 5 Lão.Thịnh Nhưng.ở.đó.tên.ma.nhân.chỉ.là.tay.chân.của.tướng.lĩnh.áo.xanh","SetPlayerFace 1 4","CreatTalkBox 0 Trưởng Chỉ.là.tay.chân.thôi.sao?","CreatTalkBox 5 Lão.Thịnh Không.chỉ.có.ma.nhân.là.thuộc.hạ.của.hắn.Mà.còn.rất.nhiều.ma.quái.khác.theo.hắn.nữa","CreatTalkBox 5 Lão.Thịnh Và.nói.vậy.thi.chắc.ngươi.cũng.có.thể.hình.dung.ít.nhiều.sự.đáng.sợ.cua.tướng.lĩnh.áo.xanh.rồi.đó",
						"writeMission 14 1",
						"CreatTalkBox 0 Trưởng Vâng.Nhất.định.con.sẽ.cẩn.trọng.khi.giao.đấu","CreatTalkBox 5 Lão.Thịnh Cẩn.thận.chỉ.là.điều.kiện.cần",
						"SetPlayerFace 1 0",
						"CreatTalkBox 5 Lão.Thịnh Còn.điều.kiện.đủ.là.phải.biết.tư.duy.linh.hoạt,và.nhất.định.phải.biết.chớp.thời.cơ",
						"SetPlayerFace 0 2",
						"CreatTalkBox 0 Trưởng Vâng.!.Con.sẽ.nhớ.lời.tiền.bối.chỉ.bảo.Xin.cáo.từ",
						"writeMission 15 1","writeMission 16 1","SetEvent 64 1","SetEvent 109 1","SetEvent 7 6",


						"Exit" };

				break;

			case 6:
				ret = new String[] { "CreatTalkBox 5 Lão.Thịnh Không.khí.ở.đây.thật.trong.lành","Exit" };
				break;

			default:
				ret = null;
				break;
			}
			break;
		case 8:
			switch (eventStates[eventId]) {
			case 0:
				ret = new String[] {
						"CreatTalkBox 8 Trạng.nguyên Hãy.hy.sinh.về.bài.magic.bởi.đó.là.trò.chơi.lành.mạnh.nhất",
						"Exit" };

				break;
			case 1:
				// Event 8's variant 1 sets flag 62 to 1 and its own flag to 2. Event 62 later sets
				// it to 3. Variant 3 then gives item type 12 with quantity 5000, and sets flag 8
				// to 4, flag 101 to 1 and flag 7 to 3.
				ret = new String[] { "CreatTalkBox 8 Trạng.nguyên Có.chuyện.gì.vậy.Hiệp.khách?",
						"CreatTalkBox 0 Trưởng Xin.chào.trạng.nguyên.Tôi.muốn.gửi.bức.sớ.này.thay.cho.tiên.sinh.Thịnh.Mong.trạng.nguyên.sớm.đọc.và.giải.quyết",
						"CreatTalkBox 8 Trạng.nguyên Tất.nhiên.Đó.là.nhiệm.vụ.của.ta.mà",
						"writeMission 9 2","SetPlayerFace 1 3","CreatTalkBox 27 Quỳnh May.quá!.Gặp.được.anh.Trưởng.ở.đây","CreatTalkBox 0 Trưởng Lại.có.chuyện.gì.vậy","CreatTalkBox 27 Quỳnh Vừa.rồi.tôi.định.quay.lại.thành.Phú.Quốc.thì.lại.gặp.bọn.đạo.tặc",
						"CreatTalkBox 8 Trạng.nguyên Cái.gì!.Đạo.tặc.Đạo.tặc.ở.đâu?",
						"SetPlayerFace 1 2",
						"CreatTalkBox 0 Trưởng Sao.có.thể.thế.được.Tôi.đã.dẹp.sạch.chúng.rồi.mà","CreatTalkBox 27 Quỳnh Có.lẽ.đó.là.một.nhóm.đạo.tặc.khác",
						"SetPlayerFace 1 5","CreatTalkBox 0 Trưởng Thôi.được.rồi.bọn.chúng.ở.đâu?","CreatTalkBox 27 Quỳnh Vừa.rồi.tôi.có.gặp.chúng.ở.Bắc.Ninh.có.lẽ.giờ.chúng.vẫn.ở.đó",
						"CreatTalkBox 0 Trưởng Vậy.chúng.có.bao.nhiêu.tên","CreatTalkBox 27 Quỳnh Rất.đông.nhưng.tôi.nghĩ.anh.chỉ.cần.giết.tên.thủ.lĩnh.là.được.vì.bọn.đàn.em.chỉ.là.một.lũ.vô.tích.sự",
						"CreatTalkBox 0 Trưởng Nếu.chỉ.có.vậy.thì.chả.có.gì.khó.khăn.với.tôi.cả","CreatTalkBox 27 Quỳnh Anh.chớ.vội.chủ.quan.Nghe.đâu.tên.thủ.lĩnh.này.khét.tiếng.tàn.bạo.đó",
						"CreatTalkBox 0 Trưởng Thế.thì.chỉ.gây.thêm.hứng.thú.cho.tôi.thôi","CreatTalkBox 27 Quỳnh Nếu.được.vậy.thì.chỉ.có.anh.mới.có.thể.mang.lại.ánh.sáng.tới.Bắc.Ninh",
						"CreatTalkBox 0 Trưởng Hà.hà.hà.chắc.chắn.là.vậy.rồi","CreatTalkBox 27 Quỳnh Thôi.anh.đi.đi.kẻ.chúng.lại.gây.thêm.tội.ác",
						"CreatTalkBox 0 Trưởng Được!.Mọi.người.cứ.tin.ở.tôi","SetPlayerFace 0 2",

						"writeMission 10 1","SetEvent 62 1",


						"SetEvent 8 2",
						"SetEvent 112 1",

						"Exit" };

				break;
			case 2:
				ret = new String[] { "CreatTalkBox 8 Trạng.nguyên Hiệp.khách.hãy.bảo.trọng", "Exit" };
				break;
			case 3:
				ret = new String[] { "CreatTalkBox 8 Trạng.nguyên Thế.nào.hiệp.khách.Có.giết.được.thủ.lĩnh.đạo.tặc.không?",
						"CreatTalkBox 0 Trưởng Tôi.đã.giết.hắn.rồi.Qúa.dễ.dàng",
						"CreatTalkBox 8 Trạng.nguyên Ôi.may.quá.Hiệp.khách.thật.tài.giỏi",
						"CreatTalkBox 0 Trưởng Cũng.bình.thường.thôi",
						"CreatTalkBox 8 Trạng.nguyên Khi.nào.gặp.hoàng.thượng.nhất.định.tôi.sẽ.tâu.chuyện.này.tới.người","writeMission 11 2",
						"GiveHeroItem 12 0 5000 0","SetEvent 8 4",
						"CreatTalkBox 0 Trưởng Thôi.khỏi.cần.Tôi.không.thích.đây.dưa.tới.chốn.quan.trường",


						"SetEvent 101 1","SetEvent 7 3",

						"Exit" };

				break;

			case 4:
				ret = new String[] {
						"CreatTalkBox 8 Trạng.nguyên Tôi.đang.bận.xem.tấu.sớ.Xin.hiệp.khách.thông.cảm",
						"Exit" };

				break;

			default:
				ret = null;
				break;
			}
			break;
		case 10:
			// Events 10 to 21 each consist of one talk box with id -1 followed by Exit, with no
			// flag lookup.
			ret = new String[] { "CreatTalkBox -1 Toàn.Tuất Sao.mày.đẹp.trai.thế?.Có.bí.quyết.gì.không?", "Exit" };

			break;

		case 11:
			ret = new String[] { "CreatTalkBox -1 Bà.Dung Làm.thì.không.chịu.làm,suốt.ngày.đi.chơi", "Exit" };

			break;
		case 12:
			ret = new String[] { "CreatTalkBox -1 Sĩ.tử Kẻ.mạnh.chưa.chắc.thắng.Kẻ.thắng.là.kẻ.mạnh", "Exit" };

			break;
		case 13:
			ret = new String[] { "CreatTalkBox -1 Tiền.bối Đầu.giường.ánh.trăng.rọi.Ngỡ.mặt.đất.phủ.xương.Ngẩn.đầu.nhìn.trăng.sáng.Cúi.đầu.nhớ.cố.hương", "Exit" };

			break;
		case 14:
			ret = new String[] { "CreatTalkBox -1 Kẻ.nghèo Tôi.là.một.gã.nghèo.Đời.chỉ.có.mỗi.những.giấc.mơ.Tôi.trải.giấc.mơ.dưới.chân.người.xin.người.hãy.bước.nhẹ.Bởi.người.đang.đi.trên.giấc.mơ.của.tôi.đó",
					"Exit" };

			break;
		case 15:
			ret = new String[] { "CreatTalkBox -1 Ông.Thọ Ta.đã.300.tuổi.rồi.đó", "Exit" };

			break;
		case 16:
			ret = new String[] { "CreatTalkBox -1 Bà.Quý Cậu.có.thấy.thằng.con.tôi.đánh.bài.magic.ở.Kiến.An.không?",
					"Exit" };

			break;
		case 17:
			ret = new String[] { "CreatTalkBox -1 Gia.nhân Ở.đây.thanh.bình.lắm.Cậu.nên.ở.lại", "Exit" };

			break;
		case 18:
			ret = new String[] { "CreatTalkBox -1 Cụ.già Tôi.rất.mê.đánh.bài.magic.Đó.là.một.trò.chơi.trong.sáng.và.lành.mạnh",
					"Exit" };

			break;
		case 19:
			ret = new String[] { "CreatTalkBox -1 Lượng Bài.magic.là.tâm.hồn.của.tôi", "Exit" };

			break;
		case 20:
			ret = new String[] { "CreatTalkBox -1 Anh.Thành Em.có.mơ.thấy.số.nào.đẹp.không.Chỉ.cho.anh.để.anh.ghi.mấy.con.đề",
					"Exit" };

			break;
		case 21:
			ret = new String[] { "CreatTalkBox -1 Đạt.ngố Anh.Trưởng.ơi.!.Đánh.bài.magic.không?", "Exit" };

			break;

		case 35:
			switch (eventStates[eventId]) {
			case 0:
				// Event 35 ends with ChooseDoor 35. Event 36 shows the same talk box and then runs
				// toMenu.
				ret = new String[] { "CreatTalkBox 0 Trưởng Ôi.!.Ta.không.còn.sức.chiến.đấu.nữa", "ChooseDoor 35",
						"Exit" };

				break;

			default:
				ret = null;
				break;
			}
			break;
		case 36:
			switch (eventStates[eventId]) {
			case 0:
				ret = new String[] { "CreatTalkBox 0 Trưởng Ôi.!.Ta.không.còn.sức.chiến.đấu.nữa", "toMenu", "Exit" };

				break;

			default:
				ret = null;
				break;
			}
			break;

		case 60:
			switch (eventStates[eventId]) {
			case 0:
				ret = new String[] { "Exit" };
				break;
			case 1:
				// Events 60 to 64 are one-shot. Variant 1 runs the scene, sets the flags for the
				// next step and finally sets the event's own flag back to 0, whose variant is a
				// bare Exit. Event 60 sets flags 61, 102, 106 and 108 to 1.
				ret = new String[] { "drawTempString Chả.hiểu", "writeMission 5 2", "SetPlayerFace 1 2",
						"CreatTalkBox 27 Quỳnh Tốt.quá.con.quái.vật.đã.bị.tiêu.diệt","CreatTalkBox 0 Trưởng Trời.ơi.tôi.tưởng.nó.ghê.gớm.thế.nào.ai.ngời.tiêu.diệt.nó.quá.dễ",
						"CreatTalkBox 27 Quỳnh Anh.chớ.vội.ngạo.mạn.còn.nhiều.thử.thách.chờ.anh.mà","SetPlayerFace 0 2","CreatTalkBox 0 Trưởng Thử.thách.gì.ý.cô.là.sao",
						"CreatTalkBox 27 Quỳnh Chắc.hẳn.anh.cũng.có.biết.khu.vực.Kiến.An?","CreatTalkBox 0 Trưởng Ờ.tôi.vẫn.thường.qua.đó.mua.bài.magic.mà","CreatTalkBox 27 Quỳnh Thế.thì.anh.không.để.ý.kĩ.rồi.Ở.đó.có.tên.thần.tuyết.vô.cảm.sát.hại.nhiều.đấu.sĩ.bài.ma.Tôi.nghĩ.anh.nên.tới.đó.để.trả.thù.cho.những.đấu.sĩ.đã.chết",
						"SetPlayerFace 1 5","CreatTalkBox 0 Trưởng Cái.gì.!.Nó.sát.hại.những.đấu.sĩ.bài.ma.sao?.Thật.không.thể.tha.thứ.được.nữa","CreatTalkBox 27 Quỳnh Tôi.không.có.nói.đùa.đâu","CreatTalkBox 0 Trưởng Tội.gì.có.thể.tha.thứ.chứ.tội.này.thì.không.Được!.Tôi.sẽ.giết.nó.trong.thời.gian.ngắn.nhất",
						"SetPlayerFace 0 2","writeMission 6 1","SetEvent 61 1","SetEvent 102 1",
						"SetEvent 106 1","SetEvent 108 1","SetEvent 60 0",

						"Exit" };
				break;
			default:
				ret = null;
				break;
			}
			break;
		case 61:
			switch (eventStates[eventId]) {
			case 0:
				ret = new String[] { "Exit" };
				break;
			case 1:
				// Sets flag 106 to 2, the value that gives event 106 its warp variant.
				ret = new String[] { "drawTempString Bố.khỉ", "writeMission 6 2", "SetPlayerFace 1 2",
						"CreatTalkBox 0 Trưởng Thần.tuyết.ngu.xuẩn.đã.chết",
						"SetPlayerFace 0 2","writeMission 7 1","SetEvent 106 2","SetEvent 61 0",

						"Exit" };
				break;
			default:
				ret = null;
				break;
			}
			break;
		case 62:
			switch (eventStates[eventId]) {
			case 0:
				ret = new String[] { "Exit" };
				break;
			case 1:
				// Sets flag 8 to 3 and flag 101 to 4, which changes the talk box shown by event
				// 101.
				ret = new String[] { "writeMission 10 2", "SetPlayerFace 1 1",
						"CreatTalkBox 0 Trưởng Thế.là.xong.đời.tên.đạo.tặc.ngu.xuẩn", 
						"SetPlayerFace 0 2","writeMission 11 1","SetEvent 8 3","SetEvent 101 4",


						"SetEvent 62 0",


						"Exit" };
				break;
			default:
				ret = null;
				break;
			}
			break;
		case 63:
			switch (eventStates[eventId]) {
			case 0:
				ret = new String[] { "Exit" };
				break;
			case 1:
				// Turns the earthquake on and sets flag 113 to 1, so event 113's next run turns it
				// off again after its warp. It also sets flag 7 to 5.
				ret = new String[] { "drawTempString Gì.vậy","drawTempString Gì.vậy","drawTempString Gì.vậy",
						"drawTempString Gì.vậy","writeMission 12 2",
						"SetPlayerFace 1 1","CreatTalkBox 0 Trưởng Đã.giải.quyết.xong.con.ma.nhân","SetPlayerFace 1 3","CreatTalkBox -1 Trưởng Hình.như.có.trấn.động.thì.phải",
						"drawRgbBlackcreen 0 1","drawRgbBlackcreen 0 0","drawRgbBlackcreen 0 1","drawRgbBlackcreen 0 0",
						"drawRgbBlackcreen 0 1","drawRgbBlackcreen 0 0","drawOneBeam","SetPlayerFace 1 4",
						"CreatTalkBox 0 Trưởng Có.lẽ.phải.rời.khỏi.đây.càng.sớm.càng.tốt",
						"writeMission 13 1","SetEvent 7 5",

						"CreatTalkBox 0 Trưởng Tốt.nhất.nên.mau.chóng.rời.khỏi.đây.rồi.tìm.lão.Thịnh.để.hỏi.thêm",
						"SetPlayerFace 1 3","CreatTalkBox 0 Trưởng Mà.chả.biết.lão.còn.ở.đó.nữa.không.Thôi.dù.sao.cũng.phải.thoát.khỏi.đây",

						"earthquake 1",


						"SetEvent 113 1",

						"SetEvent 63 0",


						"Exit" };
				break;
			default:
				ret = null;
				break;
			}
			break;

		case 64:
			switch (eventStates[eventId]) {
			case 0:
				ret = new String[] { "Exit" };
				break;
			case 1:
				// Sets flag 114 to 1, which selects event 114's longer variant.
				ret = new String[] { "writeMission 15 2", "SetPlayerFace 1 1",
						"CreatTalkBox 0 Trưởng Cuối.cùng.cũng.xong.việc",
						"SetPlayerFace 0 2","SetEvent 114 1","SetEvent 64 0",

						"Exit" };
				break;
			default:
				ret = null;
				break;
			}
			break;

		case 100:
			switch (eventStates[eventId]) {
			case 0:
				// Event 100 has only a warp variant: it fades through levels 0 to 3, runs
				// LoadMapWithWarpZone and fades back. 100 is also the script id of the event built
				// by "ToRunScript 0".
				ret = new String[] { "drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "LoadMapWithWarpZone",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0", "Exit" };
				break;

			default:
				ret = null;
				break;
			}
			break;
		case 101:
			switch (eventStates[eventId]) {
			case 0:
				ret = new String[] { "SetPlayerFace 1 2", "CreatTalkBox 0 Trưởng Mình.không.dám.tới.những.nơi.không.cho.phép", 
						"SetPlayerFace 0 2", "Exit" };
				break;

			case 1:
				// Only variant 1 warps; variants 0, 2, 3 and 4 show a talk box between face
				// changes. Event 5 sets this flag to 2, event 7 to 3, event 62 to 4 and event 8's
				// variant 3 to 1.
				ret = new String[] { "drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "LoadMapWithWarpZone",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0", "Exit" };
				break;

			case 2:
				ret = new String[] { "SetPlayerFace 1 2", "CreatTalkBox 0 Trưởng Bây.giờ.vẫn.chưa.thể.sang.đó.được", "SetPlayerFace 0 2", "Exit" };
				break;

			case 3:
				ret = new String[] { "SetPlayerFace 1 2", "CreatTalkBox 0 Trưởng Không.thể.sang.đây.Ta.còn.rất.nhiều.nhiệm.vụ.khác", 
						"SetPlayerFace 0 2", "Exit" };
				break;
			case 4:
				ret = new String[] { "SetPlayerFace 1 2", "CreatTalkBox 0 Trưởng Không.nên.làm.những.điều.thừa.thãi",
						"SetPlayerFace 0 2", "Exit" };
				break;

			default:
				ret = null;
				break;
			}
			break;
		case 102:
			switch (eventStates[eventId]) {
			case 0:
				ret = new String[] { "SetPlayerFace 1 2", "CreatTalkBox 0 Trưởng Ở.đây.chắc.nguy.hiểm.lắm,vào.làm.đéo.gì",
						"SetPlayerFace 0 2", "Exit" };
				break;
			case 1:
				ret = new String[] { "drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "LoadMapWithWarpZone",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0", "Exit" };
				break;
			default:
				ret = null;
				break;
			}
			break;
		case 103:
			switch (eventStates[eventId]) {
			case 0:
				ret = new String[] { "SetPlayerFace 1 0","CreatTalkBox 0 Trưởng Không.biết.vùng.đất.này.có.gì.thú.vị.không?.Nhưng.người.lớn.họ.bảo.là.mình.không.nên.tới.đây.lúc.này","SetPlayerFace 0 2",

						"Exit" };
				break;
			case 1:
				// After the warp, event 103's variant 1 builds layout 4 with "setMapDate 1 8 4".
				// It moves the hero in direction 1 until y >= 72, then in direction 2 until x <=
				// 190. It re-initialises NPC 0 during a fade and sets its own flag to 2, after
				// which it only warps. A map entry script would replace these lines at the warp.
				ret = new String[] { "drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "LoadMapWithWarpZone",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0",



						"setMapDate 1 8 4","PlaySound 3","MovePlayer 264 72 1","SetPlayerFace 1 4","CreatTalkBox -1 Đạo.tặc Kha.kha.kha.Lại.có.thêm.một.đứa.nộp.mạng","CreatTalkBox -1 Đạo.tặc Chà.chông.nó.cũng.đẹp.trai.đấy.chứ","CreatTalkBox 0 Trưởng Cái.quái.gì.vậy?.Mấy.người.là.ai?",
						"MovePlayer 190 72 2","SetPlayerFace 1 0","CreatTalkBox 27 Quỳnh Bọn.chúng.là.đạo.tặc.đó","CreatTalkBox 0 Trưởng A.hoá.ra.là.cô","SetPlayerFace 1 3","CreatTalkBox 27 Quỳnh Thôi.đi.!.Hãy.mau.cứu.tôi.ra.khỏi.đây","drawTempString Lại.mệt.rồi","drawTempString Lại.mệt.rồi","drawTempString Lại.mệt.rồi","drawTempString Lại.mệt.rồi","drawTempString Lại.mệt.rồi","drawTempString Lại.mệt.rồi","drawTempString Lại.mệt.rồi","drawTempString Lại.mệt.rồi","drawTempString Lại.mệt.rồi","drawTempString Lại.mệt.rồi",

						"CreatTalkBox -1 Đạo.tặc Kha.kha.kha.tội.nghiệp.quá.ta.đành.phải.giết.cả.hai.vậy",
						"SetPlayerFace 0 2",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "deleteNpc 0",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0",


						"SetEvent 103 2","writeMission 4 1",

						"Exit" };
				break;

			case 2:
				ret = new String[] { "drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "LoadMapWithWarpZone",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0",

						"Exit" };
				break;

			default:
				ret = null;
				break;
			}
			break;
		case 104:
			switch (eventStates[eventId]) {
			case 0:
				ret = new String[] { "drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "LoadMapWithWarpZone",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0",

						"Exit" };
				break;

			case 1:
				// Event 104's variant 1 sets its own flag to 0 partway through. The lines already
				// loaded still run on to the warp, and later visits get variant 0, which only
				// warps.
				ret = new String[] { "CreatTalkBox -1 Trưởng Trời.ơi","CreatTalkBox -1 Trưởng Bây.giờ.lại.phải.đi.qua.khu.rừng.đầy.quái,thú","CreatTalkBox -1 Trưởng Ớn.quá.!","CreatTalkBox 0 Trưởng Chấp.nhận.thôi.Hic.hic","CreatTalkBox 0 Trưởng Mệt.thật","SetEvent 104 0",



						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "LoadMapWithWarpZone",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0",



						"Exit" };
				break;

			default:
				ret = null;
				break;
			}
			break;
		case 105:
			switch (eventStates[eventId]) {
			case 0:
				ret = new String[] { "SetPlayerFace 1 2", "CreatTalkBox 27 Quỳnh Nhiệm.vụ.của.anh.không.phải.ở.đây", 
						"SetPlayerFace 0 2", "Exit" };
				break;

			case 1:
				ret = new String[] { "drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "LoadMapWithWarpZone",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0", 

						"Exit" };
				break;

			default:
				ret = null;
				break;
			}
			break;
		case 106:
			switch (eventStates[eventId]) {
			case 0:
				ret = new String[] { "SetPlayerFace 1 2", "CreatTalkBox 27 Quỳnh Nhiệm.vụ.của.anh.không.phải.ở.đây", 
						"SetPlayerFace 0 2", "Exit" };
				break;

			case 1:
				ret = new String[] { "SetPlayerFace 1 2", "CreatTalkBox 0 Trưởng Không.có.thời.gian.qua.đó.đâu",
						"SetPlayerFace 0 2", "Exit" };
				break;

			case 2:
				// Variants 0 and 1 show a talk box, and variant 2 warps; event 61 sets this flag
				// to 2.
				ret = new String[] { "drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "LoadMapWithWarpZone",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0", "Exit" };
				break;

			default:
				ret = null;
				break;
			}
			break;
		case 107:
			switch (eventStates[eventId]) {
			case 0:
				// Event 107's variant 0 warps, plays a dialogue scene and sets flags 105, 60 and
				// 107 to 1. Later visits therefore get variant 1, which only warps.
				ret = new String[] { "drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "LoadMapWithWarpZone",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0", "writeMission 4 2",
						"CreatTalkBox 27 Quỳnh Vất.vả.cho.anh.quá.nhỉ", 
						"SetPlayerFace 1 2",
						"CreatTalkBox 0 Trưởng Ở.đâu.vậy?.ra.đây.đi",
						"CreatTalkBox 27 Quỳnh Vâng.tôi.sợ.lũ.đạo.tặc.quá.nên.chui.vào.đây.tránh.tạm",
						"SetPlayerFace 1 3","CreatTalkBox 0 Trưởng Thôi.đừng.vờ.vịt.nữa.võ.công.của.cô.còn.hơn.tôi.nữa.mà",
						"SetPlayerFace 1 2",
						"CreatTalkBox 27 Quỳnh Đúng.nhưng.chỉ.là.trước.kia.thôi","SetPlayerFace 1 3",
						"CreatTalkBox 0 Trưởng Ý.cô.nói.võ.công.của.tôi.đã.tiến.bộ","CreatTalkBox 27 Quỳnh Đúng.đấy.võ.công.của.anh.đã.khác.xưa.rất.nhiều","CreatTalkBox 27 Quỳnh Mà.lúc.giao.đấu.với.bọn.đạo.tặc.anh.có.sao.không?","SetPlayerFace 1 5",
						"drawTempString Hỏi.vớ.vẩn","CreatTalkBox 0 Trưởng Cảm.ơn.không.chết.được.đâu","CreatTalkBox 27 Quỳnh Ậy.sao.lại.nói.nặng.với.tôi.thế.chứ","SetPlayerFace 1 4",
						"CreatTalkBox 0 Trưởng Thôi.đừng.vòng.vo.nữa.tôi.muốn.hỏi.cô.là.tại.sao.cô.lại.bị.bọn.đạo.tặc.bắt.giữ?",
						"SetPlayerFace 1 2",
						"CreatTalkBox 27 Quỳnh Nghe.đâu.trong.thành.xôn.xao.vì.câu.chuyện.yêu.mộc.hoành.hành.ở.Quảng.Bình.Tôi.muốn.qua.đó.xem.thực.hư.thế.nào.thì.dọc.đường.bị.bọn.đạo.tặc.bắt.dữ",
						"CreatTalkBox 0 Trưởng Tại.Quảng.Bình.có.yêu.mộc.sao?",
						"CreatTalkBox 27 Quỳnh Đúng.vậy.Ở.đó.hiện.nay.không.có.ai.sinh.sống.cả.Tôi.muốn.giết.nó.để.trừ.hậu.hoạ.sau.này",
						"SetPlayerFace 1 1",
						"CreatTalkBox 0 Trưởng Thôi.được.tôi.cũng.muốn.xem.hình.hài.nó.ra.sao.Tôi.sẽ.giết.nó.dùm.cô",
						"SetPlayerFace 1 2",
						"CreatTalkBox 27 Quỳnh Thay.mặt.mọi.người.xin.cảm.ơn.anh.trước",
						"SetPlayerFace 0 2",

						"SetEvent 105 1","writeMission 5 1","SetEvent 60 1",

						"SetEvent 107 1",

						"Exit" };
				break;
			case 1:
				ret = new String[] { "drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "LoadMapWithWarpZone",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0",

						"Exit" };
				break;

			default:
				ret = null;
				break;
			}
			break;
		case 108:
			switch (eventStates[eventId]) {
			case 0:
				ret = new String[] { "SetPlayerFace 1 2", "CreatTalkBox 27 Quỳnh Không.thể.về.nhà.được", 
						"SetPlayerFace 0 2", "Exit" };
				break;
			case 1:
				ret = new String[] { "drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "LoadMapWithWarpZone",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0",

						"Exit" };
				break;
			default:
				ret = null;
				break;
			}
			break;
		case 109:
			switch (eventStates[eventId]) {
			case 0:
				ret = new String[] { "SetPlayerFace 1 2", "CreatTalkBox 0 Trưởng Nơi.này.rất.đáng.sợ.không.nên.lui.tới.lúc.này", 
						"SetPlayerFace 0 2", "Exit" };
				break;

			case 1:
				ret = new String[] { "drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "LoadMapWithWarpZone",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0", 

						"Exit" };
				break;

			default:
				ret = null;
				break;
			}
			break;
		case 110:
			switch (eventStates[eventId]) {
			case 0:
				ret = new String[] { "SetPlayerFace 1 2", "CreatTalkBox 0 Trưởng Chốn.đây.nguy.hiểm.lắm", 
						"SetPlayerFace 0 2", "Exit" };
				break;

			case 1:
				// Event 110's variant 1 warps, builds layout 3 with "setMapDate 1 21 3", shows
				// picture 1 between fades and ends with toMenu. Event 114 sets this flag to 1.
				ret = new String[] { "drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "LoadMapWithWarpZone",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0", 

						"PlaySound 3","MovePlayer 466 340 1","drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "setMapDate 1 21 3",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0", "SetPlayerFace 1 3",

						"CreatTalkBox 0 Trưởng Để.xem.các.ngươi.làm.gì.được.ta","CreatTalkBox 20 Tướng.Quân Hừm.hắn.tới.rồi.kìa","CreatTalkBox 7 Quan.Văn Đúng.là.không.ngoài.dự.tính.của.ta","CreatTalkBox 20 Tướng.Quân Thôi.tốt.nhất.là.giải.hắn.đến.hoàng.cung.cho.hoàng.thượng.xét.xử","CreatTalkBox 7 Quan.Văn Còn.chờ.gì.nữa.mà.không.bắt.hắn.đi","SetPlayerFace 1 5","CreatTalkBox 0 Trưởng Dễ.vậy.sao!","SetPlayerFace 0 2",



						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "drawOnePic 1 1",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0",

						"CreatTalkBox -1 Dẫn.chuyện Vừa.dứt.lời.Trưởng.liền.ra.tay.giết.sạch.đám.binh.vô.dụng.và.giao.đấu.rất.lâu.với.các.tưỡng.lĩnh.Sinh.lực.và.nội.lực.như.một.kiệt.nhân.Trưởng.đã.giết.sạch.lũ.quan.binh.Từ.đó.Trưởng.không.còn.xuất.hiện.trên.giang.hồ.mà.sống.một.cuộc.đời.sinh.viên.cực.khổ.Còn.về.tình.hình.đất.nước.lúc.này.thì.vô.cùng.loạn.lạc.vì.không.có.vua.mãi.sau.nhân.đân.liền.bỏ.phiếu.và.bầu.Lê.Văn.Hải.lên.làm.chủ.tịch.nước.Từ.đó.nhân.dân.bắt.đầu.sống.ổn.định","drawOnePic 0 1","toMenu","Exit" };
				break;


			default:
				ret = null;
				break;
			}
			break;
		case 111:
			switch (eventStates[eventId]) {
			case 0:
				ret = new String[] { "drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "LoadMapWithWarpZone",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0", "Exit" };
				break;
			case 1:
				// Events 111 and 112 add "deleteNpc 0" after the warp in variant 1. Flag 111 is
				// set by event 7's variant 1 and flag 112 by event 8's variant 1.
				ret = new String[] { "drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "LoadMapWithWarpZone",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0","deleteNpc 0", "Exit" };
				break;

			default:
				ret = null;
				break;
			}
			break;
		case 112:
			switch (eventStates[eventId]) {
			case 0:
				ret = new String[] { "drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "LoadMapWithWarpZone",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0", "Exit" };
				break;
			case 1:
				ret = new String[] { "drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "LoadMapWithWarpZone",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0", "deleteNpc 0", "Exit" };
				break;
			default:
				ret = null;
				break;
			}
			break;
		case 113:
			switch (eventStates[eventId]) {
			case 0:
				ret = new String[] { "drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "LoadMapWithWarpZone",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0", "Exit" };
				break;
			case 1:
				// Variant 1 clears the earthquake only after the warp and fade-in have run.
				ret = new String[] { "drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "LoadMapWithWarpZone",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0", "earthquake 0", "Exit" };
				break;

			default:
				ret = null;
				break;
			}
			break;

		case 114:
			switch (eventStates[eventId]) {
			case 0:
				ret = new String[] { "drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "LoadMapWithWarpZone",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0", "Exit" };
				break;
			case 1:
				// Event 114's variant 1 moves the hero in direction 0 until y <= 424, then in
				// direction 2 until x <= 466. It builds layout 2 for the NPC, turns the hero with
				// "MovePlayer 466 424 3", re-initialises NPC 0 and sets flag 110 to 1.
				ret = new String[] { "drawRgbBlackcreen 0 1", "drawRgbBlackcreen 1 1", "drawRgbBlackcreen 2 1",
						"drawRgbBlackcreen 3 1", "LoadMapWithWarpZone",
						"drawRgbBlackcreen 3 1", "drawRgbBlackcreen 2 1", "drawRgbBlackcreen 1 1",
						"drawRgbBlackcreen 0 1", "drawRgbBlackcreen 0 0","MovePlayer 588 424 0","MovePlayer 466 424 2","setMapDate 1 13 2","CreatTalkBox 27 Quỳnh Dừng.lại!","MovePlayer 466 424 3","CreatTalkBox 0 Trưởng Chuyện.gì.vậy","CreatTalkBox 27 Quỳnh Anh.đi.đâu.vậy?","CreatTalkBox 0 Trưởng Lại.có.chuyện.gì.vậy","CreatTalkBox 27 Quỳnh Võ.lâm.đang.đồn.đại.vì.anh.nhiều.lắm.đó",
						"CreatTalkBox 0 Trưởng Tôi.sao?Đồn.đại.gì.về.tôi?","CreatTalkBox 27 Quỳnh Công.cũng.có.nhưng.hoạ.cũng.không.thiếu.gì.đâu","CreatTalkBox 0 Trưởng Ờ.rồi.sao.nữa","CreatTalkBox 27 Quỳnh Tôi.cũng.không.rõ.lắm.Nhưng.tôi.có.linh.cảm.không.tốt.lắm.đâu","CreatTalkBox 0 Trưởng Hừ.làm.gì.mà.phải.úp.úp.mở.mở.","CreatTalkBox 0 Trưởng Cho.dù.cả.vạn.binh.quân.triều.đình.kéo.xuống.đây.tôi.cũng.không.sơ.đâu","CreatTalkBox 27 Quỳnh Họ.sẽ.không.kéo.xuống.đây.đâu.Nhưng.anh.có.thể.lên.Hải.Phòng.để.gặp.họ","CreatTalkBox 0 Trưởng Cô.tưởng.tôi.không.dám.đến.đó.sao?","CreatTalkBox 27 Quỳnh Có.thể.anh.không.sợ.nhưng.tội.khuyên.anh.không.nên.tới.đó","CreatTalkBox 0 Trưởng Hừ...Cô.càng.nói.tôi.càng.muốn.lên.đó","CreatTalkBox 27 Quỳnh Đừng.ngu.xuẩn.như.vậy.Tôi.nghe.nói.quân.triều.đình.đang.giăng.bẫy.anh.ở.đó","CreatTalkBox 0 Trưởng Ngay.bây.giờ.tôi.sẽ.lên.đó",
						"CreatTalkBox 27 Quỳnh Nếu.anh.vẫn.cứ.ngang.ngạnh.vậy.thì.tôi.cũng.không.còn.gì.để.nói","CreatTalkBox 27 Quỳnh Tôi.thấy.anh.có.ân.cứu.tôi.nên.tôi.mới.phải.lăn.lội.tới.đây.để.nhắc.nhở.anh.Nhưng.anh.không.nghe.thì.tôi.cũng.mặc.Bây.giờ.anh.muốn.làm.gì.thì.làm","CreatTalkBox 0 Trưởng Để.rồi.xem.Xem.ai.có.thể.làm.gì.được.ta","CreatTalkBox 27 Quỳnh Tôi.hy.vọng.anh.sẽ.trở.vể.an.toàn",
						"deleteNpc 0","writeMission 17 1","SetEvent 110 1",

						"Exit" };
				break;


			default:
				ret = null;
				break;
			}
			break;

		case 299:
			switch (eventStates[eventId]) {
			case 0:
				// Events 299, 302 and 310 each have only variant 0, which shows one talk box and
				// then calls ChooseDoor with the event's own id.
				ret = new String[] {
						"CreatTalkBox 18 Huyền.Trang Muốn.nâng.cấp.và.cải.thiện.đồ.đặc.hả?.Vào.đây.tớ.giúp.cho",
						"ChooseDoor 299", "Exit" };

				break;

			default:
				ret = null;
				break;
			}
			break;
		case 302:
			switch (eventStates[eventId]) {
			case 0:
				ret = new String[] {
						"CreatTalkBox 16 Ông.Dục Mua.bán.vũ.khí.hả?.Ta.đây.phục.vụ.cả.ngày.lẫn.đêm",
						"ChooseDoor 302", "Exit" };

				break;

			default:
				ret = null;
				break;
			}
			break;
		case 310:
			switch (eventStates[eventId]) {
			case 0:
				ret = new String[] {
						"CreatTalkBox 2 Ông.Đua Có.ốm.đau.gì.không?.Vào.đây.ta.cho.uống.thuốc",
						"ChooseDoor 310", "Exit" };

				break;

			default:
				ret = null;
				break;
			}
			break;
		default:
			// Ids without a case return null, and loadScript stores that null as the current
			// lines.
			ret = null;
			break;
		}
		return ret;
	}
}
