/*
 * Builds one review form per purchased item. Each form holds the goods image, name and price,
 * three star ratings, a three-way verdict (state 1, 2 or 3), an anonymity box, free text and a
 * picture grid. Every edit is written straight into the CommentOperationInfo at the same index in
 * operationInfos, which runs parallel to list and is read back on each bind, so recycled rows show
 * their own row's values; getOperationInfos exposes that state to the caller. Pictures flow
 * through the shared field mPosition: a grid's add click records its row, openView launches the
 * picker, and resultCallback replaces that row's picks and starts uploadImage. uploadImage sends
 * the pictures one at a time behind a loading popup and collects the returned src values.
 */
package com.melletix.android.chenssh.view.adapter.shop;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.UploadImage;
import com.melletix.android.chenssh.model.shop.CommentInfo;
import com.melletix.android.chenssh.model.shop.CommentOperationInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.FullyGridLayoutManager;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.shop.GoodsDetailsActivity;
import com.melletix.android.chenssh.view.widget.LoadingPopupWindow;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CommentInfo> list;
    private List<CommentOperationInfo> operationInfos;
    private Context context;
    /**
     * Created on the first showPopup and reused for every later upload.
     */
    private LoadingPopupWindow loadingPopupWindow;
    /**
     * Row whose pictures are being picked or uploaded. It is set by the grid's add/delete callback
     * and read by openView, resultCallback and every step of uploadImage, so all of them act on
     * the row last touched.
     */
    private int mPosition = 0;

    /**
     * Handed to each row's GridImageAdapter; item is the row index that adapter was given at bind,
     * and position is the picture index inside that grid.
     */
    private GridImageAdapter.onAddPicClickListener2 onAddPicClickListener = new GridImageAdapter.onAddPicClickListener2() {
        @Override
        public void onAddPicClick2(int type, int position, int item) { //type：0 添加图片，1 删除图片
            mPosition = item;
            switch (type) {
                case 0:
                    //添加图片
                    operationInfos.get(mPosition).setMaxSelectNum(5);
                    // Caps the row's grid at five pictures before the picker opens, because
                    // openView reads the same maximum as the picker's limit.
                    operationInfos.get(mPosition).getAdapter().setSelectMax(operationInfos.get(mPosition).getMaxSelectNum());
                    operationInfos.get(mPosition).getAdapter().notifyDataSetChanged();
                    openView(1, true, 1);
                    break;
                case 1:
                    //删除图片
                    operationInfos.get(mPosition).getPicks().remove(position);
                    // picks and srcList are removed at the same index, which keeps each uploaded
                    // src aligned with its local picture.
                    operationInfos.get(mPosition).getSrcList().remove(position);
                    operationInfos.get(mPosition).getAdapter().notifyItemRemoved(position);
                    operationInfos.get(mPosition).setNum(0);
                    break;
            }
        }
    };
    /**
     * openView passes the row's current picks as the preselection; here the row's picks and
     * srcList are cleared and refilled from resultList, so every returned picture is uploaded
     * again starting at index 0.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            if (operationInfos.get(mPosition).getPicks() != null) {
                operationInfos.get(mPosition).getPicks().clear();
                operationInfos.get(mPosition).getSrcList().clear();
                operationInfos.get(mPosition).getPicks().addAll(resultList);
                operationInfos.get(mPosition).setNum(0);
                operationInfos.get(mPosition).getAdapter().setList(operationInfos.get(mPosition).getPicks());
                showPopup();
                // Starts the chain with the first picture's compressed file; uploadImage carries
                // on from there.
                uploadImage(operationInfos.get(mPosition).getPicks().get(operationInfos.get(mPosition).getNum()).getCompressPath());

            }
        }
    };

    public CommentAdapter(Context context, List<CommentInfo> list, List<CommentOperationInfo> operationInfos) {
        this.list = list;
        this.operationInfos = operationInfos;
        this.context = context;
    }

    public List<CommentOperationInfo> getOperationInfos() {
        return operationInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycle_comment_item, null, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder mHolder = (ViewHolder) holder;
        CommentInfo commentInfo = list.get(position);
        ImageLoadUtil.loadPhotos(context, commentInfo.getImage_url(), mHolder.imageGoods);
        mHolder.textGoodsPrice.setText("￥" + commentInfo.getGoods_price());
        mHolder.textGoodsName.setText(commentInfo.getGoods_name());
        // Each bar snaps to whole stars, e.g. 3.5 becomes 4 and 3.4 becomes 3 under Math.round,
        // and the rounded value is stored for this row.
        mHolder.barGoodsDescrip.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                mHolder.barGoodsDescrip.setRating(Math.round(mHolder.barGoodsDescrip.getRating()));
                operationInfos.get(position).setDescripCode(Math.round(mHolder.barGoodsDescrip.getRating()));
            }
        });
        mHolder.barLogisticsService.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                mHolder.barLogisticsService.setRating(Math.round(mHolder.barLogisticsService.getRating()));
                operationInfos.get(position).setLogisticsCode(Math.round(mHolder.barLogisticsService.getRating()));
            }
        });
        mHolder.barServiceAttitude.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                mHolder.barServiceAttitude.setRating(Math.round(mHolder.barServiceAttitude.getRating()));
                operationInfos.get(position).setServiceCode(Math.round(mHolder.barServiceAttitude.getRating()));
            }
        });
        // A click listener reads the box after it has toggled, and the setChecked during bind does
        // not pass through it.
        mHolder.cbAnonymous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operationInfos.get(position).setAnonymous(mHolder.cbAnonymous.isChecked());
            }
        });
        // A recycled row shows this row's stored stars and anonymity. The new listeners above are
        // set first, so restoring the stars stores the same values for this row only.
        mHolder.barGoodsDescrip.setRating(operationInfos.get(position).getDescripCode());
        mHolder.barLogisticsService.setRating(operationInfos.get(position).getLogisticsCode());
        mHolder.barServiceAttitude.setRating(operationInfos.get(position).getServiceCode());
        mHolder.cbAnonymous.setChecked(operationInfos.get(position).isAnonymous());
        // The watcher from this holder's previous row must come off before setText, or filling in
        // this row's text would be written into the previous row's content.
        if (mHolder.contentWatcher != null) {
            mHolder.etContent.removeTextChangedListener(mHolder.contentWatcher);
        }
        mHolder.etContent.setText(operationInfos.get(position).getContent());
        // The new watcher captures this bind's position, so typing updates only this row's
        // content.
        mHolder.contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                operationInfos.get(position).setContent(editable.toString());
            }
        };
        mHolder.etContent.addTextChangedListener(mHolder.contentWatcher);
        // The three verdicts exclude each other: a click highlights one label, greys the other two
        // and records state 1, 2 or 3.
        mHolder.textPerfect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setStyle(mHolder.textPerfect, R.mipmap.praise_ok, R.color.color_ff8319);
                setStyle(mHolder.textGood, R.mipmap.in_the_comments_no, R.color.textColor_9);
                setStyle(mHolder.textBad, R.mipmap.bad_comment_no, R.color.textColor_9);
                operationInfos.get(position).setState(1);
            }
        });
        mHolder.textGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setStyle(mHolder.textPerfect, R.mipmap.praise_no, R.color.textColor_9);
                setStyle(mHolder.textGood, R.mipmap.in_the_comments_ok, R.color.color_ff8319);
                setStyle(mHolder.textBad, R.mipmap.bad_comment_no, R.color.textColor_9);
                operationInfos.get(position).setState(2);
            }
        });
        mHolder.textBad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setStyle(mHolder.textPerfect, R.mipmap.praise_no, R.color.textColor_9);
                setStyle(mHolder.textGood, R.mipmap.in_the_comments_no, R.color.textColor_9);
                setStyle(mHolder.textBad, R.mipmap.bad_comment_ok, R.color.color_ff8319);
                operationInfos.get(position).setState(3);
            }
        });
        // Restores the highlight from the stored state; any value other than 1, 2 or 3, such as 0,
        // leaves all three labels grey.
        int state = operationInfos.get(position).getState();
        setStyle(mHolder.textPerfect, state == 1 ? R.mipmap.praise_ok : R.mipmap.praise_no, state == 1 ? R.color.color_ff8319 : R.color.textColor_9);
        setStyle(mHolder.textGood, state == 2 ? R.mipmap.in_the_comments_ok : R.mipmap.in_the_comments_no, state == 2 ? R.color.color_ff8319 : R.color.textColor_9);
        setStyle(mHolder.textBad, state == 3 ? R.mipmap.bad_comment_ok : R.mipmap.bad_comment_no, state == 3 ? R.color.color_ff8319 : R.color.textColor_9);
        // Opens the goods detail screen with the id extra only when this row's goods id is
        // non-empty.
        mHolder.rlGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StrUtil.isEmpty(list.get(position).getId())) {
                    Intent intent = new Intent(context, GoodsDetailsActivity.class);
                    intent.putExtra("id", list.get(position).getId());
                    context.startActivity(intent);
                }
            }
        });

        // Four-column vertical grid for the row's pictures.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        mHolder.recyclePublish.setLayoutManager(manager);
        // A new grid adapter is built on every bind and stored in the row's CommentOperationInfo,
        // so the picture and upload callbacks refresh the grid currently showing that row; the row
        // index passed here returns as item in onAddPicClick2.
        final GridImageAdapter adapter = new GridImageAdapter(context, onAddPicClickListener, position);
        adapter.setSelectMax(operationInfos.get(position).getMaxSelectNum());
        adapter.setList(operationInfos.get(position).getPicks());
        mHolder.recyclePublish.setAdapter(adapter);
        operationInfos.get(position).setAdapter(adapter);
        // Copy of the row index, needed because onItemClick's own position parameter, the picture
        // index, shadows it.
        final int row = position;
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Previews from the clicked picture across all of this row's picks.
                PictureConfig.getPictureConfig().externalPicturePreview(context, position, operationInfos.get(row).getPicks());
            }
        });
    }

    /**
     * 选取图片
     */
    private void openView(int typeImage, boolean isImage, int isRadio) {
        // Configures the picture library for the row in mPosition. Its limit comes from that row's
        // maxSelectNum and its current picks are passed as the preselection. Compression is
        // enabled with width and height bounds of 1080 and 1920, and the picker grid shows four
        // columns.
        int selector = R.drawable.select_cb;
        FunctionConfig config = new FunctionConfig();
        config.setType(typeImage);
        config.setEnablePixelCompress(false);
        config.setEnableQualityCompress(true);
        config.setMaxSelectNum(operationInfos.get(mPosition).getMaxSelectNum());
        config.setSelectMode(isRadio);
        config.setShowCamera(isImage);
        config.setEnablePreview(true);
        config.setEnableCrop(false);
        config.setPreviewVideo(true);
        config.setRecordVideoDefinition(1);
        config.setRecordVideoSecond(60);
        config.setCheckNumMode(true);
        config.setImageSpanCount(4);
        config.setSelectMedia(operationInfos.get(mPosition).getPicks());
        config.setCompress(true);
        config.setCompressFlag(2);
        config.setCompressW(1080);
        config.setCompressH(1920);
        config.setThemeStyle(ContextCompat.getColor(context, R.color.green));
        config.setCheckedBoxDrawable(selector);
        PictureConfig.init(config);

        // 先初始化参数配置，在启动相册去
        PictureConfig.getPictureConfig().openPhoto(context, resultCallback);
    }

    /**
     * Uploads one file and on success moves to the next. num counts uploads started: it is raised
     * before the request, so after picture k is sent num is k+1, which is both the next index and
     * the stop test. With three picks: index 0 is sent (num 1), its success sends 1 (num 2), then
     * 2 (num 3), and the third success finds 3 not below 3, refreshes the grid and reports
     * success.
     */
    public void uploadImage(String path) {
        try {
            operationInfos.get(mPosition).setNum(operationInfos.get(mPosition).getNum() + 1);
            RequestParams params = AppUtils.getParams(context);
            // Putting a File into RequestParams can throw an IOException, for example when the
            // path does not exist, and the catch below treats that like a failed upload.
            params.put("image", new File(path));
            NetworkManager.uploadImage(context, params, new CallBack.CommonCallback<UploadImage>() {
                @Override
                public void onSuccess(UploadImage data) {
                    // Server src values are appended in upload order, so srcList lines up index by
                    // index with picks.
                    operationInfos.get(mPosition).getSrcList().add(data.getSrc());
                    if (operationInfos.get(mPosition).getNum() < operationInfos.get(mPosition).getPicks().size()) {
                        uploadImage(operationInfos.get(mPosition).getPicks().get(operationInfos.get(mPosition).getNum()).getCompressPath());
                    } else {
                        ToastUtils.makeToast(context, "图片上传成功");
                        operationInfos.get(mPosition).getAdapter().notifyDataSetChanged();
                        dismissPopup();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // Any failed picture discards the whole selection, including pictures already
                    // uploaded, and refreshes the grid so it shows empty.
                    operationInfos.get(mPosition).getPicks().clear();
                    operationInfos.get(mPosition).setNum(0);
                    operationInfos.get(mPosition).getSrcList().clear();
                    operationInfos.get(mPosition).getAdapter().notifyDataSetChanged();
                    dismissPopup();
                    ToastUtils.makeToast(context, "图片上传失败");
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            dismissPopup();
            operationInfos.get(mPosition).getPicks().clear();
            operationInfos.get(mPosition).getSrcList().clear();
            operationInfos.get(mPosition).setNum(0);
            operationInfos.get(mPosition).getAdapter().notifyDataSetChanged();
            ToastUtils.makeToast(context, "图片上传失败");
        }
    }


    /**
     * The popup is created once and reused; its text is set again on each show.
     */
    public void showPopup() {
        if (loadingPopupWindow == null) {
            loadingPopupWindow = new LoadingPopupWindow(context, 2);
        }
        loadingPopupWindow.updateText("图片上传中");
        loadingPopupWindow.showMyDialog();
    }

    /**
     * Does nothing if the popup was never created or is already hidden, so every end of the upload
     * chain can call it.
     */
    public void dismissPopup() {
        if (loadingPopupWindow != null && loadingPopupWindow.isShowing()) {
            loadingPopupWindow.dismissMyDialog();
        }
    }

    /**
     * Sets the left-hand drawable and text color of one verdict label.
     */
    private void setStyle(TextView tv, int image, int color) {
        tv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(image), null, null, null);
        tv.setTextColor(context.getResources().getColor(color));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageGoods;
        TextView textGoodsName;
        TextView textGoodsPrice;
        RecyclerView recyclePublish;
        TextView textPerfect;
        TextView textGood;
        TextView textBad;
        EditText etContent;
        CheckBox cbAnonymous;
        RatingBar barGoodsDescrip;
        RatingBar barLogisticsService;
        RatingBar barServiceAttitude;
        RelativeLayout rlGoods;
        /**
         * The TextWatcher currently attached to etContent, kept so the next bind can detach it
         * before reusing the holder.
         */
        TextWatcher contentWatcher;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            imageGoods = (ImageView) view.findViewById(R.id.image_goods);
            textGoodsName = (TextView) view.findViewById(R.id.text_goods_name);
            textGoodsPrice = (TextView) view.findViewById(R.id.text_goods_price);
            recyclePublish = (RecyclerView) view.findViewById(R.id.recycle_publish);
            textPerfect = (TextView) view.findViewById(R.id.text_perfect);
            textGood = (TextView) view.findViewById(R.id.text_good);
            textBad = (TextView) view.findViewById(R.id.text_bad);
            etContent = (EditText) view.findViewById(R.id.et_content);
            cbAnonymous = (CheckBox) view.findViewById(R.id.cb_anonymous);
            barGoodsDescrip = (RatingBar) view.findViewById(R.id.bar_goods_descrip);
            barLogisticsService = (RatingBar) view.findViewById(R.id.bar_logistics_service);
            barServiceAttitude = (RatingBar) view.findViewById(R.id.bar_service_attitude);
            rlGoods = (RelativeLayout) view.findViewById(R.id.rl_goods);
        }
    }
}
