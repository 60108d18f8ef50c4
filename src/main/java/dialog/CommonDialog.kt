package dialog

import androidx.appcompat.app.AppCompatActivity
import app.binding.DlgCommonBinding

/**
 * The app's general notice dialog (dlg_common). Its binding keeps no child views, so there is
 * nothing to wire.
 */
class CommonDialog(context: AppCompatActivity) : BaseBindingDialog<DlgCommonBinding>(context) {
    override fun bindContent(binding: DlgCommonBinding) {
    }
}
