/*
 * Subclassing TypeToken fixes List<String> as the generic type, so Gson can turn the stored
 * history JSON back into a list through getType.
 */
package defaultpackage;

import com.google.gson.reflect.TypeToken;
import com.galrafen.bigprint.mvp.view.fragment.RingSearchListFragment;

import java.util.List;

/**
 * Gson type of the stored search history (a JSON list of words). The fragment is only the one
 * that asks; the type does not depend on it.
 */
public class SearchHistoryType extends TypeToken<List<String>> {

    public SearchHistoryType(RingSearchListFragment fragment) {
    }
}
