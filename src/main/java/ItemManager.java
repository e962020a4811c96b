/**
 * Keeps the bag, the equipped slots and the item tables, and maps an item's category, index and
 * grade to its name, colour, stat, level, price, description and recipe. Items are built by
 * createItem, directly or through rollDrop, craft and dismantle, and stored by addItem, which
 * stacks categories 9 and 10 up to stackLimit and reports a full bag through DialogState.
 * Equipping in useBagSlot swaps items between bag and slots and sends the stat difference to the
 * hero on GameCanvas.instance. addItem, consumeOne and clearSlot refresh the cached potion flags,
 * and the fill*Details methods write one item into the shared panel rows.
 */
public class ItemManager {

    /**
     * Field initializers run before this body, so newItemCount is already 4 here. newItemColors
     * gets 4 rows of 2 and bag gets bagCapacity (32) slots.
     */
    public ItemManager() {
        // Each of the newItemCount rows holds two colour values, and pushNewItem writes the same
        // getColor result into both columns of a row.
        this.newItemColors = new int[this.newItemCount][2];
        // bagCapacity has no initializer, so it is 0 until this assignment. It must stay above the
        // next two lines, or itemCache rows and bag would be created with length 0 and every bag
        // loop would do nothing.
        this.bagCapacity = 32;
        // Thirteen rows of bagCapacity slots each, all starting as null.
        this.itemCache = new Item[13][this.bagCapacity];
        // A null slot means empty. Every bag loop walks from slot 0 to bagCapacity - 1, so lower
        // slots are filled and searched first.
        this.bag = new Item[this.bagCapacity];
    }

    /**
     * Scratch reference written by createItem. Each call makes a new Item, so an Item returned
     * earlier is not changed by a later call.
     */
    private Item tempItem;
    public final byte maxLevel = 30;
    /**
     * pushNewItem sets this to 30 after each new entry.
     */
    public byte menuState = 0;
    public int[][] newItemColors;
    public byte bagCapacity;
    public Item[][] itemCache;
    public Item[] bag;
    private byte maxLevelCap = 13;


    //ham kiem tra
    public boolean checkEquipEmpty() {
        // Checks equipped from 0 to equipSize - 1 and returns false at the first occupied entry.
        // True means every entry is null, which also holds when equipSize is 0.
        for (int i = 0; i < this.equipSize; i++) {
            if (this.equipped[i] != null) {
                return false;
            }

        }
        return true;
    }

    //-- Du Lieu
    public byte stackLimit = 20;
    public byte equipSize = 10;
    /**
     * Sized from equipSize, which is initialized on the line above. Initializers run in textual
     * order, so moving this line above equipSize would create an empty array.
     */
    public Item[] equipped = new Item[this.equipSize];

    /**
     * Bag slot that consumeOne clears when a stack runs out. useHpPotion and useManaPotion set it
     * just before consuming and reset it to -1 afterwards; clearSlot ignores -1 because it fails
     * the bounds check.
     */
    public int cursor = 0;
    /**
     * Equipped items indexed by category 0 to 8. useBagSlot swaps bag items in and out here, and
     * updateHud reads slot 0.
     */
    public Item[] slots = new Item[9];
    /**
     * Length of every attributes array built in this class. createItem copies exactly this many
     * entries, and rollStatSlots rolls at most this many bonuses.
     */
    public int attrCount = 3;
    public int stashSize = 32;
    public int inventoryCap = 32;
    /**
     * Cached by updatePotionFlags, checkHpPotion and checkManaPotion, so it is only as current as
     * the last of those calls.
     */
    public boolean hasHpPotion = false;
    public boolean hasManaPotion = false;
    /**
     * Indexed by grade 0 to 4 in getFullName. Its length is also the bound for the grade of the
     * rare last-index drop in rollDrop.
     */
    private String[] prefixNames = {
        "", "", "", "", ""
    };

    /**
     * Rows are categories 0 to 8 and columns are item indexes 0 to 7. getFullName, getColor,
     * getPrice and getDescription compare index with the row length minus 1, so the last column,
     * index 7, is handled as a separate case. rollDrop takes its bounds from row 0, which works
     * because every row has 8 entries.
     */
    private String[][] itemNames = {
        {
            "Kiếm sắt", "Kiếm ngọc", "Kiếm thép", "Kiếm rồng", "Kiếm vàng",
            "Kiếm băng", "Hoả kiếm", "Kiếm sét"
        },
        {
            "Mũ vải", "Mũ ngọc", "Mũ thép", "Mũ máu", "Mũ rồng",
            "Mũ xà", "Mũ sư tử", ""
        },
        {
            "Áo sắt", "Áo ngọc", "Áo thép", "Áo rồng", "Giáp rồng",
            "Giáp xà", "Giáp thần", ""
        },
        {
            "Thắt vải", "Thắt vàng", "Thắt ngọc", "Thắt rồng",
            "Thắt bạc", "Thắt gỗ", "Thắt kim", "Vành đai"
        },
        {
            "Quần vải", "Quần đen", "Quần tím", "Quần đỏ",
            "Quần sắt", "Quần bạc", "Quần kim", ""
        },
        {
            "Giầy vải", "Giầy sắt", "Giầy ngọc", "Giầy kim", "Giầy thép",
            "Giầy vàng", "Giầy thần", ""
        },
        {
            "Găng vải", "Găng đỏ", "Găng xám", "Găng bạc",
            "Găng vàng", "Găng ngọc", "Găng trần", ""
        },
        {
            "Vòng dây", "Vòng bạc", "Vòng vàng", "Vòng kim", "Vòng ngọc",
            "Vòng tộc", "Vòng thần", ""
        },
        {
            "Nhẫn đồng", "Nhẫn ngọc", "Nhẫn bạc", "Nhẫn máu",
            "Nhẫn vàng", "Nhẫn tộc", "Nhẫn thần", ""
        },};
    /**
     * Category 9 names by index, with indexes 0 to 4 for health and 5 to 9 for mana. getColor and
     * getDescription split at length / 2 = 5, while getAttributeKind and the potion methods test
     * index <= 4. Both rules give the same split as long as the array keeps 10 entries.
     */
    private String[] pillNames = {
        "Lọ bé", "Lọ nhỏ", "Lọ vừa", "Lọ lớn", "Thần dược",
        "Bình bé", "Bình nhỏ", "Bình vừa", "Bình lớn", "Ma dược"
    };
    /**
     * Category 10 names. The first fifteen end with a space, and recipeData repeats them with that
     * space because indexOfMaterial matches with equals. Removing the space from either side makes
     * the lookup return -1.
     */
    private String[] materialNames = {
        "Gỗ ", "Giấy ", "Bí kíp ", "Vải ", "Sắt ", "Đá ", "Ngọc ",
        "Thạch ", "Cao Ly ", "Bạc ", "Kẽm ", "Vàng ", "Đồng ",
        "Sỏi ", "Thiếc ", "Giáp vàng", "Giáp mộc", "Giáp thuỷ"
        , "Giáp hoả", "Giáp thổ", "Chìa khoá", "Mộc chính", "Thuỷ chính",
        "Hoả chính", "Thổ chính"
    };
    /**
     * Category 11 names, read by getName and getFullName. miscNames holds the category 11
     * descriptions at the same indexes, and both arrays have 36 entries.
     */
    private String[] specialNames = {
        "Kim chính",
        "Phần A", "Phần B", "Phần C", "Phần D",
        "Phần E", "Dinh thư", "Ngọc thư", "Vòng đen",
        "Sức thủ", "Mã giải", "Đông dinh", "Cái cánh",
        "Mặc Hân", "Vô danh", "Vô tên", "Ice năm", "Anh tài", "Ước ao",
        "SoulBead", "Lính báo",
        "Ngư dân", "Golden", "Thần kỳ", "Monster", "Thiên cỏ", "Giải độc",
        "RedGourd", "Tay áo", "Kỳ nhân", "Hội nghị", "Chuông",
        "Cá chép", "Thế giới", "Tự sát I", "Tự sát II"
    };
    /**
     * Indexed [category][index][grade] by getStatValue: 9 categories, 8 items each, 5 grades. For
     * example, category 1, index 2, grade 3 gives 12. The value counts as attack for categories 0,
     * 7 and 8 and as defense for 1 to 6, as getAttributeKind decides.
     */
    private short[][][] statValues = {
        {
            // Kiếm sắt (index 0)
            {6, 8, 11, 15, 20},
            // Kiếm ngọc (index 1)
            {20, 22, 25, 29, 34},
            // Kiếm thép (index 2)
            {35, 37, 40, 44, 49},
            // Kiếm rồng (index 3)
            {50, 52, 55, 59, 64},
            // Kiếm vàng (index 4)
            {65, 67, 70, 74, 79},
            // Kiếm băng (index 5)
            {80, 82, 85, 89, 94},
            // Hoả kiếm (index 6)
            {95, 97, 100, 104, 109},
            // Kiếm sét (index 7)
            {120, 122, 125, 129, 134}
        },
        {
            // Mũ vải (index 0)
            {3, 4, 6, 8, 10},
            // Mũ ngọc (index 1)
            {5, 6, 8, 10, 12},
            // Mũ thép (index 2)
            {7, 8, 10, 12, 14},
            // Mũ máu (index 3)
            {9, 10, 12, 14, 16},
            // Mũ rồng (index 4)
            {11, 12, 14, 16, 18},
            // Mũ xà (index 5)
            {13, 14, 16, 18, 20},
            // Mũ sư tử (index 6)
            {15, 16, 18, 20, 22},
            // (index 7)
            {18, 19, 21, 23, 25}
        },
        {
            // Áo sắt (index 0)
            {5, 6, 8, 10, 12},
            // Áo ngọc (index 1)
            {7, 8, 10, 12, 14},
            // Áo thép (index 2)
            {9, 10, 12, 14, 16},
            // Áo rồng (index 3)
            {11, 12, 14, 16, 18},
            // Giáp rồng (index 4)
            {13, 14, 16, 18, 20},
            // Giáp xà (index 5)
            {15, 16, 18, 20, 22},
            // Giáp thần (index 6)
            {17, 18, 20, 22, 24},
            // (index 7)
            {20, 21, 23, 25, 27}
        },
        {
            // Thắt vải (index 0)
            {2, 3, 5, 7, 9},
            // Thắt vàng (index 1)
            {4, 5, 7, 9, 11},
            // Thắt ngọc (index 2)
            {6, 7, 9, 11, 13},
            // Thắt rồng (index 3)
            {8, 9, 11, 13, 15},
            // Thắt bạc (index 4)
            {10, 11, 13, 15, 17},
            // Thắt gỗ (index 5)
            {12, 13, 15, 17, 19},
            // Thắt kim (index 6)
            {14, 15, 17, 19, 21},
            // Vành đai (index 7)
            {18, 20, 23, 26, 29}
        },
        {
            // Quần vải (index 0)
            {4, 5, 7, 9, 11},
            // Quần đen (index 1)
            {6, 7, 9, 11, 13},
            // Quần tím (index 2)
            {8, 9, 11, 13, 15},
            // Quần đỏ (index 3)
            {10, 11, 13, 15, 17},
            // Quần sắt (index 4)
            {12, 13, 15, 17, 19},
            // Quần bạc (index 5)
            {14, 15, 17, 19, 21},
            // Quần kim (index 6)
            {16, 17, 19, 21, 23},
            // (index 7)
            {19, 20, 22, 24, 26}
        },
        {
            // Giầy vải (index 0)
            {2, 3, 5, 7, 9},
            // Giầy sắt (index 1)
            {4, 5, 7, 9, 11},
            // Giầy ngọc (index 2)
            {6, 7, 9, 11, 13},
            // Giầy kim (index 3)
            {8, 9, 11, 13, 15},
            // Giầy thép (index 4)
            {10, 11, 13, 15, 17},
            // Giầy vàng (index 5)
            {12, 13, 15, 17, 19},
            // Giầy thần (index 6)
            {14, 15, 17, 19, 21},
            // (index 7)
            {18, 20, 23, 26, 29}
        },
        {
            // Găng vải (index 0)
            {2, 3, 5, 7, 9},
            // Găng đỏ (index 1)
            {4, 5, 7, 9, 11},
            // Găng xám (index 2)
            {6, 7, 9, 11, 13},
            // Găng bạc (index 3)
            {8, 9, 11, 13, 15},
            // Găng vàng (index 4)
            {10, 11, 13, 15, 17},
            // Găng ngọc (index 5)
            {12, 13, 15, 17, 19},
            // Găng trần (index 6)
            {14, 15, 17, 19, 21},
            // (index 7)
            {17, 18, 20, 22, 24}
        },
        {
            // Vòng dây (index 0)
            {2, 3, 5, 7, 9},
            // Vòng bạc (index 1)
            {4, 5, 7, 9, 11},
            // Vòng vàng (index 2)
            {6, 7, 9, 11, 13},
            // Vòng kim (index 3)
            {8, 9, 11, 13, 15},
            // Vòng ngọc (index 4)
            {10, 11, 13, 15, 17},
            // Vòng tộc (index 5)
            {12, 13, 15, 17, 19},
            // Vòng thần (index 6)
            {14, 15, 17, 19, 21},
            // (index 7)
            {19, 21, 24, 27, 30}
        },
        {
            // Nhẫn đồng (index 0)
            {3, 4, 6, 8, 10},
            // Nhẫn ngọc (index 1)
            {5, 6, 8, 10, 12},
            // Nhẫn bạc (index 2)
            {7, 8, 10, 12, 14},
            // Nhẫn máu (index 3)
            {9, 10, 12, 14, 16},
            // Nhẫn vàng (index 4)
            {11, 12, 14, 16, 18},
            // Nhẫn tộc (index 5)
            {13, 14, 16, 18, 20},
            // Nhẫn thần (index 6)
            {15, 16, 18, 20, 22},
            // (index 7)
            {18, 20, 23, 26, 29}
        }
    };

