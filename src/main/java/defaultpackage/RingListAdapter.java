/*
 * Binds Music items into item_ring_list rows. The click wiring runs once per holder at creation,
 * while convert runs on every bind.
 */
package defaultpackage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrafen.bigprint.R;
import com.galrafen.bigprint.player.Music;

/**
 * Rows of the ring search list. Clicks on play, share, set ring, download and like go to the
 * OnItemChildClickListener.
 */
public class RingListAdapter extends ItemAdapter<Music> {

    public RingListAdapter() {
        super(R.layout.item_ring_list);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Registering the clicks here instead of in convert attaches each listener once per
        // recycled holder, not again on every bind.
        ItemHolder holder = super.onCreateViewHolder(parent, viewType);
        // play, share, set ring, download, like
        addOnClickListener(holder, R.id.tv_ring_play);
        addOnClickListener(holder, R.id.tv_ring_share);
        addOnClickListener(holder, R.id.tv_ring_set);
        addOnClickListener(holder, R.id.tv_ring_download);
        addOnClickListener(holder, R.id.tv_ring_like);
        return holder;
    }

    /**
     * Every view is set on each bind, and the badge goes back to GONE when needed, so a recycled
     * row never keeps the previous ring's values.
     */
    @Override
    public void convert(ItemHolder holder, Music item) {
        ((TextView) holder.itemView.findViewById(R.id.tv_ring_title)).setText(item.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_ring_artist)).setText(item.getArtist());
        ((TextView) holder.itemView.findViewById(R.id.tv_ring_listen_count)).setText(item.getListenCount());
        // The search screen sets icon to "hot" for hot rings.
        holder.itemView.findViewById(R.id.tv_ring_hot).setVisibility("hot".equals(item.getIcon()) ? View.VISIBLE : View.GONE);
    }
}
