/*
 * A callback receiving the tapped video; VideosFragment uses it to start playback.
 */
package com.peltanor.interfaces;

import com.peltanor.apimodel.YoutubeDataModel;

public interface OnItemClickListener {
    void onItemClick(YoutubeDataModel item);
}
