/*
 * Drives a bottom sheet that a caller fills with setData, switches between type mode and tip mode
 * with setVisible, and then shows. The grid adapter reads the shared list and selected index, so
 * every change to either is followed by notifyDataSetChanged. Picks leave the dialog only as
 * EventBus posts of DataSynEvent, each carrying an int and one of the three event names below, so
 * subscribers tell the events apart by that name.
 */
package com.melletix.android.chenssh.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.model.RunnerSelectTypeInfo;
import com.melletix.android.chenssh.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Bottom dialog of the errand form, in one of two modes. With the weight row visible
 * (setVisible(true)) it picks the goods type and the weight in kg (at least 1): sure posts the
 * type's index as DataSynEvent "runner_select_type_dialog", then the weight as
 * "runner_select_weight_dialog". Without it, it picks the tip: a tapped entry's index is posted
 * as "runner_select_money_dialog" at once. Either way the dialog then closes.
 */
public class RunnerSelectTypeDialog extends Dialog {

    /**
     * Subscribers compare these names to see which value an event carries; the type and weight
     * events come as a pair from sure, the money event alone from a tap.
     */
    public static final String EVENT_TYPE = "runner_select_type_dialog";
    public static final String EVENT_WEIGHT = "runner_select_weight_dialog";
    public static final String EVENT_MONEY = "runner_select_money_dialog";

    private Context mContext;
    private List<RunnerSelectTypeInfo> list = new ArrayList<>();
    private TextView title;
    private LinearLayout weightLayout;
    private TextView textWeight;
    private Button sure;
    private TypeAdapter adapter;
    /**
     * Starts false, so until setVisible(true) is called a grid tap behaves as the tip pick and
     * posts EVENT_MONEY.
     */
    private boolean isTypeMode;
    /**
     * Index into list of the highlighted entry, or -1 for none; sure refuses to post while it is
     * -1.
     */
    private int selected = -1;
    /**
     * Never below 1: reduce stops at 1 and setData clamps with Math.max.
     */
    private int weight = 1;

    public RunnerSelectTypeDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_runner_select_type, null);
        title = (TextView) view.findViewById(R.id.text_select_type_title);
        GridView gridView = (GridView) view.findViewById(R.id.grid_select_type);
        weightLayout = (LinearLayout) view.findViewById(R.id.ll_select_weight);
        textWeight = (TextView) view.findViewById(R.id.text_select_weight);
        ImageView reduce = (ImageView) view.findViewById(R.id.image_weight_reduce);
        ImageView plus = (ImageView) view.findViewById(R.id.image_weight_plus);
        sure = (Button) view.findViewById(R.id.btn_select_type_sure);
        ImageView close = (ImageView) view.findViewById(R.id.image_select_type_close);
        adapter = new TypeAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected = position;
                adapter.notifyDataSetChanged();
                // In type mode a tap only moves the highlight and waits for sure; in tip mode the
                // index is posted and the dialog closes at once, so the highlight is barely seen.
                if (!isTypeMode) {
                    EventBus.getDefault().post(new DataSynEvent(position, EVENT_MONEY));
                    dismiss();
                }
            }
        });
        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the weight at least 1: from 2 a tap gives 1, from 1 it does nothing.
                if (weight > 1) {
                    weight--;
                    textWeight.setText(String.valueOf(weight));
                }
            }
        });
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weight++;
                textWeight.setText(String.valueOf(weight));
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no type picked the prompt toast shows and nothing is posted, so the dialog
                // stays open.
                if (selected < 0) {
                    ToastUtils.makeToast(mContext, "请选择物品类型");
                    return;
                }
                // Both values go out as separate events, the type first and the weight second.
                EventBus.getDefault().post(new DataSynEvent(selected, EVENT_TYPE));
                EventBus.getDefault().post(new DataSynEvent(weight, EVENT_WEIGHT));
                dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent_0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        attributes.width = wm.getDefaultDisplay().getWidth();
        window.setAttributes(attributes);
    }

    /**
     * The entries to pick from and the weight to start from (kept for the type mode only).
     */
    public void setData(List<RunnerSelectTypeInfo> data, int weight) {
        // A different list object (or null, which becomes an empty list) clears the highlight,
        // since the old index may point at another entry; passing the same list again keeps it.
        // For example setData(sameList, 0) keeps the selection and shows weight 1.
        if (data != list) {
            list = data == null ? new ArrayList<RunnerSelectTypeInfo>() : data;
            selected = -1;
        }
        this.weight = Math.max(1, weight);
        textWeight.setText(String.valueOf(this.weight));
        adapter.notifyDataSetChanged();
    }

    /**
     * true: goods type and weight, confirmed with sure; false: tip, picked with one tap.
     */
    public void setVisible(boolean typeMode) {
        // Switching mode clears the highlight, so an index picked as a tip is not taken as a goods
        // type, or the other way round.
        if (typeMode != isTypeMode) {
            selected = -1;
        }
        isTypeMode = typeMode;
        title.setText(typeMode ? "物品类型、重量" : "小费");
        weightLayout.setVisibility(typeMode ? View.VISIBLE : View.GONE);
        sure.setVisibility(typeMode ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private class TypeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_popup_text, parent, false);
            }
            TextView text = (TextView) convertView.findViewById(R.id.text_popup_item);
            text.setText(list.get(position).getName());
            // Both colours are set on every call because rows are recycled through convertView; a
            // row reused from the selected position would otherwise stay green.
            text.setTextColor(mContext.getResources().getColor(position == selected ? R.color.white : R.color.textColor_3));
            text.setBackgroundColor(mContext.getResources().getColor(position == selected ? R.color.green : R.color.white));
            return convertView;
        }
    }
}
