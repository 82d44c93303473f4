/*
 * Feeds an ExpandableListView from a list of group keys and a map from each key to its MatchItem
 * list. Group positions index the keys, and each child is looked up through the key at that
 * position, so both collections must stay in step: every key needs a list in the map. Group
 * headers are blank views, so only the child rows show anything. Each child row is inflated once
 * from row_live_match and refilled through RowAdapter's static text and image helpers.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.cricket.skyexchange.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import items.MatchItem;

/**
 * The live list: one group per "<seriesId>@<matchId>" key, with an empty header (MultiMatchFragment
 * expands every group), and as children that key's MatchItems: summary, status and both team logos.
 */
public class ExpandableMatchAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<String> keys;
    private final Map<String, ArrayList<MatchItem>> matchesByKey;
    private final String teamURL;

    public ExpandableMatchAdapter(Context context, List<String> keys, Map<String, ArrayList<MatchItem>> matchesByKey, String teamURL) {
        this.context = context;
        this.keys = keys;
        this.matchesByKey = matchesByKey;
        this.teamURL = teamURL;
    }

    @Override
    public int getGroupCount() {
        return keys.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A key with no list in the map makes get return null, and this line then throws
        // NullPointerException.
        return matchesByKey.get(keys.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return keys.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return matchesByKey.get(keys.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are only positions, and child ids are unique only within their group, so they cannot
        // be reported as stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the recycled view or makes an empty View, so a group header shows nothing.
        return convertView != null ? convertView : new View(context);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Inflating with attachToRoot false lets the list attach the row itself; a recycled
        // convertView is reused, and every field is rewritten below so no earlier match's data
        // remains.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.row_live_match, parent, false);
        MatchItem item = (MatchItem) getChild(groupPosition, childPosition);
        RowAdapter.text(view, R.id.matchSummary, item.getSummary());
        RowAdapter.text(view, R.id.matchStatus, item.getStatus());
        // The logo URL is plain concatenation: teamURL "T/" and logo "a.png" request "T/a.png", so
        // the base must end with whatever separator the logo names need.
        RowAdapter.image(view, R.id.teamALogo, teamURL + item.getTeamALogo());
        RowAdapter.image(view, R.id.teamBLogo, teamURL + item.getTeamBLogo());
        return view;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so tapping a row does not fire a child click.
        return false;
    }
}
