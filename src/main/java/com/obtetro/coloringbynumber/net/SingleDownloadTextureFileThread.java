/*
 * Downloads a zip archive over HTTP on its own thread, saves it to zipFilePath, then extracts
 * selected media entries into unZipFilePath and deletes the archive. run() drives the whole
 * sequence and reports through the listener: onStart first, then onSuccess or onFailure. The
 * streams and connection are kept in fields so that cancel(), called from another thread, can
 * close them while run() is blocked on a read. cancel() also clears the listener, so the failure
 * that follows is only logged and no callback fires.
 */
package com.obtetro.coloringbynumber.net;

import com.obtetro.coloringbynumber.appInterface.SingleDownloadListener;
import com.obtetro.coloringbynumber.tools.Logger;
import com.obtetro.coloringbynumber.tools.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SingleDownloadTextureFileThread extends Thread {
    private final static String TAG="ZIP";
    /**
     * Cleared by cancel(). Every callback site checks it for null, so after cancellation no
     * callback fires and no extraction runs.
     */
    private SingleDownloadListener mDownloadListener;
    /**
     * Held as fields rather than locals so cancel() can close them while run() is blocked on them.
     */
    private FileOutputStream fileOutputStream;
    private InputStream inputStream;
    private HttpURLConnection connection;
    private String svgUrl;
    private String zipFilePath;
    private String unZipFilePath;
    /**
     * Base name for every extracted .jpg or .png entry; each one is saved as mSvgName + ".jpg".
     */
    private String mSvgName;

    public static class DownloadType {
        public static String TYPE_VIDEO = "type_video";
        public static String TYPE_SVG = "type_svg";
    }

    /**
     * Only stores the paths, URL and listener. Nothing touches the network or disk until the
     * thread is started and run() executes.
     */
    public SingleDownloadTextureFileThread(String zipFileName, String unZipFileName, String svgName, String downloadUrl, SingleDownloadListener downloadListener) {
        super();

        this.mDownloadListener = downloadListener;
        this.zipFilePath = zipFileName;
        this.unZipFilePath = unZipFileName;
        this.mSvgName = svgName;
        this.svgUrl = downloadUrl;
    }

    @Override
    public void run() {
        if (mDownloadListener != null) {
            mDownloadListener.onStart();
        }

        fileOutputStream = null;
        inputStream = null;

        try {
            // 初始化下载通道
            fileOutputStream = new FileOutputStream(zipFilePath);
            connection = getHttpUrlConnection(svgUrl);
            connection.connect();

            // 获取响应码
            int responseCode = connection.getResponseCode();

            // Both 200 and 206 count as success. Any other code reports onFailure and leaves the
            // empty file at zipFilePath in place.
            if(responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_PARTIAL) {
                // 获取输入流
                inputStream = connection.getInputStream();
                // The body is copied in 8192-byte chunks until read() returns -1 at the end of the
                // stream.
                byte[] datas = new byte[1024 * 8];
                int len = 0;

                // 进行保存文件操作
                while (-1 != (len = inputStream.read(datas))) {
                    fileOutputStream.write(datas, 0, len);
                }

                fileOutputStream.flush();

                // Extraction, archive deletion and onSuccess run only while a listener is
                // attached. An IOException from extraction skips the rest and reaches the catch
                // below, which reports onFailure.
                if (mDownloadListener != null) {
                    UnZipFolder(zipFilePath,unZipFilePath);
                    File file = new File(zipFilePath);
                    if (file.exists()) {
                        file.delete();
                    }

                    mDownloadListener.onSuccess();
                }
            } else {
                if (mDownloadListener != null) {
                    mDownloadListener.onFailure();
                }
            }
        } catch (Exception e) {
            // Any exception ends here, including timeouts, I/O errors during the copy or
            // extraction, and the failed reads caused by cancel() closing the streams.
            Logger.d("DrawInitViewModel", e.getMessage());
            if (mDownloadListener != null) {
                mDownloadListener.onFailure();
            }
        } finally {
            // This cleanup runs on every path, even when cancel() has already closed the streams.
            if(connection != null) {
                connection.disconnect();
            }
            Utils.closeStream(inputStream);
            Utils.closeStream(fileOutputStream);
        }

    }

    /**
     * Extracts only entries ending in .mp4, .jpg, .svg or .png, and skips any entry whose name
     * starts with __MAC. Reads go through mInput while getNextEntry() is called on inZip. inZip
     * returns -1 at the end of each entry, so each copy loop stops at the entry boundary.
     */
    private void UnZipFolder(String zipFileString, String outPathString) throws IOException {
        File folder = new File(outPathString);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Canonical form of the output folder; every resolved entry path must start with this
        // prefix.
        String basePath = folder.getCanonicalPath();
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
        BufferedInputStream mInput = new BufferedInputStream(inZip);

        ZipEntry zipEntry;
        String szName = "";
        while ((zipEntry = inZip.getNextEntry()) != null) {

            szName = zipEntry.getName();

            if (szName.startsWith("__MAC")) {
                continue;
            }

            if(szName.endsWith(".mp4") || szName.endsWith(".jpg") || szName.endsWith(".svg") || szName.endsWith(".png")) {

                // 图片统一保存为 svg 名称的 jpg
                if(szName.endsWith(".jpg") || szName.endsWith(".png")) {
                    // Every image is renamed. With mSvgName "cat", both "a.png" and "b.jpg" are
                    // written to cat.jpg, and the later entry in the archive overwrites the
                    // earlier one.
                    szName = mSvgName + ".jpg";
                }

                String targetPath = new File(basePath, szName).getCanonicalPath();
                // Entries whose canonical path falls outside the output folder, such as
                // "../x.svg", are skipped. Appending the separator also rejects a sibling folder
                // that only shares the prefix, such as "out2" next to "out".
                if (!targetPath.startsWith(basePath + File.separator)) {
                    continue;
                }

                // Creates or truncates the target file. An entry name that contains folders needs
                // those folders to exist already, because only the top folder is created above.
                BufferedOutputStream mOutput = new BufferedOutputStream(new FileOutputStream(outPathString + "/" + szName));
                int len = 0;
                byte[] buffer = new byte[1024];

                len = mInput.read(buffer);
                while (len != -1) {
                    mOutput.write(buffer, 0, len);
                    len = mInput.read(buffer);
                }


                mOutput.close();
            }

        }
        // Closing mInput also closes inZip and the FileInputStream beneath it.
        mInput.close();
    }

    /**
     * 得到HttpURLConnection
     */
    private HttpURLConnection getHttpUrlConnection(String path) throws IOException {
        // 初始化连接
        URL url = new URL(path);
        // Only configures the request; nothing goes over the network until run() calls connect().
        // The read timeout applies to each blocking read, not to the whole download.
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        // 以GET形式提交
        urlConnection.setRequestMethod("GET");
        // 允许读取输入
        urlConnection.setDoInput(true);
        // 关闭缓存机制
        urlConnection.setUseCaches(false);
        // 设置超时
        urlConnection.setConnectTimeout(5 * 1000);
        // 设置读取超时
        urlConnection.setReadTimeout(5 * 1000);

        return urlConnection;
    }

    /**
     * Can be called from another thread while run() is active. The listener is cleared first, so
     * the exception raised by closing the streams reaches a catch block that finds no listener and
     * reports nothing. The connection is left for run()'s finally block to disconnect.
     */
    public void cancel() {
        mDownloadListener = null;

        if (inputStream != null) {
            Utils.closeStream(inputStream);
        }

        if (fileOutputStream != null) {
            Utils.closeStream(fileOutputStream);
        }

    }

}
