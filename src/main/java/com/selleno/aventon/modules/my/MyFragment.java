/*
 * Drives the Me tab: it shows the logged-in user's name and avatar, a four-column medal grid and
 * an unread-message dot, and routes menu taps to other screens. Each time the tab becomes visible
 * it reloads the user from Global. When a user is present, it asks MyPresenter for medals and for
 * the message-dot state. Results come back through medal_list_success and through an RxBus
 * MsgHotEvent. It also gives Zendesk an anonymous identity whenever the logged-in user id changes.
 * Most menu actions first pass isLogin(), which sends logged-out users to the login screen.
 * initUserData uses medalAdapter, which processLogic creates.
 */
package com.selleno.aventon.modules.my;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BaseFragment;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.enums.TopBarType;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.CleanUtils;
import com.selleno.aventon.base.common.utils.FileUtils;
import com.selleno.aventon.base.common.utils.JMPermissions;
import com.selleno.aventon.base.common.utils.LogUtils;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.base.common.utils.SizeUtils;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.base.common.widget.MarginDecoration;
import com.selleno.aventon.modules.car.help.HelpActivity;
import com.selleno.aventon.modules.dialog.LoadingFragmentDialog;
import com.selleno.aventon.modules.dialog.PromptDialog;
import com.selleno.aventon.modules.h5.GoCourseH5Activity;
import com.selleno.aventon.modules.login.LoginActivity;
import com.selleno.aventon.modules.login.bind.WatchChooseActivity;
import com.selleno.aventon.modules.login.qr.QrCodeActivity;
import com.selleno.aventon.modules.main.Global;
import com.selleno.aventon.modules.my.about.AboutActivity;
import com.selleno.aventon.modules.my.info.MyInfoActivity;
import com.selleno.aventon.modules.my.integral.IntegralActivity;
import com.selleno.aventon.modules.my.medal.MyMedalListActivity;
import com.selleno.aventon.modules.my.news.SystemNewsActivity;
import com.selleno.aventon.modules.my.pwd.RevisePwdActivity;
import com.selleno.aventon.modules.my.revise.ReviseInfoActivity;
import com.selleno.aventon.modules.my.sale.PostSaleActivity;
import com.selleno.aventon.modules.my.support.SupportActivity;
import com.selleno.aventon.network.parameter.bean.MedalBean;
import com.selleno.aventon.network.parameter.bean.UserData;
import com.selleno.aventon.send.MsgHotEvent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import zendesk.answerbot.AnswerBotEngine;
import zendesk.chat.ChatConfiguration;
import zendesk.chat.PreChatFormFieldStatus;
import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;
import zendesk.messaging.MessagingActivity;
import zendesk.support.SupportEngine;
import zendesk.support.guide.HelpCenterActivity;

/**
 * 我的
 */
public class MyFragment extends BaseFragment<MyView> implements MyView, PromptDialog.OnPromptClickListener {

