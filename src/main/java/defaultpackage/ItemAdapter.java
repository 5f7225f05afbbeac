/*
 * Generic RecyclerView adapter. onCreateViewHolder inflates the fixed layout, and onBindViewHolder
 * looks up the item by position and hands both to the subclass's convert. Child-view clicks
 * registered through addOnClickListener all go to one shared listener. The data list is the state
 * the rows are built from, and setNewData swaps it and redraws every row.
 */
package defaultpackage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, one layout per item. Subclasses fill a row in
 * convert and name the child views whose clicks go to the OnItemChildClickListener.
 */
public abstract class ItemAdapter<T> extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {
    public int layoutId;
    /**
     * Starts empty, and setNewData never makes it null, so getItemCount is 0 before the first data
     * arrives.
     */
    public List<T> data = new ArrayList<>();
    public boolean loading;
    public OnItemChildClickListener onItemChildClickListener;

    public ItemAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    /** Fills the row of item. */
    public abstract void convert(ItemHolder holder, T item);

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so that the layout's width and height params apply.
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        convert(holder, getItem(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * Shows list in place of the current items; null shows none. The list is kept, not copied.
     */
    public void setNewData(List<T> list) {
        // The caller's list is kept by reference, so any later edits the caller makes change the
        // adapter's data without a notify call.
        data = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    /**
     * A click on the child viewId of the row reports the row's position.
     */
    public void addOnClickListener(final ItemHolder holder, int viewId) {
        // The listener is set once per holder at creation. It reads both the listener and the row
        // position at click time, so a listener set after the rows exist still receives clicks.
        holder.itemView.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener != null) {
                    // getAdapterPosition gives the row's current place, or
                    // RecyclerView.NO_POSITION (-1) while an update is still pending.
                    onItemChildClickListener.onItemChildClick(ItemAdapter.this, v, holder.getAdapterPosition());
                }
            }
        });
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(ItemAdapter adapter, View view, int position);
    }
}
