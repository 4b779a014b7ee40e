package com.zc.clb.fileload;

/**
 * Download progress, posted on {@link RxBus} while a file body is read: progress bytes of total.
 * total is -1 when the server did not say how long the file is.
 */
public class FileLoadEvent {

    private final long total;
    private final long progress;

    public FileLoadEvent(long total, long progress) {
        this.total = total;
        this.progress = progress;
    }

    public long getTotal() {
        return total;
    }

    public long getProgress() {
        return progress;
    }
}