    /**
     * Filled by MyFragment_MembersInjector; createPresenter hands this same instance to the base
     * class.
     */
    @Inject
    MyPresenter presenter;
    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.medal_recycler_view)
    RecyclerView mMedalRecyclerView;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.icon)
    RoundedImageView mIcon;
    @BindView(R.id.integral)
    TextView integral;
    @BindView(R.id.chart)
    TextView chart;
    private MedalAdapter medalAdapter;
    private LoadingFragmentDialog loadingDialog;
    private PromptDialog promptDialog;
    @BindView(R.id.chart_fron_view)
    View mChartFronView;
    @BindView(R.id.integral_last_view)
    View mIntegralLastView;
    @BindView(R.id.newDot)
    View mNewDot;
    @BindView(R.id.search_bind_car)
    TextView mSearchBindCarTv;
    @BindView(R.id.search_bind_car_view)
    View mSearchBindCarView;

    private UserData userData;
    /**
     * Built once per logged-in user: the Me tab outlives a logout, so identityUserId tells when
     * another user needs their own.
     */
    private Identity identity;
    /**
     * Id of the user the current Zendesk identity was built for; it stays null until a user is
     * first seen. Logging out does not reset it, so if the same user logs back in, the identity is
     * not rebuilt.
     */
    private String identityUserId;

    @BindView(R.id.zhanwei_01_view)
    View mZhanWeiView01;
    @BindView(R.id.zhanwei_01_tv)
    TextView mZhanWeiTv01;

    @Override
    protected BasePresenter<MyView> createPresenter() {
        return presenter;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleView(mTitleBar);
        // Shown when location permission is denied for the post-sale or avatar actions; confirming
        // it opens ReviseInfoActivity through onPromptConfirm.
        promptDialog = new PromptDialog(getActivity())
                .setMsg(getString(R.string.error_11))
                .setOnPromptClickListener(this);
        //系统字体比例大于关闭
        if (getResources().getConfiguration().fontScale > 1.0) {
            // With a font scale such as 1.15, the name is capped at 6 ems and 14sp so it fits the
            // header.
            mName.setMaxEms(6);
            mName.setTextSize(14f);
        }
    }

    @Override
    protected void onVisibleToUser() {
        initUserData();
        // The identity is rebuilt only when the id differs from the last one. The first time,
        // identityUserId is null, so any user matches. If user A is followed by user B, the
        // identity is rebuilt again for B. If A returns, nothing is rebuilt.
        if (userData != null && !userData.id.equals(identityUserId)) {
            identityUserId = userData.id;
            identity = new AnonymousIdentity.Builder()
                    .withNameIdentifier(userData.nickName)
                    .withEmailIdentifier(userData.email)
                    .build();
            // Zendesk screens opened from this tab, such as the help center and messaging, use
            // this name and email.
            Zendesk.INSTANCE.setIdentity(identity);
        }
    }

    private void initUserData() {
        userData = Global.getUserData();
        if (userData != null) {
            mName.setText(userData.nickName);
            Glide.with(this)
                    .load(userData.headImg)
                    .placeholder(R.mipmap.pic_thedefault_120)
                    .into(mIcon);
            // Both requests run every time the tab becomes visible with a user present, so the
            // medals and the dot refresh on each visit.
            presenter.medal_list();
            presenter.msg_hot();
        } else {
            mName.setText("");
            mIcon.setImageResource(R.mipmap.pic_thedefault_120);
            // When logged out the medal grid is emptied, the dot hidden and nothing is requested.
            medalAdapter.setList(null);
            mNewDot.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        // The subscription is tied to this fragment's lifecycle. A push event only triggers a new
        // msg_hot fetch. MyPresenter then sends the result back as another MsgHotEvent carrying a
        // msgHotBean, which lands in the else branch.
        RxBus.toObservableAndBindToLifecycle(MsgHotEvent.class, this)
                .subscribe(msgHotEvent -> {
                    if (msgHotEvent.isPush) {
                        presenter.msg_hot();
                    } else {
                        // A user count above zero shows the dot; zero or less hides it.
                        if (msgHotEvent.msgHotBean.getUserNum() > 0) {
                            mNewDot.setVisibility(View.VISIBLE);
                        } else {
                            mNewDot.setVisibility(View.GONE);
                        }
                    }
                });

        setOnClick(R.id.see_more, v -> {
            if (!isLogin()) {
                return;
            }
            ActivityUtils.startActivity(MyMedalListActivity.class);
        });
        setOnClick(R.id.guide, v -> {
            if (!isLogin()) {
                return;
            }
            // Falls back to an empty string if no customerId has been stored, and passes it to
            // HelpActivity.
            final String customerId = Hawk.get("customerId", "");
            Bundle bd = new Bundle();
            bd.putString("customerId", customerId);
            ActivityUtils.startActivity(bd, HelpActivity.class);
        });
        setOnClick(R.id.integral, v -> {
            if (!isLogin()) {
                return;
            }
            ActivityUtils.startActivity(IntegralActivity.class);
        });
        setOnClick(R.id.my_info, v -> {
            if (!isLogin()) {
                return;
            }
            ActivityUtils.startActivity(MyInfoActivity.class);
        });
        setOnClick(R.id.home_news, v -> {
            if (!isLogin()) {
                return;
            }
            ActivityUtils.startActivity(SystemNewsActivity.class);
        });
        setOnClick(R.id.revise_pwd, v -> {
            if (!isLogin()) {
                return;
            }
            ActivityUtils.startActivity(RevisePwdActivity.class);
        });
        setOnClick(R.id.about, v -> {
            ActivityUtils.startActivity(AboutActivity.class);
        });
        setOnClick(R.id.faq, v -> {
            if (!isLogin()) {
                return;
            }
            // Opens the Zendesk help center, which uses the identity set in onVisibleToUser.
            HelpCenterActivity.builder().show(getActivity());
        });
        setOnClick(R.id.support, v -> {
            if (!isLogin()) {
                return;
            }
            ActivityUtils.startActivity(SupportActivity.class);
        });
        setOnClick(R.id.post_sale, v -> {
            if (!isLogin()) {
                return;
            }
            // After-sales service needs fine and coarse location. If either is refused, the prompt
            // dialog is shown instead of PostSaleActivity.
            requestPermissions(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            }, new JMPermissions.OnRequestPermissionsListener() {
                @Override
                public <T> void onAllPermissionsGranted(T data) {
                    ActivityUtils.startActivity(PostSaleActivity.class);
                }

                @Override
                public void onPermissionsDenied(ArrayList<String> shouldShowRequestPermissionRationalList, ArrayList<String> deniedForeverList) {
                    promptDialog.show();
                }
            });

        });
        setOnClick(R.id.guiji, v -> {
            if (!isLogin()) {
                return;
            }
            ActivityUtils.startActivity(GoCourseH5Activity.class);
        });
        setOnClick(R.id.icon, v -> {
            if (!isLogin()) {
                return;
            }
            // Tapping the avatar also asks for location before opening ReviseInfoActivity. Tapping
            // the name, by contrast, opens the same screen without any permission request.
            requestPermissions(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            }, new JMPermissions.OnRequestPermissionsListener() {
                @Override
                public <T> void onAllPermissionsGranted(T data) {
                    ActivityUtils.startActivity(ReviseInfoActivity.class);
                }

                @Override
                public void onPermissionsDenied(ArrayList<String> shouldShowRequestPermissionRationalList, ArrayList<String> deniedForeverList) {
                    promptDialog.show();
                }
            });
        });
        setOnClick(R.id.name, v -> {
            if (!isLogin()) {
                return;
            }
            ActivityUtils.startActivity(ReviseInfoActivity.class);
        });
        setOnClick(R.id.white_list, v -> {
            if (!isLogin()) {
                return;
            }
            Bundle bundle = new Bundle();
            // The type value 1 is passed to QrCodeActivity in the bundle.
            bundle.putInt("type", 1);
            ActivityUtils.startActivity(bundle, QrCodeActivity.class);
        });
        setOnClick(mSearchBindCarTv, v -> {
            if (!isLogin()) {
                return;
            }
            //手表配对
            ActivityUtils.startActivity(WatchChooseActivity.class);
        });
        // Clearing the cache needs no login. It wipes the internal cache and databases, the
        // external cache, the temporary photo folder and the image caches, then shows the success
        // toast.
        setOnClick(R.id.clear_cache, v -> {
            CleanUtils.cleanInternalCache();
            CleanUtils.cleanInternalDbs();
            CleanUtils.cleanExternalCache();
            CleanUtils.cleanCustomDir(FileUtils.getTempPhotoParentPath());
            CleanUtils.clearImageAllCache();
            ToastUtils.showLong(getString(R.string.clear_cache_success));
        });
        setOnClick(R.id.chart, v -> chartClick());
    }

    /**
     * 是否登录
     */
    private boolean isLogin() {
        // Reads Global directly rather than the userData field, so the check reflects the current
        // login state even if the tab has not refreshed since a logout.
        if (Global.getUserData() == null) {
            ToastUtils.showLong(getString(R.string.please_login));
            ActivityUtils.startActivity(LoginActivity.class);
            return false;
        }
        return true;
    }

    private void chartClick() {
        if (!isLogin()) {
            return;
        }
        // The pre-chat form requires a name and an email and makes the phone optional. This
        // configuration goes to MessagingActivity together with the answer-bot and support
        // engines.
        ChatConfiguration chatConfiguration = ChatConfiguration.builder()
                .withNameFieldStatus(PreChatFormFieldStatus.REQUIRED)//昵称
                .withEmailFieldStatus(PreChatFormFieldStatus.REQUIRED)//邮箱
                .withPhoneFieldStatus(PreChatFormFieldStatus.OPTIONAL)
                .build();
        LogUtils.e("withNameFieldStatus=" + PreChatFormFieldStatus.REQUIRED + "withEmailFieldStatus" + PreChatFormFieldStatus.REQUIRED +
                "withPhoneFieldStatus" + PreChatFormFieldStatus.OPTIONAL);

        MessagingActivity.builder()
                .withEngines(AnswerBotEngine.engine(), SupportEngine.engine())
                .show(getActivity(), chatConfiguration);
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Four columns match MedalAdapter's quarter-width cells, and MyPresenter caps the list at
        // four, so the medals fill a single row.
        medalAdapter = new MedalAdapter();
        GridLayoutManager mLayoutManager =
                new GridLayoutManager(getActivity(), 4);
        mMedalRecyclerView.setLayoutManager(mLayoutManager);
        mMedalRecyclerView.setAdapter(medalAdapter);
        //上下
        mMedalRecyclerView.addItemDecoration(new MarginDecoration(0, SizeUtils.dp2px(21f)));
        loadingDialog = new LoadingFragmentDialog(getActivity());
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    public BaseActivity getBaseActivity() {
        // MyPresenter binds its requests through getBaseFragment(), not through this method.
        return null;
    }

    @Override
    public BaseFragment<MyView> getBaseFragment() {
        return this;
    }

    @Override
    public void medal_list_success(List<MedalBean> medalBeans) {
        // Receives at most four medals, already trimmed by MyPresenter.
        medalAdapter.setList(medalBeans);
    }

    @Override
    public void medal_list_fail() {

    }

    @Override
    public void onPromptConfirm() {
        // Confirming the permission prompt opens ReviseInfoActivity without asking for permissions
        // again.
        ActivityUtils.startActivity(ReviseInfoActivity.class);
    }

    @Override
    public void onPromptCancel() {

    }
}
