/*
 * Shows a paged feed of posts in a RecyclerView, with a hidden header that appears when there are
 * unread notices, and hands user actions to FoundPresenter, whose results come back through the
 * FoundView callbacks. request() asks for page pageNum. setSuccess then replaces the list on page
 * 1 or appends otherwise, and addPageNum advances pageNum while pages >= pageNum. Scrolling near
 * the end, pull-up and refresh all go through request(), and refresh resets to page 1 first.
 * Opening a post records its row so that, when the fragment is visible again, that row's read and
 * comment counts are fetched anew. RxBus events from other screens keep like counts, the notice
 * header and the list in sync.
 */
package com.selleno.aventon.modules.found;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseFragment;
import com.selleno.aventon.base.common.BaseListFragment;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.enums.TopBarType;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.modules.dialog.DelShareDialog;
import com.selleno.aventon.modules.found.details.FoundDetailsActivity;
import com.selleno.aventon.modules.login.LoginActivity;
import com.selleno.aventon.modules.main.Global;
import com.selleno.aventon.modules.my.msg.MessageActivity;
import com.selleno.aventon.modules.record.share.RecordShareActivity;
import com.selleno.aventon.network.parameter.bean.AllResBean;
import com.selleno.aventon.network.parameter.bean.PostedListBean;
import com.selleno.aventon.network.parameter.bean.PostedNoticeBean;
import com.selleno.aventon.network.parameter.bean.PostedReadNumBean;
import com.selleno.aventon.network.parameter.bean.UserData;
import com.selleno.aventon.send.MsgHotEvent;
import com.selleno.aventon.send.RecordShareEvent;
import com.selleno.aventon.send.UpdateFountEvent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import javax.inject.Inject;

