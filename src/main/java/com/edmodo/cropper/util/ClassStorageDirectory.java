/*
 * Singleton check for external storage. A check passes when the storage is mounted, a probe file
 * can be created in its root, and at least minBlockSize bytes are free. The result is cached
 * through the checked flag until getClassStorageDirectory(true) or setMinBlockSize clears it. The
 * next hasAvailableDirectory call then reruns checkStorageDir. storageDir is set only by a passing
 * check, and getRRCAvailableDir and getAvailableMemorySize build on it. lastErrorString records
 * the outcome of the latest check as one of the ERROR_ constants.
 */
package com.edmodo.cropper.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.IOException;

public class ClassStorageDirectory {

    private static ClassStorageDirectory classStorageDirectory = null;
    private String storageDir = null;
    private boolean hasStorageDir = false;
    /**
     * False means the next hasAvailableDirectory call must rerun the check before answering.
     */
    private boolean checked = false;
    /**
     * Required free space in bytes; checkDir divides it by 1024 to compare in KB.
     */
    private long minBlockSize = 0;
    private String lastErrorString;

    public static String ERROR_NODIRECTORY = "directory not found";
    public static String ERROR_UNWRITABLE = "unwritable";
    public static String ERROR_UNENOUTHSPACE = "no space";
    public static String ERROR_NONE = "no error";

    public static synchronized ClassStorageDirectory getClassStorageDirectory(boolean reCheck) {
        if (classStorageDirectory == null) {
            classStorageDirectory = new ClassStorageDirectory();
        }
        // Only clears the flag; the actual check waits for the next hasAvailableDirectory call.
        if (reCheck) {
            classStorageDirectory.checked = false;
        }
        return classStorageDirectory;
    }

    public synchronized void setMinBlockSize(long minBlockSizeCheck) {
        minBlockSize = minBlockSizeCheck;
        checked = false;
    }

    public synchronized String getRRCAvailableDir(){
        // storageDir is assigned only by a passing check, so before one the concatenation starts
        // with the text "null".
        return storageDir + File.separator + "rrc";
    }

    // 获取手机可用空间
    public synchronized long getAvailableMemorySize(){
        StatFs sf = new StatFs(storageDir);
        long blockSize = sf.getBlockSize();
        long availableBlocks = sf.getAvailableBlocks();
        // Both values are longs here, so the byte total is computed in long arithmetic.
        return availableBlocks * blockSize;
    }

    public synchronized String getLastErrorString() {
        return lastErrorString;
    }

    public synchronized boolean hasAvailableDirectory() {
        if (!checked) {
            hasStorageDir = checkStorageDir(minBlockSize);
        }
        return hasStorageDir;
    }

    /**
     * State is first reset to the failure defaults, so a failed run leaves hasStorageDir false and
     * lastErrorString naming the cause. checked becomes true on failure as well, so
     * hasAvailableDirectory will not retry until the flag is cleared.
     */
    public boolean checkStorageDir(long minBlockSizeCheck) {
        minBlockSize = minBlockSizeCheck;
        lastErrorString = ClassStorageDirectory.ERROR_NODIRECTORY;
        checked = true;
        hasStorageDir = false;
        String sDStateString = android.os.Environment.getExternalStorageState();
        if (sDStateString.equals(android.os.Environment.MEDIA_MOUNTED)) {
            File SDFile = android.os.Environment.getExternalStorageDirectory();
            // checkDir overwrites lastErrorString with the specific reason it passed or failed.
            if (checkDir(SDFile.getPath(), minBlockSize)) {
                storageDir = SDFile.getAbsolutePath();
                hasStorageDir = true;
                lastErrorString = ClassStorageDirectory.ERROR_NONE;
                return hasStorageDir;
            }
        }
        return hasStorageDir;
    }

    private boolean checkDir(String dir, long minBlockSize) {
        File pFile = new File(dir);
        try {
            // ERROR_NODIRECTORY is preset before mkdirs; the result of mkdirs is not read, and a
            // later IOException or space failure replaces the string.
            if (null != pFile && !pFile.exists()) {
                lastErrorString = ClassStorageDirectory.ERROR_NODIRECTORY;
                pFile.mkdirs();
            }
            File mediaFile;
            mediaFile = new File(dir, "test.txt");
            // The probe file tests writability: an I/O error here lands in the catch and reports
            // ERROR_UNWRITABLE.
            mediaFile.createNewFile();
            if (mediaFile.exists()) {
                mediaFile.delete();
            }
            StatFs sf = new StatFs(dir);
            long blockSize = sf.getBlockSize();
            int availableBlocks = sf.getAvailableBlocks();
            // Requests of at most 1 KB pass whenever one free block of at least 1 KB exists.
            if (minBlockSize <= 1024 && blockSize >= 1024 && availableBlocks >= 1) {
                lastErrorString = ClassStorageDirectory.ERROR_NONE;
                return true;
            }
            // Worked example: blockSize 4096 and 1000 free blocks give 4000 KB. A minBlockSize of
            // 5,000,000 gives needKB 4882, so the check fails with ERROR_UNENOUTHSPACE. A
            // blockSize below 1024 makes totalSize 0.
            long totalSize = (blockSize / 1024) * availableBlocks;
            long needKB = minBlockSize / 1024;
            if (totalSize >= needKB) {
                lastErrorString = ClassStorageDirectory.ERROR_NONE;
                return true;
            }
            lastErrorString = ClassStorageDirectory.ERROR_UNENOUTHSPACE;
        } catch (IOException e) {
            lastErrorString = ClassStorageDirectory.ERROR_UNWRITABLE;
            e.printStackTrace();
        }
        return false;
    }

}
