/*
 * Turns a string into the uppercase hex MD5 digest of its bytes in the default charset.
 */
package app.cache;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {
	public static String md5(String s) throws NoSuchAlgorithmException {
		MessageDigest md = MessageDigest.getInstance("MD5");
		byte[] md5hash = md.digest(s.getBytes());
		return printHexBinary(md5hash);
	}

	public static String printHexBinary(byte[] data) {
		StringBuilder r = new StringBuilder(data.length * 2);
		for (byte b : data) {
			// Masking with 0xFF maps each byte to 0 to 255, giving two hex digits.
			r.append(String.format("%02X", new Integer(b & 0xFF)));
		}
		return r.toString().toUpperCase();
	}
}
