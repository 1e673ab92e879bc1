/*
 * Inflates layout fragment_hw_main and keeps its root LinearLayout together with the flHwMain
 * frame and the rgTab radio group found inside it.
 */
package com.zm.module_hw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.zm.module_hw.R;

/** View binding of layout fragment_hw_main, in the form view binding generates. */
public final class FragmentHwMainBinding {
    private final LinearLayout rootView;

    public final FrameLayout flHwMain;

    public final RadioGroup rgTab;

    private FragmentHwMainBinding(LinearLayout rootView, FrameLayout flHwMain, RadioGroup rgTab) {
        this.rootView = rootView;
        this.flHwMain = flHwMain;
        this.rgTab = rgTab;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHwMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the layout's own root rather than
        // parent. The root is then added by hand when asked, so getRoot is the same view either
        // way.
        View root = inflater.inflate(R.layout.fragment_hw_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentHwMainBinding((LinearLayout) root, root.findViewById(R.id.flHwMain),
                root.findViewById(R.id.rgTab));
    }
}
