package storm.inc.flashcard.model;

import java.util.List;

/**
 * The group list JSON: {"status": ..., "data": [groups]}.
 */
public class ItemGroupResponse {
    private List<ItemGroup> data;

    public List<ItemGroup> getData() {
        return data;
    }
}
