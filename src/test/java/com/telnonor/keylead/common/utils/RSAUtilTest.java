package com.telnonor.keylead.common.utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Base64;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

public class RSAUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void loadKeys() throws Exception {
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        File privateFile = tmp.newFile("private.der"), publicFile = tmp.newFile("public.der");
        Files.write(privateFile.toPath(), pair.getPrivate().getEncoded());
        Files.write(publicFile.toPath(), pair.getPublic().getEncoded());

        PrivateKey privateKey = RSAUtil.getPivateKey(privateFile.getPath());
        PublicKey publicKey = RSAUtil.getPublicKey(publicFile.getPath());
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(privateKey);
        signature.update(UTF_8.encode("signed"));
        byte[] signed = signature.sign();
        signature.initVerify(publicKey);
        signature.update(UTF_8.encode("signed"));
        assertTrue(signature.verify(signed));

        assertTrue(privateFile.delete() && publicFile.delete());
        assertSame(privateKey, RSAUtil.getPivateKey(privateFile.getPath()));
        assertSame(publicKey, RSAUtil.getPublicKey(publicFile.getPath()));

        File pem = tmp.newFile("key.pem");
        Files.write(pem.toPath(), ("-----BEGIN PRIVATE KEY-----\n" + Base64.getMimeEncoder().encodeToString(pair.getPrivate().getEncoded())
                + "\n-----END PRIVATE KEY-----\n").getBytes(UTF_8));
        assertThrows(IOException.class, () -> RSAUtil.getPivateKey(pem.getPath()));
        assertThrows(IOException.class, () -> RSAUtil.getPublicKey(pem.getPath()));
    }
}
