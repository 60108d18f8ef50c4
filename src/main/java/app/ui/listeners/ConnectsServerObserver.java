/*
 * Keeps the info bar of a ConnectsActivity in step with the observed server. On each change it
 * sets the flag bitmap loaded from assets for the server's country code, fills the alias line
 * using the server_name_n string with getAlisaname(), and writes the country name.
 */
package app.ui.listeners;

import android.content.res.AssetManager;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.binding.ConnectsBinding;
import com.soldemex.tools.hots.R;
import com.soldemex.tools.hots.common.bean.BaseServer;
import com.soldemex.tools.hots.ui.activity.ConnectsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectsServerObserver implements Observer {
    public final ConnectsActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ConnectsActivity connectsActivity = this.activity;
        // The value must be a BaseServer; a null value throws at the first getter, before any view
        // changes.
        BaseServer it = (BaseServer) obj;
        Intrinsics.checkNotNullParameter(connectsActivity, "this$0");
        ConnectsBinding connectsBinding = connectsActivity.binding;
        // Each of the three updates re-reads binding and null-checks it, so a cleared binding
        // throws instead of being skipped.
        Intrinsics.checkNotNull(connectsBinding);
        ImageView flagView = connectsBinding.infoBar.flag;
        AssetManager assets = connectsActivity.getAssets();
        Intrinsics.checkNotNullExpressionValue(assets, "assets");
        flagView.setImageBitmap(com.google.gson.internal.CountryFlags.load(assets, it.getCountrycode()));
        ConnectsBinding connectsBinding2 = connectsActivity.binding;
        Intrinsics.checkNotNull(connectsBinding2);
        connectsBinding2.infoBar.alias.setText(connectsActivity.getString(R.string.server_name_n, it.getAlisaname()));
        ConnectsBinding connectsBinding3 = connectsActivity.binding;
        Intrinsics.checkNotNull(connectsBinding3);
        connectsBinding3.infoBar.country.setText(it.getCountry());
    }

    public ConnectsServerObserver(ConnectsActivity connectsActivity) {
        this.activity = connectsActivity;
    }
}
