package prepare

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Headless fragment that shows the VPN consent screen and reports whether the user allowed it.
 * The callback gets false when the screen is dismissed or the fragment goes away without a result.
 */
class PrepareFragment : Fragment() {

    companion object {
        private const val TAG = "vpn_prepare"

        fun request(intent: Intent, activity: FragmentActivity, callback: (Boolean) -> Unit) {
            val fragment = PrepareFragment()
            fragment.intent = intent
            fragment.callback = callback
            activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss()
        }
    }

    private var intent: Intent? = null
    private var callback: ((Boolean) -> Unit)? = null

    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        deliver(it.resultCode == Activity.RESULT_OK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val consent = intent
        // Recreated after a process death, the fragment has no intent and no callback left.
        if (consent == null) {
            deliver(false)
        } else {
            launcher.launch(consent)
        }
    }

    private fun deliver(allowed: Boolean) {
        callback?.invoke(allowed)
        callback = null
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        callback?.invoke(false)
        callback = null
    }
}
