/*
 * Feeds a list of live-stream items into RecyclerView rows, filling the thumbnail, author,
 * duration and title for each position. Tapping the row content or the thumbnail reports the
 * tapped view and the holder's current position to the supplied click listener. Tapping the more
 * icon opens a simple dialog whose callback shares the item's title, author and video URL as text
 * through a chooser. The adapter keeps the list it was given by reference, so the item count
 * follows that list's current size.
 */
package com.garmemex.kindwoodapp.livestreaming.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.livestreaming.https.model.wrappers.LiveStreamingSuccess;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.dialog.DialogClass;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.List;

public class LiveStreamingAdapter extends RecyclerView.Adapter<LiveStreamingAdapter.LiveStreamingAdapterViewHolder> {

    /**
     * Used to build the dialog, read strings and start the chooser, so it should be an Activity;
     * starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws.
     */
    private Context context;
    private CustomItemClickListener listener;
    private List<LiveStreamingSuccess> successesList;
    private PopupWindow mPopupWindow;

    public LiveStreamingAdapter(Context mContext, List<LiveStreamingSuccess> successes, CustomItemClickListener listener) {
        this.listener = listener;
        this.context = mContext;
        this.successesList = successes;
    }

    //inflate the layout on the recyclerView
    @NonNull
    @Override
    public LiveStreamingAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row's layout params resolve against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_live_streaming, parent, false);
        return new LiveStreamingAdapterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final LiveStreamingAdapterViewHolder holder, final int position) {
        // Each item must have a non-null cover, since getUrl is called on it directly; the
        // placeholder drawable id is passed along with the URL.
        UIUtility.setImage(holder.thumbnailImageView, successesList.get(position).getCover().getUrl(), R.drawable.no_image_placeholder);
        holder.rowVideoAuthorTextView.setText(successesList.get(position).getAuthor());
        holder.durationTextVIew.setText(successesList.get(position).getVideoLength());
        holder.rowVideoTitleTextView.setText(successesList.get(position).getTitle());

        // Listeners are set again on every bind, so a recycled holder always drops the previous
        // item's handlers.
        holder.moreImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback passed here builds and starts the share; the title, the message
                // text and the yes and no resource ids are handed to the same call.
                DialogClass.createSimpleDialog(context, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //start the activity for share the live stream video
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                // The by_placeholder format string receives three arguments in
                                // this order: title, author, then video URL, so its placeholders
                                // must match that order.
                                shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.by_placeholder, successesList.get(position).getTitle(), successesList.get(position).getAuthor(), successesList.get(position).getVideoUrl()));
                                shareIntent.setType("text/html");
                                // Wrapping the intent in a chooser shows the app picker each time
                                // instead of reusing a default handler.
                                context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share)));
                            }
                        }, context.getString(R.string.share), context.getString(R.string.share_this_video), R.string.yes, R.string.no
                ).show();
            }
        });

        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition gives the item's current position rather than the one at bind
                // time, and returns NO_POSITION (-1) while a removal is pending layout.
                listener.onItemClick(view, holder.getAdapterPosition());
            }
        });

        holder.thumbnailImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    //return size of the live stream
    @Override
    public int getItemCount() {
        // The list must not be null, or this throws.
        return successesList.size();
    }

    /**
     * Looks each child view up once per row, so later binds reuse the cached references.
     */
    static class LiveStreamingAdapterViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout rootRowStreaming, contentLayout;
        private TextView rowVideoTitleTextView, rowVideoAuthorTextView, durationTextVIew;
        private ImageView thumbnailImageView, moreHackImageView, moreImageView;

        //Layout Binding
        private LiveStreamingAdapterViewHolder(View v) {
            super(v);
            rootRowStreaming = v.findViewById(R.id.root_row_streaming);
            rowVideoTitleTextView = v.findViewById(R.id.row_video_title_TextView);
            rowVideoAuthorTextView = v.findViewById(R.id.row_video_author_TextView);
            thumbnailImageView = v.findViewById(R.id.thumbnail_ImageView);
            moreImageView = v.findViewById(R.id.more_ImageView);
            contentLayout = v.findViewById(R.id.content_Layout);
            durationTextVIew = v.findViewById(R.id.duration_TextVIew);
        }
    }

}
