/*
 * Binds a list of Imam records into RecyclerView rows inflated from row_masjid_imams, showing each
 * imam's name, title and description, plus a circular image when an image URL is present. The host
 * passes in two callbacks: a click listener that receives the tapped row's position, and a load
 * listener that is notified after every bind.
 */
package com.garmemex.kindwoodapp.drawer.aboutus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.Imam;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.PicassoImageLoadListener;

import java.util.List;

public class AboutUsImamsAdapter extends RecyclerView.Adapter<AboutUsImamsAdapter.MyViewHolder> {

    private List<Imam> imamList;
    private Context context;
    private PicassoImageLoadListener listener;
    private CustomItemClickListener clickListener;

    public AboutUsImamsAdapter(Context context,
                               List<Imam> imamList,
                               PicassoImageLoadListener listener,
                               CustomItemClickListener clickListener) {
        this.imamList = imamList;
        this.context = context;
        this.listener = listener;
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_masjid_imams, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position indexes straight into imamList, so it must stay below the size that
        // getItemCount reports.
        Imam imam = imamList.get(position);
        holder.tv_Title.setText(imam.getName());
        holder.tv_Designation.setText(imam.getTitle());
        holder.tv_Address.setText(imam.getDescription());
        // The image is set only when both the image object and its URL are non-null; otherwise
        // iv_Logo is not touched here, and a recycled row keeps whatever it last showed.
        if (imam.getImage() != null) {
            if (imam.getImage().getUrl() != null) {
                UIUtility.setCircularImage(holder.iv_Logo, imam.getImage().getUrl(), R.drawable.about_us_icon);
            }
        }

        // The lambda captures the position from bind time, and the click listener receives that
        // index along with the tapped view.
        holder.rootMasjidLinearLayout.setOnClickListener(view -> {
            clickListener.onItemClick(view, position);
        });
        // Tells the screen a row is bound, so it can keep its scroll at the top.
        listener.onSuccess();
    }

    @Override
    public int getItemCount() {
        return imamList.size();
    }

    /**
     * Looks up each child view once, so every later bind reuses the stored references instead of
     * searching the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_Title, tv_Address, tv_Designation;
        ImageView iv_Logo;
        LinearLayout rootMasjidLinearLayout, masjid_item_LinearLayout;

        public MyViewHolder(View view) {
            super(view);
            tv_Title = view.findViewById(R.id.tv_Title);
            tv_Address = view.findViewById(R.id.tv_Address);
            tv_Designation = view.findViewById(R.id.tv_Designation);
            iv_Logo = view.findViewById(R.id.iv_Logo);
            rootMasjidLinearLayout = view.findViewById(R.id.root_masjid_LinearLayout);
            masjid_item_LinearLayout = view.findViewById(R.id.masjid_item_LinearLayout);

        }
    }

}
