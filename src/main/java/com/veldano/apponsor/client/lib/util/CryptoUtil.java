/*
 * Hashes strings to lowercase hex with SHA-256, or with HMAC-SHA256 under a UTF-8 key, and
 * RSA-encrypts strings with a public key decoded from Base64 X.509 text. The static hash methods
 * rethrow checked security exceptions as RuntimeException. forPublicKey is the only way to get an
 * instance, and that instance keeps the key for encrypt.
 */
package com.veldano.apponsor.client.lib.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * SHA-256 hashes, HMAC-SHA256 hashes with a key, and RSA encryption with a Base64 X.509 public key.
 */
public final class CryptoUtil {

	private final RSAPublicKey key;

	private CryptoUtil(RSAPublicKey key) {
		this.key = key;
	}

	private static String hex(byte[] bytes) {
		// Signum 1 reads the bytes as unsigned, and a width of two digits per byte keeps leading
		// zeros: a 32-byte digest is formatted with %064x to 64 characters.
		return String.format("%0" + (bytes.length * 2) + "x", new BigInteger(1, bytes));
	}

	public static String hash(String value) {
		try {
			return hex(MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8)));
		} catch(GeneralSecurityException e) {
			throw new RuntimeException(e);
		}
	}

	public static String hashWithKey(String key, String value) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
			return hex(mac.doFinal(value.getBytes(StandardCharsets.UTF_8)));
		} catch(GeneralSecurityException e) {
			throw new RuntimeException(e);
		}
	}

	public static CryptoUtil forPublicKey(String publicKey) throws GeneralSecurityException {
		return new CryptoUtil((RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
	}

	/**
	 * RSA/PKCS#1 in blocks as long as the key allows, Base64.
	 */
	public String encrypt(String value) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		byte[] data = value.getBytes(StandardCharsets.UTF_8);
		// PKCS#1 v1.5 padding takes 11 bytes of each block, so a 2048-bit key carries 256 - 11 =
		// 245 plain bytes per block.
		int block = key.getModulus().bitLength() / 8 - 11;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A 500-byte input runs three times (245, 245 and 10 bytes) and gives three 256-byte
		// ciphertexts, 768 bytes in all.
		for(int i = 0; i < data.length; i += block) {
			// doFinal returns the cipher to its initialized state, so one instance serves every
			// block.
			byte[] part = cipher.doFinal(data, i, Math.min(block, data.length - i));
			out.write(part, 0, part.length);
		}
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}
}
