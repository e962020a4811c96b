/**
 * A person on the map. Fire beside it runs the script of its eventId; face is the portrait it
 * shows, -1 for none.
 */
public class Npc {
	public String name;
	public int image;
	public int eventId;
	public int x;
	public int y;
	public int direction;
	public int face;
	public String talkText;

	public void init(String name, int image, int eventId, int x, int y, int direction, int face) {
		this.name = name;
		this.image = image;
		this.eventId = eventId;
		this.x = x;
		this.y = y;
		this.direction = direction;
		this.face = face;
	}
}
