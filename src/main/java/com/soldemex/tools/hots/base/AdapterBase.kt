/*
 * Lets list adapters use a view binding per row: createViewHolder inflates a binding of type VB
 * for the parent, wraps its root view in a holder, and stores the binding there for later use.
 */
package com.soldemex.tools.hots.base

import androidx.viewbinding.ViewBinding
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldemex.tools.hots.ext.inflateBindingWithGeneric
import adapter.ServerAdapter

abstract class AdapterBase<VB : ViewBinding, T>(list: MutableList<T>) : ServerAdapter<T, AdapterBase.BaseBindingHolder<VB>>(list) {

    class BaseBindingHolder<VB : ViewBinding>(view: View) : BaseViewHolder(view) {
        lateinit var binding: VB
    }

    final override fun createViewHolder(parent: ViewGroup): BaseBindingHolder<VB> {
        val binding = inflateBindingWithGeneric<VB>(parent)
        val holder = BaseBindingHolder<VB>(binding.root)
        // The binding must be set before it is read, or the lateinit field throws.
        holder.binding = binding
        return holder
    }
}
