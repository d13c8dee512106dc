/*
 * Reads flashcard sub-topics, groups and cards from an SQLite database and writes per-card
 * favorite and correct-count values back. All the static methods use the shared databaseHandler,
 * so init must run before any of them. Sub-topics and groups are built by walking their table row
 * by row and loading each row's cards with getCardList. A row with no cards is left out of the
 * result. onCreate creates no tables, so the sub_topic, groups and vocabulary tables the queries
 * read must already be in the database file. Each read method logs its elapsed milliseconds.
 */
package storm.inc.flashcard.activity.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import storm.inc.flashcard.model.ItemCard;
import storm.inc.flashcard.model.ItemGroup;
import storm.inc.flashcard.model.ItemImage;
import storm.inc.flashcard.model.ItemSubTopic;
import storm.inc.flashcard.utils.Constants;
import storm.inc.flashcard.utils.LogUtils;

public class DatabaseHandler extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = Constants.DATABASE_NAME;
	/**
	 * Set once by init and used by every static method; it stays null until init runs.
	 */
	public static DatabaseHandler databaseHandler;

	public static void init(Context context) {
		// Later calls keep the first instance and ignore their context.
		if (databaseHandler == null)
			databaseHandler = new DatabaseHandler(context);
	}

	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}

	/**
	 * Unlike getListSubTopic, this loads only favorite cards, so a sub-topic appears only if at
	 * least one of its cards has favorite = 1.
	 */
	public static List<ItemSubTopic> getListSubTopicFavorite() {
		List<ItemSubTopic> arr = new ArrayList<ItemSubTopic>();
		SQLiteDatabase db = databaseHandler.getReadableDatabase();
		long cur = System.currentTimeMillis();
		Cursor cursor = db.rawQuery("select * from sub_topic", null);
		// Each entity is added to arr by reference, so a fresh object is made after every row
		// instead of reusing the added one.
		ItemSubTopic entity = new ItemSubTopic();
		arr.clear();
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			entity.setName(cursor.getString(1));
			// Column 0 is the id, read as text and parsed, so a non-numeric value throws
			// NumberFormatException.
			entity.setSubTopicId(Integer.parseInt(cursor.getString(0)));
			entity.setImage(cursor.getString(2));
			List<ItemCard> list = DatabaseHandler.getCardList(entity.getSubTopicId(), true);
			if (list.size() > 0) {
				entity.setItemCardList(list);
				arr.add(entity);
			}
			entity = new ItemSubTopic();
			cursor.moveToNext();
		}
		cursor.close();
		LogUtils.e("devtag", "currentTimeMillis= " + (System.currentTimeMillis() - cur));
		return arr;
	}

	public static List<ItemSubTopic> getListSubTopic() {
		List<ItemSubTopic> arr = new ArrayList<ItemSubTopic>();
		SQLiteDatabase db = databaseHandler.getReadableDatabase();
		long cur = System.currentTimeMillis();
		Cursor cursor = db.rawQuery("select * from sub_topic", null);
		ItemSubTopic entity = new ItemSubTopic();
		arr.clear();
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			entity.setName(cursor.getString(1));
			entity.setSubTopicId(Integer.parseInt(cursor.getString(0)));
			entity.setImage(cursor.getString(2));
			List<ItemCard> list = DatabaseHandler.getCardList(entity.getSubTopicId(), false);
			if (list.size() > 0) {
				entity.setItemCardList(list);
				arr.add(entity);
			}
			entity = new ItemSubTopic();
			cursor.moveToNext();
		}
		cursor.close();
		LogUtils.e("devtag", "currentTimeMillis= " + (System.currentTimeMillis() - cur));
		return arr;
	}

	/**
	 * Each group's member count is set to 0. Its image path ends in the lower-cased group name, so
	 * "Animals" gives "animals.jpg".
	 */
	public static List<ItemGroup> getListGroup() {
		List<ItemGroup> arr = new ArrayList<ItemGroup>();
		SQLiteDatabase db = databaseHandler.getReadableDatabase();
		long cur = System.currentTimeMillis();
		Cursor cursor = db.rawQuery("select * from groups", null);
		ItemGroup entity = new ItemGroup();
		arr.clear();
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			entity.setGroupName(cursor.getString(1));
			entity.setGroupId(Integer.parseInt(cursor.getString(0)));
			entity.setMember(0);
			entity.setImage("http://cards.example/flashcard/image/group/" + entity.getGroupName().toLowerCase() + ".jpg");
			// A group holds the cards of the sub-topics whose group_id is its id.
			List<ItemCard> list = new ArrayList<ItemCard>();
			// Passing the group id as a bound argument. Sub-topic cards are appended in cursor
			// order.
			Cursor subTopics = db.rawQuery("select id from sub_topic where group_id = ?", new String[]{String.valueOf(entity.getGroupId())});
			while (subTopics.moveToNext())
				list.addAll(DatabaseHandler.getCardList(subTopics.getInt(0), false));
			subTopics.close();
			if (list.size() > 0) {
				entity.setItemCardList(list);
				arr.add(entity);
			}
			entity = new ItemGroup();
			cursor.moveToNext();
		}
		cursor.close();
		LogUtils.e("devtag", "currentTimeMillis= " + (System.currentTimeMillis() - cur));
		return arr;
	}

	/**
	 * Writes 1 or 0 into the favorite column of the vocabulary row whose id equals the card id;
	 * other columns are left as they are.
	 */
	public static void setFavorite(ItemCard itemCard) {
		SQLiteDatabase db = databaseHandler.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("favorite", itemCard.isFavorite() ? 1 : 0);
		db.update("vocabulary", cv, "id= " + itemCard.getCardId(), null);
	}

	public static void updateCorrectCount(ItemCard itemCard) {
		SQLiteDatabase db = databaseHandler.getWritableDatabase();
		ContentValues cv = new ContentValues();
		// Stores the card's current count, which may differ from the value loaded through
		// setCorrectCountInDB.
		cv.put("correct", itemCard.getCorrectCount());
		db.update("vocabulary", cv, "id= " + itemCard.getCardId(), null);
	}

	/**
	 * Returns the cards of one sub-topic, or only its favorites when isFavorite is true. Each card
	 * gets exactly one image, with id 0, and an empty gif and extra sound.
	 */
	public static List<ItemCard> getCardList(int sub_topic_id, boolean isFavorite) {
		List<ItemCard> arr = new ArrayList<ItemCard>();
		SQLiteDatabase db = databaseHandler.getReadableDatabase();
		long cur = System.currentTimeMillis();
		Cursor cursor;
		if (isFavorite)
			cursor = db.rawQuery("select * from vocabulary where favorite = 1 and sub_topic_id = " + sub_topic_id, null);
		else
			cursor = db.rawQuery("select * from vocabulary where sub_topic_id = " + sub_topic_id, null);
		ItemCard entity = new ItemCard();
		arr.clear();
		cursor.moveToFirst();
		// Columns are read by their position in the vocabulary table
		while (!cursor.isAfterLast()) {
			// trim is called on columns 1, 14, 15, 16 and 17, so those columns must not be NULL.
			entity.setCardName(cursor.getString(1).trim());
			entity.setCardPronounce(cursor.getString(13));
			entity.setCardId(Integer.parseInt(cursor.getString(0)));
			// Column 19 holds the stored correct count, parsed from text.
			entity.setCorrectCountInDB(Integer.parseInt(cursor.getString(19)));
			List<ItemImage> itemImageList = new ArrayList<ItemImage>();
			ItemImage itemImage = new ItemImage();
			itemImage.setImageId(0);
			itemImage.setImage(cursor.getString(14).trim());
			itemImageList.add(itemImage);
			entity.setItemImageList(itemImageList);
			entity.setSound(cursor.getString(15).trim());
			entity.setDesc(cursor.getString(16).trim());
			entity.setUsage(cursor.getString(17).trim());
			// Column 21 is the favorite flag; only the value 1 counts as favorite, and any other
			// number reads as false.
			entity.setFavorite(Integer.parseInt(cursor.getString(21)) == 1 ? true : false);
			entity.setGif("");
			entity.setSoundMore("");
			arr.add(entity);
			entity = new ItemCard();
			cursor.moveToNext();
		}
		cursor.close();
		LogUtils.e("devtag", "currentTimeMillis= " + (System.currentTimeMillis() - cur));
		return arr;
	}
}