    /**
     * Amount restored per use, indexed by pill index. consumeOne passes it to addHp for indexes 0
     * to 4 and to addMana for 5 to 9.
     */
    private short[] potionValues = {
        // Lọ bé (0)
        150,
        // Lọ nhỏ (1)
        250,
        // Lọ vừa (2)
        400,
        // Lọ lớn (3)
        600,
        // Thần dược (4)
        9999,
        // Bình bé (5)
        80,
        // Bình nhỏ (6)
        150,
        // Bình vừa (7)
        250,
        // Bình lớn (8)
        400,
        // Ma dược (9)
        9999
    };
    /**
     * Indexed by getAttributeKind: 0 none, 1 attack, 2 defense, 3 HP, 4 mana.
     */
    public String[] attributeNames = {
        " ", "Công", "Thủ", "Máu", "Mana"
    };
    /**
     * Level required per [category][index], read by getLevel. The detail panels colour the level
     * row red when hero.baseLevel is below it.
     */
    private byte[][] requiredLevels = {
        // Kiếm
        {1, 10, 20, 30, 40, 50, 60, 60},
        // Mũ
        {1, 10, 20, 30, 40, 50, 60, 60},
        // Áo
        {1, 10, 20, 30, 40, 50, 60, 60},
        // Thắt
        {1, 10, 20, 30, 40, 50, 60, 60},
        // Quần
        {1, 10, 20, 30, 40, 50, 60, 60},
        // Giầy
        {1, 10, 20, 30, 40, 50, 60, 60},
        // Găng
        {1, 10, 20, 30, 40, 50, 60, 60},
        // Vòng
        {1, 10, 20, 30, 40, 50, 60, 60},
        // Nhẫn
        {1, 10, 20, 30, 40, 50, 60, 60}
    };

    /**
     * Level required per pill index, read by getLevel for category 9.
     */
    private byte[] potionLevelReq = {
        // Lọ bé
        1,
        // Lọ nhỏ
        15,
        // Lọ vừa
        30,
        // Lọ lớn
        45,
        // Thần dược
        55,
        // Bình bé
        1,
        // Bình nhỏ
        15,
        // Bình vừa
        30,
        // Bình lớn
        45,
        // Ma dược
        55
    };
    /**
     * Level per material index, read by getLevel for category 10, with one entry for each
     * materialNames entry.
     */
    private byte[] gemLevels = {
        // Gỗ
        1,
        // Giấy
        1,
        // Bí kíp
        1,
        // Vải
        2,
        // Sắt
        2,
        // Đá
        2,
        // Ngọc
        3,
        // Thạch
        3,
        // Cao Ly
        3,
        // Bạc
        4,
        // Kẽm
        4,
        // Vàng
        5,
        // Đồng
        5,
        // Sỏi
        6,
        // Thiếc
        6,
        // Giáp vàng
        1,
        // Giáp mộc
        1,
        // Giáp thuỷ
        1,
        // Giáp hoả
        1,
        // Giáp thổ
        1,
        // Chìa khoá
        1,
        // Mộc chính
        1,
        // Thuỷ chính
        1,
        // Hoả chính
        1,
        // Thổ chính
        1
    };
    /**
     * Price per [category][index], read by getPrice. For index 7, getPrice reads column 6 of the
     * row.
     */
    private short[][] sellPrices = {
        // Kiếm
        {
            230, 620, 1430, 2640,
            4250, 6260, 8670, 18270
        },
        // Mũ
        {
            70, 300, 950, 2000,
            3450, 5300, 7550, 9670
        },
        // Áo
        {
            130, 420, 1130, 2240,
            3750, 5660, 7970, 10090
        },
        // Thắt
        {
            70, 300, 950, 2000,
            3450, 5300, 7550, 9670
        },
        // Quần
        {
            110, 420, 1130, 2240,
            3750, 5660, 7970, 10090
        },
        // Giầy
        {
            90, 340, 1010, 2080,
            3550, 5420, 7690, 9810
        },
        // Găng
        {
            70, 300, 950, 2000,
            3450, 5300, 7550, 9670
        },
        // Vòng
        {
            110, 380, 1070, 2160,
            3650, 5540, 7830, 10510
        },
        // Nhẫn
        {
            130, 420, 1130, 2240,
            3750, 5660, 7970, 10650
        }
    };

