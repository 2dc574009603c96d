package com.telnonor.keylead.common.utils;

import com.fanap.logger.FanRPLogger;
import com.fanap.logger.LoggerService;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;

public class IOUtil {


    private static FanRPLogger log = LoggerService.getLoggerInstance(IOUtil.class);

    /**
     * Extracts a zip file to the specified destination folder
     *
     * @param zipFileName       The zip file to be extracted
     * @param destinationFolder The destination folder
     * @throws IOException If the zip file can't be read or an entry can't be written
     */
    public static void unzip(File zipFileName, File destinationFolder) throws IOException {
        if (!destinationFolder.exists())
            destinationFolder.mkdirs();

        // IOExceptions are logged and rethrown, so the caller learns when extraction stops partway.
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(zipFileName);
            Enumeration<? extends ZipEntry> e = zipFile.entries();

            log.info("Extracting file: " + zipFile.getName());

            while (e.hasMoreElements()) {
                ZipEntry entry = e.nextElement();
                File destinationPath = new File(destinationFolder, entry.getName());
                // Never write outside the destination folder
                if (!destinationPath.getCanonicalPath().startsWith(destinationFolder.getCanonicalPath() + File.separator)) {
                    log.warn("Skipping zip entry outside destination folder: " + entry.getName());
                    continue;
                }
                // Creates a directory entry itself, and the parent folders of a file entry.
                (entry.isDirectory() ? destinationPath : destinationPath.getParentFile()).mkdirs();

                // if the entry is a file extract it
                if (!entry.isDirectory()) {
                    byte[] buffer = new byte[1024];
                    int b;

                    try (BufferedInputStream input = new BufferedInputStream(zipFile.getInputStream(entry));
                         FileOutputStream fos = new FileOutputStream(destinationPath);
                         BufferedOutputStream output = new BufferedOutputStream(fos, 1024)) {
                        // Read the file and unzip
                        while ((b = input.read(buffer, 0, 1024)) != -1)
                            output.write(buffer, 0, b);
                    }
                }
            }
        } catch (IOException ioe) {
            log.error("Error opening zip file" + ioe);
            throw ioe;
        } finally {
            try {
                if (zipFile != null) {
                    zipFile.close();
                }
            } catch (IOException ioe) {
                log.warn("Error while closing zip file" + ioe);
            }
        }
    }

    public static void runCommand(String command, File baseDir) throws IOException, InterruptedException {
        // On Windows, cmd /c runs the line through the shell. Elsewhere exec splits the command on
        // whitespace without a shell, so quotes and pipes are not interpreted.
        command = isWindows() ? "cmd /c " + command : command;
        log.info("Executing command: " + command);
        Process p = Runtime.getRuntime().exec(command, null, baseDir);

        try (BufferedReader reader =
                     new BufferedReader(new InputStreamReader(p.getInputStream()));
             BufferedReader errorReader =
                     new BufferedReader(new InputStreamReader(p.getErrorStream()))) {
            String line = "";
            // Standard error is read on its own thread while standard output is read here, so
            // neither pipe fills up. Both are echoed to System.out, and the exit code is not read.
            Thread errorThread = new Thread(() -> errorReader.lines().forEach(System.out::println));
            errorThread.start();
            while ((line = reader.readLine()) != null) {
                System.out.println(line);
            }
            errorThread.join();
        }
    }

    public static boolean isWindows() {
        String os = System.getProperty("os.name");
        // Case-sensitive match on the os.name property.
        return os.contains("Windows");
    }

    public static File getTempPath() throws IOException {
        String tempDir = System.getProperty("java.io.tmpdir");
        File tempDirFile = tempDir != null ? new File(tempDir) : null;
        // Falls back to the parent folder of a fresh temp file when java.io.tmpdir is unset or
        // points nowhere.
        if (tempDirFile != null && tempDirFile.exists()) {
            return tempDirFile;
        } else {
            tempDirFile = File.createTempFile("tmp-", null);
            tempDirFile.deleteOnExit();
            return tempDirFile.getParentFile();
        }
    }

    /**
     * Gets the provided file from the local filesystem, or, if it doesn't exist there, copies it from the
     * classpath to a temporary file.
     *
     * @param keyFile The key file path info, relative to the classpath or filesystem and including the file name
     * @return The file corresponding the key file
     */
    public static File getOrCreateFile(String keyFile) throws IOException {
        File file = new File(keyFile);
        // Looks on the filesystem first, then in the system class loader, then in IOUtil's own
        // loader. Each call for a classpath-only file writes a new temp copy, named like
        // "key.der-123.tmp" and removed at JVM exit.
        if (!file.exists()) {
            InputStream in = ClassLoader.getSystemResourceAsStream(keyFile);
            in = in != null ? in : IOUtil.class.getClassLoader().getResourceAsStream(keyFile);
            if (in == null)
                throw new IOException("Could not locate file: " + keyFile);
            file = File.createTempFile(file.getName() + "-", null);
            file.deleteOnExit();
            FileUtils.copyInputStreamToFile(in, file);
        }

        return file;
    }

    /**
     * Restores a file from its backup copy, creating the backup (with an ".orig" suffix) from the file
     * first if it does not exist yet.
     *
     * @param src The source file pointing to the original file
     * @return The handle to accessing the original file
     * @throws FileNotFoundException If the original file does not exist
     * @throws IOException           If problems occur while copying
     */
    public static File getFileFromOriginal(File src) throws IOException {
        // Example: config.xml is backed up once to config.xml.orig. Later calls overwrite
        // config.xml from that backup, so edits made in between are undone.
        File fileOrig = new File(src.getAbsolutePath() + ".orig");
        if (!fileOrig.exists()) {
            if (!src.exists())
                throw new FileNotFoundException("Source file does not exists: " + src.getAbsolutePath());
            try (FileOutputStream out = new FileOutputStream(fileOrig)) {
                FileUtils.copyFile(src, out);
            }
        }
        try (FileOutputStream out = new FileOutputStream(src)) {
            FileUtils.copyFile(fileOrig, out);
        }

        return src;
    }

    /**
     * Applies character sequence replacements to the provided file.
     *
     * @param file    The file to replace text in
     * @param changes This is a sequence of before-afters, denoting a before pattern and its replacement
     *                after it. The number of arguments this method takes must be odd and the odd ones
     *                must be the searched ones, while the even ones must be the replacements
     * @throws IOException If problems occur while performing the replacement
     */
    public static void replaceTextInFile(final File file, String... changes) throws IOException {
        // changes holds (regex, replacement) pairs, so its length must be even. With zero pairs
        // the file is rewritten unchanged apart from line endings.
        if (changes.length % 2 != 0)
            throw new IllegalArgumentException("Changes count must be even");

        if (file.exists() && file.canWrite()) {
            FileReader fr = new FileReader(file);
            // Parse the file into a string
            String totalStr = "";
            try (BufferedReader br = new BufferedReader(fr)) {
                String s = "";
                // After the rewrite every line ends in "\n", including the last one, and "\r\n"
                // endings become "\n".
                while ((s = br.readLine()) != null)
                    totalStr += s + "\n";

                for (int i = 0; i < changes.length; i += 2)
                    totalStr = totalStr.replaceAll(changes[i], changes[i + 1]);

                fr.close();

                try (FileWriter fw = new FileWriter(file, false)) {
                    fw.write(totalStr);
                }
            } finally {
                fr.close();
            }
        } else
            throw new IOException("File does not exists or is not writable: " + file.getAbsolutePath());
    }
}
