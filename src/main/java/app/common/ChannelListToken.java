package app.common;

import com.google.gson.reflect.TypeToken;
import com.ralrenia.cache.bean.Category;

import java.util.List;

/**
 * The type of the cached channel list.
 */
public final class ChannelListToken extends TypeToken<List<Category>> {
}
