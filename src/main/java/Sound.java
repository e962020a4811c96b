import javax.microedition.media.Manager;

/**
 * Stand-in for the phone's music player: the project ships no music, so play keeps the id and
 * sounds a short tone instead.
 */
public class Sound {
	public int playing = -1;

	public void play(int id) {
		playing = id;
		try {
			Manager.playTone(72 + id, 150, 60);
		} catch (Exception e) {
			// a device with no audio plays nothing
		}
	}
}
