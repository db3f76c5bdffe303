/*
 * Lists an organisation's employees and, in management mode, lets the user block, unblock or hand
 * over management rights for each one. Each action first opens a confirmation dialog. On confirm,
 * a request is built by HttpTaskFactory and run on the HttpEngine passed in, and its results go to
 * the constructor's Handler. The adapter itself never changes rows after an action; the owner must
 * push new data through setData. setManagerOrSave switches every row between showing action
 * buttons and showing the active time.
 */
package com.prinenor.zhaocai.app.hrpart.mine.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.hrpart.mine.bean.OrgBean;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.utils.CustomDialog;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MineOrgAdapter extends RecyclerView.Adapter<MineOrgAdapter.ViewHolder> {
    private Context context;
    private List<OrgBean.WxEmployeeListBean> data;
    /**
     * False shows each member's active time and true shows the button row; it stays false until
     * setManagerOrSave is called.
     */
    private boolean isManagerOrSave;
    /**
     * The engine and handler are both owned by the caller: the engine runs the requests built in
     * moveOrg and setManager, and the handler is handed to each request.
     */
    private HttpEngine httpEngine;
    private Handler handler;

    public MineOrgAdapter(Context context, List<OrgBean.WxEmployeeListBean> data, HttpEngine httpEngine, Handler handler) {
        this.context = context;
        this.data = data;
        this.httpEngine = httpEngine;
        this.handler = handler;
    }

    public void setData(List<OrgBean.WxEmployeeListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Calls notifyDataSetChanged so every row is bound again and takes on the new mode right away.
     */
    public void setManagerOrSave(boolean managerOrSave) {
        isManagerOrSave = managerOrSave;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_mine_org,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final OrgBean.WxEmployeeListBean bean = data.get(position);
        Glide.with(context).load(bean.getHeadImg()).apply(new RequestOptions().transform(new CropCircleTransformation())
                .placeholder(R.drawable.defaultimg)).into(holder.mphotoIv);
        holder.mOrgNameTv.setText(bean.getName());
        holder.mOrgJobTypeTv.setText(bean.getPosition());
        // Visibility is set in both branches, so a recycled row never keeps the other mode's
        // layout.
        if (isManagerOrSave) {
            holder.mBtnLl.setVisibility(View.VISIBLE);
            holder.mTimeTv.setVisibility(View.GONE);
        } else {
            holder.mBtnLl.setVisibility(View.GONE);
            holder.mTimeTv.setVisibility(View.VISIBLE);
        }

        holder.mTimeTv.setText(bean.getActiveTime());
        // Status 1 offers blocking and confirms with action code 1, and status 2 offers unblocking
        // with action code 0. Any other status leaves the button's colour, text and listener as
        // the recycled holder last had them.
        if (bean.getStatus() == 1) {
            holder.mBlockBtn.setBackgroundColor(context.getResources().getColor(R.color.color_FB5B5B));
            holder.mBlockBtn.setText("封禁成员");
            holder.mBlockBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The member's name is wrapped in an HTML font tag to colour it inside the
                    // confirmation message.
                    String s = "确定要封禁<font color='#479DFC'>" + bean.getName() + "</font>吗？";
                    dialog(s, bean.getId(), 1);
                }
            });
        } else if (bean.getStatus() == 2) {
            holder.mBlockBtn.setBackgroundColor(context.getResources().getColor(R.color.color_1F6D9B));
            holder.mBlockBtn.setText("解封成员");
            holder.mBlockBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s = "确定要解封<font color='#479DFC'>" + bean.getName() + "</font>吗？";
                    dialog(s, bean.getId(), 0);
                }
            });
        }
        // The hand-over button is wired for every status and uses action code 3, which dialog
        // routes to setManager instead of moveOrg.
        holder.mMoveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = "确定要将管理权限移交给<font color='#479DFC'>" + bean.getName() + "</font>吗？";
                dialog(s, bean.getId(), 3);
            }
        });
    }

    /**
     * The cancel callback is empty, so only the confirm button sends a request. Code 3 goes to
     * setManager(id), and every other code is passed to moveOrg as its type; for example,
     * confirming an unblock sends moveOrg(0, id).
     */
    private void dialog(String s, final int id, final int type) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(s)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositionButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (type == 3) {
                            setManager(id);
                        } else {
                            moveOrg(type, id);
                        }
                    }
                }).show();

    }

    /**
     * Builds the block or unblock request for the given type and member id and runs it on the
     * engine. The outcome is reported through the handler, not returned here.
     */
    private void moveOrg(int type, int id) {
        HttpTask httpTask = HttpTaskFactory.moveOrg(type, id, handler);
        httpEngine.execute(httpTask);

    }

    /**
     * Builds the management hand-over request for one member id; like moveOrg, it reports through
     * the handler.
     */
    private void setManager(int id) {
        HttpTask httpTask = HttpTaskFactory.setManager(id, handler);
        httpEngine.execute(httpTask);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mphotoIv;
        private TextView mOrgNameTv, mOrgJobTypeTv, mTimeTv;
        private Button mBlockBtn, mMoveBtn;
        private LinearLayout mBtnLl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mBtnLl = itemView.findViewById(R.id.btn_layout);
            mMoveBtn = itemView.findViewById(R.id.move_permission_btn);
            mBlockBtn = itemView.findViewById(R.id.block_org_btn);
            mTimeTv = itemView.findViewById(R.id.time_tv);
            mOrgNameTv = itemView.findViewById(R.id.org_name_tv);
            mOrgJobTypeTv = itemView.findViewById(R.id.org_job_type_tv);
            mphotoIv = itemView.findViewById(R.id.comm_photo_iv);
        }
    }


}
