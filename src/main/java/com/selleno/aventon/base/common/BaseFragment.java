/*
 * Shared base for the app's fragments, mirroring BaseActivity. It builds the content view, with an
 * optional inflated title bar above it, wraps that content in a LoadSir service for loading, empty
 * and error states, and attaches a presenter. onViewCreated runs a fixed order for subclasses:
 * bind ButterKnife fields, create and attach the presenter, then initView, setListener and
 * processLogic, and finally showSuccess unless isShowSuccess is overridden to false. Every
 * lifecycle callback also pushes a FragmentEvent into one BehaviorSubject, which backs the
 * RxLifecycle transformers. The resume, pause and hidden callbacks become onVisibleToUser and
 * onInvisibleToUser.
 */
package com.selleno.aventon.base.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.callback.OnMyReloadListener;
import com.selleno.aventon.base.common.enums.TopBarType;
import com.selleno.aventon.base.common.utils.JMPermissions;
import com.selleno.aventon.base.common.widget.TitleBar;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

/**
 * Fragment 基类，与 BaseActivity 对应：布局、标题栏、LoadSir、Dagger 注入和 Presenter。
 */
public abstract class BaseFragment<V extends BaseView> extends Fragment
        implements BaseView, TitleBar.Delegate, LifecycleProvider<FragmentEvent> {

    /**
     * Set only when getTopBarType() returns TitleBar; otherwise it stays null, which is why
     * setTitle checks it.
     */
    protected TitleBar mTitleBar;
    /**
     * The inflated getRootLayoutResID() layout without the title bar; this is the view registered
     * with LoadSir.
     */
    protected View rootView;
    /**
     * Created in onContentViewLoad and cleared in onDestroyView, so showSuccess and showLayout can
     * only be used between onCreateView and onDestroyView.
     */
    protected LoadService mBaseLoadService;// 加载失败等页面显示

    /**
     * Holds the latest FragmentEvent; because it is a BehaviorSubject, a new subscriber gets the
     * current event at once, which RxLifecycle needs in order to pick the end event.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    @NonNull
    @CheckResult
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        // Ends the bound stream the next time the given event is emitted; for example,
        // bindUntilEvent(DESTROY_VIEW) stops a request as the view is torn down.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Chooses the end event from the latest one: CREATE_VIEW ends at DESTROY_VIEW, START at
        // STOP, RESUME at PAUSE, and so on.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // 在 createPresenter 之前注入，createPresenter 才能返回注入的字段
        if (isOpenDagger()) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A subclass returning 0 gets no view, and the framework then skips onViewCreated, so no
        // presenter, initView, setListener or processLogic runs.
        if (getRootLayoutResID() == 0) {
            return null;
        }
        View view;
        if (getTopBarType() == TopBarType.TitleBar) {
            // Title bar mode uses two ViewStubs, one for the bar and one for the content, so only
            // the content is handed to LoadSir and the bar stays on screen in every state.
            view = inflater.inflate(R.layout.root_title_bar_layout_linear, container, false);
            // 标题栏
            ViewStub vsTitleBar = view.findViewById(R.id.title_bar_stub);
            vsTitleBar.setLayoutResource(R.layout.inc_title_bar);
            vsTitleBar.inflate();
            mTitleBar = view.findViewById(R.id.titleBar);
            // Title bar clicks come back through the TitleBar.Delegate methods below, which do
            // nothing unless overridden.
            mTitleBar.setDelegate(this);
            // 内容
            ViewStub vsContentView = view.findViewById(R.id.contentVs);
            vsContentView.setLayoutResource(getRootLayoutResID());
            rootView = vsContentView.inflate();
        } else {
            // The content gets a parent, so LoadSir can swap its callback views in place of it.
            view = new FrameLayout(inflater.getContext());
            // Inflated against the FrameLayout so it gets that parent's layout params, but not
            // attached until the next line.
            rootView = inflater.inflate(getRootLayoutResID(), (ViewGroup) view, false);
            ((ViewGroup) view).addView(rootView);
        }
        // Runs in both branches before the view is returned, so mBaseLoadService exists by the
        // time onViewCreated calls showSuccess.
        onContentViewLoad(rootView);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // Fields must be bound before createPresenter and initView, which may read them.
        ButterKnife.bind(this, view);

        // Called on every view creation, so a fragment whose view is rebuilt gets a new presenter
        // each time; null is allowed for pages without one.
        BasePresenter<V> basePresenter = createPresenter();
        // The presenter observes the fragment's lifecycle, not the view's. It catches up on events
        // already passed, and its onDestroy, which drops the view, runs at fragment ON_DESTROY.
        if (basePresenter != null) {
            ((BasePresenter) basePresenter).attachView(this);
            // 监听生命周期
            getLifecycle().addObserver(basePresenter);
        }

        // These run after the presenter is attached, so processLogic can already make requests
        // through it.
        initView(savedInstanceState);
        setListener();
        processLogic(savedInstanceState);
        // Subclasses that set the state themselves return false from isShowSuccess() and call
        // showSuccess() or showLayout() later.
        if (isShowSuccess()) {
            showSuccess();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        // A fragment hidden with hide() is resumed together with its activity but is not on
        // screen, so it is not reported visible here.
        if (!isHidden()) {
            onVisibleToUser();
        }
    }

    @Override
    public void onPause() {
        // Teardown events are emitted before calling super, so streams bound to PAUSE, STOP,
        // DESTROY_VIEW, DESTROY or DETACH are disposed while the fragment is still in its earlier
        // state.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
        if (!isHidden()) {
            onInvisibleToUser();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 切换 tab（show/hide）时
        if (!isResumed()) {
            // Changes while not resumed are not reported; onResume and onPause report the state at
            // that point, so visibility is only signalled while resumed.
            return;
        }
        if (hidden) {
            onInvisibleToUser();
        } else {
            onVisibleToUser();
        }
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
        // The service belonged to the destroyed view; clearing it lets onContentViewLoad register
        // the next view, because it only registers while this is null.
        mBaseLoadService = null;
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    /** 对用户可见（首次显示、tab 切回、页面回到前台） */
    protected void onVisibleToUser() {}

    /** 对用户不可见 */
    protected void onInvisibleToUser() {}

    protected void onContentViewLoad(View rootView) {
        // LoadSir puts its own container where rootView was, so the state pages replace only the
        // content.
        if (mBaseLoadService == null) {
            mBaseLoadService =
                LoadSir.getDefault()
                    .register(
                        rootView,
                        new OnMyReloadListener() {
                            @Override
                            public void onLoadAttach(View onAttachView) {
                                onLoadSirAttach(onAttachView);
                            }

                            @Override
                            public void onReload(View v) {
                                // Both callbacks only forward to the no-op hooks below, so
                                // subclasses override onNetReload and onLoadSirAttach rather than
                                // the listener.
                                onNetReload(v);
                            }
                        });
        }
    }

    protected void onNetReload(View v) {}

    protected void onLoadSirAttach(View onAttachView) {}

    protected void showSuccess() {
        mBaseLoadService.showSuccess();
    }

    protected void showLayout(Class<? extends Callback> callback) {
        // Accepts the callback classes registered in App: ErrorCallback, EmptyCallback or
        // LoadingCallback.
        mBaseLoadService.showCallback(callback);
    }

    protected boolean isShowSuccess() {
        return true;
    }

    /** 标题栏的样式 */
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    protected void setTitle(String title) {
        if (mTitleBar != null) {
            mTitleBar.setTitleText(title);
        }
    }

    protected void setTitleView(View view) {
        // ImmersionBar adjusts the given view by the status bar height so it sits below the status
        // bar.
        ImmersionBar.setTitleBar(this, view);
    }

    protected View findViewById(View parent, @IdRes int id) {
        return parent.findViewById(id);
    }

    /** 防抖点击：500ms 内只响应第一次，回调收到被点击的 View */
    protected void setOnClick(@IdRes int id, Consumer<? super View> consumer) {
        // Looks in the fragment's whole view, title bar included; getView() is null before
        // onCreateView returns.
        setOnClick(getView().findViewById(id), consumer);
    }

    protected void setOnClick(View view, Consumer<? super View> consumer) {
        // Taps at 0, 200 and 600 ms reach consumer twice, at 0 and 600; each click is mapped to
        // the view itself, so one consumer can serve several views.
        RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS)
                .map(unit -> view)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    protected void requestPermissions(String[] permissions, JMPermissions.OnRequestPermissionsListener listener) {
        JMPermissions.requestPermissions(this, permissions, listener, permissions);
    }

    /** @return 是否使用dagger注入 */
    protected boolean isOpenDagger() {
        // Subclasses with @Inject fields return true; injection then happens in onAttach, before
        // any other callback here.
        return false;
    }

    @Override
    public BaseActivity getBaseActivity() {
        // Null when the host is not a BaseActivity, including when the fragment is detached and
        // getActivity() returns null.
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    @Override
    public void onClickLeftCtv() {}

    @Override
    public void onClickTitleCtv() {}

    @Override
    public void onClickRightCtv() {}

    @Override
    public void onClickRightSecondaryCtv() {}

    /**
     * May return null; onViewCreated then attaches no presenter.
     */
    protected abstract BasePresenter<V> createPresenter();

    protected abstract int getRootLayoutResID();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void setListener();

    protected abstract void processLogic(Bundle savedInstanceState);
}
