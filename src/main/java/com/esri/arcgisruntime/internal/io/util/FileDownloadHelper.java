package com.esri.arcgisruntime.internal.io.util;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.io.handler.request.FileDownloadRequest;
import com.esri.arcgisruntime.internal.io.handler.request.RangeRequest;
import com.esri.arcgisruntime.internal.io.handler.request.RangeRequestResponse;
import com.esri.arcgisruntime.internal.io.handler.request.RequestUtil;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.IOUtil;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.Callable;

import org.apache.hc.core5.http.ClassicHttpResponse;

/**
 * Enable downloading a file from a URL.
 */
public final class FileDownloadHelper {

    /**
     * Size of each read from the response stream in downloadAsStream; every non-empty read
     * triggers one progress report.
     */
    private static final int DEFAULT_BUFFER_SIZE = 4096;
    private static final int EOF = -1;
    private final CoreRequest mCoreRequest;
    private String mFileName;
    private String mFilePath;
    private String mRequestUrl;
    private Map<String, String> mRequestParameters;
    private RemoteResource mRemoteResource;
    /**
     * Expected total size in bytes, taken from the range response or the stream response; it is
     * passed to the listener as totalToRead and is 0 until one of those sets it.
     */
    private volatile long mDownloadSize;
    private ProgressListener mProgressListener;

    /**
     * Instantiates a {@code FileDownloadHelper} object.
     *
     * @param coreRequest       request to use for downloading
     * @param remoteResource    resource that utilizes developer credentials to authenticate with
     * @param requestUrl        URL to request
     * @param requestParameters query string parameters to use for server requests
     * @param filePath          file path where the downloaded file will be downloaded
     */
    public FileDownloadHelper(CoreRequest coreRequest, RemoteResource remoteResource, String requestUrl, Map<String, String> requestParameters, String filePath) {
        mCoreRequest = coreRequest;
        mRequestUrl = requestUrl;
        mRequestParameters = requestParameters;
        mFilePath = filePath;
        mRemoteResource = remoteResource;
    }

