/*
 * Stand-in for the phone's own data (its contacts; the image a gallery or camera hands back), which
 * a phone's content providers hold. It is not those providers: a plain in-memory content provider.
 * Rows go in with insert and come back from query, projected to the asked columns, under whatever
 * authority it is registered for; a Uri ending in a row id reads that row alone. A row's file, as the
 * media store keeps one for an image saved to it, is written in the shared Pictures folder.
 */
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PhoneProvider extends ContentProvider {

	private final Map<String, List<ContentValues>> tables = new HashMap<>();

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public synchronized Uri insert(Uri uri, ContentValues values) {
		List<ContentValues> rows = tables.computeIfAbsent(uri.getPath(), path -> new ArrayList<>());
		ContentValues row = new ContentValues(values);
		row.put(BaseColumns._ID, rows.size() + 1);
		rows.add(row);
		return ContentUris.withAppendedId(uri, rows.size());
	}

	@Override
	public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		List<ContentValues> rows = tables.get(uri.getPath());
		long id = -1;
		if (rows == null && uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+")) {
			id = ContentUris.parseId(uri);
			String path = uri.getPath();
			rows = tables.get(path.substring(0, path.lastIndexOf('/')));
		}
		if (rows == null) {
			rows = new ArrayList<>();
		}
		String[] columns = projection;
		if (columns == null) {
			Set<String> all = new LinkedHashSet<>();
			for (ContentValues row : rows) {
				all.addAll(row.keySet());
			}
			columns = all.toArray(new String[0]);
		}
		MatrixCursor cursor = new MatrixCursor(columns);
		for (ContentValues row : rows) {
			if (id >= 0 && row.getAsLong(BaseColumns._ID) != id) {
				continue;
			}
			Object[] values = new Object[columns.length];
			for (int i = 0; i < columns.length; i++) {
				values[i] = row.get(columns[i]);
			}
			cursor.addRow(values);
		}
		return cursor;
	}

	/** The row's file under its display name; the row then holds its path in the DATA column. */
	@Override
	public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		String path = uri.getPath();
		ContentValues row = tables.get(path.substring(0, path.lastIndexOf('/'))).get((int) ContentUris.parseId(uri) - 1);
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) + ".jpg");
		file.getParentFile().mkdirs();
		row.put(MediaStore.MediaColumns.DATA, file.getPath());
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
