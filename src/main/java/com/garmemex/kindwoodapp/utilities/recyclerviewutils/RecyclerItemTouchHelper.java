/*
 * ItemTouchHelper calls these hooks while a row is swiped. Each drawing and reset hook passes
 * ItemUIUtil the view returned by foregroundOf instead of the whole row, so only that layer is
 * translated. onSwiped passes the swipe on with the holder's adapter position, and removing or
 * restoring the row is left to the listener.
 */
package com.garmemex.kindwoodapp.utilities.recyclerviewutils;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.drawer.membership.adapters.SubmemberSwipableAdapter;

/**
 * Swipe callback for the sub-member list: only the row's foreground layer moves, uncovering the
 * background behind it, and a finished swipe is reported to the listener.
 */
public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    /**
     * Receives every completed swipe.
     */
    private final RecyclerItemTouchHelperListener listener;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Every drag step is reported as accepted, but no data is moved. Dragging only happens
        // when the constructor got nonzero dragDirs.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The holder is null when the selection ends, so the guard keeps foregroundOf from being
        // called with null.
        if (viewHolder != null) {
            getDefaultUIUtil().onSelected(foregroundOf(viewHolder));
        }
    }

    @Override
    public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
        getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundOf(viewHolder), dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Resets the foreground's translation when a swipe ends or is cancelled, so a reused
        // holder does not appear shifted.
        getDefaultUIUtil().clearView(foregroundOf(viewHolder));
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        getDefaultUIUtil().onDraw(c, recyclerView, foregroundOf(viewHolder), dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) when the holder's position
        // is not known at this moment.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    private View foregroundOf(RecyclerView.ViewHolder viewHolder) {
        // Holders of any other type fall back to itemView, so the whole row moves and nothing
        // behind it is uncovered.
        if (viewHolder instanceof SubmemberSwipableAdapter.MyViewHolder) {
            return ((SubmemberSwipableAdapter.MyViewHolder) viewHolder).viewForeground;
        }
        return viewHolder.itemView;
    }

    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
