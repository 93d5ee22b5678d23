/*
 * Adapts a list of items to a RecyclerView banner whose shown item count can exceed the real
 * count, so each adapter position is mapped back to a real index before use. getItemCount adds
 * loopMode extra positions when there are two or more items, and toRealPosition delegates the
 * mapping to FragmentStateKt.getRealPosition. onBindViewHolder tags each item view with its data
 * and real index, and onHolderClick later reads those tags back. Subclasses supply holder creation
 * and binding through ViewHolderBinder, and clicks are reported through the optional
 * clickListener.
 */
package banner;

import app.recycler2.ViewHolderBinder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.widget.banner.util.FragmentStateKt;

import listener.BannerClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements ViewHolderBinder<T, VH> {

    public List<T> items = new ArrayList<>();
    /**
     * Number of extra adapter positions added when there are two or more items; toRealPosition
     * treats only the value 2 as turning its looping flag on.
     */
    public int loopMode = 2;
    public BannerClickListener<T> clickListener;

    public BannerAdapter(List<T> realItems) {
        this.setData(realItems);
    }

    /**
     * Holds the holder most recently passed to onBindViewHolder and is overwritten on every bind.
     */
    public VH currentHolder;

    public void setData(List<T> realItems) {
        if (realItems == null) {
            items = new ArrayList<>();
        } else {
            // The caller's list itself is kept, so changes made to it later are seen by this
            // adapter.
            items = realItems;
        }
        notifyDataSetChanged();
    }

    public void setLoopMode(int loopMode) {
        this.loopMode = loopMode;
    }

    public int toRealPosition(int position) {
        return FragmentStateKt.getRealPosition(loopMode == 2, position,getRealCount());
    }

    public void setClickListener(BannerClickListener<T> listener){
        this.clickListener =listener;
    }

    public final void notifyItemClick(T data, int pos,View v) {
        clickListener.onItemClick(data,pos);
    }

    public int getRealCount() {
        return items == null ? 0 : items.size();
    }

    public final void onHolderClick(RecyclerView.ViewHolder holder, View v) {
        if (clickListener != null) {
            T data = (T) holder.itemView.getTag(R.id.banner_data_key);
            int posL = (Integer) holder.itemView.getTag(R.id.banner_pos_key);
            clickListener.onItemClick(data,posL);
        }
    }

    @Override
    public int getItemCount() {
        // With 3 items and loopMode 2 this returns 5; with 0 or 1 item no extra positions are
        // added, so a single item is shown only once.
        return getRealCount() > 1 ? getRealCount() + loopMode : getRealCount();
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        currentHolder = holder;
        int realPos = toRealPosition(position);
        T data = items.get(realPos);
        holder.itemView.setTag(R.id.banner_data_key, data);
        holder.itemView.setTag(R.id.banner_pos_key, realPos);
        bindViewHolder(holder, items.get(realPos), realPos, getRealCount());
        if (clickListener != null) {
            // Replaces the listener set in onCreateViewHolder; when clickListener is null the
            // holder keeps that earlier listener, which then does nothing.
            holder.itemView.setOnClickListener(v -> notifyItemClick(data,realPos,v));
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final VH holder = onCreateHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> onHolderClick(holder, v));
        return holder;
    }

    public T getItem(int position) {
        try {
            // Any exception from the position mapping or the list lookup, such as an out-of-range
            // index, yields null instead.
            return items.get(toRealPosition(position));
        } catch (Exception e) {
            return null;
        }
    }
}
