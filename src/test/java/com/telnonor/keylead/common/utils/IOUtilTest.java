package com.telnonor.keylead.common.utils;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

public class IOUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static String read(File file) throws IOException {
        return FileUtils.readFileToString(file, UTF_8);
    }

    @Test
    public void unzip() throws IOException {
        File zip = tmp.newFile("archive.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[]{"docs/", "empty/", "docs/a.txt", "deep/er/b.txt", "../escape.txt"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes(UTF_8));
            }
        }
        File destination = new File(tmp.getRoot(), "out/inner");
        IOUtil.unzip(zip, destination);
        assertTrue(new File(destination, "empty").isDirectory());
        assertEquals("docs/a.txt", read(new File(destination, "docs/a.txt")));
        assertEquals("deep/er/b.txt", read(new File(destination, "deep/er/b.txt")));
        assertFalse(new File(destination.getParentFile(), "escape.txt").exists());
        File notZip = tmp.newFile("not.zip");
        FileUtils.writeStringToFile(notZip, "not a zip", UTF_8);
        assertThrows(IOException.class, () -> IOUtil.unzip(notZip, destination));
    }

    @Test(timeout = 30000)
    public void runCommand() throws Exception {
        IOUtil.runCommand("mkdir made-here", tmp.getRoot());
        assertTrue(new File(tmp.getRoot(), "made-here").isDirectory());
        // Over 100 KB on standard error before standard output closes
        IOUtil.runCommand("ls" + String.join("", Collections.nCopies(2000, " missing-file")), tmp.getRoot());
    }

    @Test
    public void getTempPath() throws IOException {
        assertEquals(new File(System.getProperty("java.io.tmpdir")), IOUtil.getTempPath());
    }

    @Test
    public void getOrCreateFile() throws IOException {
        File existing = tmp.newFile("key.der");
        assertEquals(existing, IOUtil.getOrCreateFile(existing.getPath()));
        File copy = IOUtil.getOrCreateFile("com/telnonor/keylead/common/utils/IOUtil.class");
        assertArrayEquals(IOUtils.toByteArray(IOUtil.class.getResource("IOUtil.class")), FileUtils.readFileToByteArray(copy));
        assertThrows(IOException.class, () -> IOUtil.getOrCreateFile("no/such/key.der"));
    }

    @Test
    public void getFileFromOriginal() throws IOException {
        File src = tmp.newFile("config.xml");
        FileUtils.writeStringToFile(src, "original", UTF_8);
        IOUtil.getFileFromOriginal(src);
        assertEquals("original", read(new File(src.getPath() + ".orig")));
        FileUtils.writeStringToFile(src, "edited", UTF_8);
        IOUtil.getFileFromOriginal(src);
        assertEquals("original", read(src));
        assertThrows(FileNotFoundException.class, () -> IOUtil.getFileFromOriginal(new File(tmp.getRoot(), "missing.xml")));
    }

    @Test
    public void replaceTextInFile() throws IOException {
        File file = tmp.newFile("text.txt");
        FileUtils.writeStringToFile(file, "a1\r\nb2", UTF_8);
        IOUtil.replaceTextInFile(file, "[0-9]", "#", "#\n", "!\n");
        assertEquals("a!\nb!\n", read(file));
        assertThrows(IllegalArgumentException.class, () -> IOUtil.replaceTextInFile(file, "a"));
        assertThrows(IOException.class, () -> IOUtil.replaceTextInFile(new File(tmp.getRoot(), "missing.txt")));
    }
}
