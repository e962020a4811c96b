/**
 * The story's missions: one state a mission id, written by the scripts' writeMission (1 new, 2
 * done).
 */
public class Progress {
	public byte[] missionStates = new byte[18];
}
