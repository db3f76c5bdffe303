/*
 * Shows one row per CompanyPost, displaying its work place, and reports taps on a row's
 * address_item to a listener. onCreateViewHolder gives each holder the listener that is set at
 * that moment, and the holder keeps its own copy. setMyBtnClickListener must therefore run before
 * the RecyclerView creates rows. A tap passes the tapped view and the holder's current adapter
 * position to the listener.
 */
package com.prinenor.zhaocai.app.jobseeker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.PositionCategoriesThree;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.CompanyDetailBean;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.MyViewHolder> {
    /**
     * Held by reference rather than copied, so changes the caller makes appear after a notify
     * call; the list must not be null, because getItemCount calls size on it.
     */
    List<CompanyDetailBean.CompanyPost> list;
    MyBtnClickListener myBtnClickListener;
    Context context;
    PositionCategoriesThree positionCategoriesThree;

    public AddressAdapter(List<CompanyDetailBean.CompanyPost> list, Context context){
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address,parent,false);
        // The holder copies the listener now, so a later setMyBtnClickListener does not reach rows
        // that already exist.
        MyViewHolder myViewHolder = new MyViewHolder(view,myBtnClickListener);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Binding sets only the text, so nothing from a recycled row besides the label needs
        // resetting.
        holder.address_name.setText(list.get(position).getWorkPlace());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView address_name;
        RelativeLayout address_item;
        MyBtnClickListener myBtnClickListener;

        public MyViewHolder(@NonNull View itemView,MyBtnClickListener myBtnClickListener) {
            super(itemView);
            address_name = itemView.findViewById(R.id.address_name);
            address_item = itemView.findViewById(R.id.address_item);
            this.myBtnClickListener = myBtnClickListener;
            // The row container, not the text view, receives the clicks, and the holder itself
            // handles them.
            address_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.address_item) {
                // getAdapterPosition gives the row's current index, which can differ from the
                // bind-time position after changes and can be RecyclerView.NO_POSITION while the
                // row is being removed.
                myBtnClickListener.myBtnClickListener(v, getAdapterPosition());
            }
        }
    }

    public interface MyBtnClickListener{
        void myBtnClickListener(View view,int position);
    }

    /**
     * Affects only holders created after this call.
     */
    public void setMyBtnClickListener(MyBtnClickListener myBtnClickListener) {
        this.myBtnClickListener = myBtnClickListener;
    }
}
