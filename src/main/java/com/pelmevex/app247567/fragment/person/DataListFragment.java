/*
 * Shows one user's dating profile. The user's uid is passed in through newInstance and read back
 * in onCreate. loadUserInfo fetches the profile from ForumApi and copies the server's join,
 * friend, privacy, review and VIP flags into fields. updateDisplayState turns those flags into
 * maskStatus and tipsStatus, and the success callback uses them to show or hide photos,
 * declaration, voice clip, tags, auth groups and extra details. Photo and more taps go through
 * openPhoto, which recomputes the state and then either opens a viewer or shows a dialog
 * explaining why content is locked. initViews must create the lists and adapters before the first
 * response arrives. Bus events clear attaches and reload.
 */
package com.pelmevex.app247567.fragment.person;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.activity.My.EditPersonInfoActivity;
import com.pelmevex.app247567.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app247567.activity.My.adapter.PersonLevelAdapter;
import com.pelmevex.app247567.activity.photo.MakeFriendPhotoActivity;
import com.pelmevex.app247567.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app247567.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app247567.fragment.adapter.HorizontalPhotoAdapter;
import com.pelmevex.app247567.fragment.adapter.LikerListAdapter;
import com.pelmevex.app247567.wedgit.AutoLineFeedLayoutManager;
import com.pelmevex.app247567.wedgit.TripleTextDialog;
import com.pelmevex.app247567.wedgit.labelLayout.LabelLayout;
import com.qianfanyun.base.base.fragment.BaseScrollFragment;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.qianfanyun.base.entity.my.UserTagEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableContainer;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import account.LoginManager;

import bus.PersonInfoEvent;

import callback.ApiCallback;

import config.AppConfig;

import event.RefreshDataEvent;
import event.ReviewStatusEvent;

import api.ForumApi;

import network.ApiClient;

import api.PaiApi;

import retrofit2.Call;

/**
 * Implements ScrollableContainer so an enclosing scroll layout can query svRoot through
 * getScrollableView and canScrollVertically.
 */
