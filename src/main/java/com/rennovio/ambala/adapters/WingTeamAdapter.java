package com.rennovio.ambala.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rennovio.ambala.R;
import com.rennovio.ambala.models.JCIMembersListModel;

import java.util.ArrayList;

/**
 * Lists team members from JCIMembersListModel but binds through MembersAdapter.ViewHolder and
 * adapter_list_view. Any change to that layout or holder affects both lists.
 */
public class WingTeamAdapter extends RecyclerView.Adapter<MembersAdapter.ViewHolder> {

    /**
     * The list is held by reference and must not be null, because getItemCount reads its size.
     */
    ArrayList<JCIMembersListModel.MemberList> mMembersList;
    private Context mContext;

    public WingTeamAdapter(Context context, ArrayList<JCIMembersListModel.MemberList> memberLists) {
        mMembersList = memberLists;
        mContext = context;
    }


    @NonNull
    @Override
    public MembersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.adapter_list_view, parent, false);

        // Return a new holder instance
        return new MembersAdapter.ViewHolder(contactView);
    }

    @Override
    public void onBindViewHolder(@NonNull MembersAdapter.ViewHolder holder, int position) {
        JCIMembersListModel.MemberList model = mMembersList.get(position);
        holder.memberName.setText(model.getMembarName());
        holder.member_prof.setText(model.getMemberDesig());
        // JCIMembersListModel has no blood field, so the shared blood view is set GONE on every
        // bind of this list.
        holder.memberBG.setVisibility(View.GONE);
        // Only the image name is logged here, not the joined URL.
        Log.e(" Image ","" + model.getImage());
        // A photo loads only for a non-empty name; "pics" and "a.jpg" give "pics/a.jpg".
        if(!TextUtils.isEmpty(model.getImage())){
            // The same drawable serves as the loading placeholder and as the failure image.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.user_dummy)
                    .centerInside()
                    .error(R.drawable.user_dummy);
            Glide
                    .with(mContext)
                    .load(model.getImageURl() + "/" + model.getImage())
                    .apply(options)
                    .into(holder.img_member);
        } else {
            // A recycled row drops the previous member's photo and any load still running into it.
            Glide.with(mContext).clear(holder.img_member);
            holder.img_member.setImageResource(R.drawable.user_dummy);
        }

    }

    @Override
    public int getItemCount() {
        return mMembersList.size();
    }

    /**
     * Returns the raw model, so callers must cast it to JCIMembersListModel.MemberList.
     */
    public Object getItem(int position) {
        return mMembersList.get(position);
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        public TextView memberName, member_prof,memberBG;
        public ImageView img_member;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);

            memberName = itemView.findViewById(R.id.memberName);
            member_prof = itemView.findViewById(R.id.member_prof);
            memberBG = itemView.findViewById(R.id.memberBG);
            img_member = itemView.findViewById(R.id.img_member);
        }
    }
}
