/*
 * Builds a shared base screen: it wraps the subclass layout with an optional top bar, sets up view
 * binding, dependency injection and a presenter, styles the status bar, and adds a load-state
 * overlay. onCreate runs these steps in a fixed order: restart check, content inflation, binding,
 * top bar setup, injection, presenter attach, the three abstract setup hooks, status bar styling,
 * and finally the success state. When a subclass calls checkGoogleUpdate, it also runs a flexible
 * in-app update check through Play Core. A version code stored in a local table stops prompts for
 * a version already offered. onActivityResult writes that code, and one shared install listener
 * offers a restart snackbar once the download finishes.
 */
package com.selleno.aventon.base.common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.callback.OnMyReloadListener;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.enums.TopBarType;
import com.selleno.aventon.base.common.greendao.CommonDaoUtils;
import com.selleno.aventon.base.common.greendao.DaoUtilsStore;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.LogUtils;
import com.selleno.aventon.base.common.utils.RestartUtils;
import com.selleno.aventon.base.common.widget.TitleBar;
import com.selleno.aventon.modules.main.MainActivity;
import com.selleno.aventon.network.parameter.bean.UpdateFlagBean;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;

import dagger.android.AndroidInjection;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Objects;

/**
 * V is the view type the presenter from createPresenter works with; the activity attaches itself
 * as that view.
 */