    /**
     * Price per pill index, read by getPrice for category 9.
     */
    private short[] potionPrices = {
        // Lọ bé
        300,
        // Lọ nhỏ
        500,
        // Lọ vừa
        800,
        // Lọ lớn
        1200,
        // Thần dược
        5000,
        // Bình bé
        160,
        // Bình nhỏ
        300,
        // Bình vừa
        500,
        // Bình lớn
        800,
        // Ma dược
        3000
    };
    /**
     * Price per material index, read by getPrice for category 10.
     */
    private short[] gemPrices = {
        60, 60, 60, 110, 110, 110, 160, 160, 160, 210, 210, 260,
        260, 310, 310, 888, 888, 888, 888, 888,
        888, 888, 888, 888, 888, 1
    };
    /**
     * Description per [category][index] for categories 0 to 8. Both branches of getDescription
     * read the same cell.
     */
    private String[][] descriptions = {
        {
            // Kiếm
            "Kiếm sắc", "Kiếm đồng", "Kiếm quý", "Kiếm gia", "Kiếm vàng",
            "Kiếm thuỷ", "Kiếm tộc", "Kiếm Mu"
        },
        {
            // Mũ
            "Hạn chế", "Mũ ấm", "Mũ hộ vệ", "Mũ sắt", "Mũ vàng",
            "Mũ chế", "Mũ thần", "Mũ chiến"
        },
        {
            // Áo
            "Áo thô", "Giáp nhẹ", "Áo cứng", "Áo khoá", "Giáp nhỏ",
            "Dát giáp", "Áo chúa", "Áo thần"
        },
        {
            // Thắt
            "Dây vải", "Đai thú", "Đai hộ vệ", "Đai thép",
            "Đai vàng",
            "Đai thiếc", "Đai tối", "Đai đen"
        },
        {
            // Quần
            "Cạp vải", "Cạp da", "Cạp mềm", "Cạp sắt", "Cạp tốt",
            "Cạp lụa", "Cạp hoả", "Cạp nhất"
        },
        {
            // Giầy
            "Giày đen", "Giày da", "Giày tốc", "Giày sắt", "Giày vàng",
            "Giày long", "Giày may", "Giày Mu"
        },
        {
            // Găng
            "Bao tay", "Bao da", "Bao sắt", "Bao bặc", "Bao lụa", "Bao long",
            "", "Găng sắt"
        },
        {
            // Vòng
            "Vòng sâu", "Vòng bặc", "Vòng dày", "Vòng ngọc", "Vòng cổ",
            "Vòng long", "Vòng sư", "Trang sức"
        },
        {
            // Nhẫn
            "Đồng nhẫn", "Nhẫn tinh", "Nhẫn rỗng", "Nhẫn vàng", "Nhẫn đá",
            "Nhẫn long", "Nhẫn ngọc", "Nhẫn lạ"
        }
    };
    /**
     * Category 11 descriptions by index, kept parallel to specialNames.
     */
    private String[] miscNames = {
        "Nhẫn lão", "Khoá", "Khoá", "Khoá", "Khoá",
        "Khoá", "Bức thư", "Giấy mời", "Ký hiệu", "Mật thư",
        "Biên giới", "Vật liệu", "Vật liệu", "Vật liệu", "Vật liệu",
        "Hoa sen", "Băng", "Di tích", "Ca ngợi", "Hạt nhân",
        "Gia thư", "Lão cá", "Nghi lễ", "Sương mù", "Quái vật",
        "Thuốc", "Giái độc", "Bầu rượu", "Lão già", "Bức tranh",
        "Lời mời", "Chuông", "Ăn xin", "Huy hiệu", "Vỗ mẹo",
        "Vỗ mẹo"
    };
    /**
     * Indexed [category][index]. Each entry holds ingredient one, its count, ingredient two and
     * its count, and the counts are strings parsed by the getIngredient*Count methods. Ingredient
     * names must equal a materialNames entry exactly for indexOfMaterial to resolve them. For
     * example, category 0, index 1 needs 5 of "Sắt " (material 4) and 3 of "Gỗ " (material 0).
     */
    private String[][][] recipeData = {
        // Kiếm
        {
            {"Gỗ ", "5", "Giấy ", "3"},
            {"Sắt ", "5", "Gỗ ", "3"},
            {"Đá ", "5", "Gỗ ", "4"},
            {"Vàng ", "6", "Ngọc ", "5"},
            {"Đồng ", "8", "Ngọc ", "5"},
            {"Đồng ", "10", "Kẽm ", "5"},
            {"Thiếc ", "12", "Đồng ", "8"},
            {"Đồng ", "15", "Thiếc ", "10"}
        },
        // Mũ
        {
            {"Giấy ", "5", "Vải ", "3"},
            {"Vải ", "5", "Gỗ ", "3"},
            {"Vải ", "5", "Bí kíp ", "4"},
            {"Đá ", "6", "Bí kíp ", "5"},
            {"Vàng ", "8", "Ngọc ", "5"},
            {"Thiếc ", "10", "Ngọc ", "5"},
            {"Thiếc ", "12", "Đồng ", "8"},
            {"Thiếc ", "15", "Sỏi ", "10"}
        },
        // Áo
        {
            {"Giấy ", "5", "Vải ", "3"},
            {"Vải ", "5", "Giấy ", "3"},
            {"Vải ", "5", "Sắt ", "4"},
            {"Đá ", "6", "Bí kíp ", "5"},
            {"Vàng ", "8", "Đá ", "5"},
            {"Thiếc ", "10", "Ngọc ", "5"},
            {"Sỏi ", "12", "Thiếc ", "8"},
            {"Sỏi ", "15", "Thiếc ", "10"}
        },
        {
            // Thắt
            {"Giấy ", "5", "Vải ", "3"},
            {"Vải ", "5", "Sắt ", "3"},
            {"Đá ", "5", "Vải ", "4"},
            {"Ngọc ", "6", "Đá ", "5"},
            {"Vàng ", "8", "Bạc ", "5"},
            {"Thiếc ", "10", "Kẽm ", "5"},
            {"Sỏi ", "12", "Thiếc ", "8"},
            {"Thiếc ", "15", "Đồng ", "10"}
        },
        {
            // Quần
            {"Giấy ", "5", "Vải ", "3"},
            {"Vải ", "5", "Sắt ", "3"},
            {"Vải ", "5", "Bí kíp ", "4"},
            {"Ngọc ", "6", "Đá ", "5"},
            {"Vàng ", "8", "Ngọc ", "5"},
            {"Thiếc ", "10", "Ngọc ", "5"},
            {"Thiếc ", "12", "Đồng ", "8"},
            {"Đồng ", "15", "Vàng ", "10"}
        },
        {
            // Giầy
            {"Giấy ", "5", "Vải ", "3"},
            {"Vải ", "5", "Gỗ ", "3"},
            {"Bí kíp ", "5", "Vải ", "4"},
            {"Đá ", "6", "Ngọc ", "5"},
            {"Vàng ", "8", "Ngọc ", "5"},
            {"Thiếc ", "10", "Thạch ", "5"},
            {"Thiếc ", "12", "Sỏi ", "8"},
            {"Sỏi ", "15", "Đồng ", "10"}
        },
        {
            // Găng
            {"Giấy ", "5", "Vải ", "3"},
            {"Vải ", "5", "Gỗ ", "3"},
            {"Đá ", "5", "Vải ", "4"},
            {"Ngọc ", "6", "Bí kíp ", "5"},
            {"Vàng ", "8", "Kẽm ", "5"},
            {"Thiếc ", "10", "Thạch ", "5"},
            {"Thiếc ", "12", "Đồng ", "8"},
            {"Thiếc ", "15", "Vàng ", "10"}
        },
        {
            // Vòng
            {"Cao Ly ", "5", "Sắt ", "3"},
            {"Ngọc ", "5", "Cao Ly ", "3"},
            {"Vàng ", "5", "Cao Ly ", "4"},
            {"Bạc ", "6", "Ngọc ", "5"},
            {"Kẽm ", "8", "Vàng ", "5"},
            {"Thiếc ", "10", "Thạch ", "5"},
            {"Thiếc ", "12", "Sỏi ", "8"},
            {"Thiếc ", "15", "Bạc ", "10"}
        },
        {
            // Nhẫn
            {"Sắt ", "5", "Giấy ", "3"},
            {"Cao Ly ", "5", "Sắt ", "3"},
            {"Ngọc ", "5", "Đá ", "4"},
            {"Vàng ", "6", "Bạc ", "5"},
            {"Thạch ", "8", "Kẽm ", "5"},
            {"Thiếc ", "10", "Thạch ", "5"},
            {"Thiếc ", "12", "Đồng ", "8"},
            {"Đồng ", "15", "Kẽm ", "10"}
        }
    };

