/*
 * Exercises ItemManager on fresh GameCanvas instances. It covers placing items in the bag, with
 * stacks capped at 20 and gold added to the hero up to 9999999, as well as monster drops, using
 * and equipping bag slots, the quick potion keys, the seven-row detail panel, names and prices,
 * recipe materials and the new-item list. Most checks read the bag array and the hero fields
 * directly. Refusals show up in the static DialogState type and message, and the detail rows in
 * the static panelLabels. Random outcomes are looped many times and checked only against the
 * allowed ranges.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ItemManagerTest {
	/**
	 * Builds an item through the manager with no stat slots; it is not in the bag until addItem
	 * places it.
	 */
	static Item item(GameCanvas game, int category, int index, int quantity, int grade) {
		return game.inventory.createItem(category, index, quantity, grade, null);
	}

	// Equipment takes a free slot, stacks overflow to a new slot, gold is capped, a full bag keeps nothing
	@Test
	public void bagPlacesStacksAndRefuses() throws Exception {
		GameCanvas game = Phone.fresh();
		ItemManager inventory = game.inventory;
		// Equipment, category 0, takes the first free slot, and the same object is stored.
		Item sword = item(game, 0, 1, 1, 0);
		inventory.addItem(sword);
		assertSame(sword, inventory.bag[0]);
		// 18 + 5 of one potion fills bag[1] to 20 and starts bag[2] with 3.
		inventory.addItem(item(game, 9, 2, 18, 0));
		inventory.addItem(item(game, 9, 2, 5, 0));
		assertEquals(20, inventory.bag[1].quantity);
		assertEquals(3, inventory.bag[2].quantity);
		// Materials stack the same way: 20 fills bag[3] and the extra one opens bag[4].
		inventory.addItem(item(game, 10, 4, 20, 0));
		inventory.addItem(item(game, 10, 4, 1, 0));
		assertEquals(1, inventory.bag[4].quantity);

		// Gold, category 12, goes to hero.gold: 9999990 + 9 reaches the cap of 9999999, and one
		// more is dropped.
		game.hero.gold = 9999990;
		inventory.addItem(item(game, 12, 0, 9, 0));
		assertEquals(9999999, game.hero.gold);
		inventory.addItem(item(game, 12, 0, 1, 0));
		assertEquals(9999999, game.hero.gold);

		// Filling each empty slot with a category 11 item leaves no free slot.
		for(int i=0;i<inventory.bag.length;i++){
			if(inventory.bag[i] == null)
				inventory.bag[i] = item(game, 11, 0, 1, 0);
		}
		// Reset so the asserts prove that this addItem set the dialog.
		DialogState.type = 0;
		DialogState.message = "";
		Item ring = item(game, 8, 0, 1, 0);
		inventory.addItem(ring);
		assertEquals(8, DialogState.type);
		assertEquals("Ba lô đầy", DialogState.message);
		assertTrue(game.bagFull);
		// A full bag still tops up a partial stack: bag[2] goes from 3 to 8 without a free slot.
		inventory.addItem(item(game, 9, 2, 5, 0));
		assertEquals(20, inventory.bag[1].quantity);
		assertEquals(8, inventory.bag[2].quantity);
		DialogState.type = 0;
		// 8 + 15 = 23, so bag[2] reaches 20, and the 3 left over have no slot, which raises the
		// full-bag dialog again.
		inventory.addItem(item(game, 9, 2, 15, 0));
		assertEquals(20, inventory.bag[2].quantity);
		assertEquals(8, DialogState.type);
		for(int i=0;i<inventory.bag.length;i++){
			assertTrue(inventory.bag[i] != ring);
		}
	}

	// A struck monster's drop lands in the bag; rollDrop by kind and level
	@Test
	public void dropsByKindAndLevel() throws Exception {
		GameCanvas game = Phone.fresh();
		game.monsters.spawn(6, 10, 50, 50, 0, null);
		game.hero.setPosition(50, 60);
		// 53 is '5', the strike; the killed monster's slot becomes null, and its drop in bag[0] is
		// equipment.
		Phone.press(game, 53);
		assertNull(game.monsters.list[0]);
		assertTrue(game.inventory.bag[0].category <= 8);

		Monster monster = new Monster();
		monster.level = 10;
		// Drops are random, so 200 rounds check each kind against the categories and indexes it
		// may give; kinds 5 to 8 come from i % 4.
		for(int i=0;i<200;i++){
			monster.kind = 5 + i % 4;
			assertTrue(game.inventory.rollDrop(monster).category <= 8);
			monster.kind = 13;
			Item drop = game.inventory.rollDrop(monster);
			assertTrue(drop.category == 12 || drop.index == 0 || drop.index == 5);
			monster.kind = 14;
			drop = game.inventory.rollDrop(monster);
			assertTrue(drop.category == 12 || drop.index % 5 <= 1);
			// Kind 0 may give anything up to category 9, or gold, but not category 10 or 11.
			monster.kind = 0;
			drop = game.inventory.rollDrop(monster);
			assertTrue(drop.category <= 9 || drop.category == 12);
		}
	}

	// Equipping swaps and adjusts attack and the hero's colour, potions heal, materials refuse
	@Test
	public void usesBagSlots() throws Exception {
		GameCanvas game = Phone.fresh();
		ItemManager inventory = game.inventory;
		int attack = game.hero.attack;
		assertTrue(inventory.checkEquipEmpty());
		// A grade 4 sword of index 0 adds 20 attack, leaves bag[0] for the equipment slot, and
		// sets colorRed to 0xF8 and gridSize to 3.
		inventory.addItem(item(game, 0, 0, 1, 4));
		inventory.useBagSlot(0);
		assertEquals(attack + 20, game.hero.attack);
		assertNull(inventory.bag[0]);
		assertEquals(0xF8, game.colorRed);
		assertEquals(3, game.gridSize);
		// Equipping index 7 over it swaps them: the old sword's 20 comes off and 134 goes on. The
		// old sword returns to bag[0], and the colour and grid size follow the new sword.
		inventory.addItem(item(game, 0, 7, 1, 4));
		inventory.useBagSlot(0);
		assertEquals(attack + 134, game.hero.attack);
		assertEquals(0, inventory.bag[0].index);
		assertEquals(0, game.colorRed);
		assertEquals(0xFF, game.colorGreen);
		assertEquals(6, game.gridSize);
		// removeStat takes off the stats of slots[0], which brings attack back to its base.
		inventory.removeStat(inventory.slots[0]);
		assertEquals(attack, game.hero.attack);

		game.hero.hp = 50;
		inventory.addItem(item(game, 9, 0, 1, 0));
		// bag[0] holds the old sword, so the potion is in bag[1]. The cursor must point there
		// because consumeOne empties the cursor's slot, as consumeOneClearsTheCursorsSlot shows.
		inventory.cursor = 1;
		inventory.useBagSlot(1);
		assertEquals(game.hero.maxHp, game.hero.hp);
		assertNull(inventory.bag[1]);

		// A material is refused with a message and keeps its quantity.
		inventory.addItem(item(game, 10, 3, 1, 0));
		inventory.useBagSlot(1);
		assertEquals("Không thể dùng", DialogState.message);
		assertEquals(1, inventory.bag[1].quantity);
	}

	// * and # drink the first HP and MP potion; the flags follow the bag
	@Test
	public void quickPotions() throws Exception {
		GameCanvas game = Phone.fresh();
		ItemManager inventory = game.inventory;
		game.hero.hp = 10;
		game.hero.mp = 10;
		inventory.addItem(item(game, 9, 0, 1, 0));
		inventory.addItem(item(game, 9, 5, 2, 0));
		assertTrue(inventory.hasHpPotion && inventory.hasManaPotion);
		// 42 is '*' and 35 is '#': the first drinks the HP potion, the second one of the two mana
		// potions.
		Phone.press(game, 42);
		Phone.press(game, 35);
		assertEquals(100, game.hero.hp);
		assertEquals(50, game.hero.mp);
		assertNull(inventory.bag[0]);
		assertEquals(1, inventory.bag[1].quantity);
		// The flags follow the bag: the HP stack is gone, one mana potion remains, and the cursor
		// is left at -1.
		assertFalse(inventory.hasHpPotion);
		assertTrue(inventory.hasManaPotion);
		assertEquals(-1, inventory.cursor);
		// With no HP potion left, '*' leaves hp at 100.
		Phone.press(game, 42);
		assertEquals(100, game.hero.hp);
	}

	// The seven detail rows of each kind of item
	@Test
	public void fillsDetails() throws Exception {
		GameCanvas game = Phone.fresh();
		ItemManager inventory = game.inventory;
		// A grade 2 sword with its own stat slots; its rows are name, level, stat, two bonuses,
		// type and price.
		Item sword = inventory.createItem(0, 2, 1, 2, new int[] { 0, 4, 9 });
		inventory.fillDetails(sword);
		assertEquals("Kiếm thép", ItemManager.panelLabels[0]);
		assertEquals("Cấp độ :20", ItemManager.panelLabels[1]);
		// The level row is red while hero.baseLevel is under the item's level of 20, and white
		// once it reaches it.
		assertEquals(0xFF0000, inventory.panelColors[1]);
		assertEquals("Công:40", ItemManager.panelLabels[2]);
		assertEquals("+Vàng 1%", ItemManager.panelLabels[3]);
		assertEquals("+Lan 2%", ItemManager.panelLabels[4]);
		assertEquals("Vũ khí", ItemManager.panelLabels[5]);
		assertEquals("Giá:1430 V", ItemManager.panelLabels[6]);
		game.hero.baseLevel = 20;
		inventory.fillDetails(sword);
		assertEquals(0xFFFFFF, inventory.panelColors[1]);

		// Other kinds reuse the rows: a potion puts its effect in row 2, a material its kind in
		// rows 2 and 3, and a letter marks itself for sale in the price row.
		inventory.fillDetails(item(game, 9, 6, 1, 0));
		assertEquals("Mana+150", ItemManager.panelLabels[2]);
		assertEquals("Giá:300 V", ItemManager.panelLabels[6]);
		inventory.fillDetails(item(game, 10, 16, 1, 0));
		assertEquals("Đồ ép", ItemManager.panelLabels[2]);
		assertEquals("Kho báu", ItemManager.panelLabels[3]);
		inventory.fillDetails(item(game, 11, 6, 1, 0));
		assertEquals("Dinh thư", ItemManager.panelLabels[0]);
		assertEquals("Bức thư", ItemManager.panelLabels[3]);
		assertEquals("Để bán", ItemManager.panelLabels[6]);
	}

	// Names, colours, levels, prices, descriptions and bonus names
	@Test
	public void namesAndPrices() throws Exception {
		GameCanvas game = Phone.fresh();
		ItemManager inventory = game.inventory;
		Item lastSword = item(game, 0, 7, 1, 3);
		// Grade 3 gives this sword green, a price of 8670 and a stat of 129. The same grade gives
		// category 1 magenta, so the colour depends on the category too.
		assertEquals("Kiếm sét", inventory.getFullName(lastSword));
		assertEquals(0x00FF00, inventory.getColor(lastSword));
		assertEquals(8670, inventory.getPrice(lastSword));
		assertEquals(129, inventory.getStatValue(lastSword));
		assertEquals(0xFF00FF, inventory.getColor(item(game, 1, 0, 1, 3)));
		assertEquals(60, inventory.getLevel(item(game, 2, 6, 1, 0)));
		assertEquals("Thủ", inventory.getAttributeName(item(game, 5, 0, 1, 0)));
		assertEquals(0x0000FF, inventory.getColor(item(game, 9, 5, 1, 0)));
		// The description joins its parts with no space between the number and the words.
		assertEquals("Phục hồi80Nội lực", inventory.getDescription(item(game, 9, 5, 1, 0)));
		assertEquals("Chìa khóa", inventory.getDescription(item(game, 10, 20, 1, 0)));
		// A gold item's name is its quantity followed by " V"; bonus index -1 names as a single
		// space.
		assertEquals("1234 V", inventory.getFullName(item(game, 12, 0, 1234, 0)));
		assertEquals("70 BS", inventory.getBonusName(11));
		assertEquals(" ", inventory.getBonusName(-1));
	}

	// A recipe's materials, counted and taken across stacks; dismantling gives one of them
	@Test
	public void materials() throws Exception {
		GameCanvas game = Phone.fresh();
		ItemManager inventory = game.inventory;
		Item ring = item(game, 8, 1, 1, 0);
		// craft returns the recipe's nth material with its needed quantity; material names end in
		// a space.
		Item first = inventory.craft(ring, 1);
		assertEquals("Cao Ly ", inventory.getName(first));
		assertEquals(5, first.quantity);
		Item second = inventory.craft(ring, 2);
		assertEquals("Sắt ", inventory.getName(second));
		assertEquals(3, second.quantity);

		// 24 of the first material lie over two stacks: 22 is enough, 25 is not.
		inventory.addItem(item(game, 10, 8, 20, 0));
		inventory.addItem(item(game, 10, 8, 4, 0));
		first.quantity = 22;
		assertTrue(inventory.hasEnoughItems(first));
		first.quantity = 25;
		assertFalse(inventory.hasEnoughItems(first));
		first.quantity = 22;
		// consumeItem takes 20 from bag[0], emptying it, then 2 from bag[1], leaving 2.
		inventory.consumeItem(first);
		assertNull(inventory.bag[0]);
		assertEquals(2, inventory.bag[1].quantity);

		// Dismantling gives a single piece of one of the ring's materials; null gives null.
		Item part = inventory.dismantle(ring);
		assertEquals(1, part.quantity);
		assertTrue(part.index == 8 || part.index == 4);
		assertNull(inventory.dismantle(null));
	}

	// The new-item list keeps the last four, newest first
	@Test
	public void newItemList() throws Exception {
		GameCanvas game = Phone.fresh();
		ItemManager inventory = game.inventory;
		for(int i=0;i<5;i++){
			// Five pushes go into a four-entry list: index 4 is newest at [0], index 1 ends at
			// [3], and index 0 drops out. Pushing also sets menuState to 30.
			inventory.pushNewItem(item(game, 9, i, 1, 0));
		}
		assertEquals("Thần dược", inventory.newItemNames[0]);
		assertEquals("Lọ nhỏ", inventory.newItemNames[3]);
		assertEquals(0x00FF00, inventory.newItemColors[0][0]);
		assertEquals(30, inventory.menuState);
	}

	// The item rules underneath
	@Test
	public void potionsSplitAtIndexFour() throws Exception {
		GameCanvas game = Phone.fresh();
		ItemManager inventory = game.inventory;
		// Index 4 still counts as an HP potion. Attribute kind 3 covers index 4 and kind 4 covers
		// index 5, so the split falls between them.
		inventory.addItem(item(game, 9, 4, 1, 0));
		assertTrue(inventory.checkHpPotion());
		assertFalse(inventory.checkManaPotion());
		assertEquals(3, inventory.getAttributeKind(inventory.bag[0]));
		assertEquals(4, inventory.getAttributeKind(item(game, 9, 5, 1, 0)));
	}
	@Test
	public void consumeOneClearsTheCursorsSlot() throws Exception {
		GameCanvas game = Phone.fresh();
		ItemManager inventory = game.inventory;
		inventory.addItem(item(game, 9, 0, 1, 0));
		inventory.addItem(item(game, 0, 0, 1, 0));
		inventory.cursor = 1;
		// The stack reaches 0 but stays in bag[0], while the slot cleared is bag[1], the cursor's
		// slot, which holds the sword.
		inventory.consumeOne(inventory.bag[0]);
		assertEquals(0, inventory.bag[0].quantity);
		assertNull(inventory.bag[1]);
	}
	@Test
	public void statSlotsByGrade() throws Exception {
		GameCanvas game = Phone.fresh();
		ItemManager inventory = game.inventory;
		// The grade sets how many slots are rolled: 0 gives none (-1 first), 1 gives one followed
		// by -1, and 4 fills at least three. Grade 7 gives 0 first.
		int[] none = inventory.rollStatSlots(0);
		int[] one = inventory.rollStatSlots(1);
		int[] all = inventory.rollStatSlots(4);
		assertEquals(-1, none[0]);
		assertTrue(one[0] >= 0);
		assertEquals(-1, one[1]);
		assertTrue(all[2] >= 0);
		assertEquals(0, inventory.rollStatSlots(7)[0]);
	}
}
