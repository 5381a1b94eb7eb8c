package gamelist;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.GamesBean;

import listadapter.BaseListAdapter;
import listadapter.OnItemChosenListener;

/**
 * The games page's category list: one entry selected at a time; a tap hands the entry to
 * listener, which scrolls the games to it and selects it.
 */
public final class GameCategoryAdapter extends BaseListAdapter<GamesBean> {
    public int selectedPosition;

    public GameCategoryAdapter(OnItemChosenListener listener) {
        super(R.layout.item_game_category);
        setOnItemClickListener((adapter, view, position) -> listener.scrollToGame(position, getItem(position)));
    }

    public void selectItem(int position) {
        notifyItemChanged(position);
    }

    public void unselectItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, GamesBean item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.itemView.setSelected(holder.getAdapterPosition() == selectedPosition);
    }
}
