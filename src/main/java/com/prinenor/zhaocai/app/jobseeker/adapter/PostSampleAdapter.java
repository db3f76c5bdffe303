/*
 * Shows a compact list of postings, each row holding only the position name and salary text from
 * the same PostInfo items PostInfoAdapter uses. Rows have no click handling, and every bind writes
 * both texts, so recycled rows never keep values from an earlier item.
 */
package com.prinenor.zhaocai.app.jobseeker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.PostInfo;

import java.util.List;

public class PostSampleAdapter extends RecyclerView.Adapter<PostSampleAdapter.MyViewHolder> {
    List<PostInfo> list;
     Context context;

    public PostSampleAdapter(List<PostInfo> list, Context context){
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_post_line,viewGroup,false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // A salary level of "0-0" is shown as the negotiable-salary text, as in PostInfoAdapter.
        myViewHolder.post_money.setText("0-0".equals(list.get(i).getSalaryLevel()) ? "面议" : list.get(i).getSalaryLevel());
        myViewHolder.post_name.setText(list.get(i).getPositionName());


    }

    @Override
    public int getItemCount() {
        // Size comes straight from the shared list, so the owner must notify the adapter after
        // changing it.
        return list.size();
    }

    /**
     * Holds the two text views found once per inflated row, so binding avoids repeated
     * findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView post_name,post_money;
        public MyViewHolder(View view){
            super(view);
            post_name = view.findViewById(R.id.post_name);
            post_money = view.findViewById(R.id.post_money);
        }
    }

    public interface PostClickListener{
        void mPostClickListener(View view,int focustion,int position);
    }

}