    /**
     * Execute a download request asynchronously.
     *
     * @return listenable future for execution, completes when the file has been downloaded
     */
    public ListenableFuture<?> downloadFileAsync() {

        // create a listenable future using this executable
        final ListenableFutureTask<Void> future = new ListenableFutureTask<Void>(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // attempt to download the file
                downloadFile();
                // The byte count returned by downloadFile is discarded; callers learn of
                // completion only through the future.
                return null;
            }
        });

        // execute the task in background
        ThreadPools.getDefaultExecutorService().execute(future);
        // Runs on the shared default executor, so the future is returned at once, before any bytes
        // are fetched.
        return future;
    }

    /**
     * Download a file.
     *
     * @return total number of bytes read during download
     * @throws Exception thrown if error downloading or interrupt occurs
     */
    private Long downloadFile() throws Exception {

        // set the default downloaded amount as 0
        long totalRead = 0L;

        // create a file to save the response to
        final File saveFile = new File(mFilePath);
        // mFileName is set only here, so getFileName returns null until the background task has
        // reached this point.
        mFileName = saveFile.getName();

        // create a temporary file to save to while downloading
        final File tempFile = File.createTempFile(mFileName, null, new File(
                IOUtil.getEnvironmentTempDir()));
        // File.createTempFile needs a prefix of at least three characters, so a destination named
        // like "ab" throws IllegalArgumentException before any request is made. Data goes to the
        // temp file so the destination receives it only after the download finished without an
        // exception.
        try {

            // attempt to download by range
            totalRead = tryRangeDownload(tempFile);

            // if range download is not possible, attempt to download as stream
            if (totalRead < 0) {
                // A negative count means the range path hit an IOException or a non-successful
                // response, so a separate stream request is made.
                totalRead = downloadAsStream(tempFile);
            }

            // rename downloaded file or manually copy to destination
            if (!tempFile.renameTo(saveFile)) {
                // renameTo can return false, for example when the temp directory is on another
                // file system, so the bytes are copied instead.
                IOUtil.copyFile(tempFile, saveFile);
            }
        } finally {
            // After a successful rename the temp file no longer exists and this does nothing;
            // after a failure it removes the partial data.
            tempFile.delete();
        }

        return totalRead;
    }

    /**
     * Set a listener to track download progress.
     *
     * @param listener the progress listener to add
     */
    public void setProgressListener(ProgressListener listener) {
        mProgressListener = listener;
    }

    /**
     * Get the relative name of the file being downloaded.
     *
     * @return fileName to return
     */
    public String getFileName() {
        return mFileName;
    }

    /**
     * Attempt to perform a byte range download of a file.
     *
     * @param tempFile temporary file created to store downloaded data
     * @return total number of bytes downloaded, -1 if range download not possible
     * @throws InterruptedException thrown when thread is interrupted
     */
    private long tryRangeDownload(File tempFile) throws InterruptedException {

        // nothing has been read yet
        long totalRead = 0;

        // create a flag to determine if a request should be initiated
        boolean requestNextRange = true;

        // track the amount transferred from the file
        long firstByte = 0;
        // Any IOException here, including from opening the temp file or writing a chunk, makes
        // this method return -1 so the caller falls back to a stream download;
        // InterruptedException is not caught and ends the whole download.
        try (final FileOutputStream fileOutputStream = IOUtil.openOutputStream(tempFile)) {

            // continue to download until the data contains no more pages
            do {
                // check if the thread has be interrupted before continuing
                Check.throwIfThreadIsInterrupted(Thread.currentThread(), "Thread has been interrupted during file download.");

                // get the next page of data
                final RangeRequestResponse response = new RangeRequest(
                        mCoreRequest, mRemoteResource, mRequestUrl, mRequestParameters, false, firstByte).execute();

                // check if there is another request to execute
                requestNextRange = response.hasNext();

                // update the starting byte
                firstByte = response.getNextStartByte();

                // mDownloadSize is refreshed on every successful page, so the listener's total
                // follows the size the server reports.
                if (response.isSuccess()) {

                    // set the total amount of bytes
                    mDownloadSize = response.getTotalBytes();

                    // read the response data
                    final byte[] chunk = response.getContentData();

                    // update the length
                    totalRead += response.getContentLength();

                    // write the data to a file
                    fileOutputStream.write(chunk);

                    // report how much has been downloaded so far
                    reportProgress(totalRead);
                } else {

                    // set the response to be failure
                    totalRead = -1;
                }

            }
            while (requestNextRange);

        } catch (IOException e) {
            totalRead = -1;
        }
        return totalRead;
    }

    /**
     * Download a file by reading the whole response as a stream.
     *
     * @param tempFile temporary file created to store downloaded data
     * @return total number of bytes downloaded
     * @throws InterruptedException thrown when thread is interrupted
     */
    private long downloadAsStream(File tempFile) throws InterruptedException, IOException {

        final long totalRead;

        // The lambda receives the HTTP response and stores its content length, so the progress
        // reports below carry the size the server announced.
        final FileDownloadRequest fileDownloadRequest =
                new FileDownloadRequest(mCoreRequest, mRemoteResource, mRequestUrl, mRequestParameters, false,
                        // store response total bytes as download size
                        (ClassicHttpResponse response) -> mDownloadSize = RequestUtil.getContentLength(response));
        try (final FileOutputStream fileOutputStream = IOUtil.openOutputStream(tempFile);
                final InputStream fileInputStream = fileDownloadRequest.execute()) {
            // Interrupts are checked once after the request returns and again before each write,
            // so a cancelled download stops within one buffer.
            Check.throwIfThreadIsInterrupted(Thread.currentThread(), "Thread has been interrupted during file download.");
            long bytesReadSoFar = 0L;
            int readCount = 0;
            final byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
            // read(byte[]) on a non-empty buffer returns at least one byte or -1, so readCount is
            // never 0 inside the loop.
            while (EOF != (readCount = fileInputStream.read(buffer))) {
                Check.throwIfThreadIsInterrupted(Thread.currentThread(), "Thread has been interrupted during file download.");
                fileOutputStream.write(buffer, 0, readCount);
                bytesReadSoFar += readCount;
                // report how much has been downloaded so far
                reportProgress(bytesReadSoFar);
            }
            totalRead = bytesReadSoFar;
        }
        return totalRead;

    }

    /**
     * Without a listener nothing is reported; totalToRead is 0 until a response has set
     * mDownloadSize.
     */
    private void reportProgress(long totalRead) {
        if (mProgressListener != null) {
            mProgressListener.reportProgress(totalRead, mDownloadSize);
        }
    }

    /**
     * A listener for reporting download progress.
     */
    public interface ProgressListener {

        /**
         * Method called when the file download progress has been updated.
         *
         * @param totalRead     number of bytes read during download
         * @param totalToRead   number of bytes to read during download
         */
        void reportProgress(long totalRead, long totalToRead);
    }

}
