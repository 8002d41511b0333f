/*
 * Works out where exported photos and videos are stored, writes bitmaps there as JPEG, and opens
 * an email chooser. On Android R and later, the plain path getters use the app-specific external
 * files directory, while the "New" variants build paths under the shared Movies or DCIM folders at
 * the storage root. Before R, every getter uses a "Paint By Number" folder at the storage root.
 * Each getter creates its directory if it is missing and returns the directory, a separator and
 * the given name, and the save methods depend on that. photoFileIsExists checks the same location
 * that saveImageToGalleryNew writes to.
 */
package com.obtetro.coloringbynumber.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import com.calvofen.by.number.paint.ly.pixel.art.R;

import java.io.File;
import java.io.FileOutputStream;

public class ShareUtils {

    /**
     * The name is used as given, extension included; on R, "a.mp4" becomes the app's external
     * Movies directory followed by /TuSePai/a.mp4.
     */
    public static String getVideoSavePath(Context context, String videoName) {
        File videoFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            videoFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "TuSePai");
            if (!videoFile.exists()) {
                videoFile.mkdirs();
            }
        } else {
            videoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Paint By Number/");
            if (!videoFile.exists()) {
                videoFile.mkdirs();
            }
        }
        return videoFile.getAbsolutePath() + File.separator + videoName;
    }

    /**
     * The context is not consulted; on R the path is built from the external storage root, for
     * example Movies/TuSePai/a.mp4 under that root.
     */
    public static String getVideoSavePathNew(Context context, String videoName) {
        File videoFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            videoFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_MOVIES, "TuSePai");
            if (!videoFile.exists()) {
                videoFile.mkdirs();
            }
        } else {
            videoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Paint By Number/");
            if (!videoFile.exists()) {
                videoFile.mkdirs();
            }
        }
        return videoFile.getAbsolutePath() + File.separator + videoName;
    }

    public static String getPhotoSavePath(Context context, String photoName) {
        File photoFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            photoFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "TuSePai");
            if (!photoFile.exists()) {
                photoFile.mkdirs();
            }
        } else {
            photoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Paint By Number/");
            if (!photoFile.exists()) {
                photoFile.mkdirs();
            }
        }
        return photoFile.getAbsolutePath() + File.separator + photoName;
    }

    public static String getPhotoSavePathNew(Context context, String photoName) {
        File photoFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            photoFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM, "TuSePai");
            if (!photoFile.exists()) {
                photoFile.mkdirs();
            }
        } else {
            photoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Paint By Number/");
            if (!photoFile.exists()) {
                photoFile.mkdirs();
            }
        }
        return photoFile.getAbsolutePath() + File.separator + photoName;
    }

    /**
     * Takes the bare name and appends ".jpg" itself, matching saveImageToGalleryNew, which also
     * appends ".jpg" before asking getPhotoSavePathNew for the path.
     */
    public static boolean photoFileIsExists(String photoName) {
        File photoFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            photoFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM, "TuSePai/" + photoName + ".jpg");
        } else {
            // Before R this checks directly in "Paint By Number", where getPhotoSavePathNew saves.
            photoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Paint By Number/" + photoName + ".jpg");
        }
        return photoFile.exists();
    }

    /**
     * Treats the relative path as a directory under internal storage and creates it when absent;
     * the returned string has no trailing separator.
     */
    public static String getMaterialSavePath(Context context, String path) {
        String photoPath = context.getFilesDir().getAbsolutePath() + File.separator+ path;
        File f = new File(photoPath);
        if (!f.exists() && !f.isDirectory()) {
            f.mkdirs();
        }
        return photoPath;
    }

    /**
     * A null bitmap returns false without touching storage; fileName comes without an extension
     * because ".jpg" is added below.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp, String fileName) {
        if (bmp == null) {
            return false;
        }
        boolean isSuccess = false;
        File file = new File(getPhotoSavePath(context, fileName + ".jpg"));
        FileOutputStream fos = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // Recycling frees the bitmap's pixels once compression returns, so the caller must not
            // draw or reuse bmp after a save that gets this far.
            bmp.recycle();
            fos.flush();
            isSuccess = true;

        } catch (Exception e) {
            isSuccess = false;
        } finally {
            // closeStream tolerates the null fos left when an exception happens before the stream
            // is opened.
            Utils.closeStream(fos);
        }
        return isSuccess;
    }

    /**
     * Same steps as saveImageToGallery, but it writes to the shared DCIM or "Paint By Number" path
     * and logs the failure message.
     */
    public static boolean saveImageToGalleryNew(Context context, Bitmap bmp, String fileName) {
        if (bmp == null) {
            return false;
        }
        boolean isSuccess = false;
        File file = new File(getPhotoSavePathNew(context, fileName + ".jpg"));
        FileOutputStream fos = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            bmp.recycle();
            fos.flush();
            isSuccess = true;
        } catch (Exception e) {
            Log.e("CJY==", "save pic error = " + e.getMessage());
            isSuccess = false;
        } finally {
            Utils.closeStream(fos);
        }
        return isSuccess;
    }

    public static void startEmail(Context ctx, String emailSubject, String emailBody, String emailTo, Uri screenshotUri) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // A null or empty body selects a generic binary type, and any other body selects HTML,
        // which matches the Html.fromHtml text added below.
        if (emailBody == null || emailBody.equals("")) {
            emailIntent.setType("application/octet-stream");
        } else {
            emailIntent.setType("text/html");
        }
        if (emailTo != null && !emailTo.equals("")) {
            // EXTRA_EMAIL expects a String array, so the single recipient is wrapped; with no
            // recipient the extra is left out.
            String[] contactArray = {emailTo};
            emailIntent.putExtra(Intent.EXTRA_EMAIL, contactArray);
        }
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        // Html.fromHtml is given the body, with a null body passed as empty text.
        emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(emailBody == null ? "" : emailBody));
        // The attachment is added only when the URI exists and its string form is non-empty.
        if (screenshotUri != null && !TextUtils.isEmpty(screenshotUri.toString())) {
            emailIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
        }
         // Unlike shareWithLocal, no NEW_TASK flag is set here, so ctx is expected to be an
         // Activity.
         ctx.startActivity(Intent.createChooser(emailIntent, ctx.getString(R.string.send_email)));
    }
}
