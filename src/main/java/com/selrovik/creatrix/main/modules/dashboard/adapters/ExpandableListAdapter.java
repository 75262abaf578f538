/*
 * Supplies a two-level side menu of MenuParent groups and their MenuChildren to an
 * ExpandableListView, keeping the selection as flags on those model objects rather than in the
 * adapter. Every selection change first clears all flags through clearSelected, sets the new ones
 * and calls notifyDataSetChanged so group and child rows redraw their indicator. Clicks are
 * reported to the OnMenuClick listener by position, and the adapter then decides itself which rows
 * to highlight. role, collegeCode and theme are fixed at construction: the first two decide which
 * group clicks highlight, the last picks the text colour.
 */
package com.selrovik.creatrix.main.modules.dashboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren;
import com.selrovik.creatrix.main.modules.dashboard.model.MenuParent;

import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<MenuParent> menuList;
    private OnMenuClick onMenuClick;
    private String role, theme, collegeCode;

    
    /**
     * Starts with the first group selected, and its first child too if it has any; an empty list
     * leaves nothing selected.
     */
    public ExpandableListAdapter(Context context, List<MenuParent> menuList, OnMenuClick onMenuClickListener, String role, String collegeCode, String theme) {
        this.context = context;
        this.menuList = menuList;
        this.onMenuClick = onMenuClickListener;
        this.role = role;
        this.collegeCode = collegeCode;
        this.theme = theme;
        clearSelected();
        if (menuList.size() > 0) {
            MenuParent parent = menuList.get(0);
            parent.setSelected(true);
            if (parent.getChildren().size() > 0) {
                parent.getChildren().get(0).setSelected(true);
            }
        }
    }

    /**
     * Marks the first group whose id matches, ignoring case, and stops. A child match only ends
     * the scan of that group's children, so later groups are still searched and a later matching
     * child would also be marked.
     */
    public void setSelectedMenu(String id) {
        clearSelected();
        for (MenuParent parent : this.menuList) {
            if (parent.getId().equalsIgnoreCase(id)) {
                parent.setSelected(true);
                break;
            } else if (parent.getChildren().size() > 0) {
                for (MenuChildren children : parent.getChildren()) {
                    if (children.getId().equalsIgnoreCase(id)) {
                        children.setSelected(true);
                        break;
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Marks every group whose id matches and, in each group, the first child matching subId; the
     * marked child need not sit under the matched group.
     */
    public void setSelectedGroupChildMenu(String id, String subId) {
        clearSelected();
        for (MenuParent parent : this.menuList) {
            if (parent.getId().equalsIgnoreCase(id)) {
                parent.setSelected(true);
            }
            if (parent.getChildren().size() > 0) {
                for (MenuChildren children : parent.getChildren()) {
                    if (children.getId().equalsIgnoreCase(subId)) {
                        children.setSelected(true);
                        break;
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public MenuChildren getChild(int groupPosition, int childPosition) {
        return this.menuList.get(groupPosition).getChildren().get(childPosition);
    }

    /**
     * Positions serve as ids, in line with hasStableIds returning false.
     */
    public long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        final MenuChildren childData = getChild(groupPosition, childPosition);
        final MenuParent group = getGroup(groupPosition);
        // Reuses the recycled view when one is passed in and inflates menu_child_layout only
        // otherwise.
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.menu_child_layout, parent, false);
        }
        
        TextView childName = view.findViewById(R.id.child_label);

        setTheme(childName);
        
        childName.setText(childData.getLabel());
        View indicator = view.findViewById(R.id.indicator);
        // INVISIBLE rather than GONE keeps the indicator's space in the layout whether or not the
        // row is selected.
        if (childData.isSelected()) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.INVISIBLE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The listener runs after all flags are cleared and before this group and child
                // are marked, so it sees no selection while it handles the click.
                ExpandableListAdapter.this.clearSelected();
                ExpandableListAdapter.this.onMenuClick.onChildClicked(groupPosition, childPosition);
                group.setSelected(true);
                childData.setSelected(true);
                ExpandableListAdapter.this.notifyDataSetChanged();
            }
        });
        return view;
    }

    
    public int getChildrenCount(int groupPosition) {
        // A null children list counts as zero children.
        if (this.menuList.get(groupPosition).getChildren() == null) {
            return 0;
        }
        return this.menuList.get(groupPosition).getChildren().size();
    }

    
    public MenuParent getGroup(int groupPosition) {
        return this.menuList.get(groupPosition);
    }

    
    public int getGroupCount() {
        return this.menuList.size();
    }

    
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    
    /**
     * Resets every group flag and every child flag, walking each group's children list directly.
     */
    private void clearSelected() {
        for (MenuParent menuParent : this.menuList) {
            menuParent.setSelected(false);
            for (MenuChildren child : menuParent.getChildren()) {
                child.setSelected(false);
            }
        }
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        final MenuParent group = getGroup(groupPosition);
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.menu_parent_layout, parent, false);
        }
        String groupName = group.getLabel();
        TextView textView = view.findViewById(R.id.parent_label);
        setTheme(textView);
        textView.setText(groupName);
        View indicator = view.findViewById(R.id.indicator);
        if (group.isSelected()) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.INVISIBLE);
        }

        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The listener hears every group click; the highlight below is extra. For example,
                // group ASSESSMENTS with role student and one of the two listed college codes
                // makes the last clause false, so nothing is highlighted. The same group with role
                // teacher is highlighted if it has no children.
                ExpandableListAdapter.this.onMenuClick.onGroupClicked(groupPosition);
                // Only leaf groups outside the listed modules get highlighted here
                if (!group.getId().equals("coremodule") && !group.getId().equals("APPLICATION") && !group.getId().equals("ACADEMIC")  && !group.getId().equals("OPPORTUNITIES") && !group.getId().equals("MYAPPLICATION") && !group.getId().equals("PMIS") && !group.getId().equals("APPROVALS") && !group.getId().equals("MYLEAVES") && !group.getId().equals("MYDRIVE") && !group.getId().equals("PLACEMENT") && ((!ExpandableListAdapter.this.collegeCode.toLowerCase().equalsIgnoreCase("otago") && !ExpandableListAdapter.this.collegeCode.toLowerCase().equalsIgnoreCase("otagostage")) || !group.getId().equals("ASSESSMENTS") || !ExpandableListAdapter.this.role.equalsIgnoreCase("student"))) {
                    // A group with children is never highlighted by its own click; only a leaf
                    // group replaces the current selection.
                    if (group.getChildren().size() == 0) {
                        ExpandableListAdapter.this.clearSelected();
                        group.setSelected(true);
                        ExpandableListAdapter.this.notifyDataSetChanged();
                    }
                }
            }
        });
        return view;
    }

    private void setTheme(TextView menuTextView) {
        // A theme of "white", in any letter case, gives labels the default_header_text colour; any
        // other theme gives white text.
        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            menuTextView.setTextColor(this.context.getResources().getColor(R.color.default_header_text));
        } else
            menuTextView.setTextColor(this.context.getResources().getColor(R.color.white));
    }

    
    public boolean hasStableIds() {
        return false;
    }

    
    /**
     * Every child is reported as selectable.
     */
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Click callback taking positions: onGroupClicked fires for every group click, onChildClicked
     * for every child click.
     */
    public interface OnMenuClick {
        void onChildClicked(int parentPos, int childPos);

        void onGroupClicked(int parentPos);
    }
}
