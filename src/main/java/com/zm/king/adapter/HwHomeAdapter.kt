/*
 * Binds each TypeListEntity to an item_hw_home row, showing its name as the title and its image as
 * the icon, with the layout and view ids looked up by name through ResUtils.
 */
package com.zm.king.adapter

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravavik.android.e9.ResourceLookup
import com.zm.king.bean.TypeListEntity
import utils.ResUtils

class HwHomeAdapter(context: Context) : BaseQuickAdapter<TypeListEntity, BaseViewHolder>(
    ResUtils.getLayoutRes(context, "item_hw_home")
) {
    override fun convert(holder: BaseViewHolder, item: TypeListEntity) {
        holder.getView<AppCompatTextView>(ResUtils.getIdRes(context, "tvTitle")).text = item.name
        // item.image holds a mipmap resource name, so the drawable id is resolved by name each
        // time a row is bound.
        holder.getView<AppCompatImageView>(ResUtils.getIdRes(context, "ivItemHome"))
            .setImageResource(ResourceLookup.getId(context, item.image, "mipmap"))
    }
}
