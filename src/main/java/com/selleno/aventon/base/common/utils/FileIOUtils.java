/*
 * Writes whole text files and reads whole files as bytes. Failures are logged and reported by
 * return value (false or null) rather than thrown. Streams are closed by try-with-resources.
 */
package com.selleno.aventon.base.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * 文件读写。
 */
public final class FileIOUtils {

    private FileIOUtils() {
    }

    /**
     * 以 UTF-8 写入字符串，append 为 true 时追加到文件末尾；父目录不存在时先创建。
     */
    public static boolean writeFileFromString(String filePath, String content, boolean append) {
        if (filePath == null || filePath.isEmpty() || content == null) {
            return false;
        }
        File file = new File(filePath);
        File parent = file.getParentFile();
        // If a missing parent directory cannot be created, the write stops early with false. A
        // bare file name has no parent and skips this check.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // With append false, FileOutputStream truncates any existing file before writing.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8)) {
            writer.write(content);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 读出整个文件；文件不存在或读失败时为 null。
     */
    public static byte[] readFile2BytesByStream(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream is = new FileInputStream(file); ByteArrayOutputStream os = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at the end of the stream. Chunks of up to 8192 bytes are copied as
            // they arrive, so the whole file ends up in memory.
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return os.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
