/*
 * Pushes a new server list into the ListActivity's adapter whenever the observed list changes.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import adapter.ServerListAdapter;
import com.soldemex.tools.hots.ui.activity.ListActivity;

import java.util.ArrayList;
import java.util.List;

public final class ListObserver implements Observer {
    public final ListActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ListActivity listActivity = this.activity;
        List it = (List) obj;
        ServerListAdapter adapter = listActivity.adapterLazy.getValue();
        // Lists are compared by reference, so posting the same list instance again does nothing
        // even if its contents changed. A null list becomes an empty ArrayList, and the selection
        // resets to -1.
        if (it != adapter.items) {
            adapter.items = it == null ? new ArrayList<>() : it;
            adapter.selectedPosition = -1;
            adapter.notifyDataSetChanged();
        }
    }

    public ListObserver(ListActivity listActivity) {
        this.activity = listActivity;
    }
}
