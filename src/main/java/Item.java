/**
 * One item: equipment (categories 0 to 8), potions (9), materials (10), misc items (11) or money
 * (12). ItemManager creates and reads them.
 */
public class Item {
	public int category;
	public int index;
	public int quantity;
	public int grade;
	// Bonus indexes into ItemManager's bonus names, -1 for an empty slot
	public int[] attributes;
}
