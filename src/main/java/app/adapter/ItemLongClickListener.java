/*
 * Forwards a long press on a recycler row to the adapter's optional item long-click callback. It
 * passes the row's current adapter position and the item at that index in the adapter's item list,
 * and it always reports the press as handled.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final BaseViewHolder2 holder;
    public final BaseSimpleAdapter owner;

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        BaseSimpleAdapter baseSimpleAdapter = this.owner;
        Intrinsics.checkNotNullParameter(viewHolder, "$baseViewHolder");
        Intrinsics.checkNotNullParameter(baseSimpleAdapter, "this$0");
        int adapterPosition = viewHolder.getAdapterPosition();
        // getAdapterPosition returns -1 when the holder has no bound position, such as while it is
        // being removed, so such presses skip the callback but are still consumed.
        if (adapterPosition > -1) {
            Function2 longClickListener = baseSimpleAdapter.getItemLongClickListener();
            if (longClickListener != null) {
                longClickListener.invoke(adapterPosition, baseSimpleAdapter.getItems().get(adapterPosition));
            }
        }
        // Returning true consumes the long press, so the view does not also run its ordinary click
        // after it.
        return true;
    }

    public ItemLongClickListener(BaseViewHolder2 baseViewHolder, BaseSimpleAdapter baseSimpleAdapter) {
        this.holder = baseViewHolder;
        this.owner = baseSimpleAdapter;
    }
}
