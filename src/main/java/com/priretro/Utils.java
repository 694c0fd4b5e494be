package com.priretro;

import android.content.Context;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Helpers for the app's private text files and for toasts.
 */
public class Utils {

	public static void saveFile(Context context, String filename, String text) throws IOException {
		FileOutputStream output = context.openFileOutput(filename, Context.MODE_PRIVATE);
		try {
			output.write(text.getBytes("UTF-8"));
		} finally {
			output.close();
		}
	}

	public static String readFile(Context context, String filename) throws IOException {
		FileInputStream input = context.openFileInput(filename);
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int read;
			while ((read = input.read(buffer)) != -1) {
				bytes.write(buffer, 0, read);
			}
			return bytes.toString("UTF-8");
		} finally {
			input.close();
		}
	}

	public static boolean fileExists(Context context, String filename) {
		return context.getFileStreamPath(filename).exists();
	}

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Finds the line that starts with key (for example "cbPoe32=") and tells whether the rest of
	 * that line is "true". A missing key gives false.
	 */
	public static boolean findBooleanKeyValue(String key, StringBuilder input) {
		for (String line : input.toString().split("\n")) {
			if (line.startsWith(key)) {
				return line.substring(key.length()).trim().equals("true");
			}
		}
		return false;
	}
}
