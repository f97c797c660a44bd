package com.brilevan.io;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads the fields of a data file such as the payment table, each as DataInputStream writes it.
 */
public class CJJReader {
	public static String readString(DataInputStream dis) throws IOException {
		return dis.readUTF();
	}

	public static int readInt(DataInputStream dis) throws IOException {
		return dis.readInt();
	}

	public static boolean readBool(DataInputStream dis) throws IOException {
		return dis.readBoolean();
	}

	public static float readFloat(DataInputStream dis) throws IOException {
		return dis.readFloat();
	}
}
