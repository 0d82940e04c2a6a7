/*
 * Creates and queries an SQLite store of books and verses, where each verse row carries its own
 * favorite, note and highlight marks. open must run before any query method, since every query
 * reads the db field that open fills. Each query returns a Cursor that the caller must close.
 */
package amplified.bible;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BibleDatabase extends SQLiteOpenHelper {

	SQLiteDatabase db;

	public BibleDatabase(Context context) { super(context, "bible.db", null, 1); }

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE books(_id INTEGER PRIMARY KEY, name TEXT)");
		db.execSQL("CREATE TABLE verses(_id INTEGER PRIMARY KEY, book INT, chapter INT, verse INT, text TEXT, favorite INT, note TEXT, highlight INT)"); }

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

	public void open() { db = getWritableDatabase(); }

	public Cursor getBooks(int first, int last) { return db.rawQuery("SELECT * FROM books WHERE _id BETWEEN ? AND ? ORDER BY _id", new String[] { "" + first, "" + last }); }

	/**
	 * Chapter numbers come back under the name _id, one row per distinct chapter, so code that
	 * expects an _id column can read them.
	 */
	public Cursor getChapters(int book) { return db.rawQuery("SELECT DISTINCT chapter AS _id FROM verses WHERE book = ? ORDER BY chapter", new String[] { "" + book }); }

	public Cursor getVerses(int book, int chapter) { return db.rawQuery("SELECT * FROM verses WHERE book = ? AND chapter = ? ORDER BY verse", new String[] { "" + book, "" + chapter }); }

	public Cursor getFavorites() { return db.rawQuery("SELECT * FROM verses WHERE favorite <> 0 ORDER BY book, chapter, verse", null); }

	/**
	 * A NULL note fails the <> comparison just as an empty one does, so only verses with real note
	 * text are returned.
	 */
	public Cursor getNotes() { return db.rawQuery("SELECT * FROM verses WHERE note <> '' ORDER BY book, chapter, verse", null); }

	public Cursor getHighlights() { return db.rawQuery("SELECT * FROM verses WHERE highlight <> 0 ORDER BY book, chapter, verse", null); }

}
