/*
 * Runs a bottom-tab host: on first visibility it builds one radio button per tab name, each with
 * an icon, and builds one child fragment per route label. Checking a button passes its id to
 * showTab, which hides the other fragments and shows the matching one in a single transaction.
 * currentIndex records which tab is shown. Back presses are consumed once if intercepted.
 * Otherwise they either open the home screen or show a "press again" toast, depending on
 * shouldConfirmExit.
 */
package com.zm.king

import android.content.Intent
import android.content.res.TypedArray
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zm.base.BaseFragment
import com.zm.module_hw.R
import com.zm.module_hw.databinding.FragmentHwMainBinding
import utils.RingUtils

@Route(path = "/module_hw/index")
class HwMainFragment : BaseFragment() {

    /**
     * Set in onCreateView; any access before that throws.
     */
    private lateinit var binding: FragmentHwMainBinding

    /**
     * Indexed by radio button id, which matches only while every label yields a fragment.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    /**
     * -1 means no tab is shown yet, so the first showTab looks up no previous fragment.
     */
    var currentIndex = -1

    private fun showTab(position: Int) {

        try {
            // Reselecting the current tab does nothing, not even the button sound.
            if (currentIndex == position) {
                return
            }
            RingUtils.startBtnRing()
            val transaction = childFragmentManager.beginTransaction()
            // Any exception, such as an out-of-range position, is caught by the empty handler
            // below, and the switch is dropped.
            val showFragment = fragments[position]
            var removeFragment: Fragment? = null
            if (currentIndex >= 0) {
                removeFragment = fragments[currentIndex]
            }
            // 隐藏除目标外所有已添加的Fragment
            fragments.filter { it != showFragment && it.isAdded }
                .forEach { fragment ->
                    transaction.hide(fragment)
                }
            currentIndex = position
            removeFragment?.let {
                transaction.hide(it)
            }
            // A fragment not yet added is first removed in its own committed transaction. It is
            // then added to the flHwMain container in the main transaction.
            if (!showFragment.isAdded) {
                childFragmentManager.beginTransaction()
                    .remove(showFragment)
                    .commitAllowingStateLoss()
                transaction.add(binding.flHwMain.id, showFragment)
            }
            transaction.show(showFragment)
            // commitAllowingStateLoss lets the switch commit even after state is saved; such a
            // change may be lost on restore.
            transaction.commitAllowingStateLoss()

        } catch (e: Exception) {
        }
    }

    override fun onBackPressed(): Boolean {
        // A static one-shot flag: it is cleared and the press is consumed.
        if (BaseFragment.isBackIntercepted) {
            BaseFragment.isBackIntercepted = false
            return true
        }
        // Both branches return true, so this fragment always consumes the back press at this
        // point.
        return if (!shouldConfirmExit()) {
            super.onBackPressed()
            // The HOME intent brings the launcher to the front without finishing this activity.
            val home = Intent(Intent.ACTION_MAIN)
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
            true
        } else {
            // Asks the user to press back again to exit, shown 300 px above the bottom.
            val toast = Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.BOTTOM, 0, 300)
            toast.show()
            true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHwMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()

        // Icon resource ids, read by tab index; recycled after the loop.
        val typedArray: TypedArray = resources.obtainTypedArray(R.array.tab_icon)

        val fragmentLabels = resources.getStringArray(R.array.fragment_name)
        fragments.clear()
        // tab_name sets the tab count. fragment_name and tab_icon are read at the same index, so
        // they need at least as many entries.
        resources.getStringArray(R.array.tab_name).forEachIndexed { index, s ->
            val radioButton = AppCompatRadioButton(activity).apply {
                text = s
                // The id doubles as the index that showTab uses in fragments.
                id = index
                gravity = Gravity.CENTER
                textSize = 10f
                setTextColor(ContextCompat.getColorStateList(requireActivity(), R.color.navigation_color))
                // Removes the radio circle, so only the icon and text show.
                setButtonDrawable(null)
                paint.isFakeBoldText = true
            }

            radioButton.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(
                    requireActivity(), typedArray.getResourceId(index, 0)
                ), null, null
            )
            // Zero width with weight 1 splits the row equally among tabs.
            radioButton.layoutParams = RadioGroup.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1F
            )

            binding.rgTab.addView(radioButton)

            // Params are parsed from the whole label, but only the part before "?" is the route:
            // "/a/b?x=1" builds "/a/b".
            val params = router().parseParams(fragmentLabels[index])
            val fragment =
                router().buildFragment(
                    fragmentLabels[index].split("?")[0],
                    params
                )
            fragment?.let {
                fragments.add(it)
            }
        }
        typedArray.recycle()
        // The listener is set before check(0), so the initial check calls showTab(0) and shows the
        // first fragment.
        binding.rgTab.setOnCheckedChangeListener { _, checkedId -> showTab(checkedId) }
        binding.rgTab.check(0)
    }



    override fun onDestroyView() {
        super.onDestroyView()

    }

}
