package com.rennovio.ambala.adapters;

import android.content.Context;
import android.text.TextUtils;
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
 * Shows board members as rows of name, designation, contact number and photo, inflated from
 * adapter_board_members.
 */
public class BoardMembersAdapter extends RecyclerView.Adapter<BoardMembersAdapter.ViewHolder> {

    /**
     * The caller's list is held by reference, not copied, so after changing it the caller must
     * notify this adapter. It must not be null, because getItemCount reads its size.
     */
    private ArrayList<JCIMembersListModel.MemberList> mMembersList;
    /**
     * Glide loads are tied to this context's lifecycle, not to the row's view.
     */
    private Context mContext;

    public BoardMembersAdapter(Context context, ArrayList<JCIMembersListModel.MemberList> memberLists) {
        mMembersList = memberLists;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.adapter_board_members, parent, false);

        // Return a new holder instance
        return new ViewHolder(contactView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        JCIMembersListModel.MemberList model = mMembersList.get(position);
        viewHolder.memberName.setText(model.getMembarName());
        viewHolder.member_prof.setText(model.getMemberDesig());
        viewHolder.memberPhone.setText(model.getContactNo());
        // A photo is requested only when an image name is present. The URL joins base and name
        // with one slash, so "pics" and "a.jpg" give "pics/a.jpg".
        if(!TextUtils.isEmpty(model.getImage())){
            // The placeholder shows while loading, and the same drawable is shown if the load
            // fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.user_dummy)
                    .centerInside()
                    .error(R.drawable.user_dummy);
            Glide
                    .with(mContext)
                    .load(model.getImageURl() + "/" +  model.getImage())
                    .apply(options)
                    .into(viewHolder.img_member);
        } else {
            // A recycled row drops the previous member's photo and any load still running into it.
            Glide.with(mContext).clear(viewHolder.img_member);
            viewHolder.img_member.setImageResource(R.drawable.user_dummy);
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
        public TextView memberName, member_prof,memberPhone;
        public ImageView img_member;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);

            memberName = itemView.findViewById(R.id.memberName);
            member_prof = itemView.findViewById(R.id.member_prof);
            memberPhone = itemView.findViewById(R.id.member_phone);
            img_member = itemView.findViewById(R.id.img_member);
        }
    }
}
