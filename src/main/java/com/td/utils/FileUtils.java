package com.td.utils;

import com.td.Utils;

public class FileUtils {
	/**
	 * The folder the game writes its files under: the activity's files dir.
	 */
	public static String getFileRoot() {
		return Utils.getActivity().getFilesDir().getAbsolutePath();
	}
}
