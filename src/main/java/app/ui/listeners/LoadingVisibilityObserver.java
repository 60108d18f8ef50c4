/*
 * Shows or hides the ListActivity's loading container from an observed Boolean, with the binding
 * null-checked before use.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import app.binding.ListBinding;
import com.soldemex.tools.hots.ui.activity.ListActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingVisibilityObserver implements Observer {
    public final ListActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ListActivity listActivity = this.activity;
        // loaded is unboxed below, so a null value throws; true gives GONE, which takes the
        // container out of layout rather than only hiding it.
        Boolean loaded = (Boolean) obj;
        ListBinding listBinding = listActivity.binding;
        Intrinsics.checkNotNull(listBinding);
        View loadView = listBinding.loading.container;
        Intrinsics.checkNotNullExpressionValue(loadView, "binding.loading.container");
        // The loading view shows while loaded is false.
        loadView.setVisibility(!loaded.booleanValue() ? View.VISIBLE : View.GONE);
    }

    public LoadingVisibilityObserver(ListActivity listActivity) {
        this.activity = listActivity;
    }
}
