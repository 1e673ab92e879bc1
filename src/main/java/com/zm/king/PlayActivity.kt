/*
 * Plays the SongInfo passed as the songInfo extra. It shows the song's name and cover, prepares
 * the player asynchronously and starts it at the song's skip offset once prepared; the player is
 * released when the activity is destroyed.
 */
package com.zm.king

import android.media.MediaPlayer
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravavik.android.e9.ResourceLookup
import com.lzx.starrysky.SongInfo

/** The play page: shows the song and plays it. */
@Route(path = "/module_flavor/play")
class PlayActivity : AppCompatActivity() {

    val player = MediaPlayer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play)
        val song = intent.getSerializableExtra("songInfo") as SongInfo
        findViewById<TextView>(R.id.tvName).text = song.songName
        // The cover is a mipmap name; an unknown one gives id 0.
        findViewById<ImageView>(R.id.ivCover).setImageResource(ResourceLookup.getId(this, song.songCover, "mipmap"))
        player.setDataSource(song.songUrl)
        player.setOnPreparedListener {
            // Seconds to milliseconds: a skip of 5 seeks to 5000.
            it.seekTo(song.skipBeginSecond * 1000)
            it.start()
        }
        player.prepareAsync()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }
}
