package com.selrovik.creatrix.discussions;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.discussions.API.ActivitywallWebService;
import com.selrovik.creatrix.discussions.model.WallItem;
import com.selrovik.creatrix.discussions.view.ActivityWallDashboard;
import com.selrovik.creatrix.testing.CampusTest;

import org.robolectric.Robolectric;

/** The activity wall hosted as MainDashboard hosts it (menu DISCUSSION: newInstance(true)), and ways to read it. */
abstract class WallScreens extends CampusTest {
    AppCompatActivity host;
    ActivityWallDashboard wall;

    /** Signs the user in, shows the wall and waits until it holds this many posts. */
    ActivityWallDashboard openWall(String user, int posts) {
        signIn(user);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        wall = ActivityWallDashboard.newInstance(true);
        show(wall);
        waitFor(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == posts);
        return wall;
    }

    void show(Fragment fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    RecyclerView list() {
        return wall.getView().findViewById(R.id.rvList);
    }

    /** The card of the post whose text is this, scrolled into view. */
    View card(String message) {
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            list().scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list().findViewHolderForAdapterPosition(i);
            if (holder != null && message.equals(text(holder.itemView, R.id.text_status_tv))) return holder.itemView;
        }
        fail("no post " + message);
        return null;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    JsonObject post(String id) {
        return server.store().byId("discussion_posts", id);
    }

    /** A post of the user's feed as the app reads it (what the feed hands to the other screens). */
    WallItem feedItem(String id) {
        for (WallItem item : new CreatrixEndPoint(prefs()).getPostService(ActivitywallWebService.class)
                .getActivityWall().blockingFirst().getDiscussions().getFeeds()) {
            if (item.getId().equals(id)) return item;
        }
        return null;
    }
}
