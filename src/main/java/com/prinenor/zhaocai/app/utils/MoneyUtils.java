/*
 * Builds a bottom-anchored option picker dialog over a caller-supplied list of BaseDialogBean
 * items, and generates amount data for it: first-level amounts in thousands ("K"), each with a
 * list of larger amounts. The hierarchy, title and list setters must be called before
 * getPickerView, because each call rebuilds the picker from those fields through initData.
 * setSelectedWithValues acts only once a picker exists. createData and createNoInterData produce
 * the same figures, except that the first adds a leading 面议 entry.
 */
package com.prinenor.zhaocai.app.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.prinenor.zhaocai.app.R;

import java.util.ArrayList;
import java.util.List;

import org.jaaksi.pickerview.dialog.OnPickerChooseListener;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.OptionPicker;
import org.jaaksi.pickerview.util.Util;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

public class MoneyUtils<T> {

    /**
     * Number of picker levels handed to the OptionPicker builder; it stays 0 until sethierarchy is
     * called.
     */
    private int hierarchy;
    private String dialogTitle;
    private OptionPicker mPicker;
    private List<? extends BaseDialogBean> list;
    private Context context;
    private OptionPicker.OnOptionSelectListener listener;



    /**
     * Rebuilds the picker on every call, then preselects using half the list size as text; for
     * example, 55 items give "27". The list must already be set.
     */
    public  OptionPicker getPickerView() {
        initData();
        mPicker.setSelectedWithValues(list.size() / 2 + "");
        return mPicker;
    }

