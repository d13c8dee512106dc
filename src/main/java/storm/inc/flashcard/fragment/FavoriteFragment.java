/*
 * Builds its page in code rather than from a layout: a ListView with one simple line per sub-topic
 * that DatabaseHandler.getListSubTopicFavorite returns, showing its name, in the order returned.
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
import storm.inc.flashcard.model.ItemSubTopic;

/**
 * The favourites page: the sub-topics that hold favourite cards, by name.
 */
public class FavoriteFragment extends Fragment {

    public static FavoriteFragment newInstance() {
        return new FavoriteFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<String> names = new ArrayList<String>();
        // Read afresh each time the view is created, so a re-created page shows the favourites as
        // stored then; an empty result gives an empty list.
        for (ItemSubTopic itemSubTopic : DatabaseHandler.getListSubTopicFavorite()) {
            names.add(itemSubTopic.getName());
        }
        ListView listView = new ListView(getActivity());
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
        return listView;
    }
}
