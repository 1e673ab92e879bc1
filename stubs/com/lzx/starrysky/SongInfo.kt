/* Stand-in for StarrySky's SongInfo (StarrySky is not served): the song fields the app sets. */
package com.lzx.starrysky

import java.io.Serializable

class SongInfo : Serializable {
    var songId = ""
    var songName = ""
    var songCover = ""
    var songUrl = ""
    var skipBeginSecond = 0
    var free = 0
}
