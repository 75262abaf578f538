/*
 * Covers the directory lists against the fake server, with signInTo setting the active semester to
 * 3. The staff and student fragments are hosted through host() and their rows read with texts(),
 * which counts only shown views. A menu stored in Realm drives the tabbed directory, and the staff
 * endpoint is also called directly to check paging and filtering by the caller's institution.
 */
package com.selrovik.creatrix.directory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.directory.model.DirectoryWebService;
import com.selrovik.creatrix.directory.model.FacultyDirResponse;
import com.selrovik.creatrix.directory.model.ModuleConstants;
import com.selrovik.creatrix.directory.view.DirectoryProfileDetail;
import com.selrovik.creatrix.directory.view.FacultyDirectory;
import com.selrovik.creatrix.directory.view.StudentDirectory;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren;
import com.selrovik.creatrix.main.modules.dashboard.model.MenuParent;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmList;

public class DirectoryListTest extends DirectoryTestBase {

    @Test
    public void staffDirectoryListsTheActiveSemestersStaffAndARowOpensTheProfile() {
        signInTo("student");
        AppCompatActivity activity = host(new FacultyDirectory());
        View root = activity.findViewById(R.id.rvList);
        // Rows arrive asynchronously; three names means the whole staff list has been bound.
        waitFor(() -> texts(root, R.id.name).size() == 3);
        assertEquals(Arrays.asList("Ravi Menon", "Suresh Nair", "Lakshmi Pillai"), texts(root, R.id.name));
        assertEquals("Computer Science", texts(root, R.id.role).get(0));

        ((RecyclerView) root).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DirectoryProfileDetail.class.getName(), started.getComponent().getClassName());
        assertEquals("104", started.getStringExtra(ModuleConstants.ProfileConstant));
        assertEquals("faculty", started.getStringExtra(ModuleConstants.TAG_UROLE));
    }

    @Test
    public void studentDirectoryListsOnlyTheActiveSemestersStudents() {
        // Signed in as faculty, so that the student list is the one being viewed.
        signInTo("faculty");
        AppCompatActivity activity = host(new StudentDirectory());
        View root = activity.findViewById(R.id.rvList);
        waitFor(() -> texts(root, R.id.name).size() == 2);
        assertEquals(Arrays.asList("Asha Rao", "Vikram Shah"), texts(root, R.id.name));
    }

    @Test
    public void tabbedDirectoryBuildsTabsFromTheMenuAndSearchesEveryTab() {
        signInTo("student");
        Realm.init(context());
        Realm realm = Realm.getDefaultInstance();
        // The menu is written before the fragment is created; the fragment finds it through the
        // "MenuId" argument and builds its tabs in the children's order.
        realm.beginTransaction();
        MenuParent menu = new MenuParent();
        menu.setId("DIRECTORY");
        RealmList<MenuChildren> children = new RealmList<>();
        children.add(child("STAFFDIRECTORY", "Staff"));
        children.add(child("STUDENTDIRECTORY", "Students"));
        menu.setChildren(children);
        realm.insertOrUpdate(menu);
        realm.commitTransaction();

        DirectoryFragment fragment = new DirectoryFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("MenuId", "DIRECTORY");
        fragment.setArguments(args);
        AppCompatActivity activity = host(fragment);
        TabLayout tabs = activity.findViewById(R.id.tabs_directory);
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("Staff", tabs.getTabAt(0).getText().toString());
        assertEquals("Students", tabs.getTabAt(1).getText().toString());
        View pager = activity.findViewById(R.id.view_pager_directory);
        // 5 is the 3 staff plus the 2 students, so the rows of both tabs are counted across the
        // pager.
        waitFor(() -> texts(pager, R.id.name).size() == 5);

        androidx.appcompat.widget.SearchView search = searchView(activity);
        // The query filters every tab: one name is left in total, and the other tab shows a single
        // no-items message.
        search.setQuery("shah", false);
        waitFor(() -> texts(pager, R.id.name).equals(List.of("Vikram Shah")));
        assertEquals(List.of(activity.getString(R.string.no_items_found)), texts(pager, R.id.emptyMessage));
    }

    @Test
    public void pagesAreCutFromTheFilteredListOfTheCallersInstitution() {
        signInTo("jisfaculty");
        // This user sees only the one staff member of their own institution.
        assertEquals(List.of("Priya Bose"), names(0, 10, new HashMap<>()));
        signInTo("student");
        // Page numbers start at 0. With size 2, page 0 holds the first two staff and page 1 holds
        // the third.
        assertEquals(List.of("Ravi Menon", "Suresh Nair"), names(0, 2, new HashMap<>()));
        assertEquals(List.of("Lakshmi Pillai"), names(1, 2, new HashMap<>()));
        HashMap<String, String> filter = new HashMap<>();
        // Ids are comma-joined, as the filter screen returns them; course and department both
        // apply, leaving one match.
        filter.put("user[course]", "3,1,");
        filter.put("user[department]", "2");
        assertEquals(List.of("Suresh Nair"), names(0, 10, filter));
    }

    private List<String> names(int page, int size, HashMap<String, String> filter) {
        // Called synchronously with the current preferences, so the most recent signInTo decides
        // whose institution the pages come from.
        FacultyDirResponse response = new CreatrixEndPoint(prefs()).getPostService(DirectoryWebService.class)
                .getStaffDirectory(page, size, filter).blockingFirst();
        return response.getUser().stream().map(u -> u.getName()).collect(java.util.stream.Collectors.toList());
    }

    private static MenuChildren child(String id, String label) {
        MenuChildren child = new MenuChildren();
        child.setId(id);
        child.setLabel(label);
        return child;
    }

    private static androidx.appcompat.widget.SearchView searchView(AppCompatActivity activity) {
        // The search item only exists once the options menu is rebuilt; clicking it expands the
        // search field.
        activity.invalidateOptionsMenu();
        waitFor(() -> activity.findViewById(R.id.search) != null);
        activity.findViewById(R.id.search).performClick();
        waitFor(() -> activity.findViewById(androidx.appcompat.R.id.search_src_text) != null);
        View view = activity.findViewById(androidx.appcompat.R.id.search_src_text);
        while (!(view instanceof androidx.appcompat.widget.SearchView)) view = (View) view.getParent();
        return (androidx.appcompat.widget.SearchView) view;
    }
}
