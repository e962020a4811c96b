/**
 * A door screen that GameCanvas shows over the world while choosingDoor is set. GameCanvas hands
 * it the paint, every key and every tick.
 */
public interface Screen {
	public void onEnter();
	public void paint();
	public void onKeyEvent(int key);
	public void onTick(int time);
	public void onHide(int key);
}
