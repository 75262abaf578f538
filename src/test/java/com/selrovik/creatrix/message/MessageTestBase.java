package com.selrovik.creatrix.message;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.testing.CampusTest;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Hosts a message screen the way the dashboard does (a fragment under a toolbar) and reads its rows. */
public abstract class MessageTestBase extends CampusTest {

    /** The dashboard stand-in: an activity whose toolbar is the action bar; it remembers the action mode. */
    public static class Host extends AppCompatActivity {
        public android.view.ActionMode actionMode;
        Toolbar toolbar;

        @Override
        public void onActionModeStarted(android.view.ActionMode mode) {
            super.onActionModeStarted(mode);
            actionMode = mode;
        }
    }

    private final List<ActivityController<Host>> hosts = new ArrayList<>();

    /** Closes the hosts, so that their lists stop listening for "refresh_messages". */
    @After
    public void closeHosts() {
        hosts.forEach(ActivityController::destroy);
    }

    protected Host host(Fragment fragment) {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        hosts.add(controller);
        Host host = controller.get();
        LinearLayout root = new LinearLayout(host);
        root.setOrientation(LinearLayout.VERTICAL);
        host.toolbar = new Toolbar(host);
        root.addView(host.toolbar);
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(-1, -1));
        host.setContentView(root);
        host.setSupportActionBar(host.toolbar);
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        return host;
    }

    protected static RecyclerView list(Host host) {
        return host.findViewById(R.id.rvList);
    }

    /** Waits for the list to show n rows and returns the text of view id in each. */
    protected static String[] rows(RecyclerView list, int n, int id) {
        waitFor(() -> list.getAdapter().getItemCount() == n && list.getChildCount() == n);
        String[] texts = new String[n];
        for (int i = 0; i < n; i++) {
            texts[i] = ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString();
        }
        return texts;
    }

    protected void offline() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    protected JsonObject message(int id) {
        return server.store().byId("messages", id);
    }
}
