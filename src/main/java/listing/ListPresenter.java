package listing;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The filters a list page sends with its requests (field name to value).
 */
public class ListPresenter {
    public final Map<String, String> filters = new LinkedHashMap<>();

    public void resetFilterState() {
        filters.clear();
    }
}
