/*
 * Builds its page in code: a ListView with one simple line per group that
 * DatabaseHandler.getListGroup returns, showing the group's name, in the order returned. No layout
 * is inflated.
 */
package storm.inc.flashcard.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import storm.inc.flashcard.activity.database.DatabaseHandler;
import storm.inc.flashcard.model.ItemGroup;

/**
 * The card page: the groups of the card database, by name.
 */
public class GroupFragment extends Fragment {

    public static GroupFragment newInstance() {
        return new GroupFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<String> names = new ArrayList<String>();
        // Queried each time the view is created; an empty result leaves an empty ListView rather
        // than an error.
        for (ItemGroup itemGroup : DatabaseHandler.getListGroup()) {
            names.add(itemGroup.getGroupName());
        }
        ListView listView = new ListView(getActivity());
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
        return listView;
    }
}
