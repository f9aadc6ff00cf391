/*
 * Serves picked files to the app through a content provider under the external-storage documents
 * authority, and answers the app's last started activity with a content URI for one of them.
 * install must run first: it creates the temporary folder that every method resolves names against
 * and registers the provider. answer writes the file and sends RESULT_OK to the pending request.
 * query and openFile then map that URI back to the same file by its last path segment.
 */
package com.nortavan.safiran;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;

/**
 * The device's document picker: a documents provider serving the files a user picks (columns as
 * DocumentsContract lists them), and the picker's answer to the app's open request.
 */
public class Picker extends ContentProvider {
	static final String AUTHORITY = "com.android.externalstorage.documents";
	/**
	 * Static, because Robolectric builds the provider object itself and the object must still find
	 * the folder that install made.
	 */
	static File dir;

	static void install() throws IOException {
		dir = Files.createTempDirectory("picked").toFile();
		Robolectric.setupContentProvider(Picker.class, AUTHORITY);
	}

	/** The user picks a file with this name and content in the chooser the app opened last. */
	static void answer(Host host, String name, byte[] data) throws IOException {
		Files.write(new File(dir, name).toPath(), data);
		Activity a = host.controller.get();
		Intent request = shadowOf(a).getNextStartedActivity();
		shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://" + AUTHORITY + "/document/" + name)));
		host.idle();
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		// Projection, selection and order are ignored, and the result is always one row. For a
		// name that was never written, File reports 0 for both the size and the modified time.
		File f = new File(dir, uri.getLastPathSegment());
		MatrixCursor c = new MatrixCursor(new String[] {"document_id", "mime_type", "_display_name", "last_modified", "flags", "_size"});
		c.addRow(new Object[] {f.getName(), getType(uri), f.getName(), f.lastModified(), 0, f.length()});
		return c;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// The mode is ignored and the file is always opened read-only. A missing file throws
		// FileNotFoundException.
		return ParcelFileDescriptor.open(new File(dir, uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public String getType(Uri uri) {
		// Guessed from the extension alone: "map.png" gives "image/png", and an unknown extension
		// gives null.
		return URLConnection.guessContentTypeFromName(uri.getLastPathSegment());
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
