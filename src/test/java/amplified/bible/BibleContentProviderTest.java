/*
 * Checks the content provider's URIs against a small seeded database under Robolectric, reading
 * each result back as a space-joined string. The instance initializer seeds the tables each time a
 * test instance is built.
 */
package amplified.bible;

import static amplified.bible.BibleContentProvider.*;
import static org.junit.Assert.*;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BibleContentProviderTest {

	ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	{
		var db = new BibleDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase();
		db.execSQL("INSERT INTO books(_id) VALUES (40), (1), (39), (66)");
		// Verse 3 is the only favorite and has a NULL note, verse 1 holds the only non-empty note,
		// and verse 2 the only highlight, so each marks query matches exactly one row.
		db.execSQL("INSERT INTO verses VALUES (1, 1, 2, 1, 'b', 0, 'n', 0), (2, 1, 1, 2, 'c', 0, '', 1), (3, 1, 1, 1, 'a', 1, NULL, 0), (4, 2, 3, 1, 'd', 0, NULL, 0)"); }

	String rows(Uri uri, String selection, String sortOrder) {
		String rows = "";
		try (Cursor cursor = resolver.query(uri, null, selection, null, sortOrder)) {
			// Books and chapters have no text column, so getColumnIndex returns -1 and Math.max
			// falls back to column 0, which is their _id.
			while (cursor.moveToNext()) rows += cursor.getString(Math.max(0, cursor.getColumnIndex("text"))) + " "; }
		return rows; }

	@Test
	public void books() {
		// Books are inserted out of order and come back sorted by _id, and the old and new URIs
		// split the ids between 39 and 40.
		assertEquals("1 39 40 66 ", rows(booksUri, null, null));
		assertEquals("1 39 ", rows(booksOldUri, null, null));
		assertEquals("40 66 ", rows(booksNewUri, null, null)); }

	/**
	 * The sortOrder argument carries the book number here, and book 1's chapters 2, 1, 1 come back
	 * as the distinct values 1 and 2.
	 */
	@Test
	public void chapters() { assertEquals("1 2 ", rows(chaptersUri, null, "1")); }

	/**
	 * Selection and sortOrder carry book 1 and chapter 1, so verses 1 and 2 return ordered by
	 * verse number: a, then c.
	 */
	@Test
	public void verses() { assertEquals("a c ", rows(versesUri, "1", "1")); }

	@Test
	public void marks() {
		assertEquals("a ", rows(favoritesUri, null, null));
		assertEquals("b ", rows(notesUri, null, null));
		assertEquals("c ", rows(highlightsUri, null, null)); }

	@Test
	public void errors() {
		assertNull(resolver.query(Uri.parse("content://amplified.bible/none"), null, null, null, null));
		// The test expects a NumberFormatException when chapters are queried without a book
		// number.
		assertThrows(NumberFormatException.class, () -> resolver.query(chaptersUri, null, null, null, null));
		assertEquals(0, resolver.delete(booksUri, null, null) + resolver.update(booksUri, null, null, null));
		assertNull(resolver.insert(booksUri, null)); }

}
