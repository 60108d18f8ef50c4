package dialog

import androidx.appcompat.app.AppCompatActivity
import app.binding.DlgServerListBinding

/**
 * The server list's confirm dialog. Callers set the text and the OK action after show(), once the
 * binding exists; cancel only closes it.
 */
class ServerDialog(context: AppCompatActivity) : BaseBindingDialog<DlgServerListBinding>(context) {
    override fun bindContent(binding: DlgServerListBinding) {
        binding.cancelBtn.setOnClickListener { dismiss() }
    }
}