public class DataListFragment extends BaseScrollFragment implements ScrollableContainer {
    /**
     * These views are bound by the bindView call in onActivityCreated, so they are null before
     * that point.
     */
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_constellation)
    TextView tv_constellation;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_declaration)
    TextView tv_declaration;
    @BindView(R.id.tv_photo_num)
    TextView tv_photo_num;
    @BindView(R.id.tv_yuyin_time)
    TextView tv_yuyin_time;
    @BindView(R.id.ll_age)
    LinearLayout ll_age;
    @BindView(R.id.div_jiaoyou_age)
    View div_jiaoyou_age;
    @BindView(R.id.line_constellation)
    View lineConstellation;
    @BindView(R.id.ll_tags)
    LinearLayout ll_tags;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.sv_root)
    ScrollView svRoot;
    @BindView(R.id.lbl_label)
    LabelLayout lbl_label;
    @BindView(R.id.ll_yuyintiao)
    LinearLayout ll_yuyintiao;
    /**
     * The auth-group layout is inflated into this container when the target user has joined and is
     * not blocked by isFriend == 2. Otherwise it goes into vs_auth_info; only one of the two is
     * used per load.
     */
    @BindView(R.id.ll_auth_jiaoyou)
    LinearLayout vs_auth_jiaoyou;
    @BindView(R.id.ll_auth_info)
    LinearLayout vs_auth_info;
    @BindView(R.id.v_bottom_gradient)
    View v_bottom_gradient;
    @BindView(R.id.btn_play_anim)
    Button btn_play_anim;
    @BindView(R.id.rv_jiaoyou_photo)
    RecyclerView rv_jiaoyou_photo;
    @BindView(R.id.ll_jiaoyou_photo)
    LinearLayout ll_jiaoyou_photo;
    @BindView(R.id.rl_yuyin)
    RelativeLayout rl_yuyin;
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    @BindView(R.id.rl_jiaoyou)
    RelativeLayout rl_jiaoyou;
    @BindView(R.id.rl_constellation)
    RelativeLayout rl_constellation;
    /**
     * Inflated only by showExtraInfo, and only when maskStatus is 3.
     */
    @BindView(R.id.vs_info)
    ViewStub vs_info;
    @BindView(R.id.ll_jiaoyou_info)
    LinearLayout ll_jiaoyou_info;
    @BindView(R.id.div_jiaoyou_info)
    View div_jiaoyou_info;
    @BindView(R.id.div_jiaoyou)
    View div_jiaoyou;
    @BindView(R.id.div_jiaoyou2)
    View div_jiaoyou2;
    @BindView(R.id.div_yuyin)
    View div_yuyin;


    /**
     * Created with no data and shared by both auth containers; showAuthGroups attaches it to
     * authRecyclerView and fills it.
     */
    public PersonLevelAdapter levelAdapter;
    public AutoLineFeedLayoutManager layoutManager;
    /**
     * Points at the rv_auth found inside whichever auth container loadUserInfo chose; it must be
     * set before showAuthGroups runs.
     */
    public RecyclerView authRecyclerView;
    /**
     * True when the auth groups went into vs_auth_info. The end of the success callback reads it
     * to decide whether lineConstellation is hidden.
     */
    public boolean authInInfo;
    public HorizontalPhotoAdapter photoAdapter;
    /**
     * Backing list of photoAdapter. It holds the server photos followed by blank PhotoInfoEntity
     * placeholders that pad the list up to photos_num, and it is cleared at the start of each
     * successful load.
     */
    public ArrayList<PhotoInfoEntity> photoInfos;

    public List<MakeFriendsData.Liker> likers;
    public LikerListAdapter likerAdapter;
    public MakeFriendsData friendData;
    /**
     * Id of the profile being shown, read from the "uid" argument. It stays 0 if no arguments were
     * set.
     */
    public int userId;

    /**
     * dispatchMessage is overridden directly, so only messages with what == 1 do anything:
     * likerAdapter is refreshed and requestFriendChoose is called with the bundle's COUNT value.
     * Every other message is dropped.
     */
    public Handler handler = new Handler() {
        public void dispatchMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    Bundle bundle = msg.getData();
                    likerAdapter.notifyDataSetChanged();
                    int count = bundle.getInt("COUNT");
                    requestFriendChoose(count);
                    break;
            }
        }
    };

    /**
     * Logged-in viewer's uid, read once in onCreate. updateDisplayState compares it with userId to
     * detect a user viewing their own profile.
     */
    public int myUid;
    /**
     * Server flags copied in onSuc. joinStatus and joinStatusMe are for the target and the viewer,
     * and updateDisplayState treats 0 and 2 as "not fully joined".
     */
    public int joinStatus;
    public int joinStatusMe;
    public int isFriend;
    public int privacyStatus;
    /**
     * Computed by updateDisplayState. Only 3 unlocks all photos in the viewer and the extra info.
     * openPhoto checks 1 for the review dialogs, and the value is stamped onto every photo entity
     * for the adapter. It keeps its previous value, starting at 0, on paths that only set
     * tipsStatus.
     */
    public int maskStatus;
    /**
     * -1 means unknown. openPhoto skips its review-status dialogs while it is -1, and the non-VIP
     * guest path resets it to -1.
     */
    public int reviewStatusMe = -1; //自己审核状态
    /**
     * Stays -1 until updateDisplayState runs. openPhoto has no case for -1 or 5, so a tap in those
     * states does nothing after the position-0 check.
     */
    public int tipsStatus = -1; //0显示完整状态 1隐私设置 2仅相互关注可查看 3完善自己的信息 4去登录 5只展示基本信息 6需开通特权会员
    public int photoLimit;
    /**
     * Photo list handed to PhotoSeeAndSaveActivity, built one-to-one from the server photos
     * without the placeholders. onSuc only appends to it, so the onEvent handlers clear it before
     * reloading.
     */
    public ArrayList<AttachesEntity> attaches;
    public TripleTextDialog tipsDialog;
    public Custom2btnDialog confirmDialog;
    /**
     * Non-null while a clip is preparing or playing. onClick uses this to ignore repeat taps, so
     * every stop path must set it back to null.
     */
    public MediaPlayer mediaPlayer;
    public AnimationDrawable audioAnimation;
    public int extraCount;
    public boolean isLoaded;
    /**
     * Per-field visibility flags from the server. A value of 0 hides the constellation row or the
     * matching extra-info row; when it is null, only emptiness decides.
     */
    public MakeFriendsData.UserInfoStatus userInfoStatus;
    /**
     * Null until the first successful load. updateDisplayState unboxes it, so it must be assigned
     * before that method runs.
     */
    public Boolean adminNeedVip;//1需要会员

    /**
     * Consulted only inside the adminNeedVip branch of updateDisplayState, where true unlocks the
     * full profile.
     */
    public Boolean isMeetVip;


    /**
     * Stores the uid in the arguments Bundle so onCreate can recover it, including when the system
     * recreates the fragment.
     */
    public static DataListFragment newInstance(int uid) {
        DataListFragment pairTabView = new DataListFragment();
        Bundle b = new Bundle();
        b.putInt("uid", uid);
        pairTabView.setArguments(b);
        return pairTabView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamiclist;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        bindView();
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Runs from init before any request is made. It creates the dialogs, lists and adapters that
     * the asynchronous load callback appends to and notifies, then starts the load and wires photo
     * clicks.
     */
    private void initViews() {
        attaches = new ArrayList<>();
        tipsDialog = new TripleTextDialog(context);
        confirmDialog = new Custom2btnDialog(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_jiaoyou_photo.setLayoutManager(manager);
        photoInfos = new ArrayList<>();
        photoAdapter = new HorizontalPhotoAdapter(context, photoInfos);
        rv_jiaoyou_photo.setAdapter(photoAdapter);
        likers = new ArrayList<>();
        likerAdapter = new LikerListAdapter(context, likers);
        // Starts empty; showAuthGroups supplies the data once the profile arrives.
        levelAdapter = new PersonLevelAdapter(context, null);

        // One instance kept for the auth RecyclerView and reused by every showAuthGroups call.
        layoutManager = new AutoLineFeedLayoutManager();

        loadUserInfo();
        bindPhotoClick();
    }


    /**
     * Swaps the voice button to the frame animation, then prepares the clip URL asynchronously and
     * starts playback once it is prepared. The listeners are attached right after prepareAsync;
     * the callbacks come later through the player's event handler on this thread, so they still
     * see the listeners.
     */
    private void playAudio() {
        //开启动画
        btn_play_anim.setBackgroundResource(R.drawable.play_audio_anim);
        audioAnimation = (AnimationDrawable) btn_play_anim.getBackground();
        audioAnimation.start();

        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(context, Uri.parse(friendData.getAudio().getUrl()));
            mediaPlayer.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace();
            audioAnimation.stop();
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Checks the field rather than mp, because onPause or onDestroy may already have
                // released the player and cleared the field.
                if (mediaPlayer != null)
                    mediaPlayer.start();
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mediaPlayer != null)
                    mediaPlayer.release();
                mediaPlayer = null;
                //关闭动画
                if (audioAnimation != null)
                    audioAnimation.stop();
                if (btn_play_anim != null)
                    btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
            }
        });
    }

    /**
     * Width grows 2dp per second from a 78dp base and is capped at 60 seconds. For example, 1s
     * gives 78dp, 10s gives 78 + 9*2 = 96dp, and 59s gives 194dp. Any length of 60s or more gives
     * 78 + 60*2 = 198dp, and 0s gives 76dp.
     */
    private void setAudioBarWidth(int seconds) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_yuyintiao.getLayoutParams();
        params.width = seconds < 60 ? DensityUtil.dp2px(context, 78) + (seconds - 1) * DensityUtil.dp2px(context, 2) : DensityUtil.dp2px(context, 78) + 60 * DensityUtil.dp2px(context, 2);
        ll_yuyintiao.setLayoutParams(params);
    }

    private void bindPhotoClick() {
        photoAdapter.setOnPhotoClickListener(new HorizontalPhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position) {
                openPhoto(position);
            }
        });
    }

    /**
     * Recomputes the state first so the checks below use fresh flags. Position 0 always opens the
     * viewer: with the full list when maskStatus is 3, otherwise with only the first attachment,
     * which must exist. Other positions, including the -1 sent by tv_more, first pass the
     * review-status dialogs and then branch on tipsStatus.
     */
    private void openPhoto(int position) {
        updateDisplayState();
        if (position == 0) {
            Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
            ArrayList<AttachesEntity> attachesEntities = new ArrayList<>();
            if (maskStatus != 3) {
                attachesEntities.add(attaches.get(0));
            } else {
                attachesEntities.addAll(attaches);
            }
            intent.putExtra("photo_list", attachesEntities);
            intent.putExtra("position", position);
            context.startActivity(intent);
            return;
        }
        // Only a masked viewer whose own review status is known gets here. Status 2 offers to edit
        // the profile and status 0 shows a waiting notice. Any other value falls through to the
        // tipsStatus switch.
        if (maskStatus == 1 && reviewStatusMe != -1) {
            if (reviewStatusMe == 2) {
                confirmDialog.showInfo("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！", "去更新", "取消");
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        // When the enterprise flag is 1, a toast is shown instead of opening the
                        // editor. The same rule is repeated in case 3 below.
                        if (AppConfig.getInstance().getIsEnterprise() == 1) {
                            Toast.makeText(context, context.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(context, EditPersonInfoActivity.class);
                            // Only this rejected-review path passes type 2 to the editor; the case
                            // 3 path opens it without extras.
                            intent.putExtra("type", 2);
                            startActivity(intent);
                        }
                    }
                });
                return;
            } else if (reviewStatusMe == 0) {
                tipsDialog.setInfo("资料审核中，请耐心等待", "确定");
                tipsDialog.show();
                tipsDialog.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipsDialog.dismiss();
                    }
                });
                return;
            }
        }

        switch (tipsStatus) {
            case 0: //相册查看显示图片
                Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
                // Full access: the whole attaches list is sent with the tapped index so the viewer
                // opens on that photo.
                intent.putExtra("photo_list", attaches);
                intent.putExtra("position", position);
                context.startActivity(intent);
                break;
            case 1: //隐私设置
                tipsDialog.setInfo("对不起，该用户设置了隐私", "知道了");
                tipsDialog.show();
                tipsDialog.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipsDialog.dismiss();
                    }
                });
                break;
            case 2://仅相互关注
                tipsDialog.setInfo("对不起，该用户设置了仅好友查看，需要相互关注哦", "知道了");
                tipsDialog.show();
                tipsDialog.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipsDialog.dismiss();
                    }
                });
                break;
            case 3: //自己需要完善
                confirmDialog.showInfo("查看隐藏信息，需要先完善自己的资料哦！", "去完善", "取消");
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        if (AppConfig.getInstance().getIsEnterprise() == 1) {
                            Toast.makeText(context, context.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(context, EditPersonInfoActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                break;
            case 4: //访客用户
                confirmDialog.showInfo("想看隐藏信息，也先登录下嘛~", "立即登录", "取消");
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case 6: //需要开通特权会员
                confirmDialog.showInfo("查看隐藏信息，需要开通特权会员服务哦！", "去开通", "取消");
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        Intent intent = new Intent(context, PayMakeFriendsActivity.class);
                        startActivity(intent);
                    }
                });
                break;
        }
    }


    /**
     * Shows the base loading view without blocking, then builds the views and starts the first
     * request.
     */
    @Override
    public void init() {
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        initViews();
    }

    /**
     * Left empty; reloads happen through the RefreshDataEvent and LoginEvent handlers instead.
     */
    @Override
    public void refreshData() {

    }

    /**
     * Fetches the profile for userId. A failure shows the error state with a retry that calls this
     * method again. On success, the flags are copied, updateDisplayState runs, and then every
     * section is shown or hidden from tipsStatus, maskStatus and the data. A non-zero ret or null
     * data returns after the loading view is dismissed, so nothing is rendered.
     */
    private void loadUserInfo() {
        ApiClient.getInstance().create(ForumApi.class)
                .getMakeFriendsData(userId)
                .enqueue(new ApiCallback<BaseEntity<MakeFriendsData>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<MakeFriendsData>> call, Throwable t, int code) {
                        loadingView.showFailed(code);
                        // The retry listener is replaced on each failure and restarts the whole
                        // load, including the spinner.
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingView.showLoading(false);
                                loadUserInfo();
                            }
                        });
                    }

                    @Override
                    public void onOtherRet(BaseEntity<MakeFriendsData> data, int code) {

                    }

                    @Override
                    public void onSuc(BaseEntity<MakeFriendsData> data) {
                        loadingView.dismissLoadingView();
                        if (data.getRet() != 0) {
                            return;
                        }
                        friendData = data.getData();
                        if (friendData == null) {
                            return;
                        }

                        userInfoStatus = friendData.getList_visible();
                        joinStatus = friendData.getJoin_status();
                        joinStatusMe = friendData.getJoin_status_me();
                        isFriend = friendData.getIs_friend();
                        privacyStatus = friendData.getPrivacy_status();
                        reviewStatusMe = friendData.getReview_status_me();

                        // Broadcasts the viewer's own review status over the app bus for other
                        // listeners.
                        MyApplication.getBus().post(new ReviewStatusEvent(reviewStatusMe));

                        // Both VIP flags are set before updateDisplayState, because it unboxes
                        // adminNeedVip and reads isMeetVip.
                        if (friendData.getAdmin_need_vip() == 1) {
                            adminNeedVip = true;
                        } else {
                            adminNeedVip = false;
                        }

                        if (friendData.getIs_meet_vip() == 1) {
                            isMeetVip = true;
                        } else {
                            isMeetVip = false;
                        }
                        updateDisplayState();
                        List<UserTagEntity.GroupsBean> groups = null;
                        if (friendData.getAuths() != null)
                            groups = friendData.getAuths().getGroups();

                        // A target with join status 0 or 2, or isFriend == 2, loses the
                        // make-friends info block, and the auth groups move into vs_auth_info. The
                        // child-count checks inflate the auth layout only once, so reloads reuse
                        // it instead of stacking copies.
                        if (joinStatus == 2 || isFriend == 2 || joinStatus == 0) {
                            ll_jiaoyou_info.setVisibility(View.GONE);
                            div_jiaoyou_info.setVisibility(View.GONE);
                            if (groups != null && groups.size() > 0) {
                                if (vs_auth_info.getChildCount() == 0)
                                    vs_auth_info.addView(LayoutInflater.from(context).inflate(R.layout.layout_auth_person, null));
                                authRecyclerView = vs_auth_info.findViewById(R.id.rv_auth);
                                authInInfo = true;
                                vs_auth_jiaoyou.setVisibility(View.GONE);
                                showAuthGroups(groups, vs_auth_info);
                            }
                        } else {
                            ll_jiaoyou_info.setVisibility(View.VISIBLE);
                            div_jiaoyou_info.setVisibility(View.VISIBLE);

                            if (groups != null && groups.size() > 0) {
                                if (vs_auth_jiaoyou.getChildCount() == 0)
                                    vs_auth_jiaoyou.addView(LayoutInflater.from(context).inflate(R.layout.layout_auth_person, null));
                                authRecyclerView = vs_auth_jiaoyou.findViewById(R.id.rv_auth);
                                // In the make-friends position, the auth block's top line and the
                                // bottom gradient are hidden.
                                vs_auth_jiaoyou.findViewById(R.id.line_top_auth).setVisibility(View.GONE);
                                v_bottom_gradient.setVisibility(View.GONE);
                                authInInfo = false;
                                vs_auth_info.setVisibility(View.GONE);
                                showAuthGroups(groups, vs_auth_jiaoyou);
                            }
                        }

                        // Only photoInfos is cleared here; attaches is cleared by the event
                        // handlers before a reload.
                        if (photoInfos != null)
                            photoInfos.clear();

                        // Basic-info-only mode: photos, declaration, voice and tags are all
                        // hidden, and only the user info set below stays.
                        if (tipsStatus == 5) {
                            ll_jiaoyou_photo.setVisibility(View.GONE);
                            tv_declaration.setVisibility(View.GONE);
                            rl_jiaoyou.setVisibility(View.GONE);

                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);

                            ll_yuyintiao.setVisibility(View.GONE);
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);

                            ll_tags.setVisibility(View.GONE);
                        } else if (tipsStatus == 6) {//不是VIP会员
                            List<PhotoInfoEntity> photos = friendData.getPhotos();
                            if (photos != null && photos.size() != 0) {
                                ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                tv_photo_num.setText("共" + friendData.getPhotos_num() + "张");
                                for (int i = 0; i < photos.size(); i++) {
                                    AttachesEntity attachesEntity = new AttachesEntity();
                                    PhotoInfoEntity infoEntity = photos.get(i);
                                    infoEntity.setMaskStatus(maskStatus);
                                    attachesEntity.setUrl(infoEntity.getUrl());
                                    attachesEntity.setBig_url(infoEntity.getBig_url());
                                    attachesEntity.setWidth(infoEntity.getWidth());
                                    attachesEntity.setHeight(infoEntity.getHeight());
                                    attachesEntity.setVideo_url(infoEntity.getVideo_url());
                                    attaches.add(attachesEntity);
                                }

                                photoInfos.addAll(photos);
                                try {
                                    // Pads the strip up to the server's total with blank entries
                                    // that carry only the mask status. For example, photos_num 9
                                    // with 3 photos returned adds 6 placeholders, giving 9 items,
                                    // while attaches keeps 3.
                                    if (friendData.getPhotos_num() > photos.size()) {
                                        for (int i = 0; i < friendData.getPhotos_num() - photos.size(); i++) {
                                            PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                            photoInfoEntity.setMaskStatus(maskStatus);
                                            photoInfos.add(photoInfoEntity);
                                        }
                                    }
                                } catch (Exception e) {
                                    //ignore
                                }
                                photoAdapter.notifyDataSetChanged();

                            } else {
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                            }
                            tv_declaration.setVisibility(View.GONE);
                            rl_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);
                            ll_yuyintiao.setVisibility(View.GONE);
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);
                            tv_more.setVisibility(View.VISIBLE);
                            ll_tags.setVisibility(View.GONE);
                        } else {
                            List<PhotoInfoEntity> photos = friendData.getPhotos();
                            if (photos != null && photos.size() != 0) {
                                ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                tv_photo_num.setText("共" + friendData.getPhotos_num() + "张");
                                if (attaches == null) {
                                    attaches = new ArrayList<>();
                                }
                                if (photoInfos == null) {
                                    photoInfos = new ArrayList<>();
                                }

                                for (int i = 0; i < photos.size(); i++) {
                                    AttachesEntity attachesEntity = new AttachesEntity();
                                    PhotoInfoEntity infoEntity = photos.get(i);
                                    infoEntity.setMaskStatus(maskStatus);
                                    attachesEntity.setUrl(infoEntity.getUrl());
                                    attachesEntity.setBig_url(infoEntity.getBig_url());
                                    attachesEntity.setWidth(infoEntity.getWidth());
                                    attachesEntity.setHeight(infoEntity.getHeight());
                                    attachesEntity.setVideo_url(infoEntity.getVideo_url());
                                    attaches.add(attachesEntity);
                                }
                                photoInfos.addAll(photos);
                                try {
                                    if (friendData.getPhotos_num() > photos.size()) {
                                        for (int i = 0; i < friendData.getPhotos_num() - photos.size(); i++) {
                                            PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                            photoInfoEntity.setMaskStatus(maskStatus);
                                            photoInfos.add(photoInfoEntity);
                                        }
                                    }
                                } catch (Exception e) {
                                    //ignore
                                }

                                if (photoAdapter == null)
                                    photoAdapter = new HorizontalPhotoAdapter(context, photoInfos);
                                photoAdapter.notifyDataSetChanged();
                            } else {
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                            }

                            // An empty declaration hides its text, its row and both dividers
                            // together.
                            if (StringUtils.isEmpty(friendData.getDeclaration())) {
                                tv_declaration.setVisibility(View.GONE);
                                rl_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou2.setVisibility(View.GONE);
                            } else {
                                tv_declaration.setVisibility(View.VISIBLE);
                                rl_jiaoyou.setVisibility(View.VISIBLE);
                                div_jiaoyou.setVisibility(View.VISIBLE);
                                div_jiaoyou2.setVisibility(View.VISIBLE);
                                tv_declaration.setText(friendData.getDeclaration());
                            }

                            // The voice row appears only with a non-empty URL. Its label is the
                            // length in seconds followed by two apostrophes, and setAudioBarWidth
                            // scales the bar from the same seconds value.
                            AudioInfoEntity audioInfoEntity = friendData.getAudio();
                            if (StringUtils.isEmpty(audioInfoEntity.getUrl())) {
                                ll_yuyintiao.setVisibility(View.GONE);
                                rl_yuyin.setVisibility(View.GONE);
                                div_yuyin.setVisibility(View.GONE);
                            } else {
                                ll_yuyintiao.setVisibility(View.VISIBLE);
                                rl_yuyin.setVisibility(View.VISIBLE);
                                div_yuyin.setVisibility(View.VISIBLE);
                                tv_yuyin_time.setText(audioInfoEntity.getAttach_time() + "''");
                                setAudioBarWidth(audioInfoEntity.getAttach_time());
                            }


                            // Tag colours and backgrounds cycle through the four-entry tables by
                            // index mod 4, so tag 5 gets entry 1, matching tag 1.
                            if (friendData.getTags() != null && friendData.getTags().size() > 0) {
                                ll_tags.setVisibility(View.VISIBLE);
                                for (int i = 0; i < friendData.getTags().size(); i++) {
                                    TagsData tagsData = friendData.getTags().get(i);
                                    tagsData.setTextColor(getLabelColors()[i % 4]);
                                    tagsData.setBackground(getLabelDrawables()[i % 4]);
                                }
                                lbl_label.setLabels(friendData.getTags(), false);
                            } else {
                                ll_tags.setVisibility(View.GONE);
                            }
                        }


                        MakeFriendsData.UserInfo userInfo = friendData.getList();
                        if (userInfo != null) {
                            tv_gender.setText(friendData.getList().getGender());
                            // The server returns the zero-age text for an unknown age, and in that
                            // case the age row and its divider are hidden.
                            if ("0岁".equals(friendData.getList().getAge())) {
                                ll_age.setVisibility(View.GONE);
                                div_jiaoyou_age.setVisibility(View.GONE);
                            } else {
                                ll_age.setVisibility(View.VISIBLE);
                                div_jiaoyou_age.setVisibility(View.VISIBLE);
                                tv_age.setText(friendData.getList().getAge());
                            }
                            tv_constellation.setText(friendData.getList().getConstellation());


                            // The more link is hidden in basic-info mode and for targets whose
                            // join status is 0 or 2.
                            if (tipsStatus == 5 || joinStatus == 2 || joinStatus == 0) {
                                tv_more.setVisibility(View.GONE);
                            }

                            if (userInfoStatus != null) {
                                if (userInfoStatus.getConstellation() == 1) {
                                    rl_constellation.setVisibility(View.VISIBLE);
                                } else {
                                    rl_constellation.setVisibility(View.GONE);
                                }
                            }

                            // Full access adds the extra detail rows. ViewStub.inflate works only
                            // once, so on a later reload the call throws and showExtraInfo's catch
                            // leaves the earlier rows untouched.
                            if (maskStatus == 3) {
                                showExtraInfo(userInfo);
                            }
                        }

                        // The constellation divider is dropped when the more link is gone and
                        // non-empty auth groups follow directly in the info block.
                        if (tv_more.getVisibility() == View.GONE && authInInfo
                                && levelAdapter.getItemCount() > 0) {
                            lineConstellation.setVisibility(View.GONE);
                        }
                        // A non-empty distance is posted as a type 3 PersonInfoEvent for other
                        // listeners on the bus.
                        String distance = friendData.getDistance();
                        if (!StringUtils.isEmpty(distance)) {
                            PersonInfoEvent busEvent = new PersonInfoEvent();
                            busEvent.setType(3);
                            busEvent.setContent(distance);
                            MyApplication.getBus().post(busEvent);
                        }

                    }
                });
    }

    /**
     * Decision table from the copied flags to maskStatus and tipsStatus; the first matching rule
     * returns. The VIP-required branch distinguishes basic-only, needs-own-profile, and VIP or
     * self (full access) from everyone else (tipsStatus 6). Otherwise, for example, a logged-in
     * viewer with joinStatusMe 1, target joinStatus 1, privacyStatus 1, isFriend 0 and review
     * status 1 ends at maskStatus 1, tipsStatus 2. If no rule matches, both fields keep their
     * previous values.
     */
    public final void updateDisplayState() {
        if (adminNeedVip) { //需要VIP会员
            if (LoginManager.getInstance().isLogin()) {
                if ((joinStatus == 2 || joinStatus == 0) && joinStatusMe != 2) {
                    tipsStatus = 5;
                    return;
                }
                if (joinStatusMe == 0 || joinStatusMe == 2) {
                    maskStatus = 2;
                    tipsStatus = 3;//完善信息
                    return;
                }

                if (isMeetVip) {
                    maskStatus = 3;
                    tipsStatus = 0;
                    return;
                } else {
                    if (myUid == userId) { //看自己
                        maskStatus = 3;
                        tipsStatus = 0;
                        return;
                    } else {
                        maskStatus = 1;
                        tipsStatus = 6;
                        return;
                    }
                }
            } else {
                // A guest sees basic info only for a target with join status 2. Otherwise they are
                // masked and prompted to log in; this VIP guest path does not reset
                // reviewStatusMe.
                if (joinStatus == 2) {
                    tipsStatus = 5;
                    return;
                }
                maskStatus = 1;
                tipsStatus = 4;
                return;
            }
        }

        if (LoginManager.getInstance().isLogin()) {
            if ((joinStatus == 2 || joinStatus == 0) && joinStatusMe != 2) {
                tipsStatus = 5;
                return;
            }
            if (joinStatusMe == 0 || joinStatusMe == 2) {
                maskStatus = 2;
                tipsStatus = 3;//完善信息
                return;
            }
            // A viewer whose own review is pending (0) or rejected (2) is masked while tipsStatus
            // is left as it was. openPhoto then shows the matching review dialog before reaching
            // its switch.
            if (myUid != userId && (reviewStatusMe == 0 || reviewStatusMe == 2)) {
                maskStatus = 1;
                return;
            }

            if (myUid == userId) { //看自己
                maskStatus = 3;
                tipsStatus = 0;
                return;
            }
            if (joinStatus == 0 || joinStatus == 2 || isFriend == 2) {
                maskStatus = 1;
                tipsStatus = 5;
                return;
            }

            if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 2) {
                maskStatus = 1;
                tipsStatus = 1;
                return;
            }
            if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 1 && isFriend == 0) {
                maskStatus = 1;
                tipsStatus = 2;
                return;
            }
            if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 0) {
                maskStatus = 3;
                tipsStatus = 0;
                return;
            }

            if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 1 && isFriend == 1) {
                maskStatus = 3;
                tipsStatus = 0;
                return;
            }

            if (joinStatusMe == 0 || joinStatusMe == 2) {
                maskStatus = 2;
                tipsStatus = 3;//完善信息
                return;
            }
        } else {
            if (joinStatus == 2) {
                tipsStatus = 5;
                return;
            }
            maskStatus = 1;
            tipsStatus = 4;
            reviewStatusMe = -1;
        }


    }

    /**
     * Fills the stub's detail rows. Each row is hidden when its value is empty or its
     * userInfoStatus flag is 0; height is checked only for emptiness. Any exception, such as a
     * second inflate, ends the method silently at that point.
     */
    public final void showExtraInfo(MakeFriendsData.UserInfo userInfo) {
        tv_more.setVisibility(View.GONE);
        try {
            View v = vs_info.inflate();
            RelativeLayout rl_stature = (RelativeLayout) v.findViewById(R.id.rl_stature);
            TextView tv_stature = (TextView) v.findViewById(R.id.tv_stature);
            if (StringUtils.isEmpty(userInfo.getHeight())) {
                rl_stature.setVisibility(View.GONE);
            } else {
                rl_stature.setVisibility(View.VISIBLE);
                tv_stature.setText(userInfo.getHeight());
            }

            RelativeLayout rl_weight = (RelativeLayout) v.findViewById(R.id.rl_weight);
            TextView tv_weight = (TextView) v.findViewById(R.id.tv_weight);
            if (StringUtils.isEmpty(userInfo.getWeight())) {
                rl_weight.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getWeight() == 0) {
                    rl_weight.setVisibility(View.GONE);
                } else {
                    rl_weight.setVisibility(View.VISIBLE);
                    tv_weight.setText(userInfo.getWeight());
                }
            }

            RelativeLayout rl_education = (RelativeLayout) v.findViewById(R.id.rl_education);
            TextView tv_education = (TextView) v.findViewById(R.id.tv_education);
            if (StringUtils.isEmpty(userInfo.getEducation())) {
                rl_education.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getEducation() == 0) {
                    rl_education.setVisibility(View.GONE);
                } else {
                    rl_education.setVisibility(View.VISIBLE);
                    tv_education.setText(userInfo.getEducation());
                }
            }

            RelativeLayout rl_profession = (RelativeLayout) v.findViewById(R.id.rl_profession);
            TextView tv_profession = (TextView) v.findViewById(R.id.tv_profession);
            if (StringUtils.isEmpty(userInfo.getJob())) {
                rl_profession.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getJob() == 0) {
                    rl_profession.setVisibility(View.GONE);
                } else {
                    rl_profession.setVisibility(View.VISIBLE);
                    tv_profession.setText(userInfo.getJob());
                }
            }

            RelativeLayout rl_income = (RelativeLayout) v.findViewById(R.id.rl_income);
            TextView tv_income = (TextView) v.findViewById(R.id.tv_income);
            if (StringUtils.isEmpty(userInfo.getIncome())) {
                rl_income.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getIncome() == 0) {
                    rl_income.setVisibility(View.GONE);
                } else {
                    rl_income.setVisibility(View.VISIBLE);
                    tv_income.setText(userInfo.getIncome());
                }
            }

            RelativeLayout rl_addr = (RelativeLayout) v.findViewById(R.id.rl_addr);
            TextView tv_addr = (TextView) v.findViewById(R.id.tv_addr);
            if (StringUtils.isEmpty(userInfo.getHouse())) {
                rl_addr.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getHouse() == 0) {
                    rl_addr.setVisibility(View.GONE);
                } else {
                    rl_addr.setVisibility(View.VISIBLE);
                    tv_addr.setText(userInfo.getHouse());
                }
            }

            RelativeLayout rl_car = (RelativeLayout) v.findViewById(R.id.rl_car);
            TextView tv_car = (TextView) v.findViewById(R.id.tv_car);
            if (StringUtils.isEmpty(userInfo.getCar())) {
                rl_car.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getCar() == 0) {
                    rl_car.setVisibility(View.GONE);
                } else {
                    rl_car.setVisibility(View.VISIBLE);
                    tv_car.setText(userInfo.getCar());
                }
            }


            RelativeLayout rl_feeling = (RelativeLayout) v.findViewById(R.id.rl_feeling);
            TextView tv_feeling = (TextView) v.findViewById(R.id.tv_feeling);
            if (StringUtils.isEmpty(userInfo.getMarital_status())) {
                rl_feeling.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getMarital_status() == 0) {
                    rl_feeling.setVisibility(View.GONE);
                } else {
                    rl_feeling.setVisibility(View.VISIBLE);
                    tv_feeling.setText(userInfo.getMarital_status());
                }
            }
        } catch (Exception e) {
        }

    }


    /**
     * Needs authRecyclerView to already point at the rv_auth inside view. The container is shown
     * only when the adapter reports items after setData.
     */
    public final void showAuthGroups(List<UserTagEntity.GroupsBean> groups, View view) {
        authRecyclerView.setLayoutManager(layoutManager);
        authRecyclerView.setAdapter(levelAdapter);
        levelAdapter.setData(groups);
        if (levelAdapter.getItemCount() > 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

    }

    /**
     * Requests PaiApi.friendChoose for userId with size as the third argument. Handler message 1
     * calls it with the COUNT from the message bundle, and none of the callbacks act on the
     * result.
     */
    public final void requestFriendChoose(int size) {
        ApiClient.getInstance().create(PaiApi.class)
                .friendChoose(userId, 1, size, 0)
                .enqueue(new ApiCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable t, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> data, int code) {

                    }

                    @Override
                    public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> data) {
                    }
                });
    }

    @Override
    public void onVisible() {

    }

    @Override
    public View getScrollableView() {
        return svRoot;
    }

    /**
     * Delegates to svRoot so the outer scroll container can tell whether the inner content still
     * scrolls in the given direction.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return svRoot.canScrollVertically(direction);
    }

    @Override
    public void setModule(Module module) {

    }

    /**
     * Registering on the bus here is what delivers the two onEvent handlers; onDestroy
     * unregisters. myUid and userId are read once, before init runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getBus().register(this);
        myUid = LoginManager.getInstance().getUid();
        if (getArguments() != null) {
            userId = getArguments().getInt("uid");
        }
    }


    /**
     * Same teardown as onPause, so after a normal pause both fields are usually already null here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioAnimation != null) {
            audioAnimation.stop();
            audioAnimation = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        MyApplication.getBus().unregister(this);
    }

    @OnClick({R.id.tv_more, R.id.rl_photo, R.id.ll_yuyintiao})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_photo:
                // The album screen gets the padded photo list plus the current mask, tips and
                // review values so it can apply the same gating.
                Intent intent = new Intent(context, MakeFriendPhotoActivity.class);
                intent.putExtra("PHOTO_DETAIL", photoInfos);
                intent.putExtra("MASK_STATUS", maskStatus);
                intent.putExtra("TIPS_STATUS", tipsStatus);
                intent.putExtra("review_status_me", reviewStatusMe);
                startActivity(intent);
                break;
            case R.id.tv_more:
                try {
                    // tv_more passes -1 so openPhoto skips the position-0 preview and goes
                    // straight to the review and tipsStatus dialogs.
                    openPhoto(-1);
                } catch (Exception e) {
                    //ignore
                }
                break;
            case R.id.ll_yuyintiao:
                // Taps on the voice bar while audio is preparing or playing are ignored instead of
                // restarting playback.
                if (mediaPlayer != null) {
                    Logger.d("正在播放");
                    return;
                }
                playAudio();

                break;
        }
    }

    /**
     * Stops the animation and playback when the fragment leaves the foreground. Clearing
     * mediaPlayer lets the next voice tap start a fresh player.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (audioAnimation != null) {
            audioAnimation.stop();
            audioAnimation = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onReselect() {

    }


    /**
     * attaches is cleared first because onSuc only appends to it; reloading without this would
     * duplicate every photo in the viewer list.
     */
    public void onEvent(RefreshDataEvent event) {
        if (attaches != null)
            attaches.clear();
        loadUserInfo();
    }

    /**
     * Same reload after a login, so the locked or unlocked state is recomputed. myUid itself is
     * not re-read.
     */
    public void onEvent(LoginEvent event) {
        if (attaches != null)
            attaches.clear();
        loadUserInfo();
    }

    /**
     * Parallel four-entry tables indexed by i % 4 in loadUserInfo, so both must keep exactly four
     * entries.
     */
    public static final int[] labelSelectedDrawables = {R.drawable.label_selected_fffa9a9,
            R.drawable.label_selected_15bfff,
            R.drawable.label_selected_50d165,
            R.drawable.label_selected_ff961b};
    public static final int[] labelColors = {R.color.color_ffa9a9, R.color.color_15bfff, R.color.color_50d165,
            R.color.color_ff961b};

    /**
     * Returns the shared static array itself, so a caller that writes into it changes it for every
     * later caller.
     */
    public static int[] getLabelDrawables() {
        return labelSelectedDrawables;
    }

    public static int[] getLabelColors() {
        return labelColors;
    }

    /**
     * Both callbacks do nothing, so attaching it gives an AbsListView a listener with no effect.
     */
    public class EmptyScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    }
}
