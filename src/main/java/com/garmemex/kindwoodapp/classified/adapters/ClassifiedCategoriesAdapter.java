/*
 * Shows classified categories as rows with a title and first image, and reports taps to a listener
 * given at construction. The caller hands over a whole list through
 * setDataAndNotifyDatasetChanged, which replaces the rows; each bind fills one recycled row and
 * sets its click handler.
 */
package com.garmemex.kindwoodapp.classified.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedCategories.SuccessItem;
import com.garmemex.kindwoodapp.databinding.ItemClassifiedCategoryBinding;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.util.ArrayList;
import java.util.List;

public class ClassifiedCategoriesAdapter extends RecyclerView.Adapter<ClassifiedCategoriesAdapter.SimpleViewHolder> {
    @NonNull
    List<SuccessItem> data = new ArrayList<>();
    private OnItemClickListener listener;

    public ClassifiedCategoriesAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, then asks the RecyclerView to rebind
     * every visible row, since no per-item change is known.
     */
    public void setDataAndNotifyDatasetChanged(List<SuccessItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SimpleViewHolder(ItemClassifiedCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        SuccessItem item = data.get(position);
        holder.bind(item);
        // Set on every bind, so a recycled row's root reports only the item it was last bound to,
        // together with the position passed to that bind.
        holder.binding.getRoot().setOnClickListener(v -> listener.onClassifiedCategoryClick(item, position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private final ItemClassifiedCategoryBinding binding;

        public SimpleViewHolder(ItemClassifiedCategoryBinding binding) {

            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(SuccessItem item) {
            binding.textTitle.setText(item.getName());
            // With an empty media list the text "no photo" goes to setImage in place of a URL,
            // next to the placeholder drawable.
            UIUtility.setImage(binding.image, item.getMedia().size() > 0 ? item.getMedia().get(0).getUrl() : "no photo", R.drawable.no_image_placeholder);

        }


    }


    /**
     * Called with the tapped item and the position it had when its row was bound.
     */
    public interface OnItemClickListener {
        void onClassifiedCategoryClick(SuccessItem model, int position);
    }
}
