/*
 * Refreshes the info bar of a ConnSureActivity each time the observed server changes. The flag
 * image is loaded from the app's assets by country code, the alias is shown through the
 * server_name_n format string with getAlisaname(), and the country name is set as plain text.
 */
package app.ui.listeners;

import android.content.res.AssetManager;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.binding.ConnectsBinding;
import com.soldemex.tools.hots.R;
import com.soldemex.tools.hots.common.bean.BaseServer;
import com.soldemex.tools.hots.ui.activity.ConnSureActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ConnSureServerObserver implements Observer {
    public final ConnSureActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ConnSureActivity connSureActivity = this.activity;
        // A null value throws at getCountrycode() before any view is changed.
        BaseServer it = (BaseServer) obj;
        Intrinsics.checkNotNullParameter(connSureActivity, "this$0");
        ConnectsBinding connectsBinding = connSureActivity.binding;
        // The binding is read and null-checked again before each of the three updates; a null
        // binding makes checkNotNull throw rather than skip the update.
        Intrinsics.checkNotNull(connectsBinding);
        ImageView flagView = connectsBinding.infoBar.flag;
        AssetManager assets = connSureActivity.getAssets();
        Intrinsics.checkNotNullExpressionValue(assets, "assets");
        flagView.setImageBitmap(com.google.gson.internal.CountryFlags.load(assets, it.getCountrycode()));
        ConnectsBinding connectsBinding2 = connSureActivity.binding;
        Intrinsics.checkNotNull(connectsBinding2);
        connectsBinding2.infoBar.alias.setText(connSureActivity.getString(R.string.server_name_n, it.getAlisaname()));
        ConnectsBinding connectsBinding3 = connSureActivity.binding;
        Intrinsics.checkNotNull(connectsBinding3);
        connectsBinding3.infoBar.country.setText(it.getCountry());
    }

    public ConnSureServerObserver(ConnSureActivity connSureActivity) {
        this.activity = connSureActivity;
    }
}
