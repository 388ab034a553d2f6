/*
 * Defines the SQLite Phrase table, in which each row links one example sentence to a word_id, and
 * supplies 149 seed insert statements for it. Its own methods fix the table name and delegate all
 * storage work to ParentDataSource, using the Context the constructor stores in an inherited
 * field. Rows come back as Cursor objects, and the methods here turn each row into a Phrase model.
 * find and select return at most one Phrase, or null, and list returns every matching row. Each
 * read method closes the cursor it was given.
 */
package database;

import Models.Phrase;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class PhraseDataSource extends ParentDataSource {
	
	/**
	 * SQLite column type keywords, concatenated into CREATE_SCRIPT; public, so other code can
	 * reuse them.
	 */
	public static final String STRING_TYPE = "text";
	public static final String INT_TYPE = "integer";
	/**
	 * Passed as the table argument on every parent call below. CREATE_SCRIPT and every
	 * INSERT_SCRIPT entry spell "Phrase" literally rather than using this constant, so a rename
	 * has to change all three places.
	 */
	public static final String TABLE_NAME = "Phrase";

	/**
	 * Column names shared by the schema and by code that builds selections or column arrays; "_id"
	 * matches the key column name that Android's cursor adapters expect.
	 */
	public static class ColumnPhrase {
		public static final String ID = "_id";
		public static final String WORD_ID = "word_id";
		public static final String PHRASE = "phrase";
	}

	/**
	 * The concatenation yields "create table Phrase(_id integer primary key autoincrement,word_id
	 * integer not null,phrase text not null)", so inserts must always supply both word_id and
	 * phrase.
	 */
	public static final String CREATE_SCRIPT = "create table Phrase"
			+ "("
			+ ColumnPhrase.ID + " " + INT_TYPE + " primary key autoincrement,"
			+ ColumnPhrase.WORD_ID + " " + INT_TYPE + " not null,"
			+ ColumnPhrase.PHRASE + " " + STRING_TYPE + " not null"
			+ ")";

	
	/**
	 * Sized to exactly the 149 assignments in the static block below; growing the array without
	 * adding assignments would leave null entries at the end.
	 */
	public static final String[] INSERT_SCRIPT = new String[149] ;
	static {
		INSERT_SCRIPT[0]  = "INSERT INTO Phrase(word_id,phrase) VALUES (1,'A food fish, Pollack, that has a dark green back and a projecting lower jaw and occurs in northern seas.');";
		INSERT_SCRIPT[1]  = "INSERT INTO Phrase(word_id,phrase) VALUES (2,'She improved her stomach muscles by doing a hundred sit-ups every morning.');";
		INSERT_SCRIPT[2]  = "INSERT INTO Phrase(word_id,phrase) VALUES (3,'Folk artisans in the region make tables and chairs out of birch and maple.');";
		INSERT_SCRIPT[3]  = "INSERT INTO Phrase(word_id,phrase) VALUES (4,'He sprayed some oil on the door hinge to stop it from squeaking');";
		INSERT_SCRIPT[4]  = "INSERT INTO Phrase(word_id,phrase) VALUES (5,'The driver put his foot down hard on the accelerator.');";
		INSERT_SCRIPT[5]  = "INSERT INTO Phrase(word_id,phrase) VALUES (6,'Swiss chard is similar to spinach.');";
		INSERT_SCRIPT[6]  = "INSERT INTO Phrase(word_id,phrase) VALUES (7,'The teacher placed a sheet of acetate onto the overhead projector.');";
		INSERT_SCRIPT[7]  = "INSERT INTO Phrase(word_id,phrase) VALUES (8,'The water is rising. Let''s move our beach towels');";
		INSERT_SCRIPT[8]  = "INSERT INTO Phrase(word_id,phrase) VALUES (9,'The lasagna had too much garlic in it');";
		INSERT_SCRIPT[9]  = "INSERT INTO Phrase(word_id,phrase) VALUES (10,'Put the dishes in the upper cupboard.');";
		INSERT_SCRIPT[10] = "INSERT INTO Phrase(word_id,phrase) VALUES (11,'Tall poplars line the river on both sides.');";
		INSERT_SCRIPT[11] = "INSERT INTO Phrase(word_id,phrase) VALUES (12,'The bird flapped its wings and rose into the sky.');";
		INSERT_SCRIPT[12] = "INSERT INTO Phrase(word_id,phrase) VALUES (13,'Basil can be used as an ornamental plant in gardening, although it can be used for cooking as well.');";
		INSERT_SCRIPT[13] = "INSERT INTO Phrase(word_id,phrase) VALUES (14,'for prepare the meatballs, you need to do the minced beef shaped into a ball before cooking');";
		INSERT_SCRIPT[14] = "INSERT INTO Phrase(word_id,phrase) VALUES (15,'Our garden has varieties of kale, Swiss chard, and artichoke.');";
		INSERT_SCRIPT[15] = "INSERT INTO Phrase(word_id,phrase) VALUES (16,'It has the aromatic, salty flavour characteristic of Pantelleria capers with sea salt.');";
		INSERT_SCRIPT[16] = "INSERT INTO Phrase(word_id,phrase) VALUES (17,'I have a strong allergy to flowers');";
		INSERT_SCRIPT[17] = "INSERT INTO Phrase(word_id,phrase) VALUES (18,'The seamstress is using pins to mark the alterations, before sewing them.');";
		INSERT_SCRIPT[18] = "INSERT INTO Phrase(word_id,phrase) VALUES (19,'The carpet in the old house was worn and threadbare.');";
		INSERT_SCRIPT[19] = "INSERT INTO Phrase(word_id,phrase) VALUES (20,'The old lady sat on the deckchair with a rug covering her knees');";
		INSERT_SCRIPT[20] = "INSERT INTO Phrase(word_id,phrase) VALUES (21,'We always wore cotton in hot weather.');";
		INSERT_SCRIPT[21] = "INSERT INTO Phrase(word_id,phrase) VALUES (22,'The wallflower is a wildflower that grows in walls');";
		INSERT_SCRIPT[22] = "INSERT INTO Phrase(word_id,phrase) VALUES (23,'Lanky fuchsia plants hung in pots from the tree branches.');";
		INSERT_SCRIPT[23] = "INSERT INTO Phrase(word_id,phrase) VALUES (24,'I get all my fresh fruit and veg from the local grocer''s shop.');";
		INSERT_SCRIPT[24] = "INSERT INTO Phrase(word_id,phrase) VALUES (25,'This stretch of the coast is the best place to clam.');";
		INSERT_SCRIPT[25] = "INSERT INTO Phrase(word_id,phrase) VALUES (26,'The cake has almonds and chocolate in it.');";
		INSERT_SCRIPT[26] = "INSERT INTO Phrase(word_id,phrase) VALUES (27,'I would like a little chocolate syrup and nuts on my ice cream.');";
		INSERT_SCRIPT[27] = "INSERT INTO Phrase(word_id,phrase) VALUES (28,'He kept pounding his pillow, trying to get comfortable.');";
		INSERT_SCRIPT[28] = "INSERT INTO Phrase(word_id,phrase) VALUES (29,'In the UK, people buy poppies and wear them in memory of the soldiers who died in the two World Wars.');";
		INSERT_SCRIPT[29] = "INSERT INTO Phrase(word_id,phrase) VALUES (30,'I like to put lots of anchovy on my pizza.');";
		INSERT_SCRIPT[30] = "INSERT INTO Phrase(word_id,phrase) VALUES (31,'Watch your step on the icy platform.');";
		INSERT_SCRIPT[31] = "INSERT INTO Phrase(word_id,phrase) VALUES (32,'Ellen was feeling tired and dizzy, so she went to the doctor, who told her she was suffering from anemia.');";
		INSERT_SCRIPT[32] = "INSERT INTO Phrase(word_id,phrase) VALUES (33,'Some cultivated anemones have lilac, pale blue, pink, purple, or red flowers');";
		INSERT_SCRIPT[33] = "INSERT INTO Phrase(word_id,phrase) VALUES (34,'The eagle soared in the sky.');";
		INSERT_SCRIPT[34] = "INSERT INTO Phrase(word_id,phrase) VALUES (35,'The doctor prescribed antibiotics for my bronchitis.');";
		INSERT_SCRIPT[35] = "INSERT INTO Phrase(word_id,phrase) VALUES (36,'The movement will also be encased in an antimagnetic shield to prevent it from any effects from magnetism.');";
		INSERT_SCRIPT[36] = "INSERT INTO Phrase(word_id,phrase) VALUES (37,'The doctor put antiseptic on the wound.');";
		INSERT_SCRIPT[37] = "INSERT INTO Phrase(word_id,phrase) VALUES (38,'Rachel built a gadget that could lock and unlock her front door remotely.');";
		INSERT_SCRIPT[38] = "INSERT INTO Phrase(word_id,phrase) VALUES (39,'Would you like to order an appetizer before the main course?');";
		INSERT_SCRIPT[39] = "INSERT INTO Phrase(word_id,phrase) VALUES (40,'Celery with peanut butter is a popular snack for kids.');";
		INSERT_SCRIPT[40] = "INSERT INTO Phrase(word_id,phrase) VALUES (41,'The golfer''s stroke could be improved upon.');";
		INSERT_SCRIPT[41] = "INSERT INTO Phrase(word_id,phrase) VALUES (42,'Someone left a paisley scarf in the cafeteria.');";
		INSERT_SCRIPT[42] = "INSERT INTO Phrase(word_id,phrase) VALUES (43,'Amanda put the dirty clothes in the washer and switched it on.');";
		INSERT_SCRIPT[43] = "INSERT INTO Phrase(word_id,phrase) VALUES (44,'There are three trees in our back yard.');";
		INSERT_SCRIPT[44] = "INSERT INTO Phrase(word_id,phrase) VALUES (45,'The desk was made of maple.');";
		INSERT_SCRIPT[45] = "INSERT INTO Phrase(word_id,phrase) VALUES (46,'Eric grew up by the ocean, and always enjoyed herring with his french fries.');";
		INSERT_SCRIPT[46] = "INSERT INTO Phrase(word_id,phrase) VALUES (47,'Melissa had her ear lobes pierced so she could wear earrings');";
		INSERT_SCRIPT[47] = "INSERT INTO Phrase(word_id,phrase) VALUES (48,'The accompaniment calls for organ, flute, and harp.');";
		// Some word ids store the literal text 'NOT AVAILABLE' instead of a sentence, so every
		// word_id from 1 to 149 still gets a row and satisfies the not-null phrase column; readers
		// receive that text as an ordinary phrase.
		INSERT_SCRIPT[48] = "INSERT INTO Phrase(word_id,phrase) VALUES (49,'NOT AVAILABLE');";
		INSERT_SCRIPT[49] = "INSERT INTO Phrase(word_id,phrase) VALUES (50,'they are the architects of the Constitution of the United States');";
		INSERT_SCRIPT[50] = "INSERT INTO Phrase(word_id,phrase) VALUES (51,'Indian food is often served with rice');";
		INSERT_SCRIPT[51] = "INSERT INTO Phrase(word_id,phrase) VALUES (52,'This artist works in metal, plaster and paints');";
		INSERT_SCRIPT[52] = "INSERT INTO Phrase(word_id,phrase) VALUES (53,'Philip has cooked a steak with chips and a side of peas.');";
		INSERT_SCRIPT[53] = "INSERT INTO Phrase(word_id,phrase) VALUES (54,'Sweet pea blossoms are very fragrant.');";
		INSERT_SCRIPT[54] = "INSERT INTO Phrase(word_id,phrase) VALUES (55,'We roasted chicken at the party');";
		INSERT_SCRIPT[55] = "INSERT INTO Phrase(word_id,phrase) VALUES (56,'A consultant came in to analyze our company''s structure.');";
		INSERT_SCRIPT[56] = "INSERT INTO Phrase(word_id,phrase) VALUES (57,'His asthma''s aggravated by pollen in the air.');";
		INSERT_SCRIPT[57] = "INSERT INTO Phrase(word_id,phrase) VALUES (58,'Astronauts have to undergo years of training before they can go into space.');";
		INSERT_SCRIPT[58] = "INSERT INTO Phrase(word_id,phrase) VALUES (59,'The Olympic athletes came from all over the world.');";
		INSERT_SCRIPT[59] = "INSERT INTO Phrase(word_id,phrase) VALUES (60,'When it comes to deodorants, Marsha prefers sprays to roll-ons.');";
		INSERT_SCRIPT[60] = "INSERT INTO Phrase(word_id,phrase) VALUES (61,'NOT AVAILABLE');";
		INSERT_SCRIPT[61] = "INSERT INTO Phrase(word_id,phrase) VALUES (62,'The chief auditor failed to sign off on the report.');";
		INSERT_SCRIPT[62] = "INSERT INTO Phrase(word_id,phrase) VALUES (63,'The blink of an eyelid is an automatic action.');";
		INSERT_SCRIPT[63] = "INSERT INTO Phrase(word_id,phrase) VALUES (64,'When I grow up, I want to be an author.');";
		INSERT_SCRIPT[64] = "INSERT INTO Phrase(word_id,phrase) VALUES (65,'NOT AVAILABLE');";
		INSERT_SCRIPT[65] = "INSERT INTO Phrase(word_id,phrase) VALUES (66,'Couples often stroll along the avenue in the spring.');";
		INSERT_SCRIPT[66] = "INSERT INTO Phrase(word_id,phrase) VALUES (67,'NOT AVAILABLE');";
		INSERT_SCRIPT[67] = "INSERT INTO Phrase(word_id,phrase) VALUES (68,'Azaleas are a popular choice of flower for a front porch.');";
		INSERT_SCRIPT[68] = "INSERT INTO Phrase(word_id,phrase) VALUES (69,'Glucose is a natural sugar.');";
		INSERT_SCRIPT[69] = "INSERT INTO Phrase(word_id,phrase) VALUES (70,'My car isn''t red, it''s blue.');";
		INSERT_SCRIPT[70] = "INSERT INTO Phrase(word_id,phrase) VALUES (71,'The baby''s bib was smeared with porridge.');";
		INSERT_SCRIPT[71] = "INSERT INTO Phrase(word_id,phrase) VALUES (72,'Today''s special is fried cod served with green beans.');";
		INSERT_SCRIPT[72] = "INSERT INTO Phrase(word_id,phrase) VALUES (73,'The farmer cultivates bananas on his farm in Ecuador.');";
		INSERT_SCRIPT[73] = "INSERT INTO Phrase(word_id,phrase) VALUES (74,'I need to go to the bank to withdraw money today');";
		INSERT_SCRIPT[74] = "INSERT INTO Phrase(word_id,phrase) VALUES (75,'Eugene arranged the breakfast things on a tray and took it upstairs.');";
		INSERT_SCRIPT[75] = "INSERT INTO Phrase(word_id,phrase) VALUES (76,'This new app will help you find clean public restrooms.');";
		INSERT_SCRIPT[76] = "INSERT INTO Phrase(word_id,phrase) VALUES (77,'The new bar in town serves lots of different beers.');";
		INSERT_SCRIPT[77] = "INSERT INTO Phrase(word_id,phrase) VALUES (78,'I added a bit of cinnamon to the recipe.');";
		INSERT_SCRIPT[78] = "INSERT INTO Phrase(word_id,phrase) VALUES (79,'The police have put up a barrier to block the road.');";
		INSERT_SCRIPT[79] = "INSERT INTO Phrase(word_id,phrase) VALUES (80,'John opened the door wearing only a dressing gown.');";
		INSERT_SCRIPT[80] = "INSERT INTO Phrase(word_id,phrase) VALUES (81,'The portable radio requires four AA batteries.');";
		INSERT_SCRIPT[81] = "INSERT INTO Phrase(word_id,phrase) VALUES (82,'He plays drums in a rock and roll band.');";
		INSERT_SCRIPT[82] = "INSERT INTO Phrase(word_id,phrase) VALUES (83,'The mixture looked a bit wet so I put some more flour in the  mixer.');";
		INSERT_SCRIPT[83] = "INSERT INTO Phrase(word_id,phrase) VALUES (84,'NOT AVAILABLE');";
		INSERT_SCRIPT[84] = "INSERT INTO Phrase(word_id,phrase) VALUES (85,'NOT AVAILABLE');";
		INSERT_SCRIPT[85] = "INSERT INTO Phrase(word_id,phrase) VALUES (86,'Karl is growing eggplants in the garden.');";
		INSERT_SCRIPT[86] = "INSERT INTO Phrase(word_id,phrase) VALUES (87,'Serve the salmon with a sauce made from watercress.');";
		INSERT_SCRIPT[87] = "INSERT INTO Phrase(word_id,phrase) VALUES (88,'She borrowed a book from the library.');";
		INSERT_SCRIPT[88] = "INSERT INTO Phrase(word_id,phrase) VALUES (89,'Each of the en-suite bathrooms in our hotel is equipped with a bidet.');";
		INSERT_SCRIPT[89] = "INSERT INTO Phrase(word_id,phrase) VALUES (90,'NOT AVAILABLE');";
		INSERT_SCRIPT[90] = "INSERT INTO Phrase(word_id,phrase) VALUES (91,'Everyone knows Jim wears a hairpiece, even though he won''t admit it.');";
		INSERT_SCRIPT[91] = "INSERT INTO Phrase(word_id,phrase) VALUES (92,'Cut a thick steak for the barbecue.');";
		INSERT_SCRIPT[92] = "INSERT INTO Phrase(word_id,phrase) VALUES (93,'That blouse will look better if you tuck it in.');";
		INSERT_SCRIPT[93] = "INSERT INTO Phrase(word_id,phrase) VALUES (94,'The bull had big, sharp-looking horns');";
		INSERT_SCRIPT[94] = "INSERT INTO Phrase(word_id,phrase) VALUES (95,'The stereotypical image of an artist is a man in a beret and smock.');";
		INSERT_SCRIPT[95] = "INSERT INTO Phrase(word_id,phrase) VALUES (96,'Keep your ticket until you''ve finished your journey.');";
		INSERT_SCRIPT[96] = "INSERT INTO Phrase(word_id,phrase) VALUES (97,'The cashier put the purchases in bags.');";
		INSERT_SCRIPT[97] = "INSERT INTO Phrase(word_id,phrase) VALUES (98,'Tom went to the store to buy some more maroon to finish painting the wall.');";
		INSERT_SCRIPT[98] = "INSERT INTO Phrase(word_id,phrase) VALUES (99,'She bought a new boots for the rain');";
		INSERT_SCRIPT[99] = "INSERT INTO Phrase(word_id,phrase) VALUES (100,'That bottle is full of lemonade.');";
		INSERT_SCRIPT[100] = "INSERT INTO Phrase(word_id,phrase) VALUES (101,'NOT AVAILABLE');";
		INSERT_SCRIPT[101] = "INSERT INTO Phrase(word_id,phrase) VALUES (102,'They served broccoli, peas and potatoes with the roast chicken.');";
		INSERT_SCRIPT[102] = "INSERT INTO Phrase(word_id,phrase) VALUES (103,'NOT AVAILABLE');";
		INSERT_SCRIPT[103] = "INSERT INTO Phrase(word_id,phrase) VALUES (104,'My grandmother made me a nice scarf');";
		INSERT_SCRIPT[104] = "INSERT INTO Phrase(word_id,phrase) VALUES (105,'The bus was so crowded that I could not find a seat.');";
		INSERT_SCRIPT[105] = "INSERT INTO Phrase(word_id,phrase) VALUES (106,'The fisherman caught a few mackerels in the bay.');";
		INSERT_SCRIPT[106] = "INSERT INTO Phrase(word_id,phrase) VALUES (107,'We can run the wires under the carpet.');";
		INSERT_SCRIPT[107] = "INSERT INTO Phrase(word_id,phrase) VALUES (108,'The acrobats are suspended with wire cables so they appear to be flying.');";
		INSERT_SCRIPT[108] = "INSERT INTO Phrase(word_id,phrase) VALUES (109,'Warm the mixture in a saucepan for a few minutes.');";
		INSERT_SCRIPT[109] = "INSERT INTO Phrase(word_id,phrase) VALUES (110,'NOT AVAILABLE');";
		INSERT_SCRIPT[110] = "INSERT INTO Phrase(word_id,phrase) VALUES (111,'NOT AVAILABLE');";
		INSERT_SCRIPT[111] = "INSERT INTO Phrase(word_id,phrase) VALUES (112,'Fixing the bicycle chain was a greasy, dirty job.');";
		INSERT_SCRIPT[112] = "INSERT INTO Phrase(word_id,phrase) VALUES (113,'I have a cup of coffee every morning.');";
		INSERT_SCRIPT[113] = "INSERT INTO Phrase(word_id,phrase) VALUES (114,'They put all their books in boxes.');";
		INSERT_SCRIPT[114] = "INSERT INTO Phrase(word_id,phrase) VALUES (115,'Anna worked as a cashier part-time during high school.');";
		INSERT_SCRIPT[115] = "INSERT INTO Phrase(word_id,phrase) VALUES (116,'He opened the drawer of his file cabinet and pulled out the papers he needed.');";
		INSERT_SCRIPT[116] = "INSERT INTO Phrase(word_id,phrase) VALUES (117,'Rachel has a device to squash cans before they go in the recycling bin.');";
		INSERT_SCRIPT[117] = "INSERT INTO Phrase(word_id,phrase) VALUES (118,'After reading the menu, Adam decided to order the squid.');";
		INSERT_SCRIPT[118] = "INSERT INTO Phrase(word_id,phrase) VALUES (119,'NOT AVAILABLE');";
		INSERT_SCRIPT[119] = "INSERT INTO Phrase(word_id,phrase) VALUES (120,'This street has four lanes.');";
		INSERT_SCRIPT[120] = "INSERT INTO Phrase(word_id,phrase) VALUES (121,'NOT AVAILABLE');";
		INSERT_SCRIPT[121] = "INSERT INTO Phrase(word_id,phrase) VALUES (122,'NOT AVAILABLE');";
		INSERT_SCRIPT[122] = "INSERT INTO Phrase(word_id,phrase) VALUES (123,'These shoes are too tight - they''re hurting my toes.');";
		INSERT_SCRIPT[123] = "INSERT INTO Phrase(word_id,phrase) VALUES (124,'NOT AVAILABLE');";
		INSERT_SCRIPT[124] = "INSERT INTO Phrase(word_id,phrase) VALUES (125,'The hotel room had two double beds.');";
		INSERT_SCRIPT[125] = "INSERT INTO Phrase(word_id,phrase) VALUES (126,'A reporter and two cameramen are at the scene.');";
		INSERT_SCRIPT[126] = "INSERT INTO Phrase(word_id,phrase) VALUES (127,'They counted out five little steamed shrimps for each person.');";
		INSERT_SCRIPT[127] = "INSERT INTO Phrase(word_id,phrase) VALUES (128,'NOT AVAILABLE');";
		INSERT_SCRIPT[128] = "INSERT INTO Phrase(word_id,phrase) VALUES (129,'Those big trucks were blocking the roads.');";
		INSERT_SCRIPT[129] = "INSERT INTO Phrase(word_id,phrase) VALUES (130,'The grocer drove her van to market to pick up fruit and vegetables');";
		INSERT_SCRIPT[130] = "INSERT INTO Phrase(word_id,phrase) VALUES (131,'NOT AVAILABLE');";
		INSERT_SCRIPT[131] = "INSERT INTO Phrase(word_id,phrase) VALUES (132,'The table was set formally, with the best china and silver candelabras.');";
		INSERT_SCRIPT[132] = "INSERT INTO Phrase(word_id,phrase) VALUES (133,'Silver candlesticks were set in a row down the middle of the long table');";
		INSERT_SCRIPT[133] = "INSERT INTO Phrase(word_id,phrase) VALUES (134,'Cinnamon toast is a sweet breakfast treat.');";
		INSERT_SCRIPT[134] = "INSERT INTO Phrase(word_id,phrase) VALUES (135,'NOT AVAILABLE');";
		INSERT_SCRIPT[135] = "INSERT INTO Phrase(word_id,phrase) VALUES (136,'Adam is a singer in a band.');";
		INSERT_SCRIPT[136] = "INSERT INTO Phrase(word_id,phrase) VALUES (137,'The waiter brought the cocktail to the table.');";
		INSERT_SCRIPT[137] = "INSERT INTO Phrase(word_id,phrase) VALUES (138,'He tried adjusting the carburetor.');";
		INSERT_SCRIPT[138] = "INSERT INTO Phrase(word_id,phrase) VALUES (139,'Her lipstick was red carmine');";
		INSERT_SCRIPT[139] = "INSERT INTO Phrase(word_id,phrase) VALUES (140,'I don''t want to live near a place that butchers animals.');";
		INSERT_SCRIPT[140] = "INSERT INTO Phrase(word_id,phrase) VALUES (141,'Ben put the paper into his folder.');";
		INSERT_SCRIPT[141] = "INSERT INTO Phrase(word_id,phrase) VALUES (142,'He learned to be a skilled carpenter from his uncle.');";
		INSERT_SCRIPT[142] = "INSERT INTO Phrase(word_id,phrase) VALUES (143,'NOT AVAILABLE');";
		INSERT_SCRIPT[143] = "INSERT INTO Phrase(word_id,phrase) VALUES (144,'Leave a note for the mailman that we''ll be away next week.');";
		INSERT_SCRIPT[144] = "INSERT INTO Phrase(word_id,phrase) VALUES (145,'Arthur had a carton of milk with his lunch.');";
		INSERT_SCRIPT[145] = "INSERT INTO Phrase(word_id,phrase) VALUES (146,'Their new house has three bathrooms.');";
		INSERT_SCRIPT[146] = "INSERT INTO Phrase(word_id,phrase) VALUES (147,'Since the advent of compact discs and MP3s, no-one uses cassette players any more.');";
		INSERT_SCRIPT[147] = "INSERT INTO Phrase(word_id,phrase) VALUES (148,'In autumn, we gathered chestnuts in the woods.');";
		INSERT_SCRIPT[148] = "INSERT INTO Phrase(word_id,phrase) VALUES (149,'I am cooking a lamb casserole for dinner, with leeks and red peppers.');";		
	}

	
	/**
	 * Sets the context field inherited from ParentDataSource; this is the only state the class
	 * writes, and the parent calls below run with whatever Context was passed here.
	 */
	public PhraseDataSource(Context context) {
		this.context = context;
	}

	/**
	 * Pins the table to Phrase and returns the int produced by the parent's save unchanged.
	 */
	public int save(String[] columns, String[] values) {
		return super.save(TABLE_NAME, columns, values);
	}

	/**
	 * Forwards the row id and the column and value arrays unchanged to the parent's update on the
	 * Phrase table.
	 */
	public void update(int id, String[] columns, String[] values) {
		super.update(TABLE_NAME, id, columns, values);
	}

	/**
	 * Forwards the id to the parent's delete for the Phrase table; nothing is returned, so this
	 * method gives no signal of whether a row matched.
	 */
	public void delete(int id) {
		super.delete(TABLE_NAME, id);
	}

	/**
	 * Returns null in two cases: when the parent gives back a null cursor, or when the cursor has
	 * no rows. Otherwise the Phrase is built from the first row, so Phrase(c) reads the row the
	 * cursor is positioned on.
	 */
	public Phrase find(int id) {
		Cursor c = super.find(TABLE_NAME, id);
		Phrase phrase = null;
		if (c != null) {
			if (c.moveToFirst()) {
				phrase = new Phrase(c);
			}
			// Closed only inside the null check and only after the Phrase has been built from the
			// row, because the model must read its values before the cursor is released.
			c.close();
		}
		return phrase;
	}

	/**
	 * Even when the selection matches several rows, only the first row in the cursor's order is
	 * turned into a Phrase. The remaining rows are ignored, and null is returned when nothing
	 * matches.
	 */
	public Phrase select(String selection, String[] selectionArgs) {
		Cursor c = super.select(TABLE_NAME, selection, selectionArgs);
		Phrase phrase = null;
		if (c != null) {
			if (c.moveToFirst()) {
				phrase = new Phrase(c);
			}
			c.close();
		}
		return phrase;
	}

	/**
	 * Passes null for both selection and arguments, so which rows come back depends on how the
	 * parent's select treats a null selection.
	 */
	public List<Phrase> list() {
		return list(null, null);
	}

	/**
	 * Always returns a list, never null. An empty list comes back when the cursor is null or has
	 * no rows. Otherwise there is one Phrase per cursor row, in cursor order.
	 */
	public List<Phrase> list(String selection, String[] selectionArgs) {
		List<Phrase> list = new ArrayList<Phrase>();
		Cursor c = super.select(TABLE_NAME, selection, selectionArgs);
		if (c != null) {
			if (c.moveToFirst()) {
				// Loops exactly getCount times, starting from the first row, and advances after
				// each read. For example, with 3 rows it reads rows 0, 1 and 2, and the final
				// moveToNext leaves the cursor past the end without another read.
				for (int i = 0; i < c.getCount(); i++) {
					list.add(new Phrase(c));
					c.moveToNext();
				}
			}
		}
		// Done as a separate check after the loop, so the cursor is closed both when it had rows
		// and when it was empty.
		if (c != null) {
			c.close();
		}
		return list;
	}

}
