/*
 * Copies an input stream into a file, replacing what the file held, in 8 KB chunks. Any open, read
 * or write failure is only logged. Both streams are then closed in the finally block, whether the
 * copy finished or not.
 */
package com.zc.clb.utils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * 把输入流写入文件 (覆盖), 写完关闭两端. A failure is logged and leaves what was written so far.
     */
    public static void inputstreamtofile(InputStream ins, File file) {
        OutputStream os = null;
        try {
            // An open failure also lands in the catch with os still null, so close skips it but
            // still closes ins.
            os = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = ins.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            os.flush();
        } catch (IOException e) {
            LogUtils.e("写入文件失败 " + file + ": " + e.getMessage());
        } finally {
            close(os);
            close(ins);
        }
    }

    /**
     * Swallows the close failure so that an error in finally cannot replace the copy's outcome.
     */
    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                LogUtils.e("关闭流失败: " + e.getMessage());
            }
        }
    }
}
