/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the digest as hex.
 */
package com.lc.ibps.base.core.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

public class EncryptUtil {

	public static String encryptSha256(String s) {
		try {
			// The 32-byte digest always becomes 64 lowercase hex characters; a null s throws
			// NullPointerException.
			return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide SHA-256, so this is rethrown unchecked rather than
			// declared.
			throw new IllegalStateException(e);
		}
	}
}
