/*
 * Serves read-only queries over a Bible database. query maps the URI through a static matcher to
 * an integer code, opens the store and returns that table's cursor. delete, insert, update and
 * getType do nothing. Before each query, lastBook is reloaded from a string resource and splits
 * the book range into old and new.
 */
package amplified.bible;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

public class BibleContentProvider extends ContentProvider {

	/**
	 * Each URI's last path segment selects a query and matches one code registered in the static
	 * block.
	 */
	public static final Uri
			booksUri = Uri.parse("content://amplified.bible/books"),
			chaptersUri = Uri.parse("content://amplified.bible/chaps"),
			versesUri = Uri.parse("content://amplified.bible/vers"),
			favoritesUri = Uri.parse("content://amplified.bible/favs"),
			notesUri = Uri.parse("content://amplified.bible/nots"),
			highlightsUri = Uri.parse("content://amplified.bible/high"),
			booksOldUri = Uri.parse("content://amplified.bible/books_old"),
			booksNewUri = Uri.parse("content://amplified.bible/books_new");

	private static final UriMatcher uriMatcher;

	static {

		// content providers & URIs
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		// Codes do not follow declaration order: highlights is 8, while books_old and books_new
		// are 6 and 7. A URI that matches none gives NO_MATCH, and query then returns null.
		uriMatcher.addURI("amplified.bible", "books", 1);
		uriMatcher.addURI("amplified.bible", "chaps", 2);
		uriMatcher.addURI("amplified.bible", "vers", 3);
		uriMatcher.addURI("amplified.bible", "favs", 4);
		uriMatcher.addURI("amplified.bible", "nots", 5);
		uriMatcher.addURI("amplified.bible", "high", 8);
		uriMatcher.addURI("amplified.bible", "books_old", 6);
		uriMatcher.addURI("amplified.bible", "books_new", 7);

	}

	BibleDatabase store; // data store
	/**
	 * Static, so it is shared across provider instances and rewritten by every query.
	 */
	public static int lastBook;

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }

	@Override
	public String getType(Uri uri) { return null; }

	@Override
	public Uri insert(Uri uri, ContentValues values) { return null; }

	@Override
	public boolean onCreate() { store = new BibleDatabase(getContext()); return true; }

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		int match = uriMatcher.match(uri);
		Cursor cursor = null;
		// Re-read from the last_ot_book resource on every query; a non-numeric value throws
		// NumberFormatException here. Old books end at lastBook and new ones start at lastBook +
		// 1.
		lastBook = Integer.parseInt(BibleApplication.getInstance().getString(R.string.last_ot_book));
		// The store is opened on every query and is not closed here.
		store.open();  // open db
		// Cases 2 and 3 read their numbers from sortOrder and selection rather than as a where
		// clause. A null or non-numeric value throws NumberFormatException.
		switch (match) {
			// 0 to 100 spans all books. If lastBook were 39, case 6 would ask for 0..39 and case 7
			// for 40..100.
			case 1: cursor = store.getBooks(0, 100); break; // all
			case 2: cursor = store.getChapters(Integer.valueOf(sortOrder)); break;
				// by chapter
			case 3: cursor = store.getVerses(Integer.valueOf(sortOrder), Integer.valueOf(selection)); break;
			  // by chapter, verse
			case 4: cursor = store.getFavorites(); break;
				// favorites
			case 5: cursor = store.getNotes(); break;
				// notes
			case 6: cursor = store.getBooks(0, lastBook); break;
				// old books
			case 7: cursor = store.getBooks(lastBook + 1, 100); break;
				// new books
			case 8: cursor = store.getHighlights(); break; }
				// highlights
		return cursor; }

	/**
	 * Like delete, it changes nothing and reports zero affected rows.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }

}