public abstract class BaseActivity<V extends BaseView> extends BaseRxActivity
    implements TitleBar.Delegate, LifecycleProvider<ActivityEvent>, BaseView {

  protected Toolbar mToolbar;
  protected TitleBar mTitleBar;
  protected View rootView;
  protected LoadService mBaseLoadService;// 加载失败等页面显示
  /**
   * Created afresh by each checkGoogleUpdate call and null until then, so onResume and onDestroy
   * skip all update work when no check has run.
   */
  AppUpdateManager appUpdateManager;
  /**
   * Read when the instance is constructed, before onCreate runs; the first stored row, if any,
   * holds the version code that was offered earlier and not accepted.
   */
  CommonDaoUtils<UpdateFlagBean, String> commonDaoUtils =
      DaoUtilsStore.getInstance().getUpdateFlagBeanUtils();
  List<UpdateFlagBean> updateFlagBeanList = commonDaoUtils.queryAll();
  UpdateFlagBean updateFlagBean;
  /**
   * Parsed from the stored row; it stays 0 when the table is empty, so any available version code
   * is larger.
   */
  private int versionNum;
  public static final int MY_REQUEST_CODE = 1024;
  /**
   * Version code of the update last offered, kept so onActivityResult can store it.
   */
  private int versionCode;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A status of -1 relaunches the main screen and finishes all tracked activities; the rest of
    // onCreate still runs afterwards.
    if(RestartUtils.getInstance().getAppStatus() == -1) {
      restartApp();
    }
    // A subclass returning 0 gets no content and no load service, so it must also return false
    // from isShowSuccess, because showSuccess calls that service.
    if (getRootLayoutResID() != 0) {
      rootView = initContentView();
      onContentViewInitCompleted(rootView);
    }

    // Binding runs after the content is set, so the bound views already exist.
    if (butterKnifeInject()) {
      ButterKnife.bind(this);
    }

    // mTitleBar and mToolbar are set only by the matching content builder, so at most one of these
    // initialisers runs.
    if (mTitleBar != null) {
      initTitleBar(mTitleBar);
    }

    if (mToolbar != null) {
      initToolBar(mToolbar);
    }

    // Injection comes before createPresenter, so injected fields can be used while the presenter
    // is built.
    if (isOpenDagger()) {
      AndroidInjection.inject(this);
    }

    // The presenter is attached with this activity as its view and added as a lifecycle observer,
    // so it follows the activity's lifecycle events.
    BasePresenter<V> basePresenter = createPresenter();
    if (basePresenter != null) {
      ((BasePresenter) basePresenter).attachView(this);
      // 监听生命周期
      getLifecycle().addObserver(basePresenter);
    }

    // These subclass hooks run in order (views, listeners, then data logic), all after the
    // presenter is attached.
    initView(savedInstanceState);
    setListener();
    processLogic(savedInstanceState);
    // 沉浸式状态栏
    if (showBarStatus() == StatusBarMode.Color) {
      setBarColor();
    } else if (showBarStatus() == StatusBarMode.Screen) {
      setBarScreen();
    } else if (showBarStatus() == StatusBarMode.Gradual
        && getTopBarType() == TopBarType.TitleBar) {
      setGradual();
    }
    if (isShowSuccess()) {
      showSuccess();
    }
  }
  @Override
  public Resources getResources() {
    // Clamps the font scale to two values. Any system scale above 1 becomes 1.15 and any below
    // becomes 1, so a user scale of 1.3 renders at 1.15 and 0.85 renders at 1.0. The change is
    // pushed back into the resources on each call where the scale is not 1.
    Resources resources = super.getResources();
    if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
      Configuration configuration = resources.getConfiguration();
      if (configuration.fontScale > 1.0f) {
        configuration.fontScale = 1.15f;
      } else {
        configuration.fontScale = 1.0f;
      }
      resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
    return resources;
  }

  protected void restartApp() {
    // Clears the task and starts MainActivity fresh with start_launch_action set to -1, then
    // finishes every activity ActivityUtils tracks.
    Intent intent = new Intent(BaseActivity.this, MainActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtra("start_launch_action", -1);
    startActivity(intent);
    ActivityUtils.finishAllActivities();
  }

  public void setTitleView(View view) {
    ImmersionBar.setTitleBar(this, view);
  }

  public void setStatusBarView(View view) {
    ImmersionBar.setStatusBarView(this, view);
  }

  /** 设置标题栏样式 */
  @Override
  public void setTitle(CharSequence title) {
    // With a Toolbar, the built-in titles are blanked and the text goes into the custom
    // tool_bar_title view inside the toolbar layout instead.
    if (getTopBarType() == TopBarType.None) {
      super.setTitle(title);
    } else if (getTopBarType() == TopBarType.TitleBar) {
      mTitleBar.setTitleText(title);
    } else if (getTopBarType() == TopBarType.Toolbar) {
      mToolbar.setTitle("");
      Objects.requireNonNull(getSupportActionBar()).setTitle("");
      ((TextView) mToolbar.findViewById(R.id.tool_bar_title)).setText(title);
    }
  }

  /** 加载布局 */
  protected View initContentView() {
    // Each branch returns the subclass's own content view rather than the wrapping root;
    // initInjectView runs once the content is in place.
    View rootView = null;
    if (getTopBarType() == TopBarType.None) {
      // Inflating with a null parent drops the layout_ attributes on the layout's root element.
      rootView = getLayoutInflater().inflate(getRootLayoutResID(), null);
      setContentView(rootView);
    } else if (getTopBarType() == TopBarType.TitleBar) {
      rootView = initTitleBarContentView();
    } else if (getTopBarType() == TopBarType.Toolbar) {
      rootView = initToolbarContentView();
    }

    initInjectView();
    return rootView;
  }
  /** toolbar返回按钮还会走onBackPressed方法 */
  @Override
  public void onClickLeftCtv() {
    onBackPressed();
  }

  @Override
  public void onClickTitleCtv() {}

  @Override
  public void onClickRightCtv() {}

  @Override
  public void onClickRightSecondaryCtv() {}

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    // The up arrow enabled in initToolbarContentView arrives as android.R.id.home and is routed to
    // back navigation.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * merge is to remove redundant hierarchy The include label uses layout files merge to initialize
   * view.
   */
  protected View initTitleBarContentView() {
    // The chosen root layout must hold the title_bar_stub and contentVs stubs. The title bar is
    // inflated first, then the subclass layout replaces contentVs, and the inflated content view
    // is returned.
    super.setContentView(
        isLinear() ? R.layout.root_title_bar_layout_linear : R.layout.root_title_bar_layout_merge);
    // 标题栏
    ViewStub vsTitleBar = findViewById(R.id.title_bar_stub);
    vsTitleBar.setLayoutResource(R.layout.inc_title_bar);
    vsTitleBar.inflate();
    mTitleBar = findViewById(R.id.titleBar);
    // The activity receives the title bar's click callbacks through the Delegate methods above.
    mTitleBar.setDelegate(this);

    // 内容
    ViewStub vsContentView = findViewById(R.id.contentVs);
    vsContentView.setLayoutResource(getRootLayoutResID());
    return vsContentView.inflate();
  }

  protected View initToolbarContentView() {
    super.setContentView(isLinear() ? R.layout.root_layout_linear : R.layout.root_layout_merge);
    // 标题栏
    ViewStub vsTitleBar = findViewById(R.id.title_bar_stub);
    vsTitleBar.setLayoutResource(R.layout.inc_toolbar);
    vsTitleBar.inflate();
    mToolbar = findViewById(R.id.toolbar);
    // Setting the support action bar is what makes getSupportActionBar non-null for the up button
    // here and for setTitle.
    setSupportActionBar(mToolbar);
    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

    // 内容
    ViewStub vsContentView = findViewById(R.id.contentVs);
    vsContentView.setLayoutResource(getRootLayoutResID());
    return vsContentView.inflate();
  }

  /** 是否为线性布局 */
  protected boolean isLinear() {
    return true;
  }

  /** 标题栏的样式 */
  protected TopBarType getTopBarType() {
    return TopBarType.TitleBar;
  }

  /**
   * Picks which status bar styling onCreate applies: Color, Screen or Gradual.
   */
  protected StatusBarMode showBarStatus() {
    return StatusBarMode.Color;
  }
  /** 设置状态栏颜色 */
  @ColorRes
  protected int getStatusBarColor() {
    return R.color.colorPrimary;
  }
  /** 纯色状态栏 */
  protected void setBarColor() {
    // Solid colored bar with fitsSystemWindows set, so the content is laid out below the status
    // bar.
    ImmersionBar immersionBar =
        ImmersionBar.with(this).statusBarColor(getStatusBarColor()).fitsSystemWindows(true);
    if (isBarDarkFont()) {
      immersionBar.statusBarDarkFont(true, 0.2f);
    }
    immersionBar.init();
  }

  /** 纯渐变 */
  protected void setGradual() {
    // Makes the status bar transparent with content drawn beneath it, then sizes the title bar's
    // own status bar view to the status bar height to fill that space.
    ImmersionBar immersionBar =
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .keyboardEnable(isKeyboardEnable())
            .transparentStatusBar();
    if (isBarDarkFont()) {
      immersionBar.statusBarDarkFont(true, 0.2f);
    }
    immersionBar.init();
    //可在短时间内动态给状态栏一个色值
    setStatusBarView(mTitleBar.getStatusBarView());
    mTitleBar.setStatusBarBackgroundHeight(ImmersionBar.getStatusBarHeight(this));
  }

  protected boolean isKeyboardEnable() {
    return false;
  }

  /** 设置屏幕 */
  protected void setBarScreen() {
    // Like setGradual, except the title bar is pushed down with a top margin instead of a sized
    // filler view.
    ImmersionBar immersionBar =
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .keyboardEnable(isKeyboardEnable())
            .transparentStatusBar()
            .titleBarMarginTop(mTitleBar);
    if (isBarDarkFont()) {
      immersionBar.statusBarDarkFont(true, 0.2f);
    }
    immersionBar.init();
  }

  /** 状态栏字体是否为深色 */
  protected boolean isBarDarkFont() {
    return true;
  }

  /** 设置分割线的可见性 */
  public void setTitleBarDividerViewVisibility(int visible) {
    if (mTitleBar != null) {
      mTitleBar.setDividerViewVisibility(visible);
    }
  }

  /**
   * Receives the content view, so with a TitleBar or Toolbar the load overlay covers only the
   * subclass layout and leaves the top bar visible.
   */
  protected void onContentViewInitCompleted(View rootView2) {
    if (isAllViewLoadService()) {
      onContentViewLoad(rootView2);
    }
  }

  protected boolean isAllViewLoadService() {
    return true;
  }

  protected void onContentViewLoad(View rootView) {
    // Registers at most once per activity; the listener forwards attach and reload events to the
    // two overridable hooks below.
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
                      onNetReload(v);
                    }
                  });
    }
  }

  protected void onNetReload(View v) {}

  protected void onLoadSirAttach(View onAttachView) {}

  protected void showSuccess() {
    // Depends on the load service registered in onContentViewLoad.
    mBaseLoadService.showSuccess();
  }

  /**
   * 规定第一次显示的界面
   *
   * @param callback : 界面
   */
  protected void showLayout(Class<? extends Callback> callback) {
    mBaseLoadService.showCallback(callback);
  }

  protected boolean isShowSuccess() {
    return true;
  }

  /**
   * 获取一个Activity是否有设置Theme.Translucent 或者 Theme.Translucent.NoTitleBar 或者
   * Theme.Dialog，Theme.Floating
   */
  protected boolean isTranslucentOrFloating() {
    boolean isTranslucentOrFloating = false;
    // Reads the internal Window styleable through reflection and passes it to ActivityInfo's
    // hidden check. Any reflection failure is printed and gives false.
    try {
      TypedArray typedArray = obtainStyledAttributes((int[]) (Class.forName("com.android.internal.R$styleable")
              .getField("Window").get(null)));
      try {
        Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
        method.setAccessible(true);
        isTranslucentOrFloating = (boolean) method.invoke(null, typedArray);
        method.setAccessible(false);
      } finally {
        // Recycling in finally returns the typed array even when the invoke throws.
        typedArray.recycle();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return isTranslucentOrFloating;
  }

  /**
   * 初始化界面(用于注入场景)
   */
  protected void initInjectView() {}

  protected boolean butterKnifeInject() {
    return true;
  }

  /**
   * May return null, in which case no presenter is attached or observed.
   */
  protected abstract BasePresenter<V> createPresenter();

  /**
   * Layout of the subclass content; returning 0 skips all content setup.
   */
  protected abstract int getRootLayoutResID();

  protected abstract void initView(Bundle savedInstanceState);

  protected abstract void setListener();

  protected abstract void processLogic(Bundle savedInstanceState);

  /** @return 是否使用dagger注入 */
  protected boolean isOpenDagger() {
    return false;
  }

  // 初始化标题栏
  protected void initTitleBar(TitleBar titleBar) {}

  protected void initToolBar(Toolbar mToolBar) {}

  @Override
  public BaseActivity<V> getBaseActivity() {
    return this;
  }



  /**
   * One instance is shared by every registration, so the same object can later be unregistered; a
   * DOWNLOADED state offers the restart snackbar.
   */
  InstallStateUpdatedListener listener =
      state -> {
        if (state.installStatus() == InstallStatus.DOWNLOADING) {
          state.bytesDownloaded();
          LogUtils.d("totalBytesToDownload:" + state.totalBytesToDownload());
        }
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
          popupSnackbarForCompleteUpdate();
        }
      };

  public void checkGoogleUpdate(Context mContext, boolean isForceUpdate) {
    // The listener is removed from the previous manager before a new one replaces it, so that
    // manager no longer calls it.
    if (appUpdateManager != null) {
      appUpdateManager.unregisterListener(listener);
    }
    appUpdateManager = AppUpdateManagerFactory.create(mContext);
    Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
    // Checks that the platform will allow the specified type of update.
    appUpdateInfoTask.addOnSuccessListener(
        appUpdateInfo -> {
          LogUtils.d("有升级包" + appUpdateInfo.updatePriority()+ "服务器版本序号："+appUpdateInfo.availableVersionCode());
          // Only an available update that allows the flexible type is considered; in any other
          // case nothing happens.
          if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                  && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            versionCode = appUpdateInfo.availableVersionCode();
            if (updateFlagBeanList != null) {
              if(updateFlagBeanList.size() > 0) {
                LogUtils.d("升级数据库数量: " + updateFlagBeanList.size()
                        + "升级版本大小: " + updateFlagBeanList.get(0).getVersionCode());
                updateFlagBean = updateFlagBeanList.get(0);
                versionNum = Integer.parseInt(updateFlagBean.getVersionCode());
              }
            }

              // No prompt appears when the available version is not newer than the stored one,
              // unless isForceUpdate is set. With stored 42, available 42 gives no prompt and 43
              // prompts. With no stored row, versionNum is 0, so any version prompts.
              if ((updateFlagBeanList != null && appUpdateInfo.availableVersionCode() <= versionNum) && !isForceUpdate) {
                LogUtils.d("没有升级包");
            } else {
              try {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    // The current activity making the update request.
                    this,
                    // Include a request code to later monitor this update request.
                    MY_REQUEST_CODE);
                // The listener is registered only after the flow starts and is removed again if
                // starting fails.
                appUpdateManager.registerListener(listener);
              } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                LogUtils.d("升级失败");
                appUpdateManager.unregisterListener(listener);
              }
            }
          }
        });
  }

  private void popupSnackbarForCompleteUpdate() {
    Snackbar snackbar =
        Snackbar.make(rootView, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
    snackbar.setAction("RESTART", view -> appUpdateManager.completeUpdate());
    snackbar.setActionTextColor(getResources().getColor(R.color.all_black));
    snackbar.show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // Any result other than RESULT_OK for the update request stores the offered versionCode. An
    // existing row is updated; when the list is empty, a new row with id 1 is inserted, so later
    // checks skip that version.
    if(requestCode == MY_REQUEST_CODE && resultCode != RESULT_OK) {
      if(updateFlagBeanList.size()> 0) {
       if (updateFlagBeanList != null) {
         updateFlagBean.setVersionCode(String.valueOf(versionCode));
         commonDaoUtils.update(updateFlagBean);
        }
      } else {
        UpdateFlagBean updateFlagBean = new UpdateFlagBean();
        updateFlagBean.setId("1");
        updateFlagBean.setVersionCode(String.valueOf(versionCode));
        commonDaoUtils.insert(updateFlagBean);
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Runs only after an update check. It shows the snackbar for a download that finished while
    // the activity was away, and reopens the flow for an update already in progress.
    if (appUpdateManager != null) {
      appUpdateManager
          .getAppUpdateInfo()
          .addOnSuccessListener(
              appUpdateInfo -> {
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                  popupSnackbarForCompleteUpdate();
                }
                if (appUpdateInfo.updateAvailability()
                    == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                  // If an in-app update is already running, resume the update.
                  try {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo, AppUpdateType.FLEXIBLE, this, MY_REQUEST_CODE);
                  } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                  }
                }
              });
    }
  }

  @Override
  protected void onDestroy() {
    // The listener is removed before destruction, so install events no longer reach this finished
    // activity.
    if (appUpdateManager != null) {
      appUpdateManager.unregisterListener(listener);
    }
    super.onDestroy();
  }
}
