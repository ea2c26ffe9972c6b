/*
 * Shows a fixed four-row support menu in a vertical list and routes taps to the help-center
 * screen, a support web page, the support request list or the feedback screen. The rows are added
 * to the shared data list by addSupportItem, and that list is handed to SupportAdapter, so the
 * insertion order decides which switch branch each row reaches. Every tap first passes isLogin,
 * which sends a user with no session data to the login screen instead. The presenter arrives by
 * injection and is returned from createPresenter.
 */
package com.selleno.aventon.modules.my.support;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.LogUtils;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.modules.h5.UrlActivity;
import com.selleno.aventon.modules.login.LoginActivity;
import com.selleno.aventon.modules.main.Global;
import com.selleno.aventon.modules.my.faq.FAQActivity;
import com.selleno.aventon.modules.my.feedback.FeedBackActivity;
import com.selleno.aventon.modules.my.support.bean.SupportListBen;
import com.selleno.aventon.network.parameter.bean.AllResBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import zendesk.answerbot.AnswerBotEngine;
import zendesk.chat.ChatConfiguration;
import zendesk.chat.PreChatFormFieldStatus;
import zendesk.messaging.MessagingActivity;
import zendesk.support.SupportEngine;
import zendesk.support.requestlist.RequestListActivity;

public class SupportActivity extends BaseActivity<SupportView> implements SupportView {

    /**
     * Set by SupportActivity_MembersInjector.injectMPresenter; createPresenter returns whatever is
     * here, so it is null if injection has not run before that call.
     */
    @Inject
    SupportPresenter mPresenter;

    /**
     * Passed to SupportAdapter as its data; it holds exactly the four entries appended by
     * addSupportItem.
     */
    private List<SupportListBen.SupportList> data = new ArrayList<>();
    /**
     * Filled by SupportActivity_ViewBinding from the id recycler_view.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private SupportAdapter supportAdapter;

    @Override
    protected BasePresenter<SupportView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.my_support));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        // Must run only once: a second call would append four more rows, and taps on positions 4
        // to 7 would fall to the default branch and do nothing.
        addSupportItem();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        supportAdapter = new SupportAdapter(data);
        mRecyclerView.setAdapter(supportAdapter);
        // The login check runs before the switch, so for a user without session data every row,
        // feedback included, only shows the toast and opens the login screen.
        supportAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!isLogin()) {
                return;
            }
            // Positions follow the order of addSupportItem: 0 is the help-center row, 1 the
            // customer-service row, 2 my requests and 3 my feedback.
            switch (position) {
                case 0:
                    ActivityUtils.startActivity(FAQActivity.class);
                    break;
                case 1:
                    jumpSupport();
                    break;
                case 2:
                    // Opens the support library's request list screen on top of this activity.
                    RequestListActivity.builder().show(getBaseActivity());
                    break;
                case 3:
                    ActivityUtils.startActivity(FeedBackActivity.class);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Left empty, like setFail: nothing on this screen asks the presenter for data.
     */
    @Override
    public void setSuccess(AllResBean resultBean) {
    }

    @Override
    public void setFail() {
    }

    /**
     * Builds the four rows; the requests row reuses the help-center icon and the feedback row
     * reuses the customer-service icon, so only titles tell those pairs apart.
     */
    private void addSupportItem() {
        SupportListBen.SupportList faq = new SupportListBen.SupportList();
        faq.title = getString(R.string.my_help_center);
        faq.iconId = R.drawable.icon_my_qa_selector;
        data.add(faq);

        SupportListBen.SupportList customerservice = new SupportListBen.SupportList();
        customerservice.title = getString(R.string.customer_service);
        customerservice.iconId = R.drawable.icon_my_service_selector;
        data.add(customerservice);

        SupportListBen.SupportList requests = new SupportListBen.SupportList();
        requests.title = getString(R.string.support_requests);
        requests.iconId = R.drawable.icon_my_qa_selector;
        data.add(requests);

        SupportListBen.SupportList feedback = new SupportListBen.SupportList();
        feedback.title = getString(R.string.feed_back_title);
        feedback.iconId = R.drawable.icon_my_service_selector;
        data.add(feedback);
    }

    /**
     * A null result from Global.getUserData is treated as logged out: it shows a long toast,
     * starts LoginActivity and returns false, while a non-null result returns true with no side
     * effect.
     */
    private boolean isLogin() {
        if (Global.getUserData() == null) {
            ToastUtils.showLong(getString(R.string.please_login));
            ActivityUtils.startActivity(LoginActivity.class);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Hands a fixed web address to UrlActivity inside a Bundle under the key "url".
     */
    private void jumpSupport() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://helpdesk.example/hc/en-us/requests/new");
        ActivityUtils.startActivity(bundle, UrlActivity.class);
    }

    /**
     * After the login check, requires name and email and makes phone optional on the pre-chat
     * form, logs those three statuses, then opens the messaging screen with the answer bot and
     * support engines.
     */
    private void chartClick() {
        if (!isLogin()) {
            return;
        }
        ChatConfiguration chatConfiguration = ChatConfiguration.builder()
                .withNameFieldStatus(PreChatFormFieldStatus.REQUIRED)
                .withEmailFieldStatus(PreChatFormFieldStatus.REQUIRED)
                .withPhoneFieldStatus(PreChatFormFieldStatus.OPTIONAL)
                .build();
        LogUtils.e("withNameFieldStatus=" + PreChatFormFieldStatus.REQUIRED + "withEmailFieldStatus" + PreChatFormFieldStatus.REQUIRED + "withPhoneFieldStatus" + PreChatFormFieldStatus.OPTIONAL);
        MessagingActivity.builder()
                .withEngines(AnswerBotEngine.engine(), SupportEngine.engine())
                .show(getBaseActivity(), chatConfiguration);
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_support;
    }
}
