/*
 * Copies each entry of a zip archive packaged in the app's assets into a directory on disk,
 * streaming file data through one reused 8 KB buffer.
 */
package com.example.unzip;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipAssets {

	/**
	 * Unzips an asset archive into outputDirectory; existing files are replaced only if isReWrite.
	 */
	public static void unZip(Context context, String assetName, String outputDirectory, boolean isReWrite) throws IOException {
		try (ZipInputStream zipInputStream = new ZipInputStream(context.getAssets().open(assetName))) {
			byte[] buffer = new byte[8192];
			ZipEntry zipEntry;
			while ((zipEntry = zipInputStream.getNextEntry()) != null) {
				File file = new File(outputDirectory, zipEntry.getName());
				if (zipEntry.isDirectory()) {
					file.mkdirs();
				} else if (isReWrite || !file.exists()) {
					// Parent folders are created because a file entry can arrive before, or
					// without, its directory entry.
					file.getParentFile().mkdirs();
					try (FileOutputStream out = new FileOutputStream(file)) {
						int count;
						// Reads stop at the end of the current entry, so each loop copies one
						// file.
						while ((count = zipInputStream.read(buffer)) > 0) {
							out.write(buffer, 0, count);
						}
					}
				}
			}
		}
	}
}