    /**
     * Bonus names in groups of three strengths. Indexes are drawn by rollStatSlots and read by
     * getBonusName.
     */
    private String[] bonusNames = {
        "Vàng 1%", "Vàng 2%", "Vàng 3%",
        "Lan 1%", "Lan 2%", "Lan 3%",
        "40 HS", "55 HS", "70 HS",
        "40 BS", "55 BS", "70 BS",
        "40 hư hại", "55 hư hại", "70 hư hại",
        "50 tử sát", "75 tử sát", "95 tử sát",
        "MM 1%", "MM 2%", "MM 3%",
        "CM 40", "CM 70", "CM 90",
        "Đỡ 1", "Đỡ 2", "Đỡ 3",
        "Đỡ 1", "Đỡ 2", "Đỡ 3",
        "Huỷ 1%", "Huỷ 2%", "Huỷ 3%",
        "HK 1%", "HK 2%", "HK 3%",
        "Đồ hư 3", "Đồ hư 5", "Đồ hư 8",
        "1% Thủ", "2% Thủ", "3% Thủ",
        "1% mù", "2% mù", "3% mù",
        "1% LK", "2% LK", "3% LK",
        "Đỡ 1%", "Đỡ 2%", "Đỡ 3%",
        "1% né", "2% né", "3% né",
        "TH 1%", "TH 2%", "TH 3%",
        "1% TH", "2% TH", "3% TH",
        "Sát hại 3", "Sát hại 5", "Sát hại 7",
        "PH 1%", "PH 2%", "PH 3%",
        "2% KN", "5% KN", "8% KN"
    };
    /**
     * Static, so every ItemManager shares one array. Each fill*Details call overwrites all seven
     * rows, so the starting texts show only until the first fill.
     */
    public static String[] panelLabels = {
        "Tên", "Lớp:", "Hiệu lực", "Tăng 1", "Tăng 2",
        "Tăng 2", " "
    };
    /**
     * Colour for each panelLabels row, kept at the same length. It is an instance field, while
     * panelLabels is static.
     */
    public int[] panelColors = {
        0xFFFFFF, 0xFFFFFF, 0xFFFFFF, 0xFFFFFF, 0xFFFFFF,
        0xFFFFFF, 0xFFFFFF
    };
    /**
     * Length of the recent-items list, used by the constructor, newItemNames and pushNewItem.
     */
    public byte newItemCount = 4;
    /**
     * Depends on newItemCount being initialized first. Instance field initializers run in textual
     * order, so this line must stay below newItemCount.
     */
    public String[] newItemNames = new String[this.newItemCount];
    public static boolean globalFlag;
    public static boolean globalSwitch;

    /**
     * Returns null for category -1, which rollDrop uses to mean no drop. Otherwise it copies
     * attrCount entries from attributes, so a non-null array shorter than attrCount throws
     * ArrayIndexOutOfBoundsException. A null array gives -1 in every slot, which getBonusName
     * shows as a blank.
     */
    public Item createItem(int category, int index, int quantity, int grade, int[] attributes) {
        this.tempItem = new Item();
        if (category != -1) {
            this.tempItem.category = category;
            this.tempItem.index = index;
            this.tempItem.quantity = quantity;
            this.tempItem.grade = grade;
            // A fresh array, so later changes to the caller's attributes array do not reach the
            // item.
            this.tempItem.attributes = new int[this.attrCount];
            for (int i = 0; i < this.attrCount; i++) {
                if (attributes != null) {
                    this.tempItem.attributes[i] = attributes[i];
                } else {
                    this.tempItem.attributes[i] = -1;
                }
            }
        } else {
            // Also clears tempItem, so the field does not keep the previous item after a no-drop
            // call.
            this.tempItem = null;
        }
        return this.tempItem;
    }

