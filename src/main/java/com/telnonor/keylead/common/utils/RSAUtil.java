package com.telnonor.keylead.common.utils;

import java.io.IOException;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RSAUtil {

    /**
     * Keys are cached per path string for the life of the JVM, so a changed key file needs a
     * restart. Two spellings of the same path are loaded separately.
     */
    private static Map<String, PublicKey> publicKeyMap = new ConcurrentHashMap<>();
    private static Map<String, PrivateKey> privateKeyMap = new ConcurrentHashMap<>();
    private static final Object lockObj = new Object();


    /**
     * Loads a private key from the given file on the filesystem or classpath
     *
     * @param path The path to the file storing the private key
     * @return The private key stored in the provided file
     */
    public static PrivateKey getPivateKey(String path) throws IOException {
        if (!privateKeyMap.containsKey(path)) {
            synchronized (lockObj) {
                // The file must hold DER-encoded PKCS#8 bytes. PEM text fails with
                // InvalidKeySpecException, which is rethrown as IOException.
                byte[] keyBytes = Files.readAllBytes(IOUtil.getOrCreateFile(path).toPath());
                PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(keyBytes);
                KeyFactory kf;
                try {
                    kf = KeyFactory.getInstance("RSA");
                    PrivateKey privateKey = kf.generatePrivate(spec);
                    privateKeyMap.put(path, privateKey);
                } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
                    throw new IOException(e);
                }
            }
        }
        return privateKeyMap.get(path);
    }


    /**
     * Loads a public key from the given file on the filesystem or classpath
     *
     * @param path The path to the file storing the public key
     * @return The public key stored in the provided file
     */
    public static PublicKey getPublicKey(String path) throws IOException {
        if (!publicKeyMap.containsKey(path)) {
            synchronized (lockObj) {
                byte[] keyBytes = Files.readAllBytes(IOUtil.getOrCreateFile(path).toPath());
                // The file must hold DER-encoded X.509 SubjectPublicKeyInfo bytes; PEM text fails
                // the same way.
                X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
                KeyFactory kf;
                try {
                    kf = KeyFactory.getInstance("RSA");
                    PublicKey publicKey = kf.generatePublic(spec);
                    publicKeyMap.put(path, publicKey);
                } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
                    throw new IOException(e);
                }
            }
        }
        return publicKeyMap.get(path);
    }
}
