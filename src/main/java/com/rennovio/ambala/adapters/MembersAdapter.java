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
import com.rennovio.ambala.models.MembersModel;

import java.util.ArrayList;

/**
 * Lists members with name, designation, blood group and photo, inflated from adapter_list_view,
 * which WingTeamAdapter also inflates.
 */
public class MembersAdapter extends RecyclerView.Adapter<MembersAdapter.ViewHolder> {

    /**
     * The list is held by reference, not copied, so callers notify this adapter after changing it.
     * It must not be null, because getItemCount reads its size.
     */
    private ArrayList<MembersModel.MemberList> mMembersList;
    private Context mContext;

    public MembersAdapter(Context context, ArrayList<MembersModel.MemberList> memberLists) {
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
        View contactView = inflater.inflate(R.layout.adapter_list_view, parent, false);

        // Return a new holder instance
        return new ViewHolder(contactView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        MembersModel.MemberList model = mMembersList.get(position);
        viewHolder.memberName.setText(model.getMembarName());
        viewHolder.member_prof.setText(model.getMemberDesig());
        viewHolder.memberBG.setText(model.getMemberBlood());
        // This logs the joined URL at error level on every bind, even when the image name is
        // empty.
        Log.e(" Image ", model.getImageURl() + "/" +  model.getImage());
        // Loading is skipped for an empty name; otherwise "pics" and "a.jpg" give "pics/a.jpg".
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
     * Returns the raw model, so callers must cast it to MembersModel.MemberList.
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

            // These four ids must exist in adapter_list_view, because WingTeamAdapter binds rows
            // through this holder too.
            memberName = itemView.findViewById(R.id.memberName);
            member_prof = itemView.findViewById(R.id.member_prof);
            memberBG = itemView.findViewById(R.id.memberBG);
            img_member = itemView.findViewById(R.id.img_member);
        }
    }
}
