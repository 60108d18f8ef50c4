/*
 * Finishes the clicked view's activity together with the activities below it in its task.
 */
package privacy

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

/**
 * Declining the privacy terms leaves the app.
 */
class DeclineClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        var context = v.context
        // A view's context may be a wrapper around the activity.
        while (context !is Activity && context is ContextWrapper) {
            context = context.baseContext
        }
        (context as? Activity)?.finishAffinity()
    }
}
