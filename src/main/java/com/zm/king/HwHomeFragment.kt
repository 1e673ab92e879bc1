/*
 * Shows a home screen with a two-column grid of voice items parsed from a bundled JSON asset, plus
 * an auto-scrolling tip banner. Setup runs once, on first visibility: the grid is wired to the
 * adapter, the asset text is parsed with Gson, and the first entry's typelist fills the adapter.
 * The same list is kept in typeList so the click handler can turn a clicked position into a
 * SongInfo for the play route.
 */
package com.zm.king

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzx.starrysky.SongInfo
import com.bravavik.android.bd.Logger
import com.bravavik.android.zc.Router
import com.zm.base.BaseFragment
import com.zm.base.ui.InfiniteIconPageIndicator
import com.zm.base.ui.MyViewPager
import com.zm.king.adapter.HwHomeAdapter
import com.zm.king.adapter.TipsPagerAdapter
import com.zm.king.bean.HwVoiceEntity
import com.zm.king.bean.TypeListEntity
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import utils.ResUtils

@Route(path = "/module_flavor/home")
class HwHomeFragment : BaseFragment() {


    /**
     * Lazy, so requireActivity runs only on first use in onFragmentFirstVisible, when the fragment
     * is attached.
     */
    private val hwAdapter by lazy { HwHomeAdapter(requireActivity()) }
    /**
     * Must stay the same list given to the adapter, because click positions index into it.
     */
    private var typeList = listOf<TypeListEntity>()


    /**
     * 读取assets目录下文本文件的内容(各行直接拼接):
     */
    private fun readAssetText(fileName: String): String {
        // Lines are appended with no separator, so line breaks are dropped. JSON whitespace
        // between tokens does not matter. On IOException the text read so far is returned.
        val stringBuilder = StringBuilder()
        try {
            val inputStream = activity?.assets?.open(fileName)
            val inputStreamReader = InputStreamReader(inputStream, "UTF-8")
            val bufferedReader = BufferedReader(inputStreamReader)
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            bufferedReader.close()
            inputStreamReader.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    private fun initTipsBanner() {
        val viewPager = view?.findViewById<MyViewPager>(ResUtils.getIdRes(context, "vpTips"))
        val pageIndicator = view?.findViewById<InfiniteIconPageIndicator>(ResUtils.getIdRes(context, "ipTips"))

        // Throws if the fragment has no context. It is only called from onFragmentFirstVisible,
        // after the view exists.
        val adapter = TipsPagerAdapter(context!!)

        viewPager?.adapter = adapter


        // Five tip strings, shown in this order.
        val tipData = mutableListOf<String>()
        tipData.add(getString(ResUtils.getStringRes(context, "bottom_msg1")))
        tipData.add(getString(ResUtils.getStringRes(context, "bottom_msg2")))
        tipData.add(getString(ResUtils.getStringRes(context, "bottom_msg3")))
        tipData.add(getString(ResUtils.getStringRes(context, "bottom_msg4")))
        tipData.add(getString(ResUtils.getStringRes(context, "bottom_msg5")))
        adapter.setData(tipData)

        viewPager?.setScrollDurationFactor(2.0)
        // The indicator is bound after the adapter is set, so it can read the page count.
        pageIndicator?.setViewPager(viewPager)

        // Auto-scroll is stopped before the indicator refresh and restarted after it.
        viewPager?.stopAutoScroll()

        pageIndicator?.notifyDataSetChanged()
        viewPager?.startAutoScroll()

    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here; the container attaches the returned view.
        return inflater.inflate(ResUtils.getLayoutRes(context, "fragment_hw_home"), container, false)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()

        view?.findViewById<RecyclerView>(ResUtils.getIdRes(context, "rvHome"))?.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, 2)
            // Nested scrolling is off, so this list does not take part in a nested-scrolling
            // parent's scroll.
            isNestedScrollingEnabled = false
            adapter = hwAdapter
        }

        // The anonymous TypeToken subclass keeps the List<HwVoiceEntity> element type at runtime,
        // so Gson builds HwVoiceEntity objects.
        val itemBean =
            Gson().fromJson<List<HwVoiceEntity>>(
                readAssetText("voicedata.json"),
                object : TypeToken<List<HwVoiceEntity>>() {}.type
            )
        Logger.INSTANCE.d("VoiceTag", "item=${itemBean}")

        // Only the first entry is used. An empty JSON array makes itemBean[0] throw.
        typeList = itemBean[0].typelist
        hwAdapter.setList(typeList)
        hwAdapter.setOnItemClickListener { _, _, position ->
            // 跳转到播放页
            Router.INSTANCE.navigate(
                "/module_flavor/play",
                mapOf("songInfo" to SongInfo().apply {
                    // The numeric id becomes the song id string, for example 7 becomes "7".
                    songId = typeList[position].id.toString()
                    songName = typeList[position].name
                    songCover = typeList[position].image
                    songUrl = typeList[position].voice
                    // Zero seconds skipped, so playback starts at the beginning.
                    skipBeginSecond = 0
                    free = 1
                }))
        }
        initTipsBanner()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
