package com.zc.clb.uploadfile;

/** 
* 文件功能：定义上传文件进度监听者，供所有的上传文件使用。
*/
public interface ProgressListener {
    /**
     * Callback for reporting on the progress of a file upload.
     *
     * @param bytesWritten Number of bytes written so far
     * @param contentLength Total number of bytes to be uploaded.
     * @param done True if the upload is complete.
     */
    void onProgress(long bytesWritten, long contentLength, boolean done);
}
