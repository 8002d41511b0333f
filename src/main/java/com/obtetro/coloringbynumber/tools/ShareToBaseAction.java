/*
 * Builds an Android share intent for a saved image or video file, and checks whether any installed
 * activity can handle a given intent.
 */
package com.obtetro.coloringbynumber.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

public class ShareToBaseAction {



    public void shareWithLocal(Context ctx, String content, String materialId, String path, String type) {

        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        // Only the exact string "image" selects an image MIME type; every other value is shared as
        // video, and a null type throws here.
        if (type.equals("image")) {
            shareIntent.setType("image/*");
        } else {
            shareIntent.setType("video/*");
        }
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, content);
        File file = new File(path);
        // The authority passed is the package name, so a FileProvider must be declared with that
        // authority, and the path must sit under one of its configured roots or getUriForFile
        // throws.
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ctx, ctx.getPackageName(), file));
        // Read permission lets the receiving app open the content URI, and NEW_TASK allows
        // starting from a non-Activity context.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooserIntent = Intent.createChooser(shareIntent, "Paint.ly");
        // The chooser is the intent actually started, so it needs its own NEW_TASK flag as well.
        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(chooserIntent);
    }

    public static boolean isAppInstalled(Context ctx, Intent intent) {
        // true if at least one activity can handle the intent
        PackageManager packageManager = ctx.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY);

        if (activities.size() > 0) {
            return true;
        }
        else {
            return false;
        }
    }
}
