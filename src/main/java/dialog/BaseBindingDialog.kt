/*
 * Base for dialogs whose content is a ViewBinding inflated from the generic VB type during
 * onCreate. Subclasses fill the views only through bindContent, which runs after the dialog is
 * made non-cancelable.
 */
package dialog

import androidx.viewbinding.ViewBinding
import androidx.appcompat.app.AppCompatActivity
import android.app.Dialog
import android.os.Bundle
import com.soldemex.tools.hots.R
import com.soldemex.tools.hots.ext.inflateBindingWithGeneric

abstract class BaseBindingDialog<VB : ViewBinding> constructor(
    context: AppCompatActivity,
) : Dialog(context, R.style.Style_ShareVpnSuper_Default_Dialog) {

    /**
     * Stays null until onCreate has inflated it.
     */
    var binding: VB? = null

    /**
     * Final, so every subclass goes through this sequence. If inflation yields null, it returns
     * before setContentView, and bindContent is never called.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = inflateBindingWithGeneric(layoutInflater)
        val binding = binding ?: return
        setContentView(binding.root)
        setCancelable(false)
        bindContent(binding)
    }

    abstract fun bindContent(binding: VB)
}