    public MoneyUtils(Context context, OptionPicker.OnOptionSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Before getPickerView has run there is no picker, so the call only logs.
     */
    public void setSelectedWithValues(String s) {
        if(mPicker != null) {
            LogUtil.e("MoneyUtils","setSelectedWithValues-->" + s);
            mPicker.setSelectedWithValues(s);
        } else {
            LogUtil.e("MoneyUtils","setSelectedWithValues-->mPicker 还是null");
        }
    }

    private void initData() {
        // One decoration object is shared by every column through the interceptor below.
        final DefaultCenterDecoration decoration = new DefaultCenterDecoration(context)
                .setLineColor(Color.WHITE)
                .setDrawable(Color.parseColor("#eef6fe"))
                .setLineWidth(0)
                .setMargin(0, Util.dip2px(context, -3), 0, Util.dip2px(context, -3));
        mPicker = new OptionPicker.Builder(context, hierarchy, listener)
                .dialog(new PickerDialog())
                .setInterceptor(new BasePicker.Interceptor() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void intercept(PickerView picker, LinearLayout.LayoutParams params) {
                        // Runs for each column as it is created and gives every level the same
                        // visible count, fade shadows, decoration, text sizes and colors.
                        int level = (Integer) picker.getTag();
                        picker.setVisibleItemCount(5);//设置可见条目数量
                        picker.setShadowsColors(new int[]{0xffffffff, 0x88ffffff, 0x00ffffff});
                        picker.setCenterDecoration(decoration);
                        picker.setTextSize(15,16);
                        picker.setColor(context.getResources().getColor(R.color.main_bold_color),context.getResources().getColor(R.color.user_auth_name_et));
                    }
                })
                .create();

        // The 20dp top and bottom padding is converted to pixels for the current screen density.
        int padding = Util.dip2px(context, 20);
        mPicker.setPadding(0, padding, 0, padding);//设置选选中条目上下分割线的内边距
        // The cast holds because the builder was given a PickerDialog above.
        PickerDialog pickerDialog = (PickerDialog) mPicker.dialog();
        Dialog dialog = pickerDialog.getDialog();

        //设置标题
        pickerDialog.getTitleView().setText(dialogTitle);

        dialog.setCanceledOnTouchOutside(true);//设置点击外部可取消
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Neither callback adds behaviour; onConfirm simply returns true to the library.
        pickerDialog.setOnPickerChooseListener(new OnPickerChooseListener() {
            @SuppressLint("WrongConstant")
            @Override
            public boolean onConfirm() {

                return true;
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onCancel() {

            }
        });

        // Data is set last, after styling and dialog setup, from the list passed to setListData.
        mPicker.setData(list);
    }

    public void sethierarchy(int hierarchy) {
        this.hierarchy = hierarchy;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public void setListData(List<? extends BaseDialogBean> list) {
        this.list = list;
    }


    /**
     * Returns 55 first-level items indexed 0 to 54. For items 1 to 30, the item's id is reused as
     * a running counter while the children are built, so it ends up holding the last child's
     * number, not the index.
     */
    public List<FirstItem> createData() {
        List<FirstItem> list = new ArrayList<>();
        // Running state for the branches below. base grows by 4 per item from 31 to 44, so the
        // label climbs by 5. per grows by 10 per item from 45. base2 is the child count used from
        // item 28 on. first, third and fourth shorten the child lists in their ranges.
        int base = 4;
        int per = 10;
        int base2 = 6;
        int first = 1;
        int third = 0;
        int fourth = 0;
        for (int i = 0; i < 55; i++) {
            FirstItem firstItem = new FirstItem();
            firstItem.secondItem = new ArrayList<>();
            // Item 0 is the 面议 entry, and its single child carries the same text.
            if (i == 0) {
                SecondItem secondItem = new SecondItem();
                firstItem.id = i;
                firstItem.name = "面议";

                secondItem.id = i;
                secondItem.name = "面议";

                firstItem.secondItem.add(secondItem);
            } else if (i > 0 && i <= 30) {
                firstItem.id = i;
                firstItem.name = i + "K";
                // Items 1 to 10 get five children counting up by one; for example, item 3 is "3K"
                // with 4K to 8K, and its id ends at 8.
                if (i > 0 && i < 11) {

                    for (int j = 0; j < 5; j++) {
                        SecondItem secondItem = new SecondItem();
                        secondItem.id = j;
                        secondItem.name = (firstItem.id + 1) + "K";
                        firstItem.id = firstItem.id + 1;
                        firstItem.secondItem.add(secondItem);
                    }
                } else if (i > 10 && i < 18) {
                    // Items 11 to 14 get i children, so item 12 offers 13K to 24K.
                    if (i > 10 && i < 15) {
                        for (int j = 0; j < i; j++) {
                            SecondItem secondItem = new SecondItem();
                            secondItem.id = j;
                            secondItem.name = (firstItem.id + 1) + "K";
                            firstItem.id = firstItem.id + 1;
                            firstItem.secondItem.add(secondItem);
                        }
                    } else {
                        // Items 15 to 17 get 30 - i children, which always ends at 30K; item 15
                        // offers 16K to 30K.
                        for (int j = 0; j < (30 - i); j++) {
                            SecondItem secondItem = new SecondItem();
                            secondItem.id = j;
                            secondItem.name = (firstItem.id + 1) + "K";
                            firstItem.id = firstItem.id + 1;
                            firstItem.secondItem.add(secondItem);
                        }
                    }
                } else if (i > 17 && i < 20) {
                    // third is 0 for item 18 and 1 for item 19, giving 13 and 12 children.
                    for (int j = 0; j < (13 - third); j++) {
                        SecondItem secondItem = new SecondItem();
                        secondItem.id = j;
                        // Once the counter reaches 30, it jumps by 4 before the +1, so the labels
                        // continue in steps of 5; item 18 offers 19K to 30K, then 35K.
                        if (firstItem.id >= 30) {
                            firstItem.id = firstItem.id + 4;
                        }
                        secondItem.name = (firstItem.id + 1) + "K";
                        firstItem.id = firstItem.id + 1;
                        firstItem.secondItem.add(secondItem);
                    }
                    third++;
                } else if (i > 19 && i <= 24) {
                    // fourth runs from 0 to 4 for items 20 to 24. Item 20 gets 12 children (21K to
                    // 30K, 35K, 40K), and item 24 gets 8 (25K to 30K, 35K, 40K).
                    for (int j = 0; j < (12 - fourth); j++) {
                        SecondItem secondItem = new SecondItem();
                        secondItem.id = j;
                        if (firstItem.id >= 30) {
                            firstItem.id = firstItem.id + 4;
                        }
                        secondItem.name = (firstItem.id + 1) + "K";
                        firstItem.id = firstItem.id + 1;
                        firstItem.secondItem.add(secondItem);
                    }
                    fourth++;
                } else {
                    // first starts at 1, so items 25, 26 and 27 get 9, 8 and 7 children; item 25
                    // offers 26K to 30K, then 35K to 50K in steps of 5.
                    int left = 10 - first;
                    if (left > 6) {
                        for (int j = 0; j < (left); j++) {
                            SecondItem secondItem = new SecondItem();
                            secondItem.id = j;
                            if (firstItem.id > 29) {
                                firstItem.id = firstItem.id + 4;
                            }
                            secondItem.name = (firstItem.id + 1) + "K";
                            firstItem.id = firstItem.id + 1;
                            firstItem.secondItem.add(secondItem);
                        }
                        first++;
                    } else {
                        // From item 28 on, left is 6, so base2, still 6 here, sets the count. Item
                        // 28 offers 29K, 30K and 35K to 50K. Item 30, though labelled "30K", also
                        // lands here and offers 35K to 60K.
                        for (int j = 0; j < base2; j++) {
                            SecondItem secondItem = new SecondItem();
                            secondItem.id = j;
                            if (firstItem.id > 29) {
                                firstItem.id = firstItem.id + 4;
                            }
                            secondItem.name = (firstItem.id + 1) + "K";
                            firstItem.id = firstItem.id + 1;
                            firstItem.secondItem.add(secondItem);
                        }
                    }
                }
            } else if (i >= 30 && i <= 44) {
                firstItem.id = i;
                int left = firstItem.id + base;
                firstItem.name = (firstItem.id + base) + "K";
                base = base + 4;
                int add = 5;
                // base2 becomes 5 at 75K (item 39) and stays 5 at 80K, then drops to 4 for 85K to
                // 100K; the checks keep it from going below 4, and it is never raised again.
                if (left == 75) {
                    base2 = 5;
                } else if (left > 80 && left < 100) {
                    base2 = base2 - 1;
                    if (base2 == 4) {
                        base2 = 4;
                    } else if (base2 < 4) {
                        base2 = 4;
                    }
                }
                for (int j = 0; j < base2; j++) {
                    SecondItem secondItem = new SecondItem();
                    secondItem.id = j;
                    // Children climb by 5 up to 100K and by 10 past it: 35K gives 40K to 65K,
                    // while 95K gives 100K, 110K, 120K and 130K.
                    if (left + add > 100) {
                        add = add + 5;
                    }
                    secondItem.name = (left + add) + "K";
                    add = add + 5;
                    firstItem.secondItem.add(secondItem);
                }
            } else {
                firstItem.id = i;
                // Items 45 to 54 are labelled 110K to 200K in steps of 10, each with five children
                // 10K apart; for example, 110K offers 120K to 160K.
                int left = per + 100;
                firstItem.name = (per + 100) + "K";
                per = per + 10;
                int add = 10;
                for (int j = 0; j < 5; j++) {
                    SecondItem secondItem = new SecondItem();
                    secondItem.id = j;
                    secondItem.name = left + add + "K";
                    add = add + 10;
                    firstItem.secondItem.add(secondItem);
                }
            }
            list.add(firstItem);
        }

        return list;
    }


    /**
     * Builds the same sequence as createData without the 面议 item, so it returns 54 items starting
     * at "1K". The counters start from the same values and the loop index drives every range test,
     * so each item matches its counterpart in createData.
     */
    public List<FirstItem> createNoInterData() {
        List<FirstItem> list = new ArrayList<>();
        int base = 4;
        int per = 10;
        int base2 = 6;
        int first = 1;
        int third = 0;
        int fourth = 0;
        for (int i = 1; i < 55; i++) {
            FirstItem firstItem = new FirstItem();
            firstItem.secondItem = new ArrayList<>();
            if (i > 0 && i <= 30) {
                firstItem.id = i;
                firstItem.name = i + "K";
                if (i > 0 && i < 11) {

                    for (int j = 0; j < 5; j++) {
                        SecondItem secondItem = new SecondItem();
                        secondItem.id = j;
                        secondItem.name = (firstItem.id + 1) + "K";
                        firstItem.id = firstItem.id + 1;
                        firstItem.secondItem.add(secondItem);
                    }
                } else if (i > 10 && i < 18) {
                    if (i > 10 && i < 15) {
                        for (int j = 0; j < i; j++) {
                            SecondItem secondItem = new SecondItem();
                            secondItem.id = j;
                            secondItem.name = (firstItem.id + 1) + "K";
                            firstItem.id = firstItem.id + 1;
                            firstItem.secondItem.add(secondItem);
                        }
                    } else {
                        for (int j = 0; j < (30 - i); j++) {
                            SecondItem secondItem = new SecondItem();
                            secondItem.id = j;
                            secondItem.name = (firstItem.id + 1) + "K";
                            firstItem.id = firstItem.id + 1;
                            firstItem.secondItem.add(secondItem);
                        }
                    }
                } else if (i > 17 && i < 20) {
                    for (int j = 0; j < (13 - third); j++) {
                        SecondItem secondItem = new SecondItem();
                        secondItem.id = j;
                        if (firstItem.id >= 30) {
                            firstItem.id = firstItem.id + 4;
                        }
                        secondItem.name = (firstItem.id + 1) + "K";
                        firstItem.id = firstItem.id + 1;
                        firstItem.secondItem.add(secondItem);
                    }
                    third++;
                } else if (i > 19 && i <= 24) {
                    for (int j = 0; j < (12 - fourth); j++) {
                        SecondItem secondItem = new SecondItem();
                        secondItem.id = j;
                        if (firstItem.id >= 30) {
                            firstItem.id = firstItem.id + 4;
                        }
                        secondItem.name = (firstItem.id + 1) + "K";
                        firstItem.id = firstItem.id + 1;
                        firstItem.secondItem.add(secondItem);
                    }
                    fourth++;
                } else {
                    int left = 10 - first;
                    if (left > 6) {
                        for (int j = 0; j < (left); j++) {
                            SecondItem secondItem = new SecondItem();
                            secondItem.id = j;
                            if (firstItem.id > 29) {
                                firstItem.id = firstItem.id + 4;
                            }
                            secondItem.name = (firstItem.id + 1) + "K";
                            firstItem.id = firstItem.id + 1;
                            firstItem.secondItem.add(secondItem);
                        }
                        first++;
                    } else {
                        for (int j = 0; j < base2; j++) {
                            SecondItem secondItem = new SecondItem();
                            secondItem.id = j;
                            if (firstItem.id > 29) {
                                firstItem.id = firstItem.id + 4;
                            }
                            secondItem.name = (firstItem.id + 1) + "K";
                            firstItem.id = firstItem.id + 1;
                            firstItem.secondItem.add(secondItem);
                        }
                    }
                }
            } else if (i >= 30 && i <= 44) {
                firstItem.id = i;
                int left = firstItem.id + base;
                firstItem.name = (firstItem.id + base) + "K";
                base = base + 4;
                int add = 5;
                if (left == 75) {
                    base2 = 5;
                } else if (left > 80 && left < 100) {
                    base2 = base2 - 1;
                    if (base2 == 4) {
                        base2 = 4;
                    } else if (base2 < 4) {
                        base2 = 4;
                    }
                }
                for (int j = 0; j < base2; j++) {
                    SecondItem secondItem = new SecondItem();
                    secondItem.id = j;
                    if (left + add > 100) {
                        add = add + 5;
                    }
                    secondItem.name = (left + add) + "K";
                    add = add + 5;
                    firstItem.secondItem.add(secondItem);
                }
            } else {
                firstItem.id = i;
                int left = per + 100;
                firstItem.name = (per + 100) + "K";
                per = per + 10;
                int add = 10;
                for (int j = 0; j < 5; j++) {
                    SecondItem secondItem = new SecondItem();
                    secondItem.id = j;
                    secondItem.name = left + add + "K";
                    add = add + 10;
                    firstItem.secondItem.add(secondItem);
                }
            }
            list.add(firstItem);
        }

        return list;
    }

}
