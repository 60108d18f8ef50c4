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
        // Must be non-null; unboxing a null Boolean throws NullPointerException.
        Boolean loaded = (Boolean) obj;
        ListBinding listBinding = listActivity.binding;
        Intrinsics.checkNotNull(listBinding);
        View loadView = listBinding.loading.container;
        Intrinsics.checkNotNullExpressionValue(loadView, "binding.loading.container");
        // 0 is View.VISIBLE and 8 is View.GONE, so the loading view shows while loaded is false.
        loadView.setVisibility(!loaded.booleanValue() ? 0 : 8);
    }

    public LoadingVisibilityObserver(ListActivity listActivity) {
        this.activity = listActivity;
    }
}
