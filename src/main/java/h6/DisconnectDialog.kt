package h6

import androidx.appcompat.app.AppCompatActivity
import app.binding.DlgDisconnectBinding
import dialog.BaseBindingDialog

/**
 * The disconnect confirm dialog (dlg_disconnect). The left button closes it; the caller sets the
 * right (confirm) button after show(), once the binding exists.
 */
class DisconnectDialog(context: AppCompatActivity) : BaseBindingDialog<DlgDisconnectBinding>(context) {
    override fun bindContent(binding: DlgDisconnectBinding) {
        binding.leftBtn.setOnClickListener { dismiss() }
    }
}
