/*
 * Stand-in for com.google.android.youtube.player.YouTubePlayer. The YouTube Android Player API is
 * not served by any reachable repository; ExclusiveAdapter and GalleyAdapter only declare a field of
 * this type, so this empty interface provides just the type.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {
}
