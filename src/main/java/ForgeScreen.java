/*
 * Runs a forging screen. open resets the selection, loads the sprite sheet for the chosen category
 * and rolls a candidate item plus two material requirements into items. Each paint call draws the
 * panel, the slots, the info, the rate table and any confirm popup. Key events step through
 * categories and indices, rerolling the item on each step, and check gold, bag space and both
 * materials before a confirmation opens. A confirmed choice starts a countdown that paintProgress
 * runs down; at zero it deducts materials and gold, adds the item and shows the result until a key
 * dismisses it.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ForgeScreen implements Screen
{
	/**
	 * paint and onKeyEvent act only in state 0, and open sets it back to 0.
	 */
	private byte state = 0;
	private final byte baseState;
	/**
	 * Stays in 0..indexCount-1 (0 to 6) through the modulo wrap in handleKey, and resets to 0 on a
	 * category change and in open.
	 */
	private int selectedIndex;
	private int indexCount;
	/**
	 * Stays in 0..categoryCount-1 (0 to 8); it indexes the label array in paintSelector and picks
	 * the ItemImg_ sheet in loadImages.
	 */
	private int selectedCategory;
	private int categoryCount;
	/**
	 * Set when the countdown ends. While it is true, paintResult draws the result panel, input
	 * skips handleKey and handleConfirmKey, and the next nonzero key clears it through
	 * onKeyRelease.
	 */
	private boolean crafted;
	/**
	 * While true, onKeyEvent sends keys to handleConfirmKey and paint overlays the confirm popup.
	 */
	public boolean confirming;
	/**
	 * Holds only the outcome of the most recent gold check in handleKey.
	 */
	private boolean canCraft;
	/**
	 * True shows "Ok" as the second popup line. Direction keys toggle it, and it returns to true
	 * whenever the popup closes.
	 */
	private boolean confirmChoice;
	/**
	 * Slot 0 is the item to forge, and slots 1 and 2 are the material requirements from
	 * craft(item, 1) and craft(item, 2). paintSlots reads fields of all three, so they must be
	 * filled before painting.
	 */
	private Item[] items;
	int centerX;
	int centerY;
	int panelWidth;
	int panelHeight;
	int originX;
	int originY;
	/**
	 * Countdown of the forging animation. Any value above zero blocks all keys. Confirming sets it
	 * to progressDuration (20), and each paintProgress call takes one off, so forging lasts 20
	 * paint calls.
	 */
	private int progressTicks;
	private int progressDuration;
	/**
	 * Cycles 0, 1, 2, advanced once per paint by paintSelector. It pushes the blinking arrows of
	 * the selector, the first slot and the confirm popup outward.
	 */
	private int blinkOffset;
	private Image itemImage;
	private Image materialImage;

	public ForgeScreen()
	{
		this.baseState = 0;
		this.selectedIndex = 0;
		this.indexCount = 7;
		this.selectedCategory = 0;
		this.categoryCount = 9;
		this.crafted = false;
		this.confirming = false;
		this.canCraft = false;
		this.confirmChoice = true;
		this.items = new Item[3];
		this.centerX = Launcher.screenCenterX;
		this.centerY = Launcher.screenCenterY;
		this.panelWidth = 176;
		this.panelHeight = 208;
		// The origin centers the 176x208 panel, since >>1 halves the size. For a center of (120,
		// 160) the origin is (32, 56).
		this.originX = this.centerX - (this.panelWidth >> 1);
		this.originY = this.centerY - (this.panelHeight >> 1);
		this.progressTicks = 0;
		this.progressDuration = 20;
		this.blinkOffset = 0;
		this.itemImage = null;
		this.materialImage = null;
	}

	public void onEnter()
	{
	}

	/**
	 * Builds a fresh candidate for the category and index with quality fixed at 1, then derives
	 * the two materials from it. Every call replaces all three slots, so each navigation key
	 * rerolls the rarity.
	 */
	void loadItems(int category, int index)
	{
		int quality = 1;

		// Roll the rarity of the item to be forged
		int rarity = 0;
		int roll = Rng.nextInt(100);
		// Rolls below 70 give rarity 2, 70 to 94 give 3, and 95 to 99 give 4; any other value
		// leaves 0. The bands are 70, 25 and 5 values wide, the same figures paintSuccessRate
		// displays.
		if (roll < 70)
		{
			rarity = 2;
		}
		else if (roll < 95)
		{
			rarity = 3;
		}
		else if (roll < 100)
		{
			rarity = 4;
		}

		// The attribute slots depend on the rolled rarity and go into createItem.
		int[] attributes = GameCanvas.instance.inventory.rollStatSlots(rarity);

		items[0] = GameCanvas.instance.inventory.createItem(category, index, quality, rarity, attributes);
		GameCanvas.instance.inventory.fillDetails(items[0]);

		// Materials required for the forged item
		items[1] = GameCanvas.instance.inventory.craft(items[0], 1);
		items[2] = GameCanvas.instance.inventory.craft(items[0], 2);
	}

	/**
	 * Empties every slot. open must run again before the next paint, because paintSlots reads
	 * items[0] to items[2].
	 */
	void clearItems()
	{
		for (int i = 0; i < items.length; i++)
		{
			if (items[i] != null)
			{
				items[i] = null;
			}
		}
	}

	public void paint()
	{
		// The result panel and then the confirm popup are drawn after the dialog, so they appear
		// on top of it.
		switch (state)
		{
			case 0:
				paintDialog();
				paintResult(items, 0);
				if (confirming)
				{
					paintConfirm(confirmChoice);
				}
				DialogState.update();
				break;
			default:
			  break;
		}
	}

	private void paintDialog()
	{
		// Everything until the matching translate at the end uses panel-local coordinates.
		// paintResult and paintConfirm run after it is undone and use screen coordinates.
		Launcher.graphics.translate(originX, originY);
		Rng.setColor(2962750);
		Rng.fillRect(0, 0, panelWidth, panelHeight);
		DialogState.drawFrame(13816530, 0, 0, 0, panelWidth, panelHeight);

		// The title box fits six characters plus 3 pixels of padding on each side.
		int titleWidth = 6 * Launcher.charWidth;
		int titleHeight = Launcher.lineHeight;
		int titleX = 3;
		int titleY = 3;
		int titleW = titleWidth + 6;
		int titleH = titleHeight + 6;
		int titleCenterX = titleX + titleW / 2;
		int titleCenterY = titleY + 3;

		Rng.setColor(5662069);
		Rng.fillRect(titleX, titleY, titleW, titleH);
		DialogState.drawFrame(11325358, 75779, titleX, titleY, titleW, titleH);
		paintSelector(selectedCategory, titleCenterX, titleCenterY);

		Rng.setColor(16443253);
		// The price of the candidate appears with a leading minus at the top right, as the amount
		// to be deducted.
		String priceText = new StringBuffer().append("-").append(GameCanvas.instance.inventory.getPrice(items[0])).append("Va\u0300ng").toString();
		int priceX = panelWidth - 3;
		Launcher.graphics.drawString(priceText, priceX, titleY, Graphics.TOP | Graphics.RIGHT);

		int spriteHeight = 32;

		int bodyX = titleX;
		// The body starts at 6 + lineHeight from the panel top.
		int bodyY = titleCenterY + titleHeight;
		int bodyW = panelWidth - 6;
		// The body leaves two text lines and the margins free. With a lineHeight of 12 it is 208 -
		// 12 - 24 = 172 pixels high.
		int bodyH = panelHeight - 6 - 6 - 2 * Launcher.lineHeight;

		String okLabel = "Ok";
		int okX = bodyX;
		// The Ok and back buttons sit 3 pixels above the body's bottom edge and are drawn before
		// the body is filled.
		int okY = bodyY + bodyH - 3;
		int okW = Launcher.font.stringWidth(okLabel) + 6;
		int okH = Launcher.lineHeight + 6;

		Rng.setColor(5662069);
		Rng.fillRect(okX, okY, okW, okH);
		DialogState.drawFrame(11325358, 75779, okX, okY, okW, okH);
		Rng.setColor(16777215);
		Launcher.graphics.drawString(okLabel, okX + 3, okY + 3, 0);

		String cancelLabel = "V\u1ec1";
		int cancelW = Launcher.font.stringWidth(cancelLabel) + 6;
		int cancelH = Launcher.lineHeight + 6;
		int cancelX = panelWidth - 3 - cancelW;
		int cancelY = bodyY + bodyH - 3;

		Rng.setColor(5662069);
		Rng.fillRect(cancelX, cancelY, cancelW, cancelH);
		DialogState.drawFrame(11325358, 75779, cancelX, cancelY, cancelW, cancelH);
		Rng.setColor(16777215);
		Launcher.graphics.drawString(cancelLabel, cancelX + 3, cancelY + 3, 0);

		Rng.setColor(5662069);
		Rng.fillRect(bodyX, bodyY, bodyW, bodyH);
		DialogState.drawFrame(11325358, 75779, bodyX, bodyY, bodyW, bodyH);

		int slotsY = bodyY;
		int slotsW = bodyW;
		// The slot strip is two text lines tall for the names and quantities, plus the 32-pixel
		// sprite and 6 pixels.
		int slotsH = 2 * titleHeight + spriteHeight + 6;
		paintSlots(bodyX, slotsY, slotsW, slotsH);

		int infoX = bodyX + 5 + 5;
		int infoY = bodyY + slotsH;
		int infoW = bodyW - 10;
		int infoH = 2 * titleHeight + 10;
		paintInfo(infoX, infoY, infoW, infoH);
		// Drawn after the slots and info with the same strip geometry, so the forging effect
		// covers the first slot.
		paintProgress(bodyX, bodyY, bodyW, slotsH);

		int rateX = bodyX;
		// The rate panel is anchored to the bottom of the body and has the same height it
		// subtracts.
		int rateY = bodyY + bodyH - (2 * titleHeight + 6 + 4 + 3);
		int rateW = bodyW;
		int rateH = 2 * titleHeight + 6 + 4 + 3;

		paintSuccessRate(rateX, rateY, rateW, rateH);
		Launcher.graphics.translate(-originX, -originY);
	}

	/**
	 * The parameters shadow the fields of the same names. Each call also advances blinkOffset,
	 * which makes this the only driver of the blink animation.
	 */
	private void paintSelector(int selectedIndex, int centerX, int centerY)
	{
		// There must be categoryCount (9) labels, because selectedCategory indexes this array
		// directly.
		String[] labels = { "Kiếm", "Mũ đội", "Áo", "Thắt", "Quần", "Giầy", "Găng", "Vòng", "Nhẫn" };
		int labelX = centerX;
		int labelY = centerY;
		Rng.setColor(16777215);
		Launcher.graphics.drawString(labels[selectedIndex], labelX, labelY, Graphics.HCENTER | Graphics.TOP);

		blinkOffset = blinkOffset + 1;
		blinkOffset = blinkOffset % 3;

		// The arrows sit just outside the label and move out by 0 to 2 pixels as blinkOffset
		// cycles.
		int leftX = labelX - Launcher.font.stringWidth(labels[selectedIndex]) / 2 - blinkOffset;
		int rightX = labelX + Launcher.font.stringWidth(labels[selectedIndex]) / 2 + blinkOffset;

		int arrowY = labelY;

		Rng.setColor(65535);
		Launcher.graphics.drawString("<", leftX, arrowY, Graphics.TOP | Graphics.RIGHT);
		Launcher.graphics.drawString(">", rightX, arrowY, 0);
	}

	private void paintSlots(int x, int y, int width, int height)
	{
		DialogState.drawFrame(11325358, 75779, x, y, width, height);

		int slotSize = 32;
		int slotHeight = 32;
		// Three 32-pixel slots share the width with four equal gaps. For a width of 170 the gap is
		// (170 - 96) / 4 = 18, putting the slots at x + 18, x + 68 and x + 118.
		int slotGap = (width - 3 * slotSize) / 4;
		int slotY = height / 2;

		int firstX = x + slotGap;
		int firstY = y + slotY - slotHeight / 2;
		// The source x of index * 32 picks one frame from the category sheet laid out as a
		// horizontal strip.
		Rng.drawSprite(itemImage, firstX, firstY, slotSize, slotHeight, items[0].index * slotSize, 0, 0);
		DialogState.drawFrame(65524, 65524, firstX - 2, firstY - 2, slotSize + 3, slotHeight + 3);

		int arrowX = firstX + slotSize / 2 - Launcher.charWidth / 2;
		int arrowTopY = firstY - blinkOffset;
		int arrowBottomY = firstY + slotHeight + blinkOffset;

		Rng.setColor(65535);
		// The "^" above and the "v" below the first slot match the keys that change selectedIndex.
		Launcher.graphics.drawString("^", arrowX, arrowTopY, Graphics.LEFT | Graphics.BOTTOM);
		Launcher.graphics.drawString("v", arrowX, arrowBottomY, 0);

		int secondX = firstX + slotSize + slotGap;
		// Each material slot draws from the shared material sheet, with its full name above and
		// its quantity below.
		Rng.drawSprite(materialImage, secondX, firstY, slotSize, slotHeight, items[1].index * slotSize, 0, 0);
		String nameText = GameCanvas.instance.inventory.getFullName(items[1]);
		int nameX = secondX + slotSize / 2 - Launcher.font.stringWidth(nameText) / 2;
		int nameTopY = firstY;
		int nameBottomY = firstY + slotHeight;

		Rng.setColor(65535);
		Launcher.graphics.drawString(nameText, nameX, nameTopY, Graphics.LEFT | Graphics.BOTTOM);

		String caiText = new StringBuffer().append(items[1].quantity).append(" Cái").toString();
		int caiX = secondX + slotSize / 2 - Launcher.font.stringWidth(caiText) / 2;
		Launcher.graphics.drawString(caiText, caiX, nameBottomY, 0);

		int thirdX = secondX + slotSize + slotGap;
		Rng.drawSprite(materialImage, thirdX, firstY, slotSize, slotHeight, items[2].index * slotSize, 0, 0);
		String extraText = GameCanvas.instance.inventory.getFullName(items[2]);
		int extraX = thirdX + slotSize / 2 - Launcher.font.stringWidth(extraText) / 2;
		int extraTopY = firstY;
		int extraBottomY = firstY + slotHeight;

		Rng.setColor(65535);
		Launcher.graphics.drawString(extraText, extraX, extraTopY, Graphics.LEFT | Graphics.BOTTOM);

		String extraLabel = new StringBuffer().append(items[2].quantity).append(" Cái").toString();
		int extraLabelX = thirdX + slotSize / 2 - Launcher.font.stringWidth(extraLabel) / 2;
		Launcher.graphics.drawString(extraLabel, extraLabelX, extraBottomY, 0);
	}

	private void paintInfo(int x, int y, int width, int height)
	{
		// The first line names the candidate. The second shows panel labels 1 and 2 side by side
		// in their own colors.
		String text = new StringBuffer().append("Vũ khí :").append(GameCanvas.instance.inventory.getName(items[0])).append(".").toString();
		Rng.setColor(16777215);
		Launcher.graphics.drawString(text, x, y, 0);

		int labelY = y + Launcher.lineHeight;

		int labelX = x;
		Rng.setColor(GameCanvas.instance.inventory.panelColors[1]);
		Launcher.graphics.drawString(ItemManager.panelLabels[1], labelX - 6, labelY, 0);

		int valueX = x + width / 2;
		Rng.setColor(GameCanvas.instance.inventory.panelColors[2]);
		Launcher.graphics.drawString(ItemManager.panelLabels[2], valueX + 1, labelY, 0);
	}

	private void paintProgress(int x, int y, int width, int height)
	{
		// Only while the countdown runs; the spot grows with the ticks left, from 50 + 20*10 = 250
		// at the start to 60 on the last frame.
		if (progressTicks > 0)
		{
			int slotSize = 32;
			int slotHeight = 32;
			int slotGap = (width - 3 * slotSize) / 4;
			int slotY = height / 2;

			int spotX = x + slotGap;
			int spotY = y + slotY - slotHeight / 2;
			int spotColor = 0;
			int spotSize = 50 + progressTicks * 10;

			Launcher.drawSpot(spotX, spotY, slotSize, slotHeight, 0, 0, spotSize / 2, spotSize, spotSize, 5, 1);
			int labelWidth = Launcher.font.stringWidth("Đang ép");
			int labelHeight = Launcher.lineHeight;
			// The label is centered in panel-local coordinates because this runs inside
			// paintDialog's translate.
			int labelX = panelWidth / 2 - labelWidth / 2;
			int labelY = panelHeight / 2 - labelHeight / 2;
			int panelW = labelWidth + 20;
			int panelH = labelHeight + 10;
			int panelX = labelX - 10;
			int panelY = labelY - 5;

			Rng.drawPanel(GameCanvas.instance.panelImages[0], panelX, panelY, panelW, panelH);
			DialogState.drawFrame(4820878, 464661, panelX, panelY, panelW, panelH);
			Launcher.graphics.setColor(16777215);
			Launcher.graphics.drawString("Đang ép", labelX, labelY, 0);
			// Reaching exactly zero here triggers the finishing block once per confirmed forge.
			progressTicks--;
			// Forging finished: consume materials and gold, then hand out the item
			if (progressTicks == 0)
			{
				// Materials are consumed before the gold is taken and the item added, and the
				// message then reports completion.
				crafted = true;
				GameCanvas.instance.inventory.consumeItem(items[1]);
				GameCanvas.instance.inventory.consumeItem(items[2]);
				// addGold receives the negated price, which lowers the hero's gold.
				GameCanvas.instance.hero.addGold(-GameCanvas.instance.inventory.getPrice(items[0]));
				GameCanvas.instance.inventory.addItem(items[0]);
				DialogState.type = 8;
				DialogState.message = "Hoàn thành";
			}
		}
	}

	private void paintResult(Item[] items, int index)
	{
		if (!crafted)
		{
			return;
		}
		// The panel fits eight characters wide and one line per panel label plus 10 pixels,
		// centered on the screen.
		int panelW = 8 * Launcher.charWidth + 10;
		int lineHeight = Launcher.lineHeight;
		int h = lineHeight * ItemManager.panelLabels.length + 10;
		int x = centerX - panelW / 2;
		int y = centerY - h / 2;

		Rng.drawPanel(GameCanvas.instance.panelImages[0], x, y, panelW, h);
		DialogState.drawFrame(4820878, 464661, x, y, panelW, h);

		if (items[index] == null)
		{
			Rng.setColor(16777215);
			Launcher.graphics.drawString("Thông tin trống", x + 5, y + 5, 0);
		}
		else
		{
			for (int i = 0; i < ItemManager.panelLabels.length; i++)
			{
				Rng.setColor(GameCanvas.instance.inventory.panelColors[i]);
				// Row 3 goes through drawTextFit and is bounded by the panel's right inner edge,
				// while the other rows are drawn plainly.
				if (i == 3)
				{
					int color = GameCanvas.instance.inventory.panelColors[i];
					Launcher.drawTextFit(color, ItemManager.panelLabels[i], x + 5, y + 5 + i * Launcher.lineHeight, x + panelW - 5, 0);
				}
				else
				{
					Launcher.graphics.drawString(ItemManager.panelLabels[i], x + 5, y + 5 + i * Launcher.lineHeight, 0);
				}
			}
		}
	}

	private void paintSuccessRate(int x, int y, int width, int height)
	{
		DialogState.drawFrame(11325358, 75779, x, y, width, height);

		String title = "Tỉ lệ thành công";
		Rng.setColor(16777215);
		Launcher.graphics.drawString(title, x + 5, y + 3, 0);

		int barX = x + 3;
		int barY = y + 3 + Launcher.lineHeight;
		// Three equal cells, each (width - 6) / 3 wide.
		int slotWidth = (width - 6) / 3;
		int slotHeight = Launcher.lineHeight + 6 + 1;

		// Each row: success percentage followed by the bar colour components
		int[][] rates = {
			{ 70, 0, 75, 166 },
			{ 25, 115, 0, 166 },
			{ 5, 174, 56, 0 }
		};

		for (int i = 0; i < rates.length; i++)
		{
			DialogState.drawFrame(11325358, 75779, barX + i * slotWidth, barY, slotWidth, slotHeight);
			int localX = barX + i * slotWidth + 3;
			int localY = barY + 3;
			int localW = slotWidth - 6;

			// Columns 1 to 3 of the row are passed to drawSpot as the bar's color values, and
			// column 0 becomes the percent text.
			Launcher.drawSpot(localX, localY, localW, slotHeight - 5, 1, 0, rates[i][1], rates[i][2], rates[i][3], 15, 1);
			Rng.setColor(16777215);
			Launcher.graphics.drawString(new StringBuffer().append(rates[i][0]).append("%").toString(), localX + localW / 2, localY, Graphics.HCENTER | Graphics.TOP);
		}
	}

	private void paintConfirm(boolean highlight)
	{
		String[] options = { "Tổng hợp", highlight ? "Ok" : "Hu\u0309y" };
		// The panel width comes from the first line alone, and the second line switches between
		// two labels as the choice toggles.
		int width = Launcher.font.stringWidth(options[0]);
		int height = Launcher.lineHeight;
		int x = centerX;
		int y = centerY - height;
		int panelW = width + 10;
		int panelH = height * options.length + 10;
		int panelX = centerX - panelW / 2;
		int panelY = centerY - panelH / 2;

		Rng.drawPanel(GameCanvas.instance.panelImages[0], panelX, panelY, panelW, panelH);
		DialogState.drawFrame(4820878, 464661, panelX, panelY, panelW, panelH);

		Rng.setColor(16777215);
		for (int i = 0; i < options.length; i++)
		{
			Launcher.graphics.drawString(options[i], x, y + i * height, Graphics.HCENTER | Graphics.TOP);
		}

		// The arrows bracket the second line, pushed 5 pixels plus the blink offset beyond its
		// text.
		int leftX = centerX - Launcher.font.stringWidth(options[1]) / 2 - blinkOffset - 5;
		int rightX = centerX + Launcher.font.stringWidth(options[1]) / 2 + blinkOffset + 5;

		int arrowY = y + height;

		Rng.setColor(65535);
		Launcher.graphics.drawString("<", leftX, arrowY, Graphics.TOP | Graphics.RIGHT);
		Launcher.graphics.drawString(">", rightX, arrowY, 0);
	}

	public void open()
	{
		// Resets selection and flags, then loads the sheet for category 0 and rolls its first
		// item, which the next paint needs.
		GameCanvas.instance.choosingDoor = true;
		state = 0;
		selectedCategory = 0;
		selectedIndex = 0;
		crafted = false;
		canCraft = false;
		loadImages(selectedCategory);
		loadItems(selectedCategory, selectedIndex);
	}

	private void loadImages(int type)
	{
		// The item sheet always depends on the selected type, so reload it
		itemImage = Rng.loadImage(new StringBuffer().append("ItemImg_").append(type).toString());
		// The shared material sheet is loaded once and kept until unloadImages, whereas the type
		// sheet reloads on every call.
		if (materialImage == null)
		{
			materialImage = Rng.loadImage("ItemImg_10");
		}
	}

	/**
	 * Drops both image references and asks for a garbage collection. A later loadImages loads the
	 * material sheet again.
	 */
	private void unloadImages()
	{
		if (itemImage != null)
		{
			itemImage = null;
		}
		if (materialImage != null)
		{
			materialImage = null;
		}
		System.gc();
	}

	public void onKeyEvent(int key)
	{
		// Keys are ignored entirely while forging runs.
		if (progressTicks > 0)
		{
			return;
		}
		if (!Launcher.keyLocked)
		{
			switch (state)
			{
				case 0:
					if (!crafted)
					{
						if (confirming)
						{
							handleConfirmKey(key);
						}
						else
						{
							handleKey(key);
						}
					}
					// Runs after the handlers even when a result is shown. It does nothing unless
					// crafted is true.
					onKeyRelease(key);
					break;
				default:
				  break;
			}
			// Locks input after any nonzero key, so a held key acts once until keyLocked is reset.
			if ((key != 0) && (!Launcher.keyLocked))
			{
				Launcher.keyLocked = true;
			}
		}
	}

	private void onKeyRelease(int key)
	{
		// Once a result is shown, any nonzero key dismisses it and rolls a fresh item for the same
		// type and index.
		if ((key != 0) && (crafted))
		{
			// Dismissing the result rolls a fresh candidate for the same category and index.
			crafted = !crafted;
			loadItems(selectedCategory, selectedIndex);
		}
	}

	public void handleKey(int key)
	{
		if (confirming)
		{
			return;
		}
		switch (key)
		{
			case -1:
			case Canvas.KEY_NUM2:
				selectedIndex--;
				// Adding indexCount before the modulo keeps the index non-negative. For example,
				// index 0 minus 1 gives (-1+7)%7 = 6.
				selectedIndex = (selectedIndex + indexCount) % indexCount;
				loadItems(selectedCategory, selectedIndex);
				break;
			case -2:
			case Canvas.KEY_NUM8:
				selectedIndex++;
				selectedIndex = (selectedIndex + indexCount) % indexCount;
				loadItems(selectedCategory, selectedIndex);
				break;
			case -3:
			case Canvas.KEY_NUM4:
				selectedCategory--;
				// Same wrap for categories, so category 0 minus 1 gives (-1+9)%9 = 8.
				selectedCategory = (selectedCategory + categoryCount) % categoryCount;
				// Changing the item type swaps the sheet and resets the index to 0 before a new
				// item is rolled.
				loadImages(selectedCategory);
				selectedIndex = 0;
				loadItems(selectedCategory, selectedIndex);
				break;
			case -4:
			case Canvas.KEY_NUM6:
				selectedCategory++;
				selectedCategory = (selectedCategory + categoryCount) % categoryCount;
				loadImages(selectedCategory);
				selectedIndex = 0;
				loadItems(selectedCategory, selectedIndex);
				break;
			case -5:
			case -6:
			case Canvas.KEY_NUM5:
				// Only the first failing check posts a message. The confirm popup opens only when
				// the gold, isBagFull and both material checks pass, in that order.
				canCraft = canAfford(items[0]);
				if (canCraft)
				{
					if (!GameCanvas.instance.inventory.isBagFull(items[0]))
					{
						if (!GameCanvas.instance.inventory.hasEnoughItems(items[1]))
						{
							DialogState.type = 8;
							DialogState.message = new StringBuffer().append(GameCanvas.instance.inventory.getFullName(items[1])).append("Không đủ").toString();
						}
						else if (!GameCanvas.instance.inventory.hasEnoughItems(items[2]))
						{
							DialogState.type = 8;
							DialogState.message = new StringBuffer().append(GameCanvas.instance.inventory.getFullName(items[2])).append("Không đủ").toString();
						}
						else
						{
							confirming = true;
						}
					}
					else
					{
						DialogState.type = 8;
						DialogState.message = "Ba lô đầy";
						confirming = false;
					}
				}
				else
				{
					DialogState.type = 8;
					DialogState.message = "Thiếu tiền";
					confirming = false;
				}
				break;
			case -7:
			case Canvas.KEY_POUND:
				// Sets the pending screen to 0 before releasing this screen's images and items.
				GameCanvas.instance.pendingScreen = 0;
				close();
				break;
		}
	}

	/**
	 * Returns false for a null item or when the hero's gold is below the price.
	 */
	public boolean canAfford(Item item)
	{
		if ((item != null) && (GameCanvas.instance.hero.gold >= GameCanvas.instance.inventory.getPrice(item)))
		{
			return true;
		}
		return false;
	}

	public void handleConfirmKey(int key)
	{
		// Every direction key toggles the choice. The select keys start the countdown only when Ok
		// is showing, and both select and back close the popup and reset the choice to Ok.
		switch (key)
		{
			case -1:
			case -2:
			case -3:
			case -4:
			case Canvas.KEY_NUM2:
			case Canvas.KEY_NUM4:
			case Canvas.KEY_NUM6:
			case Canvas.KEY_NUM8:
				confirmChoice = !confirmChoice;
				break;
			case -5:
			case -6:
			case Canvas.KEY_NUM5:
				if (confirmChoice)
				{
					progressTicks = progressDuration;
				}
				confirming = false;
				confirmChoice = true;
				break;
			case -7:
			case Canvas.KEY_POUND:
				confirmChoice = true;
				confirming = false;
				break;
		}
	}

	public void onTick(int time)
	{
	}

	public void onHide(int key)
	{
	}

	/**
	 * Clears the flag set in open, drops both sheets and empties the item slots.
	 */
	public void close()
	{
		GameCanvas.instance.choosingDoor = false;
		unloadImages();
		clearItems();
	}
}
