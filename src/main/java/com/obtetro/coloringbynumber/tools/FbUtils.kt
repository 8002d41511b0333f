package com.obtetro.coloringbynumber.tools

import android.content.Context
import android.content.Intent
import android.net.Uri

fun joinFacebook(context: Context, facebookUrl: String = "https://www.facebook.com/profile.php?id=100000000000000"): Boolean {
    val storyFbId = extractStoryFbIdFromUrl(facebookUrl)
    val intent = if (storyFbId.isEmpty()) {
        Intent("android.intent.action.VIEW", Uri.parse("fb://facewebmodal/f?href=$facebookUrl"))
    } else {
        val postId = extractPostIdFromUrl(facebookUrl)
        Intent("android.intent.action.VIEW", Uri.parse("fb://story/$storyFbId/$postId"))
    }
    // Lets the launch work when the context is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return try {
        context.startActivity(intent)
        true
    } catch (e: Exception) {
        Logger.d("joinFacebook error = ${e.message}", "FragmentCommunity")
        // Facebook app not available: fall back to opening the URL in a browser
        runCatching {
            Logger.d("joinFacebook 浏览器 = $facebookUrl", "FragmentCommunity")
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl)))
        }.onFailure {
            Logger.d("uninstall joinFacebook error = ${e.message}", "FragmentCommunity")
        }
        // Returns false whenever the app link failed, even if the browser then opened the URL.
        return false
    }
}

private fun extractStoryFbIdFromUrl(url: String): String {
    // Returns the text between "story_fbid=" and the next "&" ("?story_fbid=12&id=3" gives "12"),
    // or "" when no "&" follows it.
    val regex = "(?<=story_fbid=)(.*?)(?=&)".toRegex()
    val result = regex.find(url)
    return result?.value ?: ""
}

private fun extractPostIdFromUrl(url: String): String {
    val regex = "(?<=id=)(.*?)(?=&)".toRegex()
    val result = regex.find(url)
    return result?.value ?: ""
}
