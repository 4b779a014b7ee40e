/*
 * Turns the byte counts passed to onProgress into a whole percentage held between 0 and 100. It
 * hands that percentage to the subclass's allProgress, along with the index and file name fixed at
 * construction.
 */
package com.zc.clb.uploadfile;

/**
 * 文件功能：实现上传文件进度监听者，所有文件上传进度监听者的基类。
 */
public abstract class DefaultProgressListener implements ProgressListener {

    private String fileName;

    private int mIndex;

    public DefaultProgressListener(String filename, int index) {
        this.fileName = filename;

        this.mIndex = index;
    }

    @Override
    public void onProgress(long bytesWritten, long contentLength, boolean done) {


        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200 /
        // 2048 = 25; a contentLength of 0 makes this long division throw ArithmeticException.
        int progress = (int) ((100 * bytesWritten / contentLength));

        if (progress > 100) {
            progress = 100;
        }
        if (progress < 0) {
            progress = 0;
        }

        allProgress(progress, mIndex, fileName);
    }


    protected abstract void allProgress(int progress, int mIndex, String fileName);

}
