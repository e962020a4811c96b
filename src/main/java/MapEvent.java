/**
 * A place on a map that leads somewhere: a warp zone the hero steps into, or the event a script
 * loads a map through. scriptId is the event whose script it runs.
 */
public class MapEvent {
	public int type;
	public int x;
	public int y;
	public int width;
	public int height;
	public int direction;
	public String stageName;
	public int mapId;
	public int floor;
	public int scriptId;
	public int value;

	public void init(int type, int x, int y, int width, int height, int direction, String stageName, int mapId, int floor, int scriptId, int value) {
		this.type = type;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.direction = direction;
		this.stageName = stageName;
		this.mapId = mapId;
		this.floor = floor;
		this.scriptId = scriptId;
		this.value = value;
	}
}
