/**
 * The current map. The project ships no map data, so a loaded map starts empty, with no NPCs, no
 * warp zones and no enter script, until a script's setMapDate layout fills it.
 */
public class GameMap {
	public String name;
	public int floor;
	// Map position at the screen's top-left
	public int viewX;
	public int viewY;
	public Npc[] npcs = new Npc[0];
	public int npcCount;
	public MapEvent[] warpZones = new MapEvent[0];
	public int warpZoneCount;
	// Script run in place of the loading one when the map is entered, -1 for none
	public int enterScriptId = -1;

	public void load(String name, int floor) {
		this.name = name;
		this.floor = floor;
		npcCount = 0;
		npcs = new Npc[0];
		warpZoneCount = 0;
		warpZones = new MapEvent[0];
		enterScriptId = -1;
	}
	public void setView(int x, int y) {
		viewX = x;
		viewY = y;
	}
}