public class FoundFragment extends BaseListFragment<FoundView> implements FoundView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    FoundPresenter presenter;

    private FoundAdapter foundAdapter;
    private View headView;
    private LinearLayout mNewMsgLayout;
    private RoundedImageView mIcon;
    private TextView mNewMsgNum;

    /**
     * Index into foundAdapter.getData() of the last post opened, used on return to refetch that
     * row's counts.
     */
    private int selPosition;
    /**
     * Set when a post is opened and left set until setRequestReadNum clears it, so each later
     * onVisibleToUser refetches counts for selPosition.
     */
    private boolean isRequestReadNum;

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_found;
    }

    @Override
    protected BasePresenter<FoundView> createPresenter() {
        return presenter;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected boolean isShowSuccess() {
        return false;
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.TitleBar;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(getString(R.string.main_menu_04));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);

        mTitleBar.showRightCtv(true);
        mTitleBar.setRightDrawable(R.drawable.btn_add_selector);

        mTitleBar.setLeftDrawable(R.mipmap.btn_home_news_n);
        mTitleBar.showLeftCtv(true);
        setTitleView(mTitleBar);

        // The header is inflated without a parent and its child views are looked up once here, so
        // posted_notice_success can fill them later.
        headView = getLayoutInflater().inflate(R.layout.head_found_fragment, null);
        mNewMsgLayout = headView.findViewById(R.id.new_msg_layout);
        mIcon = headView.findViewById(R.id.icon);
        mNewMsgNum = headView.findViewById(R.id.new_msg_num);
    }

    @Override
    protected void onVisibleToUser() {
        // Notices are reloaded on every return to view, so the header tracks messages read
        // elsewhere.
        presenter.posted_notice();
        // The size check covers a list that shrank after the tap, through refresh or deletion; for
        // example, selPosition 7 with only 5 rows skips the request.
        if (isRequestReadNum && foundAdapter.getData().size() > selPosition){
            PostedListBean.PostedList postedList = foundAdapter.getData().get(selPosition);
            presenter.posted_read_num_id(postedList.id, selPosition);
        }
    }

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    public void onClickRightCtv() {
        if (!isLogin())
            return;
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        ActivityUtils.startActivity(bundle, RecordShareActivity.class);
    }

    @Override
    public void onClickLeftCtv() {
        ActivityUtils.startActivity(MessageActivity.class);
    }

    /**
     * Returns false and sends the user to login, with a toast, when Global holds no user data.
     */
    private boolean isLogin() {
        UserData userData = Global.getUserData();
        if (userData == null) {
            ToastUtils.showLong(getString(R.string.please_login));
            ActivityUtils.startActivity(LoginActivity.class);
            return false;
        }
        return true;
    }

    @Override
    protected void setListener() {
        // Every subscription here is bound to the fragment lifecycle, so none outlives the
        // fragment; a new share from elsewhere reloads from page 1.
        RxBus.toObservableAndBindToLifecycle(RecordShareEvent.class, this)
                .subscribe(recordShareEvent -> {
                    onRefresh();
                });
        RxBus.toObservableAndBindToLifecycle(UpdateFountEvent.class, this)
                .subscribe(updateFountEvent -> {
                    // The post may have been opened from a notice or a profile, so the row is found
                    // by the post's id.
                    for (PostedListBean.PostedList postedList : foundAdapter.getData()) {
                        if (postedList.id.equals(updateFountEvent.id)) {
                            postedList.likeNum = updateFountEvent.likeNum;
                            postedList.meLike = updateFountEvent.meLike;
                        }
                    }
                    // A full redraw is used because more than one row may carry the same id and
                    // matches are not tracked by index.
                    foundAdapter.notifyDataSetChanged();
                });
        RxBus.toObservableAndBindToLifecycle(MsgHotEvent.class, this)
                .subscribe(msgHotEvent -> {
                    // The notice request only goes out when the event reports a found count above
                    // zero.
                    if (msgHotEvent.msgHotBean.getFoundNum() > 0){
                        presenter.posted_notice();
                    }
                });
        // Tapping the notice header opens the same message screen as the left title button.
        setOnClick(mNewMsgLayout, o -> ActivityUtils.startActivity(MessageActivity.class));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        foundAdapter = new FoundAdapter();
        foundAdapter.setFoundPresenter(presenter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(foundAdapter);
        // Position and flag are stored before the details screen opens, because onVisibleToUser
        // relies on them when this fragment shows again.
        foundAdapter.setOnItemClickListener((adapter, view, position) -> {
            selPosition = position;
            isRequestReadNum = true;
            PostedListBean.PostedList postedList = foundAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putParcelable("postedList", postedList);
            ActivityUtils.startActivity(bundle, FoundDetailsActivity.class);
        });
        // The header is added before any data arrives and kept GONE until a notice count says
        // otherwise.
        foundAdapter.addHeaderView(headView);
        // Deletion is offered only for the logged-in user's own posts, where the user id equals
        // the post's userId; otherwise it returns false so the long press is not consumed.
        foundAdapter.setOnItemLongClickListener((adapter1, view1, position) -> {
            PostedListBean.PostedList postedList = foundAdapter.getData().get(position);
            UserData userData = Global.getUserData();
            if (userData != null && postedList != null && userData.id.equals(postedList.userId)){
                DelShareDialog dialog = new DelShareDialog(getActivity());
                dialog.setConsumer(v -> {
                    dialog.dismiss();
                    // On success, delete_posted_success triggers a refresh, so the removed post
                    // leaves the list.
                    presenter.delete_posted(postedList.id);
                });
                dialog.show();
                return true;
            }
            return false;
        });
        headView.setVisibility(View.GONE);

        // Loads the first page once the adapter, header and listeners are in place.
        request();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This cast holds because the manager set above is a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int mItemCount = layoutManager.getItemCount();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // 判断是否滚动到底部
                if (lastVisibleItemPosition >= mItemCount - 5 && pages >= pageNum) {
                    request();
                }
            }

        });
    }

    /**
     * Calls showSuccess so the base state view does not hide the list, then clears the data and
     * shows the error as the adapter's empty view; tapping it replays the refresh animation and
     * reloads.
     */
    @Override
    protected void showErrorLayout() {
        showSuccess();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_error, null);
        setOnClick(view, o -> {
            mRefresh.autoRefreshAnimationOnly();
            onRefresh(mRefresh);
        });
        foundAdapter.setList(null);
        foundAdapter.setEmptyView(view);
    }

    /**
     * Same handling as the error case, but with the empty layout.
     */
    @Override
    protected void setEmptyLayout() {
        showSuccess();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null);
        setOnClick(view, o -> {
            mRefresh.autoRefreshAnimationOnly();
            onRefresh(mRefresh);
        });
        foundAdapter.setList(null);
        foundAdapter.setEmptyView(view);
    }

    /**
     * Page 1 replaces the list and scrolls to the top when it has rows; later pages append. The
     * cast relies on posted_list delivering a PostedListBean.
     */
    @Override
    public void setSuccess(@NonNull AllResBean allResBean) {
        super.setSuccess(allResBean);
        PostedListBean postedListBean = (PostedListBean) allResBean;
        if (pageNum == 1) {
            foundAdapter.setList(postedListBean.list);
            if (postedListBean.list.size() >= 1){
                mRecyclerView.scrollToPosition(0);
            }
        } else {
            foundAdapter.addData(postedListBean.list);
        }
    }

    /**
     * Called by the presenter after setSuccess. With pages = 3, pageNum goes 1→2→3→4 and then
     * stays at 4, which also stops the scroll-triggered loads.
     */
    @Override
    public void addPageNum() {
        if (pages >= pageNum) {
            pageNum++;
        }
    }

    /**
     * Pull-up requests the current pageNum, which addPageNum has already moved past the last page
     * loaded.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        request();
    }

    /**
     * Resetting to 1 makes setSuccess replace the list instead of appending.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        request();
    }

    @Override
    protected void request() {
        presenter.posted_list(pageNum, pageSize);
    }

    /**
     * A null bean or a zero count hides the header; otherwise it shows the avatar, with a
     * placeholder while it loads, and the formatted count.
     */
    @Override
    public void posted_notice_success(PostedNoticeBean data) {
        if (data == null || data.getNoticeNum() == 0){
            headView.setVisibility(View.GONE);
        }else{
            headView.setVisibility(View.VISIBLE);
            Glide.with(this).load(data.headImg).placeholder(R.mipmap.pic_thedefault_120).into(mIcon);
            mNewMsgNum.setText(getString(R.string.new_msg, data.getNoticeNum()));
        }
    }

    /**
     * The size check covers a list that changed while the request was in flight; the server's
     * remarkNum is stored as commentNum.
     */
    @Override
    public void posted_read_num_id(PostedReadNumBean data, int position) {
        if (foundAdapter.getData().size() > position){
            PostedListBean.PostedList postedList = foundAdapter.getData().get(position);
            postedList.commentNum = data.remarkNum;
            postedList.readNum = data.readNum;
            foundAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setRequestReadNum(boolean request) {
        isRequestReadNum = request;
    }

    /**
     * autoRefresh runs the refresh layout's refresh, which reloads from page 1 without the deleted
     * post.
     */
    @Override
    public void delete_posted_success() {
        mRefresh.autoRefresh();
    }

    /**
     * Lets the presenter bind requests to this fragment's lifecycle and read its string resources.
     */
    @Override
    public BaseFragment<FoundView> getBaseFragment() {
        return this;
    }
}
