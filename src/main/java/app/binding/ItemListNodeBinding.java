/*
 * Wraps the item_list_node layout, whose root is a LinearLayout, and exposes six children. They
 * are a choose button image, a country image, a delay text with its icon, a faster label and a
 * server name. bind looks them up in that order and returns the binding only when all six exist,
 * so every field of a bound instance is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.soldemex.tools.hots.R;
import androidx.viewbinding.ViewBindings;

public final class ItemListNodeBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView chooseBtn;
    @NonNull
    public final ImageView countryImg;
    @NonNull
    public final TextView delayTime;
    @NonNull
    public final AppCompatImageView delayTimeImg;
    @NonNull
    public final TextView faster;
    @NonNull
    public final TextView serverName;

    /**
     * Stores each view as passed; the positional TextView and image parameters must line up with
     * their fields.
     */
    public ItemListNodeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView chooseBtn,
            @NonNull ImageView countryImg, @NonNull TextView delayTime,
            @NonNull AppCompatImageView delayTimeImg, @NonNull TextView faster,
            @NonNull TextView serverName) {
        this.rootView = rootView;
        this.chooseBtn = chooseBtn;
        this.countryImg = countryImg;
        this.delayTime = delayTime;
        this.delayTimeImg = delayTimeImg;
        this.faster = faster;
        this.serverName = serverName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListNodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing a parent with attachToParent false gives the row layout params for that parent
        // without adding it. Passing true adds it via addView and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_list_node, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListNodeBinding bind(@NonNull View rootView) {
        // Each required child must be present; on the first missing one, report its ID.
        int id;
        missingId:
        {
            id = R.id.choose_btn;
            // choose_btn is checked first; if it is missing, none of the other five are looked up
            // and the message names id/choose_btn.
            AppCompatImageView chooseBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (chooseBtn == null) {
                break missingId;
            }

            id = R.id.country_img;
            ImageView countryImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (countryImg == null) {
                break missingId;
            }

            id = R.id.delay_time;
            TextView delayTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (delayTime == null) {
                break missingId;
            }

            id = R.id.delay_time_img;
            // delay_time and delay_time_img are separate lookups, so a layout with the text but
            // not its icon still fails here.
            AppCompatImageView delayTimeImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (delayTimeImg == null) {
                break missingId;
            }

            id = R.id.faster;
            TextView faster = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (faster == null) {
                break missingId;
            }

            id = R.id.server_name;
            TextView serverName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (serverName == null) {
                break missingId;
            }

            // The root cast expects a LinearLayout; a different root type throws
            // ClassCastException.
            return new ItemListNodeBinding((LinearLayout) rootView, chooseBtn, countryImg,
                    delayTime, delayTimeImg, faster, serverName);
        }
        // getResourceName renders the failing id in package:id/name form for the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
