/*
 * A generic banner adapter in which every page inflates the same layout into a BannerHolder.
 * Subclasses fill that holder in convert with the item at its position.
 */
package bannerkit;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Binds one item per banner page, each page inflated from layoutRes.
 */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BannerHolder> {
    /**
     * Held by reference, so the item count and binding read the caller's list as it stands at that
     * moment.
     */
    protected final List<T> data;
    private final int layoutRes;

    public BaseBannerAdapter(List<T> data, int layoutRes) {
        this.data = data;
        this.layoutRes = layoutRes;
    }

    public abstract void convert(BannerHolder holder, T item);

    @NonNull
    @Override
    public BannerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; parent only
        // supplies the layout params.
        return new BannerHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BannerHolder holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