    /**
     * Places an item in the first free bag slot, or stacks it for categories 9 and 10, up to
     * stackLimit per stack. When isBagFull reports no room, the "Ba lô đầy" alert is shown and the
     * item is not stored. A null item is ignored before any flag update.
     */
    public void addItem(Item item) {
        int i;
        if (item == null) {
            return;
        }
        // Categories above 12 or below 0 match no case and are neither stored nor reported; only
        // the flag refresh at the end runs.
        switch (item.category) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // For these categories isBagFull returns false only when an empty slot exists, so
                // the loop below always finds one.
                if (this.isBagFull(item)) {
                    DialogState.type = 8;
                    DialogState.message = "Ba lô đầy";

                } else {
                    for (i = 0; i < this.bagCapacity; i++) {
                        if (this.bag[i] == null) {
                            this.bag[i] = item;
                            // Clearing the local reference marks the item as stored. The stack
                            // branch below relies on the same convention.
                            item = null;
                            break;
                        }

                    }
                }
                break;
            case 9:
            case 10:
                if (this.isBagFull(item)) {
                    DialogState.type = 8;
                    DialogState.message = "Ba lô đầy";

                } else {
                    // Top up the first stack of the same item that still has room
                    for (i = 0; i < this.bagCapacity; i++) {
                        // A stack qualifies only with the same category and index and a quantity
                        // below stackLimit. Full stacks are skipped, and only the first open stack
                        // is topped up.
                        if (this.bag[i] != null && item.category == this.bag[i].category && item.index == this.bag[i].index && this.bag[i].quantity < this.stackLimit) {
                            if (this.bag[i].quantity + item.quantity <= this.stackLimit) {
                                this.bag[i].quantity += item.quantity;
                                item = null;
                                break;
                            }

                            // Example with stackLimit 20: a stack of 15 and an incoming 8 do not
                            // fit together, so room is 5. The stack becomes 20, and the incoming
                            // item keeps 3 for the empty-slot loop below.
                            byte room = (byte) (this.stackLimit - this.bag[i].quantity);
                            this.bag[i].quantity = this.stackLimit;
                            item.quantity -= room;
                            break;
                        }

                    }

                    // If the item was fully merged, item is already null, and this loop only
                    // writes null into an empty slot, which changes nothing. Otherwise the item or
                    // its remainder takes the first empty slot.
                    for (i = 0; i < this.bagCapacity; i++) {
                        if (this.bag[i] == null) {
                            this.bag[i] = item;
                            item = null;
                            break;
                        }

                    }
                    // The overflow of a topped-up stack found no empty slot: the bag is full
                    if (item != null) {
                        DialogState.type = 8;
                        DialogState.message = "Ba lô đầy";
                    }
                }
                break;
            case 11:
                if (this.isBagFull(item)) {
                    DialogState.type = 8;
                    DialogState.message = "Ba lô đầy";

                } else {
                    for (i = 0; i < this.bagCapacity; i++) {
                        if (this.bag[i] == null) {
                            this.bag[i] = item;
                            item = null;
                            break;
                        }

                    }
                }
                break;
            case 12:
                // Gold is added only while the total stays at or below 9999999. Above that,
                // nothing is added and no alert is set. isBagFull is not consulted because money
                // never takes a bag slot.
                if (GameCanvas.instance.hero.gold + item.quantity <= 9999999) {
                    GameCanvas.instance.hero.addGold(item.quantity);
                    item = null;
                }
        }
        // Runs on every non-null path, including failed adds, so the two potion flags match the
        // bag after any call.
        this.updatePotionFlags();
    }

    /**
     * Pill indexes 0 to 4 set hasHpPotion and 5 to 9 set hasManaPotion, the same split
     * getAttributeKind uses for health and mana.
     */
    public void updatePotionFlags() {
        // Both flags are cleared first, so a bag with no potions ends with both false.
        this.hasHpPotion = false;
        this.hasManaPotion = false;
        for (int i = 0; i < this.bagCapacity; i++) {
            if (this.bag[i] != null && this.bag[i].category == 9) {
                // Any pill index above 4 counts as mana, including indexes beyond the ten names.
                if (this.bag[i].index <= 4) {
                    this.hasHpPotion = true;
                } else {
                    this.hasManaPotion = true;
                }
            }

        }
    }

    public void useHpPotion() {
        for (int i = 0; i < this.bagCapacity; i++) {
            // Takes the first health potion from the lowest slot.
            if (this.bag[i] != null && this.bag[i].category == 9 && this.bag[i].index <= 4) {
                // consumeOne clears the slot at cursor when the stack reaches zero, so cursor must
                // point at this slot before the call.
                this.cursor = i;
                this.consumeOne(this.bag[i]);
                this.cursor = -1;
                break;
            }

        }
    }

    public boolean checkHpPotion() {
        boolean found = false;
        for (int i = 0; i < this.bagCapacity; i++) {
            if (this.bag[i] != null && this.bag[i].category == 9 && this.bag[i].index <= 4) {
                found = true;
                break;
            }

        }

        // The assignment both stores the result in hasHpPotion and returns it, so callers also get
        // the flag refreshed.
        return this.hasHpPotion = found;
    }

    public void useManaPotion() {
        for (int i = 0; i < this.bagCapacity; i++) {
            // Any pill index above 4 is treated as mana, matching updatePotionFlags.
            if (this.bag[i] != null && this.bag[i].category == 9 && this.bag[i].index > 4) {
                this.cursor = i;
                this.consumeOne(this.bag[i]);
                this.cursor = -1;
                break;
            }

        }
    }

    public boolean checkManaPotion() {
        boolean found = false;
        for (int i = 0; i < this.bagCapacity; i++) {
            if (this.bag[i] != null && this.bag[i].category == 9 && this.bag[i].index > 4) {
                found = true;
                break;
            }

        }

        // As in checkHpPotion, the result is stored in hasManaPotion and returned.
        return this.hasManaPotion = found;
    }

    public void useBagSlot(int slot) {
        // Slots outside the bag and empty slots skip the switch, but the HUD is still refreshed
        // below.
        if (slot >= 0 && slot < this.bag.length && this.bag[slot] != null) {
            switch (this.bag[slot].category) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:

                    // The stat change is applied before the swap, while slots still holds the item
                    // being replaced. After the swap, slots would already hold the new item, and
                    // the old value could no longer be removed.
                    this.applyStatChange(this.slots[this.bag[slot].category], this.bag[slot]);

                    if (this.slots[this.bag[slot].category] == null) {
                        this.slots[this.bag[slot].category] = this.bag[slot];
                        this.bag[slot] = null;

                    } else {
                        // The replaced item goes back into the same bag slot, so equipping never
                        // needs a free slot.
                        Item previous = this.slots[this.bag[slot].category];
                        this.slots[this.bag[slot].category] = this.bag[slot];
                        this.bag[slot] = previous;
                    }
                    break;
                case 9:
                    // consumeOne clears by cursor, so emptying the last potion
                    // here removes the slot only when the cursor already equals slot.
                    this.consumeOne(this.bag[slot]);
                    break;
                case 10:
                    DialogState.type = 8;
                    DialogState.message = "Không thể dùng";
                    break;
                case 11:
                    DialogState.type = 8;
                    DialogState.message = "Không thể dùng";
                    break;
            }
        }
        // Slot 0 holds the category 0 item, so the HUD follows that slot after every call, even
        // when nothing changed.
        this.updateHud(this.slots[0]);

    }

    public void updateHud(Item item) {
        if (item != null) {
            // Each channel comes from passing the same getColor value to Rng.red, Rng.green and
            // Rng.blue.
            GameCanvas.instance.colorRed = Rng.red(this.getColor(item));
            GameCanvas.instance.colorGreen = Rng.green(this.getColor(item));
            GameCanvas.instance.colorBlue = Rng.blue(this.getColor(item));
            // gridSize is 3 plus the item index capped at 3. Index 2 gives 5, and any index of 3
            // or more gives 6.
            GameCanvas.instance.gridSize = 3 + (item.index > 3 ? 3 : item.index);

        } else {
            // With nothing equipped, the colour channels go to 0xFF and gridSize goes to 1.
            GameCanvas.instance.colorRed = 0xFF;
            GameCanvas.instance.colorGreen = 0xFF;
            GameCanvas.instance.colorBlue = 0xFF;
            GameCanvas.instance.gridSize = 1;

        }

    }

    /**
     * Only the new item's kind is checked. That is enough when both items come from the same slots
     * entry and so share a category, as in useBagSlot. Kinds 3, 4 and 0 change nothing.
     */
    public void applyStatChange(Item oldItem, Item newItem) {
        if (oldItem == null) {
            if (this.getAttributeKind(newItem) == 1) {
                GameCanvas.instance.hero.addAttack(this.getStatValue(newItem));

            } else if (this.getAttributeKind(newItem) == 2) {
                GameCanvas.instance.hero.addDefense(this.getStatValue(newItem));
            }

        } else if (this.getAttributeKind(newItem) == 1) {
            // Example: replacing an item worth 20 attack with one worth 34 first adds -20 and then
            // 34, a net change of 14.
            GameCanvas.instance.hero.addAttack(-this.getStatValue(oldItem));
            GameCanvas.instance.hero.addAttack(this.getStatValue(newItem));

        } else if (this.getAttributeKind(newItem) == 2) {
            GameCanvas.instance.hero.addDefense(-this.getStatValue(oldItem));
            GameCanvas.instance.hero.addDefense(this.getStatValue(newItem));
        }

    }

    /**
     * Reverses what applyStatChange added for a single item; null is ignored.
     */
    public void removeStat(Item item) {
        if (item == null) {
            return;
        }

        if (this.getAttributeKind(item) == 1) {
            GameCanvas.instance.hero.addAttack(-this.getStatValue(item));

        } else if (this.getAttributeKind(item) == 2) {
            GameCanvas.instance.hero.addDefense(-this.getStatValue(item));
        }

    }

    public void consumeOne(Item item) {
        // Kind 3 restores health and kind 4 restores mana, by the getStatValue amount. Any other
        // kind is only decremented below.
        if (this.getAttributeKind(item) == 3) {
            GameCanvas.instance.hero.addHp(this.getStatValue(item));

        } else if (this.getAttributeKind(item) == 4) {
            GameCanvas.instance.hero.addMana(this.getStatValue(item));
        }

        // Decrements before the check, so a stack of 1 reaches 0 and is cleared.
        item.quantity--;
        if (item.quantity <= 0) {
            // This clears the slot at cursor, not the slot the item was found in.
            // Callers must set cursor to the item's slot first, or an emptied stack stays
            // in the bag with quantity 0.
            this.clearSlot(this.cursor);
        }
        this.updatePotionFlags();
    }

    public void clearSlot(int slot) {
        if (slot >= 0 && slot < this.bag.length && this.bag[slot] != null) {
            // The quantity is zeroed before the slot is emptied, so any other reference to the
            // same Item also sees 0.
            this.bag[slot].quantity = 0;
            this.bag[slot] = null;
        }
        // The potion flags are rechecked whether or not anything was removed.
        this.checkHpPotion();
        this.checkManaPotion();
    }

    // Returns true when the item cannot be placed in the bag
    public boolean isBagFull(Item item) {
        // Any empty slot means the item fits, whatever its category.
        for (int i = 0; i < this.bagCapacity; i++) {
            if (this.bag[i] == null) {
                GameCanvas.instance.bagFull = false;
                return false;
            }

        }

        // With no empty slot, categories below 9 (negative values included) and category 11 cannot
        // be placed, because they do not stack.
        if (item.category < 9 || item.category == 11) {
            GameCanvas.instance.bagFull = true;
            return true;
        }

        // Catches category 12 and above, leaving only 9 and 10 for the stack search.
        if (item.category != 9 && item.category != 10) {
            GameCanvas.instance.bagFull = true;
            return true;
        }

        for (int i = 0; i < this.bagCapacity;
                i++) {
            // An open stack of the same item means at least part of the item fits. This returns
            // false even when the remainder will not fit, and addItem then reports that remainder
            // itself.
            if (this.bag[i] != null && item.category == this.bag[i].category && item.index == this.bag[i].index && this.bag[i].quantity < this.stackLimit) {
                GameCanvas.instance.bagFull = false;
                return false;
            }

        }

        // Every return also records the answer in GameCanvas.instance.bagFull.
        GameCanvas.instance.bagFull = true;
        return true;
    }

    /**
     * Returns null for categories outside 0 to 12, and an index outside the matching array throws
     * ArrayIndexOutOfBoundsException. Money shows its quantity followed by " V" instead of a
     * stored name.
     */
    public String getName(Item item) {
        String name = null;
        switch (item.category) {
            case 0: // Weapons and Armor
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                name = this.itemNames[item.category][item.index];
                break;
            case 9: // Pills
                name = this.pillNames[item.index];
                break;
            case 10: // Materials and Books
                name = this.materialNames[item.index];
                break;
            case 11: // Miscellaneous
                name = this.specialNames[item.index];
                break;
            case 12:
                // Money
                name = item.quantity + " V";
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * Like getName, but equipment below the last index gets prefixNames[grade] in front of its
     * name, so the grade must be 0 to 4 for those items.
     */
    public String getFullName(Item item) {
        String fullName = null;
        switch (item.category) {
            case 0: // Weapons and Armor
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                if (item.index < this.itemNames[item.category].length - 1) {
                    fullName = this.prefixNames[item.grade] + this.itemNames[item.category][item.index];
                } else {
                    fullName = this.itemNames[item.category][item.index];
                }
                break;
            case 9: // Pills
                fullName = this.pillNames[item.index];
                break;
            case 10: // Materials and Books
                fullName = this.materialNames[item.index];
                break;
            case 11: // Miscellaneous
                fullName = this.specialNames[item.index];
                break;
            case 12: // Money
                // Without a break this case falls into default, which only breaks, so the result
                // is the same.
                fullName = item.quantity + " V";
            default:
                break;
        }
        return fullName;
    }

    /**
     * Equipment below the last index is coloured by grade, and the last index is always green. A
     * grade outside 0 to 4 keeps the default white.
     */
    public int getColor(Item item) {
        int color = 0xFFFFFF; // Default white color
        switch (item.category) {
            case 0: // Weapons and Armor
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                if (item.index < this.itemNames[item.category].length - 1) {
                    switch (item.grade) {
                        case 0:
                            color = 0x00FFFF; // Cyan
                            break;
                        case 1:
                            color = 0x0000FF; // Blue
                            break;
                        case 2:
                            color = 0xFF0000; // Red
                            break;
                        case 3:
                            color = 0xFF00FF; // Magenta
                            break;
                        case 4:
                            color = 0xF89800; // Orange
                            break;
                        default:
                            break;
                    }
                } else {
                    color = 0x00FF00; // Green
                }
                break;
            case 9: // Pills
                // Splits at pillNames.length / 2 = 5: indexes 0 to 4 are green and 5 to 9 are
                // blue.
                if (item.index < this.pillNames.length / 2) {
                    color = 0x00FF00; // Green
                } else {
                    color = 0x0000FF; // Blue
                }
                break;
            case 10: // Materials and Books
                color = 0xFFFF00; // Yellow
                break;
            case 11: // Miscellaneous
                color = 0xFF0033; // Pink
                break;
            case 12: // Money
                color = 0xFFFF00; // Yellow
                break;
            default:
                break;
        }
        return color;
    }

    /**
     * Returns 0 for categories 10 and above and for negative categories. Both equipment branches
     * read the same statValues cell, so the result depends only on category, index and grade, and
     * a grade above 4 throws.
     */
    public int getStatValue(Item item) {
        short statValue = 0;
        switch (item.category) {
            case 0: // Weapons and Armor
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                if (item.index < this.itemNames[item.category].length - 1) {
                    statValue = this.statValues[item.category][item.index][item.grade];
                } else {
                    statValue = this.statValues[item.category][item.index][item.grade];
                }
                break;
            case 9: // Pills
                statValue = this.potionValues[item.index];
                break;
            default:
                break;
        }
        return statValue;
    }

    /**
     * The kind indexes attributeNames and decides which hero stat applyStatChange, removeStat and
     * consumeOne change. Kind 1 (attack) covers categories 0, 7 and 8, kind 2 (defense) covers 1
     * to 6, kinds 3 and 4 are health and mana pills, and 0 covers everything else.
     */
    public int getAttributeKind(Item item) {
        int category;
        switch (item.category) {
            case 0: // Weapon, bracelet, ring
            case 7:
            case 8:
                category = 1; // Attack
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                category = 2; // Defense
                break;
            case 9: // Pills
                // Index 4 is the last health pill, the same split updatePotionFlags uses.
                if (item.index <= 4) {
                    category = 3; // Health potions
                } else {
                    category = 4; // Mana potions
                }
                break;
            case 10: // Materials and Books
            case 11: // Miscellaneous
            case 12: // Money
                category = 0; // No attribute
                break;
            default:
                category = 0;
                break;
        }
        return category;
    }

    /**
     * Example: a category 3 item has kind 2, so this returns attributeNames[2].
     */
    public String getAttributeName(Item item) {
        return this.attributeNames[this.getAttributeKind(item)];
    }

    /**
     * Categories 11 and 12 need level 1, and unknown categories return 0.
     */
    public byte getLevel(Item item) {
        byte level = 0;
        switch (item.category) {
            case 0: // Weapons and Armor
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // Example: category 4, index 3 requires level 30; indexes 6 and 7 both need 60.
                level = this.requiredLevels[item.category][item.index];
                break;
            case 9: // Pills
                level = this.potionLevelReq[item.index];
                break;
            case 10: // Materials and Books
                level = this.gemLevels[item.index];
                break;
            case 11: // Miscellaneous
                level = 1;
                break;
            case 12: // Money
                level = 1;
                break;
            default:
                break;
        }
        return level;
    }

    /**
     * Money and unknown categories cost 0. Prices come straight from the tables as shorts, with no
     * scaling.
     */
    public short getPrice(Item item) {
        short price = 0;
        switch (item.category) {
            case 0: // Weapons and Armor
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                if (item.index < this.itemNames[item.category].length - 1) {
                    price = this.sellPrices[item.category][item.index];
                } else {
                    // Example: category 0, index 7 fails the test against 8 - 1 = 7 and reads
                    // sellPrices[0][6], which is 8670.
                    price = this.sellPrices[item.category][item.index - 1];
                }
                break;
            case 9: // Pills
                price = this.potionPrices[item.index];
                break;
            case 10: // Materials and Books
                price = this.gemPrices[item.index];
                break;
            case 11: // Miscellaneous
                price = 0;
                break;
            default:
                break;
        }
        return price;
    }

    /**
     * Money and unknown categories return null.
     */
    public String getDescription(Item item) {
        String description = null;
        switch (item.category) {
            case 0: // Weapons and Armor
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                if (item.index < this.itemNames[item.category].length - 1) {
                    description = this.descriptions[item.category][item.index];
                } else {
                    description = this.descriptions[item.category][item.index];
                }
                break;
            case 9: // Pills
                if (item.index < this.pillNames.length / 2) {
                    // The amount comes from getStatValue, so index 0 shows 150 and index 5 shows
                    // 80.
                    description = "Phục hồi" + this.getStatValue(item) + "Sinh lực";
                } else {
                    description = "Phục hồi" + this.getStatValue(item) + "Nội lực";
                }
                break;
            case 10: // Materials and Books
                // Material indexes 0 to 14, 15 to 19, and 20 and above each get a different fixed
                // label.
                if (item.index < 15) {
                    description = "Vật phẩm";
                } else if (item.index < 20) {
                    description = "Kho báu";
                } else {
                    description = "Chìa khóa";
                }
                break;
            case 11: // Miscellaneous
                description = this.miscNames[item.index];
                break;
            default:
                break;
        }
        return description;
    }

    /* Recipe columns:
     0: First recipe ingredient
     1: Quantity of first ingredient
     2: Second recipe ingredient
     3: Quantity of second ingredient
     */
    public String getIngredientOne(Item item) {
        // Only categories 0 to 8 have recipes; category 9 or above throws
        // ArrayIndexOutOfBoundsException.
        return this.recipeData[item.category][item.index][0];
    }

    public int getIngredientOneCount(Item item) {
        // The stored string is parsed on each call, and a non-numeric entry would throw
        // NumberFormatException.
        return Integer.parseInt(this.recipeData[item.category][item.index][1]);
    }

    public String getIngredientTwo(Item item) {
        return this.recipeData[item.category][item.index][2];
    }

    public int getIngredientTwoCount(Item item) {
        return Integer.parseInt(this.recipeData[item.category][item.index][3]);
    }

    /**
     * Linear search by exact string equality; for example, "Sắt " returns 4. A name with no match
     * returns -1 on the last iteration. The final return of 0 is reached only when materialNames
     * is empty. A null name throws NullPointerException.
     */
    public int indexOfMaterial(String name) {
        int index = 0;
        for (int i = 0; i < materialNames.length; i++) {
            if (name.equals(materialNames[i])) {
                return i;
            } else if (i == materialNames.length - 1 && !name.equals(materialNames[i])) {
                return -1;
            }
        }
        return index;
    }

    /**
     * Builds a category 10 Item for one recipe ingredient. componentNum 1 or 2 picks the
     * ingredient, and the quantity is the recipe count. Example: category 0, index 1 with
     * componentNum 1 gives material 4 with quantity 5. Any other componentNum gives index 0 and
     * quantity 0. The result has the category, index and quantity that hasEnoughItems and
     * consumeItem read.
     */
    public Item craft(Item item, int componentNum) {
        int materialIndex = 0;
        int materialCount = 0;
        // Materials carry no bonuses, so every slot is -1.
        int[] attributes = new int[this.attrCount];
        for (int i = 0; i < this.attrCount; i++) {
            attributes[i] = -1;
        }
        switch (componentNum) {
            case 1:
                materialIndex = indexOfMaterial(getIngredientOne(item));
                materialCount = getIngredientOneCount(item);
                break;
            case 2:
                materialIndex = indexOfMaterial(getIngredientTwo(item));
                materialCount = getIngredientTwoCount(item);
                break;
        }
        return this.createItem(10, materialIndex, materialCount, 0, attributes);
    }

    /**
     * Sums matching stacks in slot order and returns as soon as the total reaches item.quantity.
     * Example: stacks of 20 and 7 against a need of 25 give 20, then 27, so the result is true. A
     * required quantity of 0 or less is true only when at least one matching stack exists.
     */
    public boolean hasEnoughItems(Item item) {
        int quantity = 0;
        for (int i = 0; i < this.bagCapacity; i++) {
            if (this.bag[i] != null && this.bag[i].category == item.category && this.bag[i].index == item.index) {
                quantity += this.bag[i].quantity;
                if (quantity >= item.quantity) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Takes from matching stacks in slot order and empties slots that reach 0. Example: taking 25
     * from stacks of 20 and 7 clears the first slot, leaves 5 to take, and the second stack ends
     * at 2. If the bag holds less than needed, every matching stack is removed and the loop ends
     * without error.
     */
    public void consumeItem(Item item) {
        int quantity = item.quantity;
        for (int i = 0; i < this.bagCapacity; i++) {
            if (this.bag[i] != null && this.bag[i].category == item.category && this.bag[i].index == item.index) {
                if (quantity >= this.bag[i].quantity) {
                    quantity -= this.bag[i].quantity;
                    this.bag[i].quantity = 0;
                } else {
                    this.bag[i].quantity -= quantity;
                    quantity = 0;
                }
                if (this.bag[i].quantity <= 0) {
                    this.bag[i] = null;
                }
                // Stops at the first stack that completes the amount, so later stacks are
                // untouched.
                if (quantity <= 0) {
                    return;
                }
            }
        }
    }

    // Yields one randomly chosen ingredient of the item's recipe
    public Item dismantle(Item source) {
        if (source == null) {
            return null;
        }

        int[] attributes;
        byte category = 10;
        int index;
        // A draw below 50 picks ingredient one; otherwise ingredient two.
        if (Rng.nextInt(100) < 50) {
            index = this.indexOfMaterial(this.getIngredientOne(source));
        } else {
            index = this.indexOfMaterial(this.getIngredientTwo(source));
        }
        // The result is always one unit of grade 0 with no bonuses. A null source returns null
        // before any random draw.
        byte quantity = 1;
        byte grade = 0;
        attributes = new int[this.attrCount];
        for (int i = 0; i < this.attrCount; i++) {
            attributes[i] = -1;
        }
        return this.createItem(category, index, quantity, grade, attributes);
    }

    /**
     * -1 marks an empty bonus slot and gives " ". Any other value must be a valid bonusNames
     * index, or the lookup throws.
     */
    public String getBonusName(int bonus) {
        String name;

        if (bonus != -1) {
            String[] names = this.bonusNames;
            name = names[bonus];
        } else {
            name = " ";
        }

        return name;
    }

    /**
     * Grade g fills the first g bonus slots with a random bonusNames index and sets the rest to
     * -1. With attrCount 3, grade 4 fills the same three slots as grade 3. The same bonus can be
     * rolled into two slots. A grade outside 0 to 4 leaves the Java default 0 in every slot, which
     * getBonusName shows as the first bonus name.
     */
    public int[] rollStatSlots(int grade) {
        int[] rolled = new int[this.attrCount];

        for (int slot = 0; slot < this.attrCount; slot++) {
            switch (grade) {
                case 0:
                    rolled[slot] = -1;
                    break;
                case 1:
                    if (slot <= 0) {
                        rolled[slot] = Rng.nextInt(this.bonusNames.length);
                    } else {
                        rolled[slot] = -1;
                    }
                    break;
                case 2:
                    if (slot <= 1) {
                        rolled[slot] = Rng.nextInt(this.bonusNames.length);
                    } else {
                        rolled[slot] = -1;
                    }
                    break;
                case 3:
                    if (slot <= 2) {
                        rolled[slot] = Rng.nextInt(this.bonusNames.length);
                    } else {
                        rolled[slot] = -1;
                    }
                    break;
                case 4:
                    if (slot <= 3) {
                        rolled[slot] = Rng.nextInt(this.bonusNames.length);
                    } else {
                        rolled[slot] = -1;
                    }
            }
        }

        return rolled;
    }

    /**
     * Category 12 and unknown categories leave the panel as it was, and null is ignored.
     */
    public void fillDetails(Item item) {
        if (item == null) {
            return;
        }

        switch (item.category) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                this.fillWeaponDetails(item);
                break;
            case 9:
                this.fillPillDetails(item);
                break;
            case 10:
                this.fillMaterialDetails(item);
                break;
            case 11:
                this.fillMiscDetails(item);
                break;
        }
    }

    public void fillWeaponDetails(Item item) {
        // Writes every row of the static panelLabels and the matching panelColors entry, so
        // panelColors must be at least as long as panelLabels. The default case runs only if
        // panelLabels grows beyond seven entries.
        for (int row = 0; row < this.panelLabels.length; row++) {
            switch (row) {
                case 0:
                    this.panelLabels[row] = this.getFullName(item);
                    this.panelColors[row] = this.getColor(item);
                    break;
                case 1:
                    this.panelLabels[row] = "Cấp độ :" + this.getLevel(item);
                    // The level row is white when hero.baseLevel meets the requirement and red
                    // otherwise.
                    if (GameCanvas.instance.hero.baseLevel >= this.getLevel(item)) {
                        this.panelColors[row] = 0xFFFFFF;
                    } else {
                        this.panelColors[row] = 0xFF0000;
                    }
                    break;
                case 2:
                    this.panelLabels[row] = this.getAttributeName(item) + ":" + this.getStatValue(item);
                    this.panelColors[row] = 0xFFFFFF;
                    break;
                case 3:
                    // Bonus rows 3, 4 and 5 show attributes[0], [1] and [2] once the grade reaches
                    // 1, 2 and 3; below that they show a fixed grey label. This matches
                    // rollStatSlots, which fills the first grade slots.
                    if (item.grade >= 1) {
                        this.panelColors[row] = 0x00FF00;
                        this.panelLabels[row] = "+" + this.getBonusName(item.attributes[0]);
                    } else {
                        this.panelColors[row] = 0xC6C6C6;
                        this.panelLabels[row] = "Vũ khí";
                    }
                    break;
                case 4:
                    if (item.grade >= 2) {
                        this.panelColors[row] = 0x00FF00;
                        this.panelLabels[row] = "+" + this.getBonusName(item.attributes[1]);
                    } else {
                        this.panelColors[row] = 0xC6C6C6;
                        this.panelLabels[row] = "Vũ khí";
                    }
                    break;
                case 5:
                    if (item.grade >= 3) {
                        this.panelColors[row] = 0x00FF00;
                        this.panelLabels[row] = "+" + this.getBonusName(item.attributes[2]);
                    } else {
                        this.panelColors[row] = 0xC6C6C6;
                        this.panelLabels[row] = "Vũ khí";
                    }
                    break;
                case 6:
                    // The price row uses getPrice, so for the last equipment index it shows the
                    // price stored for the previous index.
                    this.panelLabels[row] = "Giá:" + this.getPrice(item) + " V";
                    this.panelColors[row] = 0xFFFF00;
                    break;
                default:
                    this.panelLabels[row] = ".";
                    this.panelColors[row] = 0xC6C6C6;
                    break;
            }
        }
    }

    /**
     * Same layout as fillWeaponDetails, but row 2 joins the attribute name and value with "+", and
     * rows 3 to 5 are fixed texts.
     */
    public void fillPillDetails(Item item) {
        for (int row = 0; row < this.panelLabels.length; row++) {
            switch (row) {
                case 0:
                    this.panelLabels[row] = this.getFullName(item);
                    this.panelColors[row] = this.getColor(item);
                    break;
                case 1:
                    this.panelLabels[row] = "Cấp độ :" + this.getLevel(item);
                    if (GameCanvas.instance.hero.baseLevel >= this.getLevel(item)) {
                        this.panelColors[row] = 0xFFFFFF;
                    } else {
                        this.panelColors[row] = 0xFF0000;
                    }
                    break;
                case 2:
                    this.panelLabels[row] = this.getAttributeName(item) + "+" + this.getStatValue(item);
                    this.panelColors[row] = 0xFFFFFF;
                    break;
                case 3:
                    this.panelColors[row] = 0xC6C6C6;
                    this.panelLabels[row] = "Vật phẩm";
                    break;
                case 4:
                    this.panelColors[row] = 0xC6C6C6;
                    this.panelLabels[row] = "";
                    break;
                case 5:
                    this.panelColors[row] = 0xC6C6C6;
                    this.panelLabels[row] = "";
                    break;
                case 6:
                    this.panelLabels[row] = "Giá:" + this.getPrice(item) + " V";
                    this.panelColors[row] = 0xFFFF00;
                    break;
                default:
                    this.panelLabels[row] = ".";
                    this.panelColors[row] = 0xC6C6C6;
                    break;
            }
        }
    }

    /**
     * Row 2 shows a fixed label in the item colour, and row 3 shows the range-based description
     * from getDescription.
     */
    public void fillMaterialDetails(Item item) {
        for (int row = 0; row < this.panelLabels.length; row++) {
            switch (row) {
                case 0:
                    this.panelLabels[row] = this.getFullName(item);
                    this.panelColors[row] = this.getColor(item);
                    break;
                case 1:
                    this.panelLabels[row] = "Cấp độ :" + this.getLevel(item);
                    if (GameCanvas.instance.hero.baseLevel >= this.getLevel(item)) {
                        this.panelColors[row] = 0xFFFFFF;
                    } else {
                        this.panelColors[row] = 0xFF0000;
                    }
                    break;
                case 2:
                    this.panelLabels[row] = "Đồ ép";
                    this.panelColors[row] = this.getColor(item);
                    break;
                case 3:
                    this.panelColors[row] = 0xFFFFFF;
                    this.panelLabels[row] = this.getDescription(item);
                    break;
                case 4:
                    this.panelColors[row] = 0xC6C6C6;
                    this.panelLabels[row] = "";
                    break;
                case 5:
                    this.panelColors[row] = 0xC6C6C6;
                    this.panelLabels[row] = "";
                    break;
                case 6:
                    this.panelLabels[row] = "Giá:" + this.getPrice(item) + " V";
                    this.panelColors[row] = 0xFFFF00;
                    break;
                default:
                    this.panelLabels[row] = ".";
                    this.panelColors[row] = 0xC6C6C6;
                    break;
            }
        }
    }

    /**
     * Row 3 shows the miscNames entry for the item's index, and row 6 shows a fixed text in place
     * of a price.
     */
    public void fillMiscDetails(Item item) {
        for (int row = 0; row < this.panelLabels.length; row++) {
            switch (row) {
                case 0:
                    this.panelLabels[row] = this.getFullName(item);
                    this.panelColors[row] = this.getColor(item);
                    break;
                case 1:
                    this.panelLabels[row] = "Cấp độ :" + this.getLevel(item);
                    if (GameCanvas.instance.hero.baseLevel >= this.getLevel(item)) {
                        this.panelColors[row] = 0xFFFFFF;
                    } else {
                        this.panelColors[row] = 0xFF0000;
                    }
                    break;
                case 2:
                    this.panelLabels[row] = "Mục lục";
                    this.panelColors[row] = this.getColor(item);
                    break;
                case 3:
                    this.panelColors[row] = 0xFFFFFF;
                    this.panelLabels[row] = this.getDescription(item);
                    break;
                case 4:
                    this.panelColors[row] = 0xC6C6C6;
                    this.panelLabels[row] = "";
                    break;
                case 5:
                    this.panelColors[row] = 0xC6C6C6;
                    this.panelLabels[row] = "";
                    break;
                case 6:
                    this.panelLabels[row] = "Để bán";
                    this.panelColors[row] = 0xFFFF00;
                    break;
                default:
                    this.panelLabels[row] = ".";
                    this.panelColors[row] = 0xC6C6C6;
                    break;
            }
        }
    }

    /**
     * Picks a drop by monster.kind and returns it through createItem, or null when the category
     * ends as -1. Kinds 5 to 8 try equipment, and kinds 13 and 14 give money or a potion. Any
     * other kind first chooses money, or a second draw among equipment, potion and money.
     */
    public Item rollDrop(Monster monster) {
        int category = 0;
        int index = 0;
        int quantity = 0;
        int grade = 0;
        int[] attributes = new int[this.attrCount];
        for (int i = 0; i < this.attrCount; i++) {
            attributes[i] = -1;
        }

        switch (monster.kind) {
            case 5:
            case 6:
            case 7:
            case 8:
                // Every value 0 to 8 matches a case, so default is reached only if Rng.nextInt
                // returns a value outside that range.
                category = Rng.nextInt(9);
                switch (category) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        // A draw below 1 out of 1000 gives the last index, 7, with a grade drawn
                        // with bound prefixNames.length, which is 5.
                        if (Rng.nextInt(1000) < 1) { // Last item of the row
                            index = this.itemNames[0].length - 1;
                            quantity = 1;
                            grade = Rng.nextInt(this.prefixNames.length);
                        } else {
                            // Normal drops draw the index with bound 7, which leaves out the last
                            // index.
                            index = Rng.nextInt(this.itemNames[0].length - 1);
                            quantity = 1;
                            // Draws below 20, 60, 94, 98 and 100 give grades 0 to 4 in turn.
                            int rarity = Rng.nextInt(100);
                            if (rarity < 20) { // Normal 20%
                                grade = 0;
                            } else if (rarity < 60) { // Good 40%
                                grade = 1;
                            } else if (rarity < 94) { // Very Good 34%
                                grade = 2;
                            } else if (rarity < 98) { // Excellent 4%
                                grade = 3;
                            } else if (rarity < 100) { // Legendary 2%
                                grade = 4;
                            }
                        }
                        // Bonus slots follow the grade, so a grade 2 drop gets two bonuses and one
                        // -1.
                        attributes = rollStatSlots(grade);
                        break;
                    default:
                        category = -1;
                        break;
                }
                return this.createItem(category, index, quantity, grade, attributes);
            case 13:
                int dropChance = Rng.nextInt(100);
                if (dropChance < 45) { // 45%
                    category = 12;
                    index = 0;
                    // Money is level * 4 plus a draw bounded by the level, and level 0 uses bound
                    // 1 instead of 0. Example: level 10 gives 40 plus a draw with bound 10.
                    quantity = monster.level * 4 + Rng.nextInt(monster.level == 0 ? 1 : monster.level);
                    grade = 0;
                } else { // 55%
                    category = 9;
                    // A draw of 0 picks a health pill; otherwise it picks a mana pill at the same
                    // tier, offset by 5.
                    dropChance = Rng.nextInt(2); // health or mana potion
                    // Higher levels widen the range: below 15 only index 0 or 5, below 30 two
                    // tiers, below 45 three, below 55 four, and all five from 55 up.
                    if (monster.level < 15) {
                        index = (dropChance == 0 ? 0 : 5);
                    } else if (monster.level < 30) {
                        index = (dropChance == 0 ? (0 + Rng.nextInt(2)) : (5 + Rng.nextInt(2)));
                    } else if (monster.level < 45) {
                        index = (dropChance == 0 ? (0 + Rng.nextInt(3)) : (5 + Rng.nextInt(3)));
                    } else if (monster.level < 55) {
                        index = (dropChance == 0 ? (0 + Rng.nextInt(4)) : (5 + Rng.nextInt(4)));
                    } else {
                        index = (dropChance == 0 ? (0 + Rng.nextInt(5)) : (5 + Rng.nextInt(5)));
                    }
                    quantity = 1;
                    grade = 0;
                }
                return this.createItem(category, index, quantity, grade, attributes);
            case 14:
                dropChance = Rng.nextInt(100);
                if (dropChance < 45) { // 45%
                    category = 12;
                    index = 0;
                    // Same as kind 13 but with level * 8. Each potion tier opens 15 levels
                    // earlier, so two tiers are already allowed below level 15.
                    quantity = monster.level * 8 + Rng.nextInt(monster.level == 0 ? 1 : monster.level);
                    grade = 0;
                } else { // 55%
                    category = 9;
                    dropChance = Rng.nextInt(2); // health or mana potion
                    if (monster.level < 15) {
                        index = (dropChance == 0 ? (0 + Rng.nextInt(2)) : (5 + Rng.nextInt(2)));
                    } else if (monster.level < 30) {
                        index = (dropChance == 0 ? (0 + Rng.nextInt(3)) : (5 + Rng.nextInt(3)));
                    } else if (monster.level < 45) {
                        index = (dropChance == 0 ? (0 + Rng.nextInt(4)) : (5 + Rng.nextInt(4)));
                    } else {
                        index = (dropChance == 0 ? (0 + Rng.nextInt(5)) : (5 + Rng.nextInt(5)));
                    }
                    quantity = 1;
                    grade = 0;
                }
                return this.createItem(category, index, quantity, grade, attributes);
            default: // Other monsters
                // Money here is 1 plus a draw bounded by the level, times 10, so the amount is
                // always a multiple of 10, starting at 10.
                if (Rng.nextInt(100) > 50) { // Money
                    return this.createItem(12, 0, (1 + Rng.nextInt(monster.level == 0 ? 1 : monster.level)) * 10, 0, attributes);
                } else {
                    dropChance = Rng.nextInt(100);
                    // Second draw: below 3 gives equipment, 3 to 7 a potion, and 8 and above
                    // money.
                    if (dropChance < 3) { // Is equipment 3%
                        category = Rng.nextInt(9);
                        switch (category) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                if (Rng.nextInt(1000) < 1) {
                                    index = this.itemNames[0].length - 1;
                                    quantity = 1;
                                    grade = Rng.nextInt(this.prefixNames.length);
                                } else { // Normal
                                    index = Rng.nextInt(this.itemNames[0].length - 1);
                                    quantity = 1;
                                    dropChance = Rng.nextInt(100);
                                    // Grade thresholds here are 40, 70, 95, 99 and 100, which give
                                    // low grades a larger share than for kinds 5 to 8.
                                    if (dropChance < 40) { // 40%
                                        grade = 0;
                                    } else if (dropChance < 70) { // 30%
                                        grade = 1;
                                    } else if (dropChance < 95) { // 25%
                                        grade = 2;
                                    } else if (dropChance < 99) { // 4%
                                        grade = 3;
                                    } else if (dropChance < 100) { // 1%
                                        grade = 4;
                                    }
                                }
                                attributes = rollStatSlots(grade);
                                break;
                            default:
                                category = -1;
                                break;
                        }

                    } else if (dropChance < 8) { // 5% potion
                        category = 9;
                        dropChance = Rng.nextInt(2); // health or mana potion
                        if (monster.level < 15) {
                            index = (dropChance == 0 ? 0 : 5);
                        } else if (monster.level < 30) {
                            index = (dropChance == 0 ? (0 + Rng.nextInt(2)) : (5 + Rng.nextInt(2)));
                        } else if (monster.level < 45) {
                            index = (dropChance == 0 ? (0 + Rng.nextInt(3)) : (5 + Rng.nextInt(3)));
                        } else if (monster.level < 55) {
                            index = (dropChance == 0 ? (0 + Rng.nextInt(4)) : (5 + Rng.nextInt(4)));
                        } else {
                            index = (dropChance == 0 ? (0 + Rng.nextInt(5)) : (5 + Rng.nextInt(5)));
                        }
                        quantity = 1;
                        grade = 0;
                    } else { // 92% money
                        category = 12;
                        index = 0;
                        // Example: level 5 gives (10 + a draw with bound 5) * 10, so at least 100.
                        quantity = (monster.level * 2 + Rng.nextInt(monster.level == 0 ? 1 : monster.level)) * 10;
                        grade = 0;
                    }

                    return this.createItem(category, index, quantity, grade, attributes);
                }
        }
    }

    /**
     * Puts the item at the top of the recent list, moves every entry down by one and drops the
     * last. Example: names A, B, C, D become new, A, B, C. The old values are copied first,
     * because shifting in place would overwrite entries before they are moved.
     */
    public void pushNewItem(Item item) {
        String[] names = new String[this.newItemCount];
        int[][] stats = new int[this.newItemCount][2];

        // Sao lưu dữ liệu hiện tại
        for (int i = 0; i < this.newItemCount; i++) {
            names[i] = this.newItemNames[i];
            stats[i][0] = this.newItemColors[i][0];
            stats[i][1] = this.newItemColors[i][1];
        }

        // Dịch chuyển các phần tử
        for (int i = 0; i < this.newItemCount; i++) {
            if (i == 0) {
                // Đặt giá trị mới cho phần tử đầu tiên
                this.newItemNames[0] = this.getFullName(item);
                this.newItemColors[0][0] = this.getColor(item);
                // Both colour columns get the same getColor value.
                this.newItemColors[0][1] = this.getColor(item);
            } else {
                // Dịch chuyển các phần tử còn lại
                this.newItemNames[i] = names[i - 1];
                this.newItemColors[i][0] = stats[i - 1][0];
                this.newItemColors[i][1] = stats[i - 1][1];
            }
        }

        // menuState is set to 30 after every push, whatever its previous value.
        this.menuState = 30;
    }

}
