/*
 * Binds a list of SubMember records to RecyclerView rows that show a name and a relation. The
 * adapter works directly on the list it is given, so removeItem and restoreItem change the
 * caller's list and then notify only the affected position, which lets the RecyclerView animate
 * that single row. Calling removeItem and then restoreItem with the same member and index puts the
 * row back where it was. Each holder exposes background and foreground layouts alongside the two
 * text views.
 */
package com.garmemex.kindwoodapp.drawer.membership.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.submember.SubMember;

import java.util.List;

public class SubmemberSwipableAdapter extends RecyclerView.Adapter<SubmemberSwipableAdapter.MyViewHolder> {

    private Context context;
    private List<SubMember> subMemberList;


    public SubmemberSwipableAdapter(Context context, List<SubMember> subMemberList) {
        this.context = context;
        this.subMemberList = subMemberList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.submember_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SubMember member = subMemberList.get(position);
        // Concatenating with an empty string shows a null name or relation as the text null
        // instead of throwing.
        holder.name.setText("" + member.getName());
        holder.relation.setText(member.getRelationName() + "");
    }

    @Override
    public int getItemCount() {
        return subMemberList.size();
    }

    public void removeItem(int position) {
        // position must lie between 0 and size minus 1, or List.remove throws
        // IndexOutOfBoundsException.
        subMemberList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position);
    }

    public void restoreItem(SubMember member, int position) {
        // position may equal the current size to append at the end, and a larger value throws.
        subMemberList.add(position, member);
        // notify item added by position
        notifyItemInserted(position);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, relation;
        public RelativeLayout viewBackground, viewForeground;


        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            relation = view.findViewById(R.id.relation);
            viewBackground = view.findViewById(R.id.view_background);
            viewForeground = view.findViewById(R.id.view_foreground);

        }
    }
}
