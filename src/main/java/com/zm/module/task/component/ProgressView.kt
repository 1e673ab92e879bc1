package com.zm.module.task.component

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The page-load progress bar. */
class ProgressView(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal)
