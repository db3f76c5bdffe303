/*
 * Shows a job filter screen with three grids of options (education, salary and experience) loaded
 * from the server and pre-checked from the filter that startActivity passes in through the intent.
 * initData reads the extras, builds the adapters and starts the drop-down request. FilterHandler
 * fills the three lists when the reply arrives and checks the rows whose index matches the
 * incoming values. The tap listeners keep each row's checked flag in step with the selection
 * fields index, exData and edData. Confirm or clear posts a FilterResultBean on the default
 * EventBus and closes the screen.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.adapter.IndustryClassAdapter;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.DropDwonBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.EducationTypeDropData;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.FilterResultBean;
import com.prinenor.zhaocai.app.utils.MyGridLayoutManager;
import com.prinenor.zhaocai.app.utils.StaticMethod;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FilterPostActivity extends BaseActivity{
    //页头相关
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    //筛选分类标题及列表
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.education_recyclerview)
    RecyclerView educationRecyclerview;
    @BindView(R.id.salary_recyclerview)
    RecyclerView salaryRecyclerview;
    @BindView(R.id.experience_recyclerview)
    RecyclerView experienceRecyclerview;

    @BindView(R.id.clean_btn)
    Button mClearBtn;           //清空
    @BindView(R.id.next_step)
    Button mNextStepBtn;        //确定

    /**
     * Each adapter is built on the same list object it is later given through setData, and the
     * listeners change that list in place before notifying the adapter.
     */
    IndustryClassAdapter educationAdapter;
    IndustryClassAdapter experienceAdapter;
    IndustryClassAdapter salaryAdapter;
    List<EducationTypeDropData> educationList = new ArrayList<>();
    List<EducationTypeDropData> salaryList = new ArrayList<>();
    List<EducationTypeDropData> experienceList = new ArrayList<>();

    /**
     * position is never changed here; it is only carried back unchanged in every FilterResultBean.
     */
    private int position;       //Item位置
    /**
     * getIndex value of the chosen salary row. The intent default of -1 means no salary is preset,
     * and 0 is sent when the checked salary is tapped off or everything is cleared.
     */
    private int index;          //期望薪资
    /**
     * Hold the getIndex values of the checked rows. initData replaces these empty lists with
     * whatever the intent carried, which is null when the extra is absent.
     */
    private List<Integer> exData = new ArrayList<>();   //多选工作年限
    private List<Integer> edData = new ArrayList<>();   //多选学历

    /**
     * True while row 0 of that list is checked, so the next tap on another row knows to take row
     * 0's index out of the matching selection list.
     */
    private  boolean isChooseExOne = false;         //是否选择了无工作经验
    private  boolean isChooseEdOne = false;         //是否选择了学历不限
    private HttpEngine httpEngine;
    private FilterHandler handler;

    @Override
    public void initView() {
        // setContentView must run before bind, because the bindings look the views up in the
        // inflated layout.
        setContentView(R.layout.activity_filter_post);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // These extra keys must match the ones written by startActivity below.
        position = getIntent().getIntExtra("position",-1);
        index = getIntent().getIntExtra("moneyData",-1);
        // Unchecked casts: the list the caller put in is used as it is and is then changed by the
        // listeners.
        exData = (List<Integer>) getIntent().getSerializableExtra("exList");
        edData = (List<Integer>) getIntent().getSerializableExtra("edList");

        pageTitle.setText(getString(R.string.filter_job));
        httpEngine=HttpEngine.getInstance();
        // The handler must exist before getBaseData, which hands it to the HTTP task that delivers
        // the reply.
        handler = new FilterHandler(this);

        // The three grids are set up alike: three columns, fixed size, nested scrolling off, and
        // their own adapter over a list that stays empty until the handler fills it.
        educationAdapter = new IndustryClassAdapter(educationList,this);
        MyGridLayoutManager manager = new MyGridLayoutManager(this, 3);
        manager.setAutoMeasureEnabled(true);
        educationRecyclerview.setLayoutManager(manager);
        educationRecyclerview.setHasFixedSize(true);
        educationRecyclerview.setNestedScrollingEnabled(false);
        educationRecyclerview.setAdapter(educationAdapter);

        salaryAdapter = new IndustryClassAdapter(salaryList,this);
        MyGridLayoutManager salaryManager = new MyGridLayoutManager(this, 3);
        manager.setAutoMeasureEnabled(true);
        salaryRecyclerview.setLayoutManager(salaryManager);
        salaryRecyclerview.setHasFixedSize(true);
        salaryRecyclerview.setNestedScrollingEnabled(false);
        salaryRecyclerview.setAdapter(salaryAdapter);

        experienceAdapter = new IndustryClassAdapter(experienceList,this);
        MyGridLayoutManager experienceManager = new MyGridLayoutManager(this, 3);
        manager.setAutoMeasureEnabled(true);
        experienceRecyclerview.setLayoutManager(experienceManager);
        experienceRecyclerview.setHasFixedSize(true);
        experienceRecyclerview.setNestedScrollingEnabled(false);
        experienceRecyclerview.setAdapter(experienceAdapter);

        getBaseData();
    }

    @Override
    public void initEvent() {
        // setListener uses the adapters that initData creates, so it must run after initData.
        setListener();
    }

    public void getBaseData(){
        // The progress dialog is hidden in FilterHandler when the success message arrives.
        showCircleDialog();
        HttpTask task = HttpTaskFactory.getDropDownValue(handler);
        httpEngine.execute(task);
    }

    /**
     * A static nested class, so it holds no implicit outer reference; the activity reaches
     * handleMessage as a parameter instead.
     */
    private static class FilterHandler extends StaticHandler<FilterPostActivity> {

        public FilterHandler(FilterPostActivity context) {
            super(context);
        }

        @Override
        protected void handleMessage(Message msg, FilterPostActivity filterPostActivity) {
            // Only FLAG_REQUEST_SUCCESS is handled; any other what value is ignored.
            switch (msg.what) {
                case HttpConstants.FLAG_REQUEST_SUCCESS:     //下拉选项数据
                    filterPostActivity.hideCircleDialog();
                    HttpReturnData returndata1 = (HttpReturnData) msg.obj;
                    // A failed HTTP return does nothing, and a server code other than 0 shows the
                    // server's message as a toast.
                    if (returndata1.isSuccess()){
                        DropDwonBean dropDwonBean = (DropDwonBean)returndata1.getObg();
                        if (dropDwonBean.getCode()==0){
                            // The lists are cleared first, so a repeated reply replaces the
                            // options instead of appending to them.
                            filterPostActivity.educationList.clear();
                            filterPostActivity.experienceList.clear();
                            filterPostActivity.salaryList.clear();
                            filterPostActivity.experienceList.addAll(dropDwonBean.getData().getExperienceLevelDropData());
                            filterPostActivity.educationList.addAll(dropDwonBean.getData().getEducationLevelDropData());
                            filterPostActivity.salaryList.addAll(dropDwonBean.getData().getSalaryLevelDropData());
                            //默认值
                            if (filterPostActivity.index>=0){
                                for (int i=0;i<filterPostActivity.salaryList.size();i++){
                                    if (filterPostActivity.salaryList.get(i).getIndex()==filterPostActivity.index){
                                        filterPostActivity.salaryList.get(i).setChecked(true);
                                    }
                                }
                            }
                            // Checks every experience row whose index appears in exData. For
                            // example, with exData [2, 5] and rows indexed 1, 2, 3, 5, the rows at
                            // positions 1 and 3 get checked. A match on row 0 sets isChooseExOne
                            // so that a later tap elsewhere removes that index.
                            if (filterPostActivity.exData!=null && filterPostActivity.exData.size()>0){
                                for (int i=0;i<filterPostActivity.experienceList.size();i++){
                                    for (int j=0;j<filterPostActivity.exData.size();j++){
                                        if (filterPostActivity.experienceList.get(i).getIndex() == filterPostActivity.exData.get(j)){
                                            filterPostActivity.experienceList.get(i).setChecked(true);
                                            if (i == 0) {
                                                filterPostActivity.isChooseExOne = true;
                                            }
                                        }
                                    }
                                }
                            }
                            // Same matching for education rows against edData, where a match on
                            // row 0 sets isChooseEdOne.
                            if (filterPostActivity.edData!=null && filterPostActivity.edData.size()>0){
                                for (int i=0;i<filterPostActivity.educationList.size();i++){
                                    for (int j=0;j<filterPostActivity.edData.size();j++){
                                        if (filterPostActivity.educationList.get(i).getIndex() == filterPostActivity.edData.get(j)){
                                            filterPostActivity.educationList.get(i).setChecked(true);
                                            if (i == 0) {
                                                filterPostActivity.isChooseEdOne = true;
                                            }
                                        }
                                    }
                                }
                            }
                            filterPostActivity.experienceAdapter.setData(filterPostActivity.experienceList);
                            filterPostActivity.educationAdapter.setData(filterPostActivity.educationList);
                            filterPostActivity.salaryAdapter.setData(filterPostActivity.salaryList);
                        }else{
                            filterPostActivity.showToast(dropDwonBean.getMsg());
                        }
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.back_button, R.id.clean_btn, R.id.next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button: //返回键
                finish();
                break;
            case R.id.clean_btn:    //清空
                clearSeletorData();
                break;
            case R.id.next_step:    //确定
                // Confirm posts the current selection and then closes. clean_btn closes from
                // inside clearSeletorData instead.
                resultData();
                finish();
                break;
        }
    }

    /***
     * 还原数据为未选择状态
     */
    public void clearSeletorData(){
        // Unchecks every row in the three lists and redraws them. It then empties both selection
        // lists and posts an empty filter, so clearing also applies that filter and closes the
        // screen without confirm being pressed.
        if (experienceList!=null && experienceList.size()>0){
            for (int i=0;i<experienceList.size();i++){
                if (experienceList.get(i).isChecked()){
                    experienceList.get(i).setChecked(false);
                }
            }
        }

        if (educationList!=null && educationList.size()>0){
            for (int i=0;i<educationList.size();i++){
                if (educationList.get(i).isChecked()){
                    educationList.get(i).setChecked(false);
                }
            }
        }

        if (salaryList!=null && salaryList.size()>0){
            for (int i=0;i<salaryList.size();i++){
                if (salaryList.get(i).isChecked()){
                    salaryList.get(i).setChecked(false);
                }
            }
        }
        experienceAdapter.notifyDataSetChanged();
        educationAdapter.notifyDataSetChanged();
        salaryAdapter.notifyDataSetChanged();

        exData.clear();
        edData.clear();
        // Salary is sent as 0 directly; the index field itself keeps its old value.
        FilterResultBean filterResultBean = new FilterResultBean(exData,edData,0,position);
        EventBus.getDefault().post(filterResultBean);
        finish();
    }

    /***
     * 发送筛选结果数据
     */
    private void resultData(){
        // The constructor receives the field lists themselves, along with the chosen salary index
        // and the unchanged position.
        FilterResultBean filterResultBean = new FilterResultBean(exData,edData,index,position);
        EventBus.getDefault().post(filterResultBean);
    }

    public void setListener() {
        // Row 0 is exclusive. Tapping it checks it alone and leaves edData holding just its index,
        // even if it was already checked. Other rows toggle, and the first such tap after row 0
        // was chosen unchecks row 0 and drops its index.
        educationAdapter.setMyBtnClickListener(new IndustryClassAdapter.MyBtnClickListener() {
            @Override
            public void myBtnClickListener(View v, int position) {
                //"学历不限"和其他选项
                if (position == 0){
                    educationList.get(0).setChecked( true );
                    for ( int i = 1 ; i < educationList.size() ; i++ ) {
                        if ( educationList.get( i ).isChecked() ) {
                            educationList.get( i ).setChecked( false );
                        }
                    }
                    /**
                     * 选择学历不限则其它学历集合删除并添加此不限选项index
                     */
                    edData.clear();
                    edData.add(educationList.get(0).getIndex());
                    isChooseEdOne = true;
                }else {
                    /**
                     * 选择其它选项时则不限选项不选中
                     */
                    educationList.get(0).setChecked( false );
                    /**
                     * 选择一个其它选项情况下，则删除不限学历
                     */
                    if ( isChooseEdOne ) {
                        // Integer.valueOf makes this call remove(Object), which removes by value;
                        // passing the int would remove by position instead.
                        edData.remove(Integer.valueOf(educationList.get(0).getIndex()));
                        isChooseEdOne = false;
                    }
                    // For example, with edData [3, 4] and a tap on a checked row whose index is 4,
                    // the loop finds 4 at i=1 and removes it, leaving [3], and the row is
                    // unchecked.
                    if (educationList.get(position).isChecked()){
                        if (edData!=null && edData.size()>0){
                            for (int i=0;i<edData.size();i++){
                                if (educationList.get(position).getIndex()==edData.get(i)){
                                    edData.remove(i);
                                }
                            }
                        }
                        educationList.get(position).setChecked(false);
                    }else {
                        // For an unchecked row its index is appended and the row is checked, so
                        // edData keeps the order of the taps.
                        edData.add(educationList.get(position).getIndex());
                        educationList.get(position).setChecked(true);
                    }
                }
                // The whole grid is redrawn because row 0 and the tapped row may both have
                // changed.
                educationAdapter.notifyDataSetChanged();
            }
        });

        salaryAdapter.setMyBtnClickListener(new IndustryClassAdapter.MyBtnClickListener() {
            @Override
            public void myBtnClickListener(View v, int position) {
                // Salary is single choice. Every other checked row is unchecked first, and idex
                // remembers it, or stays -1 if none was checked.
                int idex = -1;
                 for (int i=0;i<salaryList.size();i++){
                     if (i!=position && salaryList.get(i).isChecked()){
                         salaryList.get(i).setChecked(false);
                         idex = i;
                     }
                 }
                // Tapping the checked row unchecks it: salary 0, none chosen, as clearSeletorData sends.
                if (salaryList.get(position).isChecked()){
                    salaryList.get(position).setChecked(false);
                    index = 0;
                }else {
                    index = salaryList.get(position).getIndex();
                    salaryList.get(position).setChecked(true);
                }
                // Example: row 1 is checked and row 3 is tapped. The loop unchecks row 1 and sets
                // idex to 1, row 3 becomes checked and index takes its getIndex, and only rows 1
                // and 3 are redrawn.
                if (idex!=-1){
                    salaryAdapter.notifyItemChanged(idex);
                }
                salaryAdapter.notifyItemChanged(position);
            }
        });

        // Mirrors the education listener, using row 0 as the exclusive no-experience choice
        // together with exData and isChooseExOne.
        experienceAdapter.setMyBtnClickListener(new IndustryClassAdapter.MyBtnClickListener() {
            @Override
            public void myBtnClickListener(View v, int position) {
                //"无经验"和其他选项
                if (position == 0){
                    experienceList.get(0).setChecked( true );
                    for ( int i = 1 ; i < experienceList.size() ; i++ ) {
                        if ( experienceList.get( i ).isChecked() ) {
                            experienceList.get( i ).setChecked( false );
                        }
                    }
                    /**
                     * 选择无经验需要将其它经验集合删除并添加无经验index
                     */
                    exData.clear();
                    exData.add(experienceList.get(0).getIndex());
                    isChooseExOne = true;
                }else {
                    /**
                     * 选择其它选项时则无经验选项不选中
                     */
                    experienceList.get(0).setChecked( false );
                    /**
                     * 选择一个其它选项情况下，则删除无经验数据
                     */
                    if ( isChooseExOne ) {
                        // As in the education listener, the boxed value makes this a removal by
                        // value rather than by position.
                        exData.remove(Integer.valueOf(experienceList.get(0).getIndex()));
                        isChooseExOne = false;
                    }
                    if (experienceList.get(position).isChecked()){
                        if (exData != null && exData.size() > 0) {
                            for (int i = 0; i < exData.size(); i++) {
                                if (experienceList.get(position).getIndex() == exData.get(i)) {
                                    exData.remove(i);
                                }
                            }
                        }
                        experienceList.get(position).setChecked(false);
                    }else {
                        exData.add(experienceList.get(position).getIndex());
                        experienceList.get(position).setChecked(true);
                    }
                }
                experienceAdapter.notifyDataSetChanged();
            }
        });
    }

    //启动筛选页面并传入当前筛选条件
    public static void startActivity(Activity from, int position,  int index,  List<Integer> exData, List<Integer> edData) {
        // position and index travel as int extras and come back in FilterResultBean. The lists are
        // cast to Serializable, so a list that is not serializable makes the cast throw
        // ClassCastException.
        Intent intent = new Intent(from, FilterPostActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("moneyData", index);
        intent.putExtra("exList", (Serializable) exData);
        intent.putExtra("edList", (Serializable) edData);
        StaticMethod.startActivity(from, intent);
    }
}
