/*
 * Lists OrgBean entries in a RecyclerView. Each row shows a head image loaded with Glide, the
 * organization name, the company name and an add button. Taps on the add button, not on the row
 * itself, go to the OnItemClickListener with the row's position. setData replaces the list and
 * redraws all rows. The listener must be set before a button can be tapped, because the click
 * handler calls it directly.
 */
package com.prinenor.zhaocai.app.hrpart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.hrpart.bean.OrgBean;

import java.util.List;

public class ChooseSpeOrgAdapter extends RecyclerView.Adapter<ChooseSpeOrgAdapter.ViewHolder> {
    private Context context;
    private List<OrgBean> data;
    private OnItemClickListener onItemClicklistener;

    public ChooseSpeOrgAdapter(Context context, List<OrgBean> data) {
        this.context = context;
        this.data = data;
    }



    /**
     * The list is stored by reference, so later edits to it show only after another setData or a
     * notify call.
     */
    public void setData(List<OrgBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_choose_spe_org, parent, false);
        ChooseSpeOrgAdapter.ViewHolder viewHolder = new ChooseSpeOrgAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The bean is read once per bind, and every view in the row is filled from it.
        OrgBean bean=data.get(position);
        // org_default is shown until the image arrives. Glide cancels the earlier request when a
        // recycled ImageView is loaded again, so a reused row does not briefly show another row's
        // image.
        Glide.with(context).load(bean.getOrganizaitonHeadImg()).apply(new RequestOptions().placeholder(R.drawable.org_default)).into(holder.mOrgIv);
        holder.mOrgNameTv.setText(bean.getOrganizationName());
        holder.mCompanyNmaTv.setText(bean.getCompanyName());
        holder.mAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound, and callers use it to
                // index the list they supplied.
                onItemClicklistener.onItemClick(v,position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list is not accepted here, because its size is read directly.
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mOrgIv;
        private TextView mOrgNameTv;
        private TextView mCompanyNmaTv;
        private Button mAddBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The add button is the only view in the row that gets a click listener.
            mAddBtn=(Button) itemView.findViewById(R.id.adapter_add_btn);
            mOrgIv = itemView.findViewById(R.id.org_img);
            mOrgNameTv = itemView.findViewById(R.id.org_name);
            mCompanyNmaTv = itemView.findViewById(R.id.company_name);


        }
    }
}
