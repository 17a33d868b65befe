/*
 * Buffers formatted log lines in memory and writes them to a log file on a background
 * HandlerThread, using two LogBuffers so lines keep arriving while a full batch is written.
 * appendLine fills the active buffer; once it reaches the configured size, it posts message 1024,
 * and the worker swaps the buffers and writes the filled one. The FileWriter is reopened in append
 * mode whenever the file manager reports a different current file.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class AsyncLogWriter extends AbstractLogger implements Handler.Callback {
    public char[] charBuffer;
    public volatile LogBuffer bufferA;
    public volatile LogBuffer bufferB;
    public LogFileManager config;
    public volatile LogBuffer activeBuffer;
    public volatile LogBuffer pendingBuffer;
    public Handler workerHandler;
    public HandlerThread workerThread;
    public FileWriter writer;
    public File logFile;
    public volatile boolean flushing = false;

    public AsyncLogWriter(LogFileManager config) {
        this(LogConfig.logBufferLimit, true, LogFormatter.INSTANCE, config);
    }

    /**
     * config is stored first because the buffer size, log cleanup, initial file and thread name
     * all read it; workerHandler is set only if the started thread already has a looper.
     */
    public AsyncLogWriter(int level, boolean syncMode, LogFormatter formatter, LogFileManager config) {
        super(level, syncMode, formatter);
        setConfig(config);
        this.bufferA = new LogBuffer();
        this.bufferB = new LogBuffer();
        this.activeBuffer = this.bufferA;
        this.pendingBuffer = this.bufferB;
        this.charBuffer = new char[config.getBufferSize()];
        config.cleanExpiredLogs();
        openWriter();
        this.workerThread = new HandlerThread(config.getFilePrefix(), config.getMaxLogCount());
        if (this.workerThread != null) {
            this.workerThread.start();
        }
        if (this.workerThread.isAlive() && this.workerThread.getLooper() != null) {
            this.workerHandler = new Handler(this.workerThread.getLooper(), this);
        }
    }

    @Override
    public void write(int level, Thread thread, long time, String tag, String msg, Throwable tr) {
        appendLine(getFormatter().format(level, thread, time, tag, msg, tr));
    }

    public void setConfig(LogFileManager config) {
        this.config = config;
    }

    public LogFileManager getConfig() {
        return this.config;
    }

    /**
     * Example: with a buffer size of 4096, the line that brings the active buffer to 4096 or more
     * characters triggers a flush request; shorter totals stay in memory.
     */
    public void appendLine(String line) {
        this.activeBuffer.append(line);
        if (this.activeBuffer.length() >= getConfig().getBufferSize()) {
            requestFlush();
        }
    }

    // Runs on the worker thread: swaps the buffers and writes the filled one to the log file.
    public final void flushBuffers() {
        // Calls from any other thread do nothing, so file writes happen only on the worker.
        if (Thread.currentThread() == this.workerThread && !this.flushing) {
            this.flushing = true;
            swapBuffers();
            try {
                // openWriter returns null if the file could not be opened; the pending buffer is
                // cleared in finally even when writing throws, so a failed batch is not kept for
                // another attempt.
                this.pendingBuffer.writeTo(openWriter(), this.charBuffer);
            } catch (IOException e) {
            } finally {
                this.pendingBuffer.clear();
            }
            this.flushing = false;
        }
    }

    public final Writer openWriter() {
        File currentFile = getConfig().currentLogFile();
        // A null current file, or the same file as before, keeps the existing writer.
        if (!(currentFile == null || currentFile.equals(this.logFile))) {
            this.logFile = currentFile;
            closeWriter();
            try {
                this.writer = new FileWriter(this.logFile, true);
            } catch (IOException e) {
                return null;
            }
        }
        return this.writer;
    }

    public final void closeWriter() {
        try {
            if (this.writer != null) {
                this.writer.flush();
                this.writer.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1024) {
            flushBuffers();
        }
        return true;
    }

    public void requestFlush() {
        // Removing a queued 1024 first leaves at most one flush pending, since one flush writes
        // everything swapped out at that moment.
        if (this.workerHandler.hasMessages(1024)) {
            this.workerHandler.removeMessages(1024);
        }
        this.workerHandler.sendEmptyMessage(1024);
    }

    public final void swapBuffers() {
        synchronized (this) {
            if (this.activeBuffer == this.bufferA) {
                this.activeBuffer = this.bufferB;
                this.pendingBuffer = this.bufferA;
            } else {
                this.activeBuffer = this.bufferA;
                this.pendingBuffer = this.bufferB;
            }
        }
    }

    /**
     * Closing flushes the FileWriter, but lines still held in the LogBuffers are not passed to it
     * here.
     */
    public void shutdown() {
        closeWriter();
        this.workerThread.quit();
    }
}
