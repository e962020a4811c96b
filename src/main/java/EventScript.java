public class EventScript {
	public boolean running;
	public String[] lines;
	/**
	 * Index into lines of the line executeNextCommand runs next.
	 */
	public int pc;
	/**
	 * Set true by monsterAtt and by MovieMonster with move mode 3; only MovieMonster with another
	 * mode sets it false here.
	 */
	public boolean waiting=false;
	String currentLine,currentToken;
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
	int eventId=0;
	/**
	 * Static, so flags are shared by every EventScript and survive loading another script. Valid
	 * indices are 0 to 499; any other index throws.
	 */
	public static int []eventStates=new int[500];
	
	/**
	 * Replaces the running script and restarts it at line 0 with the script tick cleared.
	 */
	public void loadScript(int id) {
		GameCanvas.instance.scriptTick = 0;
		pc=0;
		lines=getScript(id);
		running=true;
	}
	/**
	 * Splits off the first space-separated token. Example: for "SetEvent 5 1" the calls return
	 * "SetEvent", "5", then "1". The last token is never consumed, so a fourth call returns "1"
	 * again. Tokens can never contain a space, and two spaces in a row give an empty token that
	 * Integer.parseInt rejects.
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
	private int findCommandIndex(String regionName){
		int regionIndex=0;
		for(int i=0;i<commandNames.length;i++){
			if(regionName.endsWith(commandNames[i])){
				regionIndex=i;
				break;
			}
		}
		return regionIndex;
	}
	/**
	 * Runs one script line per call. Lines that wait leave pc unchanged, so the same line runs
	 * again on the next call. lines[pc] must exist, so a script needs an Exit line before its end.
	 */
	public void executeNextCommand() {
		currentLine = lines[pc];
		currentToken=nextToken();
		int cmdIndex=findCommandIndex(currentToken);
		switch(cmdIndex) {
			// Ends the script and clears the canvas references to it; pc returns to 0.
			case 0://Exit
				running = false;
				pc = 0;
				GameCanvas.instance.scriptRunning = false;
				GameCanvas.instance.scriptEndFlag = 1;
				GameCanvas.instance.activeScript=null;
				break;
			case 1://PlaySound
				int playsound = Integer.parseInt(nextToken());
				GameMidlet.instance.sound.play(playsound);
				pc ++;
				break;
			// Example: "LoadMap stage 10 0 240 65" loads map "stage", sets the view to (10, 0) and
			// puts the hero at (240, 65). Monsters are cleared before the map loads.
			case 2://LoadMap stage 10 0 240 65
			{
				String stageMap=nextToken();
				int range=Integer.parseInt(nextToken());
				int id=Integer.parseInt(nextToken());
				int viewX=Integer.parseInt(nextToken());
				int viewY=Integer.parseInt(nextToken());
				GameCanvas.instance.monsters.clear();
				GameCanvas.instance.map.load(stageMap, 0);
				GameCanvas.instance.map.setView(range, id);
				GameCanvas.instance.hero.setPosition(viewX, viewY);
				pc ++;
			}
			break;
			case 3://setViewXY
					int viewX = Integer.parseInt(nextToken());
					int viewY = Integer.parseInt(nextToken());
					GameCanvas.instance.map.setView(viewX, viewY);
					pc ++;
				break;
			// pc is advanced before any reload. If the map has an enter script it replaces this
			// one from line 0; otherwise this script continues at the next line. currentEvent must
			// have been set through setCurrentEvent, or reading scriptId fails.
			case 4://LoadMapWithWarpZone
			{
				GameCanvas.instance.enterEvent(currentEvent);
				pc++;
				if(currentEvent.scriptId == 49){
					GameCanvas.instance.hero.setDirection(0);
					GameCanvas.instance.hero.placeAt(-8, 60);
				}
				if(GameCanvas.instance.map.enterScriptId!=-1)
				{
					pc = 0;
					loadScript(GameCanvas.instance.map.enterScriptId);
				}
			}
			break;

			case 5://SetNpcFace
			{
				int npcIndex=Integer.parseInt(nextToken());
				int isNpc=Integer.parseInt(nextToken());
				int ation=Integer.parseInt(nextToken());
				// When the second token is 0 the face is set to -1 and the third token is ignored.
				if(isNpc==0){
					GameCanvas.instance.map.npcs[npcIndex].face=-1;
				}else{
					GameCanvas.instance.map.npcs[npcIndex].face=ation;
				}
				pc ++;
			}break;
			case 6://setSwordSoul
				int creatit= Integer.parseInt(nextToken());
				if(creatit==1){
					GameCanvas.instance.hero.swordSoul=true;
				}else{
					GameCanvas.instance.hero.swordSoul=false;
				}
				pc ++;
				break;
				
			case 7://SetPlayerFace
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
			
			// Token order is direction, then the two values passed to placeAt, despite the
			// variable names.
			case 9://setHeroPosition
				int hx =Integer.parseInt(nextToken());
				int hy =Integer.parseInt(nextToken());
				int hd =Integer.parseInt(nextToken());
				GameCanvas.instance.hero.setDirection(hx);
				GameCanvas.instance.hero.placeAt(hy, hd);
				GameCanvas.instance.hero.stopAction();
				pc ++;
				break;
			// Token order is direction, then the two values passed to setPosition.
			case 10://setPlayXY
				int setx =Integer.parseInt(nextToken());
				int sety =Integer.parseInt(nextToken());
				int setd =Integer.parseInt(nextToken());
				GameCanvas.instance.hero.setDirection(setx);
				GameCanvas.instance.hero.setPosition(sety, setd);
				pc ++;
				break;
			case 11://setHeroDir
				int setdir =Integer.parseInt(nextToken());
				GameCanvas.instance.hero.stopAction();
				GameCanvas.instance.hero.setDirection(setdir);
				pc ++;
				break;		
			// Tokens are target x, target y, direction (0 up, 1 down, 2 left, 3 right). The key is
			// pressed again on every call, and pc advances only once the hero's coordinate on that
			// axis reaches the target. Any other direction presses key 0 and never advances.
			case 12://MovePlayer
			{
				int moveNum = Integer.parseInt(nextToken());
				int count = Integer.parseInt(nextToken());
				int dir = Integer.parseInt(nextToken());
				int moveDir = 0;
				GameCanvas.instance.hero.setDirection(dir);
				// key codes of the number keys 2, 8, 4 and 6
				switch(dir){
				case 0:
					moveDir = 50;
					break;
				case 1:
					moveDir = 56;
					break;
				case 2:
					moveDir = 52;
					break;
				case 3:
					moveDir = 54;
					break;
				}
				GameCanvas.instance.hero.pressKey(moveDir);
				int x = GameCanvas.instance.getHeroX();
				int y = GameCanvas.instance.getHeroY();
				switch(dir){
				case 0:
					if(y <= count){
						pc ++;
					} 
					break;
				case 1:
					if(y >= count){
						pc ++;
					} 
					break;
				case 2:
					if(x <=moveNum){
						pc ++;
					} 
					break;
				case 3:
					if(x >= moveNum){
						pc ++;
					} 
					break;
				}
			}
				break;
			case 13://HeroUseSkill
			{
				int skillId = Integer.parseInt(nextToken());
				int keyKey = 0;
				// key codes of the number keys 5, 7, 3, 1 and 9
				switch(skillId){
				case 0:
					keyKey = 53;
					break;
				case 1:
					keyKey = 55;
					break;
				case 3:
					keyKey = 51;
					break;
				case 4:
					keyKey = 49;
					break;
				case 9:
					keyKey = 57;
					break;
				}
				GameCanvas.instance.hero.pressKey(keyKey);
				pc ++;
			}
				break;		
			case 14://writeMission
			{
				int mswMissionId = Integer.parseInt(nextToken());
				int mswIfAdd = Integer.parseInt(nextToken());
				// The value is stored as a byte. Values other than 1 and 2 leave the previous
				// dialog text in place.
				GameCanvas.instance.progress.missionStates[mswMissionId] = (byte) mswIfAdd;
				DialogState.type = 8;
				switch(mswIfAdd){
				case 1:
					DialogState.text = "Nhiệm vụ mới";
					break;
				case 2:
					DialogState.text = "Hoàn thành nhiệm vụ";
					break;
				}
				pc ++;
			}
				break;	
			case 15://drawTempString
			{
				// Only one token is read, so the shown text cannot contain a space.
				String tStr =nextToken();
				DialogState.type = 8;
				DialogState.text = tStr;
				pc ++;
			}
				break;
			// pc is not advanced here, so this line stays current after the talk box is created.
			case 16://CreatTalkBox
				int npcId= Integer.parseInt(nextToken());
				String talkString= nextToken();
				String talkName = nextToken();
				GameCanvas.instance.createTalkBox(npcId, talkString, talkName);
				break;
			// pc is not advanced and running stays true.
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
				setFlag(event,num);
				pc ++;
			}
			break;
			case 19://setHeroInit
			{
				// 0 and -1 set the same stats; -1 also equips a new item in slot 0 if that slot is
				// empty and fills energy to 100. Unlisted values change nothing, but pc still
				// advances.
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
						int[] param = new int[GameCanvas.instance.inventory.paramCount];
						int classId=0;
						int goodsId=7;
						int amount=1;
						int explode=4;
						for(int i = 0;i < GameCanvas.instance.inventory.paramCount;i++){
							param[i] = -1;
						}	
						int[] param1 = GameCanvas.instance.inventory.createParams(explode);
						Item item = new Item();
						item = GameCanvas.instance.inventory.createItem(classId, goodsId, amount, explode, param1);
						if(GameCanvas.instance.inventory.equipped[0] == null){
							GameCanvas.instance.inventory.equipped[0] = item;
						}
						GameCanvas.instance.inventory.equip(GameCanvas.instance.inventory.equipped[0]);
						param = null;
						GameCanvas.instance.hero.energy = 100;
				}
					break;
				}	
				case 0:
				{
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
					GameCanvas.instance.hero.reset();
					GameCanvas.instance.hero.rank = 0;
					GameCanvas.instance.map.setView(0, 0);
					GameCanvas.instance.hero.setStartPosition(104, 120);
					System.out.println("aaaaaaaaaaaaaaaaaaa");
					// Every equipment and bag slot is emptied before the inventory is refreshed.
					for(int i = 0;i < GameCanvas.instance.inventory.equipped.length;i++){
						if (GameCanvas.instance.inventory.equipped[i] != null) {
							GameCanvas.instance.inventory.equipped[i]=null;
						}
					}
					for(int i = 0;i < GameCanvas.instance.inventory.bagSize;i++){
						if (GameCanvas.instance.inventory.bag[i] != null) {
							GameCanvas.instance.inventory.bag[i]=null;
						}
					}
					GameCanvas.instance.inventory.equip(GameCanvas.instance.inventory.equipped[0]);
					GameCanvas.instance.inventory.refresh();
				}
					break;
				case 2:
				{
					System.out.println("bbbbbbbbbbbbbbbb");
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
				int mapName = Integer.parseInt(nextToken());
				int mapId = Integer.parseInt(nextToken());
				int dox = Integer.parseInt(nextToken());
				{
					// The third token picks a fixed layout. Layouts that set npcs replace the
					// whole npcs array, so earlier NPC indices no longer apply.
					switch(dox){
					case -1:
					{
						GameCanvas.instance.stageName = "stageMap001";
						GameCanvas.instance.mapId = mapId;
						GameCanvas.instance.mapFloor = 1 ;
						GameCanvas.instance.areaId = 0;
						int mapEvent[][]={
								{4,1,125,110,1,1},
								{3,1,50,145,3,1},
								{5,1,190,150,2,1},
								{8,1,125,210,0,1},
						};
						// Each row gives type, count, and three position or direction values
						// passed to spawn. The monster count is set to the row count before
						// spawning.
						GameCanvas.instance.monsters.count = mapEvent.length;
						for(int i=0;i<mapEvent.length;i++){
							int type=mapEvent[i][0];
							int monsterCount=mapEvent[i][1];
							int x1=mapEvent[i][2];
							int x2=mapEvent[i][3];
							int x3=mapEvent[i][4];
							GameCanvas.instance.monsters.spawn(type, monsterCount, x1,x2,x3, null);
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
							int monsterCount=mapEvent[i][1];
							int x1=mapEvent[i][2];
							int x2=mapEvent[i][3];
							int x3=mapEvent[i][4];
							GameCanvas.instance.monsters.spawn(type, monsterCount, x1,x2,x3, null);
						}
						// The warp zone exists only once flag 1 has been set to 1.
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
						GameCanvas.instance.map.npcCount = 2;
						GameCanvas.instance.map.npcs = new Npc[GameCanvas.instance.map.npcCount];
						GameCanvas.instance.map.npcs[0] = new Npc();
						GameCanvas.instance.map.npcs[0].init("\r\n", 7, 3, 450, 320, 1, -1);
	
						GameCanvas.instance.map.npcs[0].talkText = "";
														
						GameCanvas.instance.map.npcs[1] = new Npc();
						GameCanvas.instance.map.npcs[1].init("\r\n", 20, 3, 490, 320, 1, -1);
	
						GameCanvas.instance.map.npcs[1].talkText = "";
	
				{
					// The second column is the hero's base level at the moment this line runs.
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
						int monsterCount=mapEvent[i][1];
						int x1=mapEvent[i][2];
						int x2=mapEvent[i][3];
						int x3=mapEvent[i][4];
						GameCanvas.instance.monsters.spawn(type, monsterCount, x1,x2,x3, null);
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
				// If this monster slot is null, pc is not advanced and the line repeats on every
				// call.
				if(GameCanvas.instance.monsters.list[happen] != null)
				{
					GameCanvas.instance.monsters.setDirection(GameCanvas.instance.monsters.list[happen], dir);
					GameCanvas.instance.monsters.list[happen].moveMode = mtype;
					// This is recomputed on every repeat of the line, so mode 3 keeps waiting true
					// while it runs.
					if(mtype == 3){
						waiting = true;
					}
					else{
						waiting = false;
					}
					
					// In move mode 1 the line repeats until the monster reaches gox or goy on the
					// axis of dir, then sets action 0 and advances. Mode 0 jumps straight to the
					// target, and any other mode advances at once.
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
				// Unlike MovieMonster, this advances even when the slot is null.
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
				waiting = true;
				pc ++;
			}
			break;
			case 24://getDoorEventValue
			{
				int eventNumber = Integer.parseInt(nextToken());
				int eventValuie = Integer.parseInt(nextToken());
				int gotoId1 = Integer.parseInt(nextToken());
				int gotoId2 = Integer.parseInt(nextToken());
				// The same event slot is overwritten with either gotoId1 or gotoId2. The script
				// numbered eventNumber then replaces the current one and starts from line 0.
				if(eventStates[eventNumber] == eventValuie){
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
				int ItemNumber = Integer.parseInt(nextToken());
				int ItemIdex = Integer.parseInt(nextToken());
				int ItemWay = Integer.parseInt(nextToken());
				int[] param = new int[GameCanvas.instance.inventory.paramCount];
				for (int i = 0; i < GameCanvas.instance.inventory.paramCount; i++) {
					param[i] = -1;
				}
				int[] param1 = GameCanvas.instance.inventory.createParams(ItemWay);
				Item item = new Item();
				item = GameCanvas.instance.inventory.createItem(itemType, ItemNumber, ItemIdex, ItemWay, param1);
				GameCanvas.instance.inventory.addItem(item);
				GameCanvas.instance.inventory.showNewItem(item);
				param =null;
				pc ++;
			}
			break;
			case 26://ChooseDoor
				{
				int tryBranch = Integer.parseInt(nextToken());
				// The flag is set before chooseDoor runs.
				GameCanvas.instance.choosingDoor = true;
				GameCanvas.instance.chooseDoor(tryBranch);
					pc ++;
				}
				
				break;
			case 27://deleteNpc
				{
				System.out.println("deleteNpc-----deleteNpc----deleteNpc----");
				int deluse = Integer.parseInt(nextToken());
				// The slot is re-initialised in place rather than removed, so the npcs array
				// length and the indices other lines use stay the same.
				GameCanvas.instance.map.npcs[deluse].init("事件NPC_000", 8, 330, -50, -50, 1, 0);
				pc ++;
				}
				break;
			case 28://moveNpc
			{
				int movuse = Integer.parseInt(nextToken());
				String movName = nextToken();
				int movc = Integer.parseInt(nextToken());
				int movnu = Integer.parseInt(nextToken());
				int movn = Integer.parseInt(nextToken());
				int movdan = Integer.parseInt(nextToken());
				GameCanvas.instance.map.npcs[movuse].init(movName, movc, movnu, movn, movdan, 1, 0);
				pc ++;
			}
				break;
			case 29://drawRgbBlackcreen
			{
				GameCanvas.instance.fadeLevel = Integer.parseInt(nextToken());
				GameCanvas.instance.fadeStep = Integer.parseInt(nextToken());
				pc ++;
			}
				break;	
			case 30://makeWarpZone
			{
				String delname = nextToken();
				int delMonDir= Integer.parseInt(nextToken());
				int delstageId= Integer.parseInt(nextToken());
				int delstatemap= Integer.parseInt(nextToken());
				int delx= Integer.parseInt(nextToken());
				currentEvent =null;
				currentEvent = new MapEvent();
				// enterEvent uses the new event, then its script replaces the current one, and a
				// map enter script, if present, replaces that in turn.
				currentEvent.init(2, 80, 80, 8, 32, 2, "stageMap5", delMonDir, delstageId,  delstatemap,  delx);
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
				switch(Integer.parseInt(nextToken()))
				{
					case 0:
						MapEvent mapevent = null;
						mapevent = new MapEvent();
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
				// loadScript above resets pc to 0, so this increment makes script 0 start at its
				// second line.
				pc++;
				break;	
			case 32://drawOneBeam
				// The current frame count marks when the beam started.
				GameCanvas.instance.beamStart = GameCanvas.instance.frameCount;
				GameCanvas.instance.beamColor = 0xcc00cc;
				pc ++;
				break;
			case 33://earthquake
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
	public void setCurrentEvent(MapEvent mapEvent) {
		currentEvent=mapEvent;
	}
	public void setFlag(int eventnumber,int flag){
		eventStates[eventnumber]=flag;
	}
	public int getTryCount(){
		return eventId;
	}
}
