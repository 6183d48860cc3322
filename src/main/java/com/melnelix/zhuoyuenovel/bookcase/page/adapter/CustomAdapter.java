/*
 * Feeds a RecyclerView with reading rows (ScrollReadBean) mixed with two kinds of native ad
 * objects, NativeUnifiedADData and TTNativeExpressAd, all held in one list, mData. Each ad is also
 * recorded in mADSet under its position. getItemViewType reads only that map, so an ad row is
 * recognised by its key rather than by the object in mData, and every insert must move the keys in
 * step with the list. onCreateViewHolder picks a layout per view type and CustomHolder looks up
 * that layout's views. onBindViewHolder either styles text from ReadSettingManager or binds the ad
 * through initItemView and setAdListener, or through bindData. Ad rows collapse while
 * AdControlUtil.takeOutAd() is true, and their button posts AdTakeOutEvent on the default
 * EventBus.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.msdk.adapter.TToast;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;
import com.melnelix.zhuoyuenovel.R;
import com.melnelix.zhuoyuenovel.bookcase.event.AdTakeOutEvent;
import com.melnelix.zhuoyuenovel.bookcase.page.ReadSettingManager;
import com.melnelix.zhuoyuenovel.bookcase.page.bean.ScrollReadBean;
import com.melnelix.zhuoyuenovel.bookcase.page.util.AdControlUtil;
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.CustomHolder> {
    private static final String TAG = "CustomAdapter";
    /**
     * View types for express ads are chosen in getItemViewType from the ad's image mode;
     * ITEM_VIEW_TYPE_NORMAL shares the value 0 with TYPE_DATA, so both select the text layout.
     */
    private static final int ITEM_VIEW_TYPE_NORMAL = 0; //正常
    private static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 1; //三张小图
    private static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 2; //小图
    private static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 3; //大图
    private static final int ITEM_VIEW_TYPE_VIDEO = 4; //视频
    private static final int ITEM_VIEW_TYPE_VERTICAL_IMG = 5; //图片比例为9：16
    private static final int ITEM_VIEW_TYPE_VIDEO_VERTICAL = 6; //视频比例为9：16
    private static final int TYPE_AD = 7; //广点通广告
    private static final int TYPE_DATA = 0;//数据
    /**
     * Static, so every adapter instance shares it; it is read on each ad bind, so a change shows
     * only on rows bound afterwards.
     */
    public static boolean isShowTakeOutAd = true; //是否显示屏蔽广告观看视频按钮
    /**
     * Receives the tap on a text row; it must be non-null, since the click lambda calls it without
     * a check.
     */
    private ICustomAdapter iCustomAdapter;
    private Context mContext;
    /**
     * One list for text rows and ad objects; the constructor keeps the caller's list itself and
     * getData returns it, so changes made through either reference change what is shown.
     */
    private List<Object> mData;
    /**
     * Last mute choice per video ad; the weak keys let an ad that is no longer referenced
     * elsewhere drop out of the map.
     */
    private WeakHashMap<NativeUnifiedADData, Boolean> mMuteMap = new WeakHashMap<NativeUnifiedADData, Boolean>();
    /**
     * Mute state used for a video ad that has no entry in mMuteMap yet.
     */
    private boolean mPlayMute = true;//默认静音
    /**
     * Keys are adapter positions of the ads. Inserts through addStartNormalItem or
     * addAdToPosition shift mData and move these keys with it.
     */
    private HashMap<Integer, Object> mADSet = new HashMap<>();//广告位的set
    /**
     * Latest download listener registered for each holder; a listener whose holder now maps to a
     * newer one ignores its callbacks (see isValid).
     */
    private Map<CustomHolder, TTAppDownloadListener> mTTAppDownloadListenerMap = new WeakHashMap<>();

    /**
     * Callback to the host, fired when a text row is tapped.
     */
    public interface ICustomAdapter {
        void showSetDialog();
    }

    /**
     * The list is stored as given, not copied; it must be mutable, because the add methods insert
     * into it.
     */
    public CustomAdapter(Context context, List data, ICustomAdapter iCustomAdapter) {
        this.mContext = context;
        this.mData = data;
        this.iCustomAdapter = iCustomAdapter;
    }

    /**
     * Appends after every existing item, so no ad key needs to move. None of the add methods
     * notifies the RecyclerView, so the change shows only after a notify call is made.
     */
    public void addNormalItem(ArrayList<ScrollReadBean> list) {
        mData.addAll(list);
    }

    /**
     * Prepends rows, which moves every existing item. The position keys in mADSet are moved
     * with them.
     */
    public void addStartNormalItem(ArrayList<ScrollReadBean> list) {
        mData.addAll(0, list);
        // E.g. ads at keys {3, 8} with two rows prepended become {5, 10}.
        shiftAdKeys(0, list.size());
    }

    /**
     * Builds a new map in which each key at or after from grows by by, while keys below from stay.
     * Writing into a new map keeps a moved key from overwriting one not yet read. E.g. from 5, by
     * 1 turns {3, 7} into {3, 8}.
     */
    private void shiftAdKeys(int from, int by) {
        HashMap<Integer, Object> shifted = new HashMap<>();
        for (Map.Entry<Integer, Object> e : mADSet.entrySet()) {
            int key = e.getKey();
            shifted.put(key >= from ? key + by : key, e.getValue());
        }
        mADSet = shifted;
    }

    public List<Object> getData() {
        return mData;
    }

    /**
     * Inserts the ad before the item now at position, so position must lie in 0..size-1; any other
     * value, including size itself, is dropped silently. Keys from position on move up by one
     * before the new key is added: ads at {3, 7} with an insert at 5 give {3, 5, 8}.
     */
    public void addAdToPosition(NativeUnifiedADData ad, int position) {
        if (position >= 0 && position < mData.size()) {
            mData.add(position, ad);
            shiftAdKeys(position, 1);
            mADSet.put(position, ad);
        }
    }

    /**
     * Same insert and key shift as addAdToPosition, for an express ad; its view type is later
     * derived from the ad's image mode.
     */
    public void addPangleAdToPosition(TTNativeExpressAd ad, int position) {
        if (position >= 0 && position < mData.size()) {
            mData.add(position, ad);
            shiftAdKeys(position, 1);
            mADSet.put(position, ad);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only mADSet decides the type: a position with no key is a text row even if mData holds
        // an ad there.
        Object object = mADSet.get(position);
        if (object instanceof NativeUnifiedADData) {
            return TYPE_AD;
        } else if (object instanceof TTNativeExpressAd) {
            // The layout follows the express ad's image mode; a mode other than 2, 3, 4, 5, 15 or
            // 16 returns TYPE_DATA, and the bind step then leaves the row unbound because the item
            // is not a ScrollReadBean.
            TTNativeExpressAd ad = (TTNativeExpressAd) object;
            if (ad == null) {
                return ITEM_VIEW_TYPE_NORMAL;
            }
            // 按穿山甲广告的图片模式区分布局
            if (ad.getImageMode() == 2) {
                return ITEM_VIEW_TYPE_SMALL_PIC_AD;
            }
            if (ad.getImageMode() == 3) {
                return ITEM_VIEW_TYPE_LARGE_PIC_AD;
            }
            if (ad.getImageMode() == 4) {
                return ITEM_VIEW_TYPE_GROUP_PIC_AD;
            }
            if (ad.getImageMode() == 5) {
                return ITEM_VIEW_TYPE_VIDEO;
            }
            if (ad.getImageMode() == 16) {
                return ITEM_VIEW_TYPE_VERTICAL_IMG;
            }
            if (ad.getImageMode() == 15) {
                return ITEM_VIEW_TYPE_VIDEO_VERTICAL;
            }
        }
        // normal data
        return TYPE_DATA;
    }

    @NonNull
    @Override
    public CustomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each value getItemViewType can return (0 and 2 to 7) has a case below, so itemView is
        // set for every type it produces.
        View itemView = null;
        switch (viewType) {
            case TYPE_DATA: {
                itemView = LayoutInflater.from(mContext).inflate(R.layout.bookcase_recycle_item_scroll_read, null);
                break;
            }
            case TYPE_AD:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.item_ad_unified, null);
                break;
            case ITEM_VIEW_TYPE_VERTICAL_IMG:
            case ITEM_VIEW_TYPE_VIDEO_VERTICAL:
            case ITEM_VIEW_TYPE_GROUP_PIC_AD:
            case ITEM_VIEW_TYPE_SMALL_PIC_AD:
            case ITEM_VIEW_TYPE_LARGE_PIC_AD:
            case ITEM_VIEW_TYPE_VIDEO:
                // All six express-ad types share one layout; the ad's own view is added into its
                // frame at bind time.
                itemView = LayoutInflater.from(mContext).inflate(R.layout.listitem_ad_native_express, null);
                break;
        }
        return new CustomHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomHolder holder, @SuppressLint("RecyclerView") int position) {
        Object item = mData.get(position); //数据

        // The type is computed again from mADSet, so it matches the layout this holder was created
        // with only while the keys are unchanged for this position.
        switch (getItemViewType(position)) {
            case TYPE_DATA: {
                if (mData.get(position) instanceof ScrollReadBean) {
                    ScrollReadBean scrollReadBean = (ScrollReadBean) item;
                    TextView tvTitle = holder.title;
                    TextView tvContent = holder.content;
                    // A row with no title is a body paragraph and shows only the content, filtered
                    // by stringFilter; a titled row shows only the title, 4 px larger than the
                    // body size.
                    if (scrollReadBean.getTitle() == null || scrollReadBean.getTitle().isEmpty()) {
                        tvTitle.setVisibility(View.GONE);
                        tvContent.setVisibility(View.VISIBLE);
                        // Night mode overrides the page style's font colour; the size from
                        // ReadSettingManager is applied in pixels.
                        if (ReadSettingManager.getInstance().isNightMode()) {
                            tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.nb_read_font_night));
                        } else {
                            tvContent.setTextColor(ContextCompat.getColor(mContext, ReadSettingManager.getInstance().getPageStyle().getFontColor()));
                        }
                        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, ReadSettingManager.getInstance().getTextSize());
                        tvContent.setText(stringFilter(scrollReadBean.getContent()));
                    } else {
                        tvTitle.setVisibility(View.VISIBLE);
                        tvContent.setVisibility(View.GONE);
                        tvTitle.setText(scrollReadBean.getTitle());
                        if (ReadSettingManager.getInstance().isNightMode()) {
                            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.nb_read_font_night));
                        } else {
                            tvTitle.setTextColor(ContextCompat.getColor(mContext, ReadSettingManager.getInstance().getPageStyle().getFontColor()));
                        }
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ReadSettingManager.getInstance().getTextSize() + 4);
                    }
                    // Set on every bind, replacing the listener left from this holder's earlier
                    // row.
                    holder.linNovelContent.setOnClickListener(view -> {
                        iCustomAdapter.showSetDialog();
                    });
                }
                break;
            }
            case TYPE_AD: {
                TextView tvTakeOutAd = holder.tvTakeOutAd;
                if (item instanceof NativeUnifiedADData) {
                    // While takeOutAd() holds, the row stays in the list, but both the ad
                    // container and its button are hidden.
                    if (AdControlUtil.INSTANCE.takeOutAd()) {
                        holder.container.setVisibility(View.GONE);
                        tvTakeOutAd.setVisibility(View.GONE);
                    } else {
                        holder.container.setVisibility(View.VISIBLE);
                        initItemView(position, holder); //广点通广告加载
                        if (isShowTakeOutAd) {
                            tvTakeOutAd.setVisibility(View.VISIBLE); //屏蔽广告按钮显示
                            // The stored value is divided by 60 with integer division for the
                            // minutes shown, e.g. "1800" gives 30 and "90" gives 1. An empty value
                            // keeps the layout's text, and a non-numeric one makes parseInt throw.
                            String slotIgnoreTime = SharedPreferencesTool.Companion.getSharedPreferencesString("SLOT_IGNORE_TIME");
                            if (!slotIgnoreTime.isEmpty()) {
                                tvTakeOutAd.setText("观看小视频立享" + Integer.parseInt(slotIgnoreTime) / 60 + "分钟无广告阅读");
                            }
                        } else {
                            tvTakeOutAd.setVisibility(View.GONE); //屏蔽广告按钮隐藏
                        }
                        // Set even when the button is hidden; each tap posts a new AdTakeOutEvent
                        // on the default bus.
                        tvTakeOutAd.setOnClickListener(v -> EventBus.getDefault().post(new AdTakeOutEvent()));
                    }
                } else {
                    // Reached when the object in mData at this position is not a unified ad; the
                    // whole row is hidden.
                    holder.container.setVisibility(View.GONE);
                    tvTakeOutAd.setVisibility(View.GONE);
                }
                break;
            }
            case ITEM_VIEW_TYPE_SMALL_PIC_AD:
            case ITEM_VIEW_TYPE_LARGE_PIC_AD:
            case ITEM_VIEW_TYPE_GROUP_PIC_AD:
            case ITEM_VIEW_TYPE_VIDEO_VERTICAL:
            case ITEM_VIEW_TYPE_VIDEO:
            case ITEM_VIEW_TYPE_VERTICAL_IMG: {
                //TT广告
                TextView tvPangleTakeOutAd = holder.tvPangleTakeOutAd;
                if (item instanceof TTNativeExpressAd) {
                    if (AdControlUtil.INSTANCE.takeOutAd()) {
                        holder.rlAd.setVisibility(View.GONE);
                    } else {
                        holder.rlAd.setVisibility(View.VISIBLE);
                        TTNativeExpressAd ad = (TTNativeExpressAd) item;
                        // bindData only registers a download listener, and only for interaction
                        // type 4.
                        bindData(holder, ad);
                        if (holder.videoView != null) {
                            View expressAdView = ad.getExpressAdView();
                            if (expressAdView != null) {
                                holder.videoView.removeAllViews();
                                // A view can have only one parent. If the ad view is still
                                // attached elsewhere, it is moved here without rendering again.
                                if (expressAdView.getParent() == null) {
                                    holder.videoView.addView(expressAdView);
                                    ad.render();
                                } else {
                                    ((ViewGroup) expressAdView.getParent()).removeView(expressAdView);
                                    holder.videoView.addView(expressAdView);
                                }
                            }
                        }
                        // Same button logic as the unified-ad row, applied to the express layout's
                        // own tvTakeOutAd view.
                        if (isShowTakeOutAd) {
                            tvPangleTakeOutAd.setVisibility(View.VISIBLE); //屏蔽广告按钮显示
                            String slotIgnoreTime = SharedPreferencesTool.Companion.getSharedPreferencesString("SLOT_IGNORE_TIME");
                            if (!slotIgnoreTime.isEmpty()) {
                                tvPangleTakeOutAd.setText("观看小视频立享" + Integer.parseInt(slotIgnoreTime) / 60 + "分钟无广告阅读");
                            }
                        } else {
                            tvPangleTakeOutAd.setVisibility(View.GONE); //屏蔽广告按钮隐藏
                        }
                        tvPangleTakeOutAd.setOnClickListener(v -> EventBus.getDefault().post(new AdTakeOutEvent()));
                    }
                } else {
                    holder.rlAd.setVisibility(View.GONE);
                }
            }
            break;
        }
    }

    /**
     * Maps the full-width 【】！： to their ASCII forms, deletes 『 and 』, then trims, e.g.
     * "【第一章】：『开始』！" becomes "[第一章]:开始!". str must not be null.
     */
    private String stringFilter(String str) {
        str = str.replaceAll("【", "[").replaceAll("】", "]").replaceAll("！", "!").replaceAll("：", ":");// 替换中文标号
        String regEx = "[『』]"; // 清除掉特殊字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds views for whichever layout its type inflated; fields that belong to other layouts stay
     * null, so a field may only be used for rows of its own type. hash records which unified ad
     * the holder was last bound to.
     */
    class CustomHolder extends RecyclerView.ViewHolder {
        private View btnsContainer;
        private Button btnPlay, btnPause, btnStop;

        public int hash;

        public Button ctaButton;
        public MediaView mediaView; //视频容器
        public CheckBox btnMute; //静音
        public NativeAdContainer container;

        public TextView title;
        public TextView content;
        public LinearLayout linNovelContent;

        public TextView tvPangleTakeOutAd;
        public RelativeLayout rlAd;
        public FrameLayout videoView;
        public Button download;
        public ImageView logo;
        public TextView name;
        public TextView desc;
        public ImageView poster;
        public View threeImageContainer;
        public TextView tvTakeOutAd;

        // itemView 为 ViewHolder 构造方法的必要参数
        public CustomHolder(@NonNull View itemView, int type) {
            super(itemView);
            switch (type) {
                case TYPE_AD: {
                    this.mediaView = itemView.findViewById(R.id.gdt_media_view);
                    this.logo = itemView.findViewById(R.id.img_logo);
                    this.poster = itemView.findViewById(R.id.img_poster);
                    this.name = itemView.findViewById(R.id.text_title);
                    this.desc = itemView.findViewById(R.id.text_desc);
                    this.download = itemView.findViewById(R.id.btn_download);
                    this.ctaButton = itemView.findViewById(R.id.btn_cta);
                    this.container = itemView.findViewById(R.id.native_ad_container);
                    this.btnsContainer = itemView.findViewById(R.id.video_btns_container);
                    this.btnPlay = itemView.findViewById(R.id.btn_play);
                    this.btnPause = itemView.findViewById(R.id.btn_pause);
                    this.btnStop = itemView.findViewById(R.id.btn_stop);
                    this.btnMute = itemView.findViewById(R.id.btn_mute);
                    this.threeImageContainer = itemView.findViewById(R.id.native_3img_ad_container);
                    this.tvTakeOutAd = itemView.findViewById(R.id.tvTakeOutAd);
                }
                // 广告布局同样查找正文控件
                case TYPE_DATA: {
                    this.title = itemView.findViewById(R.id.tvTitle);
                    this.content = itemView.findViewById(R.id.tvContent);
                    this.linNovelContent = itemView.findViewById(R.id.linNovelContent);
                    break;
                }
                case ITEM_VIEW_TYPE_LARGE_PIC_AD:
                case ITEM_VIEW_TYPE_SMALL_PIC_AD:
                case ITEM_VIEW_TYPE_VERTICAL_IMG:
                case ITEM_VIEW_TYPE_VIDEO_VERTICAL:
                case ITEM_VIEW_TYPE_VIDEO:
                case ITEM_VIEW_TYPE_GROUP_PIC_AD: {
                    videoView = itemView.findViewById(R.id.iv_listitem_express);
                    // Both ad layouts use the id tvTakeOutAd, but each is stored in its own field.
                    tvPangleTakeOutAd = itemView.findViewById(R.id.tvTakeOutAd);
                    rlAd = itemView.findViewById(R.id.rlAd);
                    break;
                }
            }
        }
    }

    private void bindData(CustomHolder adViewHolder, TTNativeExpressAd ttFeedAd) {
        // 下载类广告需要注册下载监听
        if (ttFeedAd.getInteractionType() == 4) {
            bindDownloadListener(adViewHolder, ttFeedAd);
        }
    }

    /**
     * Each call creates a new listener and stores it under the holder, replacing the previous one.
     * Every callback checks isValid first and returns early once the holder has a newer listener,
     * so a recycled holder does not react to an earlier ad's download.
     */
    private void bindDownloadListener(CustomHolder adViewHolder, TTNativeExpressAd ad) {
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            boolean mHasShowDownloadActive = false;

            @Override
            public void onIdle() {
                if (!isValid()) {
                    return;
                }
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                TToast.show(mContext, appName + " 下载失败，重新下载", Toast.LENGTH_LONG);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                TToast.show(mContext, appName + " 安装完成，点击打开", Toast.LENGTH_LONG);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                TToast.show(mContext, appName + " 下载成功，点击安装", Toast.LENGTH_LONG);
            }

            // Compares by identity: true only while this listener is the one last stored for
            // adViewHolder.
            private boolean isValid() {
                return mTTAppDownloadListenerMap.get(adViewHolder) == this;
            }
        };
        ad.setDownloadListener(downloadListener); // 注册下载监听器
        mTTAppDownloadListenerMap.put(adViewHolder, downloadListener);
    }

    /**
     * Binds the unified ad at pos into a recycled holder. Every optional part is hidden first, and
     * then only the parts its pattern type needs are shown, so nothing from a previous ad stays
     * visible. It assumes mData at pos is a NativeUnifiedADData, which onBindViewHolder checks
     * before calling.
     */
    private void initItemView(int pos, CustomHolder holder) {
        NativeUnifiedADData ad = (NativeUnifiedADData) mData.get(pos);
        if (TextUtils.isEmpty(ad.getIconUrl())) {
            holder.logo.setVisibility(View.GONE);
        } else {
            holder.logo.setVisibility(View.VISIBLE);
        }
        holder.name.setText(ad.getTitle());
        // Recorded so onADStatusChanged can tell whether this holder still shows this ad.
        holder.hash = ad.hashCode();
        holder.desc.setText(ad.getDesc());
        holder.poster.setVisibility(View.GONE);
        holder.mediaView.setVisibility(View.GONE);
        holder.btnsContainer.setVisibility(View.GONE);
        holder.threeImageContainer.setVisibility(View.GONE);

        // The download button is always a click view; customClickViews stays empty.
        List<View> clickViews = new ArrayList<>();
        List<View> customClickViews = new ArrayList<>();
        clickViews.add(holder.download);
        List<ImageView> imageViews = new ArrayList<>();
        // 单图类广告使用海报图，三图广告使用三张小图
        if (ad.getAdPatternType() == AdPatternType.NATIVE_2IMAGE_2TEXT
                || ad.getAdPatternType() == AdPatternType.NATIVE_1IMAGE_2TEXT) {
            holder.poster.setVisibility(View.VISIBLE);
            clickViews.add(holder.poster);
            imageViews.add(holder.poster);
        } else if (ad.getAdPatternType() == AdPatternType.NATIVE_3IMAGE) {
            holder.threeImageContainer.setVisibility(View.VISIBLE);
            clickViews.add(holder.threeImageContainer);
            // The three image views are looked up from the container again on each bind.
            imageViews.add(holder.container.findViewById(R.id.img_1));
            imageViews.add(holder.container.findViewById(R.id.img_2));
            imageViews.add(holder.container.findViewById(R.id.img_3));
        }

        ad.bindAdToView(mContext, holder.container, null, clickViews, customClickViews);
        // Only image ads add views; other pattern types, such as video, bind no image views.
        if (!imageViews.isEmpty()) {
            ad.bindImageViews(imageViews, 0);
        }
        setAdListener(holder, ad);
        updateAdAction(holder.download, ad);

        List<View> ctaViews = new ArrayList<>();
        ctaViews.add(holder.ctaButton);
        ad.bindCTAViews(ctaViews);
        // With CTA text the CTA button replaces the download button; INVISIBLE keeps the hidden
        // button's space in the layout, unlike GONE.
        String ctaText = ad.getCTAText();
        if (!TextUtils.isEmpty(ctaText)) {
            holder.ctaButton.setText(ctaText);
            holder.ctaButton.setVisibility(View.VISIBLE);
            holder.download.setVisibility(View.INVISIBLE);
        } else {
            holder.ctaButton.setVisibility(View.INVISIBLE);
            holder.download.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The text comes from the ad's current state, so this is called again when that state changes.
     */
    private void updateAdAction(TextView button, NativeUnifiedADData ad) {
        button.setText(ad.getButtonText());
    }

    /**
     * Registers event callbacks for the ad. For video ads it also sets playback options, binds the
     * media view and wires the play, pause, stop and mute controls.
     */
    private void setAdListener(CustomHolder holder, NativeUnifiedADData ad) {
        ad.setNativeAdEventListener(new NativeADEventListenerWithClickInfo() {
            @Override
            public void onADExposed() {
                Log.d(TAG, "onADExposed: " + ad.getTitle());
            }

            @Override
            public void onADClicked(View view) {
                Log.d(TAG, "onADClicked: " + ad.getTitle());
                Log.d(TAG, "onADClicked clicked view: " + view);
            }

            @Override
            public void onADError(AdError error) {
                Log.d(TAG, "onADError error code :" + error.getErrorCode() + "  error msg: " + error.getErrorMsg());
            }

            @Override
            public void onADStatusChanged() {
                // The holder may have been rebound to another ad since this listener was set; the
                // hash check keeps a stale ad from overwriting the new row's button text.
                if (holder.hash == ad.hashCode()) {
                    updateAdAction(holder.download, ad);
                }
            }
        });

        if (ad.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
            // 若广告为视频广告，则设置相关的视频广告回调监听
            VideoOption.Builder videoOptionBuilder = new VideoOption.Builder();
            videoOptionBuilder.setAutoPlayPolicy(1);
            videoOptionBuilder.setAutoPlayMuted(true);
            videoOptionBuilder.setDetailPageMuted(false);
            videoOptionBuilder.setNeedCoverImage(true);
            videoOptionBuilder.setNeedProgressBar(true);
            videoOptionBuilder.setEnableDetailPage(true);
            videoOptionBuilder.setEnableUserControl(false);
            VideoOption videoOption = videoOptionBuilder.build();

            // Shown only for video ads, after initItemView hid both.
            holder.mediaView.setVisibility(View.VISIBLE);
            holder.btnsContainer.setVisibility(View.VISIBLE);
            ad.bindMediaView(holder.mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    Log.d(TAG, "onVideoInit: ");
                }

                @Override
                public void onVideoLoading() {
                    Log.d(TAG, "onVideoLoading: ");
                }

                @Override
                public void onVideoReady() {
                    Log.d(TAG, "onVideoReady");
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    Log.d(TAG, "onVideoLoaded: ");
                }

                @Override
                public void onVideoStart() {
                    Log.d(TAG, "onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    Log.d(TAG, "onVideoPause: ");
                }

                @Override
                public void onVideoResume() {
                    Log.d(TAG, "onVideoResume: ");
                }

                @Override
                public void onVideoCompleted() {
                    Log.d(TAG, "onVideoCompleted: ");
                }

                @Override
                public void onVideoError(AdError error) {
                    Log.d(TAG, "onVideoError: ");
                }

                @Override
                public void onVideoStop() {
                    Log.d(TAG, "onVideoStop");
                }

                @Override
                public void onVideoClicked() {
                    Log.d(TAG, "onVideoClicked");
                }
            });


            // One listener serves all three buttons and tells them apart by identity.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v == holder.btnPlay) {
                        ad.startVideo();
                    } else if (v == holder.btnPause) {
                        ad.pauseVideo();
                    } else if (v == holder.btnStop) {
                        ad.stopVideo();
                    }
                }
            };
            holder.btnPlay.setOnClickListener(onClickListener);
            holder.btnPause.setOnClickListener(onClickListener);
            holder.btnStop.setOnClickListener(onClickListener);

            // Restores this ad's last mute choice when its row is rebound, otherwise uses
            // mPlayMute. Storing the value at once gives later binds an entry to find. The
            // checkbox only shows the state; the ad is told through setVideoMute only when the box
            // is clicked.
            boolean playWithMute = mMuteMap.containsKey(ad) ? mMuteMap.get(ad) : mPlayMute;
            holder.btnMute.setChecked(playWithMute);
            mMuteMap.put(ad, playWithMute);
            holder.btnMute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox has already toggled when its click listener runs, so isChecked
                    // is the new state, which is applied to the ad and remembered.
                    boolean checked = holder.btnMute.isChecked();
                    ad.setVideoMute(checked);
                    mMuteMap.put(ad, checked);
                }
            });
        }
    }
}
