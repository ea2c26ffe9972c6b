/*
 * Wires the app's activities and fragments to their dependencies through dagger.android. A Builder
 * takes the App, and the private constructor runs initialize, which fills one provider per screen
 * class plus two cached shared providers. inject(DaggerApplication) then gives the application a
 * DispatchingAndroidInjector built from a map of screen class to subcomponent-factory provider.
 * When a screen is injected, the map lookup yields a factory whose create null-checks the screen
 * and returns a subcomponent; that subcomponent's inject usually builds a new presenter, fills its
 * api member from the shared AppApiManager provider and hands it to the screen. Presenters are
 * created anew for each injection, while AppApiManager and LocalFileUtils are created once per
 * component and reused by every subcomponent.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.App;
import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.base.common.utils.LocalFileUtils;
import com.selleno.aventon.modules.SplashActivity;
import com.selleno.aventon.modules.car.CarFragment;
import com.selleno.aventon.modules.car.CarFragment_MembersInjector;
import com.selleno.aventon.modules.car.CarPresenter;
import com.selleno.aventon.modules.car.CarPresenter_Factory;
import com.selleno.aventon.modules.car.CarPresenter_MembersInjector;
import com.selleno.aventon.modules.car.LoginFragment;
import com.selleno.aventon.modules.car.LoginFragment_MembersInjector;
import com.selleno.aventon.modules.car.about.AboutCarActivity;
import com.selleno.aventon.modules.car.about.AboutCarActivity_MembersInjector;
import com.selleno.aventon.modules.car.about.AboutCarPresenter;
import com.selleno.aventon.modules.car.about.AboutCarPresenter_Factory;
import com.selleno.aventon.modules.car.help.HelpActivity;
import com.selleno.aventon.modules.car.help.HelpActivity_MembersInjector;
import com.selleno.aventon.modules.car.help.HelpPresenter;
import com.selleno.aventon.modules.car.help.HelpPresenter_Factory;
import com.selleno.aventon.modules.car.prompt.PromptActivity;
import com.selleno.aventon.modules.car.prompt.PromptActivity_MembersInjector;
import com.selleno.aventon.modules.car.prompt.PromptPresenter;
import com.selleno.aventon.modules.car.prompt.PromptPresenter_Factory;
import com.selleno.aventon.modules.car.set.BleSetActivity;
import com.selleno.aventon.modules.car.set.BleSetActivity_MembersInjector;
import com.selleno.aventon.modules.car.set.BleSetPresenter;
import com.selleno.aventon.modules.car.set.BleSetPresenter_Factory;
import com.selleno.aventon.modules.car.set.novel.BleNewSetActivity;
import com.selleno.aventon.modules.car.set.novel.BleNewSetActivity_MembersInjector;
import com.selleno.aventon.modules.car.set.novel.BleNewSetPresenter;
import com.selleno.aventon.modules.car.set.novel.BleNewSetPresenter_Factory;
import com.selleno.aventon.modules.found.FoundFragment;
import com.selleno.aventon.modules.found.FoundFragment_MembersInjector;
import com.selleno.aventon.modules.found.FoundPresenter;
import com.selleno.aventon.modules.found.FoundPresenter_Factory;
import com.selleno.aventon.modules.found.details.FoundDetailsActivity;
import com.selleno.aventon.modules.found.details.FoundDetailsActivity_MembersInjector;
import com.selleno.aventon.modules.found.details.FoundDetailsPresenter;
import com.selleno.aventon.modules.found.details.FoundDetailsPresenter_Factory;
import com.selleno.aventon.modules.found.more.MoreReplyActivity;
import com.selleno.aventon.modules.found.more.MoreReplyActivity_MembersInjector;
import com.selleno.aventon.modules.found.more.MoreReplyPresenter;
import com.selleno.aventon.modules.found.more.MoreReplyPresenter_Factory;
import com.selleno.aventon.modules.login.LoginActivity;
import com.selleno.aventon.modules.login.LoginActivity_MembersInjector;
import com.selleno.aventon.modules.login.LoginPresenter;
import com.selleno.aventon.modules.login.LoginPresenter_Factory;
import com.selleno.aventon.modules.login.LoginPresenter_MembersInjector;
import com.selleno.aventon.modules.login.bind.WatchChooseActivity;
import com.selleno.aventon.modules.login.bind.WatchChooseActivity_MembersInjector;
import com.selleno.aventon.modules.login.bind.WatchChoosePresenter;
import com.selleno.aventon.modules.login.bind.WatchChoosePresenter_Factory;
import com.selleno.aventon.modules.login.ble.BleSearchActivity;
import com.selleno.aventon.modules.login.ble.BleSearchActivity_MembersInjector;
import com.selleno.aventon.modules.login.ble.BleSearchPresenter;
import com.selleno.aventon.modules.login.ble.BleSearchPresenter_Factory;
import com.selleno.aventon.modules.login.collection.DataActivity;
import com.selleno.aventon.modules.login.collection.DataActivity_MembersInjector;
import com.selleno.aventon.modules.login.collection.DataPresenter;
import com.selleno.aventon.modules.login.collection.DataPresenter_Factory;
import com.selleno.aventon.modules.login.collection.DataPresenter_MembersInjector;
import com.selleno.aventon.modules.login.collection.record.RecordActivity;
import com.selleno.aventon.modules.login.collection.record.RecordActivity_MembersInjector;
import com.selleno.aventon.modules.login.collection.record.RecordPresenter_MembersInjector;
import com.selleno.aventon.modules.login.forget.ForgetPwdActivity;
import com.selleno.aventon.modules.login.forget.ForgetPwdActivity_MembersInjector;
import com.selleno.aventon.modules.login.forget.ForgetPwdPresenter;
import com.selleno.aventon.modules.login.forget.ForgetPwdPresenter_Factory;
import com.selleno.aventon.modules.login.nickname.NicknameActivity;
import com.selleno.aventon.modules.login.nickname.NicknameActivity_MembersInjector;
import com.selleno.aventon.modules.login.nickname.NicknamePresenter;
import com.selleno.aventon.modules.login.nickname.NicknamePresenter_Factory;
import com.selleno.aventon.modules.login.nickname.NicknamePresenter_MembersInjector;
import com.selleno.aventon.modules.login.qr.QrCodeActivity;
import com.selleno.aventon.modules.login.qr.QrCodeActivity_MembersInjector;
import com.selleno.aventon.modules.login.qr.QrCodePresenter;
import com.selleno.aventon.modules.login.qr.QrCodePresenter_Factory;
import com.selleno.aventon.modules.main.MainActivity;
import com.selleno.aventon.modules.main.MainActivity_MembersInjector;
import com.selleno.aventon.modules.main.MainPresenter;
import com.selleno.aventon.modules.main.MainPresenter_Factory;
import com.selleno.aventon.modules.map.GaodeMapActivity;
import com.selleno.aventon.modules.map.GaodeMapActivity_MembersInjector;
import com.selleno.aventon.modules.map.GaodePresenter;
import com.selleno.aventon.modules.map.GaodePresenter_Factory;
import com.selleno.aventon.modules.map.GoogleMapActivity;
import com.selleno.aventon.modules.map.GoogleMapActivity_MembersInjector;
import com.selleno.aventon.modules.map.GooglePresenter;
import com.selleno.aventon.modules.map.GooglePresenter_Factory;
import com.selleno.aventon.modules.map.MapAllPresenter_MembersInjector;
import com.selleno.aventon.modules.map.hint.GoHintActivity;
import com.selleno.aventon.modules.my.MyFragment;
import com.selleno.aventon.modules.my.MyFragment_MembersInjector;
import com.selleno.aventon.modules.my.MyPresenter;
import com.selleno.aventon.modules.my.MyPresenter_Factory;
import com.selleno.aventon.modules.my.MyPresenter_MembersInjector;
import com.selleno.aventon.modules.my.about.AboutActivity;
import com.selleno.aventon.modules.my.about.AboutActivity_MembersInjector;
import com.selleno.aventon.modules.my.about.AboutPresenter;
import com.selleno.aventon.modules.my.about.AboutPresenter_Factory;
import com.selleno.aventon.modules.my.faq.FAQActivity;
import com.selleno.aventon.modules.my.faq.FAQActivity_MembersInjector;
import com.selleno.aventon.modules.my.faq.FAQPresenter;
import com.selleno.aventon.modules.my.faq.FAQPresenter_Factory;
import com.selleno.aventon.modules.my.faq.FAQPresenter_MembersInjector;
import com.selleno.aventon.modules.my.feedback.FeedBackActivity;
import com.selleno.aventon.modules.my.feedback.FeedBackActivity_MembersInjector;
import com.selleno.aventon.modules.my.feedback.FeedBackPresenter;
import com.selleno.aventon.modules.my.feedback.FeedBackPresenter_Factory;
import com.selleno.aventon.modules.my.feedback.details.FeedBackDetailsActivity;
import com.selleno.aventon.modules.my.feedback.details.FeedBackDetailsActivity_MembersInjector;
import com.selleno.aventon.modules.my.feedback.details.FeedBackDetailsPresenter;
import com.selleno.aventon.modules.my.feedback.details.FeedBackDetailsPresenter_Factory;
import com.selleno.aventon.modules.my.feedback.have.HaveFeedBackActivity;
import com.selleno.aventon.modules.my.feedback.have.HaveFeedBackActivity_MembersInjector;
import com.selleno.aventon.modules.my.info.MyInfoActivity;
import com.selleno.aventon.modules.my.info.MyInfoActivity_MembersInjector;
import com.selleno.aventon.modules.my.info.MyInfoPresenter;
import com.selleno.aventon.modules.my.info.MyInfoPresenter_Factory;
import com.selleno.aventon.modules.my.integral.IntegralActivity;
import com.selleno.aventon.modules.my.integral.IntegralActivity_MembersInjector;
import com.selleno.aventon.modules.my.integral.IntegralPresenter;
import com.selleno.aventon.modules.my.integral.IntegralPresenter_Factory;
import com.selleno.aventon.modules.my.integral.IntegralPresenter_MembersInjector;
import com.selleno.aventon.modules.my.integral.details.IntegralDetailsActivity;
import com.selleno.aventon.modules.my.integral.details.IntegralDetailsActivity_MembersInjector;
import com.selleno.aventon.modules.my.integral.details.IntegralDetailsPresenter;
import com.selleno.aventon.modules.my.integral.details.IntegralDetailsPresenter_Factory;
import com.selleno.aventon.modules.my.integral.details.IntegralDetailsPresenter_MembersInjector;
import com.selleno.aventon.modules.my.medal.MyMedalListActivity;
import com.selleno.aventon.modules.my.medal.MyMedalListActivity_MembersInjector;
import com.selleno.aventon.modules.my.medal.MyMedalListPresenter;
import com.selleno.aventon.modules.my.medal.MyMedalListPresenter_Factory;
import com.selleno.aventon.modules.my.msg.MessageActivity;
import com.selleno.aventon.modules.my.msg.MessageActivity_MembersInjector;
import com.selleno.aventon.modules.my.msg.MessagePresenter;
import com.selleno.aventon.modules.my.msg.MessagePresenter_Factory;
import com.selleno.aventon.modules.my.news.SystemNewsActivity;
import com.selleno.aventon.modules.my.news.SystemNewsActivity_MembersInjector;
import com.selleno.aventon.modules.my.news.SystemNewsPresenter;
import com.selleno.aventon.modules.my.news.SystemNewsPresenter_Factory;
import com.selleno.aventon.modules.my.pwd.RevisePwdActivity;
import com.selleno.aventon.modules.my.pwd.RevisePwdActivity_MembersInjector;
import com.selleno.aventon.modules.my.pwd.RevisePwdPresenter;
import com.selleno.aventon.modules.my.pwd.RevisePwdPresenter_Factory;
import com.selleno.aventon.modules.my.revise.ReviseInfoActivity;
import com.selleno.aventon.modules.my.revise.ReviseInfoActivity_MembersInjector;
import com.selleno.aventon.modules.my.sale.PostSaleActivity;
import com.selleno.aventon.modules.my.sale.PostSaleActivity_MembersInjector;
import com.selleno.aventon.modules.my.sale.PostSalePresenter;
import com.selleno.aventon.modules.my.sale.PostSalePresenter_Factory;
import com.selleno.aventon.modules.my.sale.details.PostSaleDetalsActivity;
import com.selleno.aventon.modules.my.sale.details.PostSaleDetalsActivity_MembersInjector;
import com.selleno.aventon.modules.my.sale.details.PostSaleDetalsPresenter;
import com.selleno.aventon.modules.my.sale.details.PostSaleDetalsPresenter_Factory;
import com.selleno.aventon.modules.my.sale.map.GaodePostSaleActivity;
import com.selleno.aventon.modules.my.sale.map.GooglePostSaleActivity;
import com.selleno.aventon.modules.my.sale.map.PostSaleMapActivity_MembersInjector;
import com.selleno.aventon.modules.my.sale.map.PostSaleMapPresenter;
import com.selleno.aventon.modules.my.sale.map.PostSaleMapPresenter_Factory;
import com.selleno.aventon.modules.my.support.SupportActivity;
import com.selleno.aventon.modules.my.support.SupportActivity_MembersInjector;
import com.selleno.aventon.modules.my.support.SupportPresenter;
import com.selleno.aventon.modules.my.support.SupportPresenter_Factory;
import com.selleno.aventon.modules.my.support.SupportPresenter_MembersInjector;
import com.selleno.aventon.modules.record.RecordFragment;
import com.selleno.aventon.modules.record.RecordFragment_MembersInjector;
import com.selleno.aventon.modules.record.RecordPresenter;
import com.selleno.aventon.modules.record.RecordPresenter_Factory;
import com.selleno.aventon.modules.record.chart.ChartActivity;
import com.selleno.aventon.modules.record.chart.ChartActivity_MembersInjector;
import com.selleno.aventon.modules.record.chart.ChartPresenter;
import com.selleno.aventon.modules.record.chart.ChartPresenter_Factory;
import com.selleno.aventon.modules.record.details.GaodeHaveTrailActivity;
import com.selleno.aventon.modules.record.details.GoogleHaveTrailActivity;
import com.selleno.aventon.modules.record.details.HaveTrailActivity_MembersInjector;
import com.selleno.aventon.modules.record.details.HaveTrailPresenter;
import com.selleno.aventon.modules.record.details.HaveTrailPresenter_Factory;
import com.selleno.aventon.modules.record.ranking.RankingActivity;
import com.selleno.aventon.modules.record.ranking.RankingActivity_MembersInjector;
import com.selleno.aventon.modules.record.ranking.RankingPresenter;
import com.selleno.aventon.modules.record.ranking.RankingPresenter_Factory;
import com.selleno.aventon.modules.record.share.RecordShareActivity;
import com.selleno.aventon.modules.record.share.RecordShareActivity_MembersInjector;
import com.selleno.aventon.modules.record.share.RecordSharePresenter;
import com.selleno.aventon.modules.record.share.RecordSharePresenter_Factory;
import com.selleno.aventon.modules.register.RegisterActivity;
import com.selleno.aventon.modules.register.RegisterActivity_MembersInjector;
import com.selleno.aventon.modules.register.RegisterPresenter;
import com.selleno.aventon.modules.register.RegisterPresenter_Factory;
import com.selleno.aventon.modules.register.RegisterPresenter_MembersInjector;
import com.selleno.aventon.modules.register.success.SuccessRegisterActivity;
import com.selleno.aventon.modules.register.success.SuccessRegisterActivity_MembersInjector;
import com.selleno.aventon.modules.register.success.SuccessRegisterPresenter;
import com.selleno.aventon.modules.register.success.SuccessRegisterPresenter_Factory;
import com.selleno.aventon.modules.register.success.SuccessRegisterPresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerApplication;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent and is created only through Builder. All nested factories and
 * subcomponents are inner classes, so they read this instance's cached providers through
 * DaggerAppComponent.this rather than holding copies of them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Provider of the MainActivity subcomponent factory, set once in initialize and registered under
   * MainActivity.class in the injector map. The 49 provider fields after it follow the same
   * pattern, one per screen class, and each must have both a provider in initialize and a put in
   * the map to be reachable.
   */
  private Provider<BindingModule_MainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_GaodeMapActivity.GaodeMapActivitySubcomponent.Factory>
      gaodeMapActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_GoogleMapActivity.GoogleMapActivitySubcomponent.Factory>
      googleMapActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_LoginActivity.LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_DataActivity.DataActivitySubcomponent.Factory>
      dataActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_RecordActivity.RecordActivitySubcomponent.Factory>
      recordActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_RegisterActivity.RegisterActivitySubcomponent.Factory>
      registerActivitySubcomponentFactoryProvider;

  /**
   * Fragment bindings use the same kind of provider as the activity ones; the injector map keys
   * them by fragment class, so one dispatching injector serves activities and fragments alike.
   */
  private Provider<BindingModule_CarFragment.CarFragmentSubcomponent.Factory>
      carFragmentSubcomponentFactoryProvider;

  private Provider<BindingModule_LoginFragment.LoginFragmentSubcomponent.Factory>
      loginFragmentSubcomponentFactoryProvider;

  private Provider<BindingModule_MyFragment.MyFragmentSubcomponent.Factory>
      myFragmentSubcomponentFactoryProvider;

  private Provider<BindingModule_FoundFragment.FoundFragmentSubcomponent.Factory>
      foundFragmentSubcomponentFactoryProvider;

  private Provider<BindingModule_RecordFragment.RecordFragmentSubcomponent.Factory>
      recordFragmentSubcomponentFactoryProvider;

  private Provider<BindingModule_SuccessRegisterActivity.SuccessRegisterActivitySubcomponent.Factory>
      successRegisterActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent.Factory>
      forgetPwdActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_ReviseInfoActivity.ReviseInfoActivitySubcomponent.Factory>
      reviseInfoActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_GoHintActivity.GoHintActivitySubcomponent.Factory>
      goHintActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_HaveFeedBackActivity.HaveFeedBackActivitySubcomponent.Factory>
      haveFeedBackActivitySubcomponentFactoryProvider;

  /**
   * Registered in the map under QrCodeActivity.class; lookups go by that class key, not by the
   * binding module's name.
   */
  private Provider<BindingModule_QrCodeActivityActivity.QrCodeActivitySubcomponent.Factory>
      qrCodeActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_NicknameActivity.NicknameActivitySubcomponent.Factory>
      nicknameActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_MyInfoActivity.MyInfoActivitySubcomponent.Factory>
      myInfoActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_BleSetActivity.BleSetActivitySubcomponent.Factory>
      bleSetActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_BleNewSetActivity.BleNewSetActivitySubcomponent.Factory>
      bleNewSetActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_GaodeHaveTrailActivity.GaodeHaveTrailActivitySubcomponent.Factory>
      gaodeHaveTrailActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_GoogleHaveTrailActivity.GoogleHaveTrailActivitySubcomponent.Factory>
      googleHaveTrailActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_RankingActivity.RankingActivitySubcomponent.Factory>
      rankingActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_RecordShareActivity.RecordShareActivitySubcomponent.Factory>
      recordShareActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_MyMedalListActivity.MyMedalListActivitySubcomponent.Factory>
      myMedalListActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_MessageActivity.MessageActivitySubcomponent.Factory>
      messageActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_RevisePwdActivity.RevisePwdActivitySubcomponent.Factory>
      revisePwdActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_AboutActivity.AboutActivitySubcomponent.Factory>
      aboutActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_IntegralActivity.IntegralActivitySubcomponent.Factory>
      integralActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_IntegralDetailsActivity.IntegralDetailsActivitySubcomponent.Factory>
      integralDetailsActivitySubcomponentFactoryProvider;

  /**
   * Registered in the map under FAQActivity.class, which is the key the dispatching injector
   * matches against.
   */
  private Provider<BindingModule_FaqActivity.FAQActivitySubcomponent.Factory>
      fAQActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_SupportActivity.SupportActivitySubcomponent.Factory>
      supportActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_SystemNewsActivity.SystemNewsActivitySubcomponent.Factory>
      systemNewsActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_PostSaleActivity.PostSaleActivitySubcomponent.Factory>
      postSaleActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_GaodePostSaleActivity.GaodePostSaleActivitySubcomponent.Factory>
      gaodePostSaleActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_GooglePostSaleActivity.GooglePostSaleActivitySubcomponent.Factory>
      googlePostSaleActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_PostSaleDetalsActivity.PostSaleDetalsActivitySubcomponent.Factory>
      postSaleDetalsActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_FoundDetailsActivity.FoundDetailsActivitySubcomponent.Factory>
      foundDetailsActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_FeedBackActivity.FeedBackActivitySubcomponent.Factory>
      feedBackActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_FeedBackDetailsActivity.FeedBackDetailsActivitySubcomponent.Factory>
      feedBackDetailsActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_MoreReplyActivity.MoreReplyActivitySubcomponent.Factory>
      moreReplyActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_ChartActivity.ChartActivitySubcomponent.Factory>
      chartActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_SplashActivity.SplashActivitySubcomponent.Factory>
      splashActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_HelpActivity.HelpActivitySubcomponent.Factory>
      helpActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_PromptActivity.PromptActivitySubcomponent.Factory>
      promptActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_AboutCarActivity.AboutCarActivitySubcomponent.Factory>
      aboutCarActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_BleSearchActivity.BleSearchActivitySubcomponent.Factory>
      bleSearchActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_WatchChooseActivity.WatchChooseActivitySubcomponent.Factory>
      watchChooseActivitySubcomponentFactoryProvider;

  /**
   * Holds the AppApiManager provider that initialize wraps in DoubleCheck, so the first get()
   * creates the manager and every later get() from any subcomponent returns that same object for
   * the life of this component.
   */
  private Provider<AppApiManager> apiManagerProvider;

  /**
   * Holds the LocalFileUtils provider, also DoubleCheck-wrapped; it is read by the ReviseInfo,
   * Register and Login activity injections and by both CarPresenter injections.
   */
  private Provider<LocalFileUtils> localFileUtilsProvider;

  /**
   * Reachable only from Builder.build. It calls initialize first so that every provider field is
   * set before inject can build the injector map from them.
   */
  private DaggerAppComponent(App app) {
    initialize(app);
  }

  /**
   * Callers set the application on the returned builder and then call build; build fails if the
   * application was never set.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds the class-to-factory map that the dispatching injector consults. It has exactly 50
   * entries, matching the 50 subcomponent provider fields, and newMapBuilder(50) sizes it for that
   * count. The raw Provider casts are needed because each field is typed to its own subcomponent
   * factory while the map's value type is a Provider of AndroidInjector.Factory of wildcard, which
   * generics cannot convert directly; the annotation silences the warnings those casts raise.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // Each key is a concrete screen class, and the injector matches an object by its exact class,
    // so a screen absent from this chain has no injector. Adding a screen means adding a field,
    // its provider in initialize and a put here.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(50)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(GaodeMapActivity.class, (Provider) gaodeMapActivitySubcomponentFactoryProvider)
        .put(GoogleMapActivity.class, (Provider) googleMapActivitySubcomponentFactoryProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
        .put(DataActivity.class, (Provider) dataActivitySubcomponentFactoryProvider)
        .put(RecordActivity.class, (Provider) recordActivitySubcomponentFactoryProvider)
        .put(RegisterActivity.class, (Provider) registerActivitySubcomponentFactoryProvider)
        .put(CarFragment.class, (Provider) carFragmentSubcomponentFactoryProvider)
        .put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider)
        .put(MyFragment.class, (Provider) myFragmentSubcomponentFactoryProvider)
        .put(FoundFragment.class, (Provider) foundFragmentSubcomponentFactoryProvider)
        .put(RecordFragment.class, (Provider) recordFragmentSubcomponentFactoryProvider)
        .put(
            SuccessRegisterActivity.class,
            (Provider) successRegisterActivitySubcomponentFactoryProvider)
        .put(
            ForgetPwdActivity.class, (Provider) forgetPwdActivitySubcomponentFactoryProvider)
        .put(
            ReviseInfoActivity.class, (Provider) reviseInfoActivitySubcomponentFactoryProvider)
        .put(GoHintActivity.class, (Provider) goHintActivitySubcomponentFactoryProvider)
        .put(
            HaveFeedBackActivity.class,
            (Provider) haveFeedBackActivitySubcomponentFactoryProvider)
        .put(QrCodeActivity.class, (Provider) qrCodeActivitySubcomponentFactoryProvider)
        .put(NicknameActivity.class, (Provider) nicknameActivitySubcomponentFactoryProvider)
        .put(MyInfoActivity.class, (Provider) myInfoActivitySubcomponentFactoryProvider)
        .put(BleSetActivity.class, (Provider) bleSetActivitySubcomponentFactoryProvider)
        .put(BleNewSetActivity.class, (Provider) bleNewSetActivitySubcomponentFactoryProvider)
        .put(
            GaodeHaveTrailActivity.class,
            (Provider) gaodeHaveTrailActivitySubcomponentFactoryProvider)
        .put(
            GoogleHaveTrailActivity.class,
            (Provider) googleHaveTrailActivitySubcomponentFactoryProvider)
        .put(RankingActivity.class, (Provider) rankingActivitySubcomponentFactoryProvider)
        .put(
            RecordShareActivity.class, (Provider) recordShareActivitySubcomponentFactoryProvider)
        .put(
            MyMedalListActivity.class, (Provider) myMedalListActivitySubcomponentFactoryProvider)
        .put(MessageActivity.class, (Provider) messageActivitySubcomponentFactoryProvider)
        .put(RevisePwdActivity.class, (Provider) revisePwdActivitySubcomponentFactoryProvider)
        .put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider)
        .put(IntegralActivity.class, (Provider) integralActivitySubcomponentFactoryProvider)
        .put(
            IntegralDetailsActivity.class,
            (Provider) integralDetailsActivitySubcomponentFactoryProvider)
        .put(FAQActivity.class, (Provider) fAQActivitySubcomponentFactoryProvider)
        .put(SupportActivity.class, (Provider) supportActivitySubcomponentFactoryProvider)
        .put(
            SystemNewsActivity.class, (Provider) systemNewsActivitySubcomponentFactoryProvider)
        .put(PostSaleActivity.class, (Provider) postSaleActivitySubcomponentFactoryProvider)
        .put(
            GaodePostSaleActivity.class,
            (Provider) gaodePostSaleActivitySubcomponentFactoryProvider)
        .put(
            GooglePostSaleActivity.class,
            (Provider) googlePostSaleActivitySubcomponentFactoryProvider)
        .put(
            PostSaleDetalsActivity.class,
            (Provider) postSaleDetalsActivitySubcomponentFactoryProvider)
        .put(
            FoundDetailsActivity.class,
            (Provider) foundDetailsActivitySubcomponentFactoryProvider)
        .put(FeedBackActivity.class, (Provider) feedBackActivitySubcomponentFactoryProvider)
        .put(
            FeedBackDetailsActivity.class,
            (Provider) feedBackDetailsActivitySubcomponentFactoryProvider)
        .put(MoreReplyActivity.class, (Provider) moreReplyActivitySubcomponentFactoryProvider)
        .put(ChartActivity.class, (Provider) chartActivitySubcomponentFactoryProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(HelpActivity.class, (Provider) helpActivitySubcomponentFactoryProvider)
        .put(PromptActivity.class, (Provider) promptActivitySubcomponentFactoryProvider)
        .put(AboutCarActivity.class, (Provider) aboutCarActivitySubcomponentFactoryProvider)
        .put(
            BleSearchActivity.class, (Provider) bleSearchActivitySubcomponentFactoryProvider)
        .put(
            WatchChooseActivity.class,
            (Provider) watchChooseActivitySubcomponentFactoryProvider)
        .build();
  }

  /**
   * Creates a new DispatchingAndroidInjector on each call from a freshly built map. The second,
   * name-keyed map is empty, so every lookup goes through the class-keyed entries. Injecting an
   * object whose class has no entry makes the injector throw instead of silently skipping it.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * Fills every provider field and runs once, from the constructor. None of the screen providers
   * reads another, so their order among themselves does not matter, but all of them must be set
   * before the map is built from them in getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf.
   */
  @SuppressWarnings("unchecked")
  private void initialize(App app) {
    // Each screen provider is an anonymous Provider whose get returns a brand-new factory object.
    // Nothing is cached here, so every injection request gets its own factory and, through it, its
    // own subcomponent; the factories hold no fields, so the cost is a single allocation.
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_MainActivity.MainActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_MainActivity.MainActivitySubcomponent.Factory get() {
            return new MainActivitySubcomponentFactory();
          }
        };
    // Same shape for GaodeMapActivity: each get yields a new GaodeMapActivitySubcomponentFactory,
    // which later builds a subcomponent that injects a GaodePresenter.
    this.gaodeMapActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_GaodeMapActivity.GaodeMapActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_GaodeMapActivity.GaodeMapActivitySubcomponent.Factory get() {
            return new GaodeMapActivitySubcomponentFactory();
          }
        };
    // Pairs GoogleMapActivity with its own factory; the Google and Gaode map screens are separate
    // map keys with separate subcomponents.
    this.googleMapActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_GoogleMapActivity.GoogleMapActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_GoogleMapActivity.GoogleMapActivitySubcomponent.Factory get() {
            return new GoogleMapActivitySubcomponentFactory();
          }
        };
    this.loginActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_LoginActivity.LoginActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_LoginActivity.LoginActivitySubcomponent.Factory get() {
            return new LoginActivitySubcomponentFactory();
          }
        };
    this.dataActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_DataActivity.DataActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_DataActivity.DataActivitySubcomponent.Factory get() {
            return new DataActivitySubcomponentFactory();
          }
        };
    this.recordActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_RecordActivity.RecordActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_RecordActivity.RecordActivitySubcomponent.Factory get() {
            return new RecordActivitySubcomponentFactory();
          }
        };
    this.registerActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_RegisterActivity.RegisterActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_RegisterActivity.RegisterActivitySubcomponent.Factory get() {
            return new RegisterActivitySubcomponentFactory();
          }
        };
    // First of the fragment providers; CarFragment's factory leads to a subcomponent that injects
    // a fresh CarPresenter carrying both shared dependencies.
    this.carFragmentSubcomponentFactoryProvider =
        new Provider<BindingModule_CarFragment.CarFragmentSubcomponent.Factory>() {
          @Override
          public BindingModule_CarFragment.CarFragmentSubcomponent.Factory get() {
            return new CarFragmentSubcomponentFactory();
          }
        };
    // LoginFragment's provider; its subcomponent also injects a CarPresenter, separate from the
    // one a CarFragment receives.
    this.loginFragmentSubcomponentFactoryProvider =
        new Provider<BindingModule_LoginFragment.LoginFragmentSubcomponent.Factory>() {
          @Override
          public BindingModule_LoginFragment.LoginFragmentSubcomponent.Factory get() {
            return new LoginFragmentSubcomponentFactory();
          }
        };
    this.myFragmentSubcomponentFactoryProvider =
        new Provider<BindingModule_MyFragment.MyFragmentSubcomponent.Factory>() {
          @Override
          public BindingModule_MyFragment.MyFragmentSubcomponent.Factory get() {
            return new MyFragmentSubcomponentFactory();
          }
        };
    this.foundFragmentSubcomponentFactoryProvider =
        new Provider<BindingModule_FoundFragment.FoundFragmentSubcomponent.Factory>() {
          @Override
          public BindingModule_FoundFragment.FoundFragmentSubcomponent.Factory get() {
            return new FoundFragmentSubcomponentFactory();
          }
        };
    this.recordFragmentSubcomponentFactoryProvider =
        new Provider<BindingModule_RecordFragment.RecordFragmentSubcomponent.Factory>() {
          @Override
          public BindingModule_RecordFragment.RecordFragmentSubcomponent.Factory get() {
            return new RecordFragmentSubcomponentFactory();
          }
        };
    this.successRegisterActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_SuccessRegisterActivity.SuccessRegisterActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_SuccessRegisterActivity.SuccessRegisterActivitySubcomponent.Factory
              get() {
            return new SuccessRegisterActivitySubcomponentFactory();
          }
        };
    this.forgetPwdActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent.Factory get() {
            return new ForgetPwdActivitySubcomponentFactory();
          }
        };
    // ReviseInfoActivity's subcomponent injects the activity directly with LocalFileUtils and the
    // api manager, without a presenter.
    this.reviseInfoActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_ReviseInfoActivity.ReviseInfoActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_ReviseInfoActivity.ReviseInfoActivitySubcomponent.Factory get() {
            return new ReviseInfoActivitySubcomponentFactory();
          }
        };
    // GoHintActivity's subcomponent injects nothing, yet this provider is still needed so the map
    // holds an entry for that class.
    this.goHintActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_GoHintActivity.GoHintActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_GoHintActivity.GoHintActivitySubcomponent.Factory get() {
            return new GoHintActivitySubcomponentFactory();
          }
        };
    // HaveFeedBackActivity's subcomponent injects only the api manager into the activity, without
    // a presenter.
    this.haveFeedBackActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_HaveFeedBackActivity.HaveFeedBackActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_HaveFeedBackActivity.HaveFeedBackActivitySubcomponent.Factory get() {
            return new HaveFeedBackActivitySubcomponentFactory();
          }
        };
    this.qrCodeActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_QrCodeActivityActivity.QrCodeActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_QrCodeActivityActivity.QrCodeActivitySubcomponent.Factory get() {
            return new QrCodeActivitySubcomponentFactory();
          }
        };
    this.nicknameActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_NicknameActivity.NicknameActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_NicknameActivity.NicknameActivitySubcomponent.Factory get() {
            return new NicknameActivitySubcomponentFactory();
          }
        };
    this.myInfoActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_MyInfoActivity.MyInfoActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_MyInfoActivity.MyInfoActivitySubcomponent.Factory get() {
            return new MyInfoActivitySubcomponentFactory();
          }
        };
    this.bleSetActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_BleSetActivity.BleSetActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_BleSetActivity.BleSetActivitySubcomponent.Factory get() {
            return new BleSetActivitySubcomponentFactory();
          }
        };
    this.bleNewSetActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_BleNewSetActivity.BleNewSetActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_BleNewSetActivity.BleNewSetActivitySubcomponent.Factory get() {
            return new BleNewSetActivitySubcomponentFactory();
          }
        };
    // Gaode and Google trail screens each get their own provider here but later share
    // HaveTrailActivity_MembersInjector and HaveTrailPresenter.
    this.gaodeHaveTrailActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_GaodeHaveTrailActivity.GaodeHaveTrailActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_GaodeHaveTrailActivity.GaodeHaveTrailActivitySubcomponent.Factory
              get() {
            return new GaodeHaveTrailActivitySubcomponentFactory();
          }
        };
    this.googleHaveTrailActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_GoogleHaveTrailActivity.GoogleHaveTrailActivitySubcomponent
            .Factory>() {
          @Override
          public BindingModule_GoogleHaveTrailActivity.GoogleHaveTrailActivitySubcomponent.Factory
              get() {
            return new GoogleHaveTrailActivitySubcomponentFactory();
          }
        };
    this.rankingActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_RankingActivity.RankingActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_RankingActivity.RankingActivitySubcomponent.Factory get() {
            return new RankingActivitySubcomponentFactory();
          }
        };
    this.recordShareActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_RecordShareActivity.RecordShareActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_RecordShareActivity.RecordShareActivitySubcomponent.Factory get() {
            return new RecordShareActivitySubcomponentFactory();
          }
        };
    this.myMedalListActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_MyMedalListActivity.MyMedalListActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_MyMedalListActivity.MyMedalListActivitySubcomponent.Factory get() {
            return new MyMedalListActivitySubcomponentFactory();
          }
        };
    this.messageActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_MessageActivity.MessageActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_MessageActivity.MessageActivitySubcomponent.Factory get() {
            return new MessageActivitySubcomponentFactory();
          }
        };
    this.revisePwdActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_RevisePwdActivity.RevisePwdActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_RevisePwdActivity.RevisePwdActivitySubcomponent.Factory get() {
            return new RevisePwdActivitySubcomponentFactory();
          }
        };
    this.aboutActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_AboutActivity.AboutActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_AboutActivity.AboutActivitySubcomponent.Factory get() {
            return new AboutActivitySubcomponentFactory();
          }
        };
    this.integralActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_IntegralActivity.IntegralActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_IntegralActivity.IntegralActivitySubcomponent.Factory get() {
            return new IntegralActivitySubcomponentFactory();
          }
        };
    this.integralDetailsActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_IntegralDetailsActivity.IntegralDetailsActivitySubcomponent
            .Factory>() {
          @Override
          public BindingModule_IntegralDetailsActivity.IntegralDetailsActivitySubcomponent.Factory
              get() {
            return new IntegralDetailsActivitySubcomponentFactory();
          }
        };
    this.fAQActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_FaqActivity.FAQActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_FaqActivity.FAQActivitySubcomponent.Factory get() {
            return new FAQActivitySubcomponentFactory();
          }
        };
    this.supportActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_SupportActivity.SupportActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_SupportActivity.SupportActivitySubcomponent.Factory get() {
            return new SupportActivitySubcomponentFactory();
          }
        };
    this.systemNewsActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_SystemNewsActivity.SystemNewsActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_SystemNewsActivity.SystemNewsActivitySubcomponent.Factory get() {
            return new SystemNewsActivitySubcomponentFactory();
          }
        };
    this.postSaleActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_PostSaleActivity.PostSaleActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_PostSaleActivity.PostSaleActivitySubcomponent.Factory get() {
            return new PostSaleActivitySubcomponentFactory();
          }
        };
    // Gaode and Google post-sale map screens each get their own provider, but both subcomponents
    // inject a PostSaleMapPresenter through the same members injector.
    this.gaodePostSaleActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_GaodePostSaleActivity.GaodePostSaleActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_GaodePostSaleActivity.GaodePostSaleActivitySubcomponent.Factory get() {
            return new GaodePostSaleActivitySubcomponentFactory();
          }
        };
    this.googlePostSaleActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_GooglePostSaleActivity.GooglePostSaleActivitySubcomponent
            .Factory>() {
          @Override
          public BindingModule_GooglePostSaleActivity.GooglePostSaleActivitySubcomponent.Factory
              get() {
            return new GooglePostSaleActivitySubcomponentFactory();
          }
        };
    this.postSaleDetalsActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_PostSaleDetalsActivity.PostSaleDetalsActivitySubcomponent
            .Factory>() {
          @Override
          public BindingModule_PostSaleDetalsActivity.PostSaleDetalsActivitySubcomponent.Factory
              get() {
            return new PostSaleDetalsActivitySubcomponentFactory();
          }
        };
    this.foundDetailsActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_FoundDetailsActivity.FoundDetailsActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_FoundDetailsActivity.FoundDetailsActivitySubcomponent.Factory get() {
            return new FoundDetailsActivitySubcomponentFactory();
          }
        };
    this.feedBackActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_FeedBackActivity.FeedBackActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_FeedBackActivity.FeedBackActivitySubcomponent.Factory get() {
            return new FeedBackActivitySubcomponentFactory();
          }
        };
    this.feedBackDetailsActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_FeedBackDetailsActivity.FeedBackDetailsActivitySubcomponent
            .Factory>() {
          @Override
          public BindingModule_FeedBackDetailsActivity.FeedBackDetailsActivitySubcomponent.Factory
              get() {
            return new FeedBackDetailsActivitySubcomponentFactory();
          }
        };
    this.moreReplyActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_MoreReplyActivity.MoreReplyActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_MoreReplyActivity.MoreReplyActivitySubcomponent.Factory get() {
            return new MoreReplyActivitySubcomponentFactory();
          }
        };
    this.chartActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_ChartActivity.ChartActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_ChartActivity.ChartActivitySubcomponent.Factory get() {
            return new ChartActivitySubcomponentFactory();
          }
        };
    // SplashActivity's subcomponent has an empty inject, but without this provider and its map
    // entry an injection request for SplashActivity would be rejected.
    this.splashActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_SplashActivity.SplashActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_SplashActivity.SplashActivitySubcomponent.Factory get() {
            return new SplashActivitySubcomponentFactory();
          }
        };
    this.helpActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_HelpActivity.HelpActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_HelpActivity.HelpActivitySubcomponent.Factory get() {
            return new HelpActivitySubcomponentFactory();
          }
        };
    this.promptActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_PromptActivity.PromptActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_PromptActivity.PromptActivitySubcomponent.Factory get() {
            return new PromptActivitySubcomponentFactory();
          }
        };
    this.aboutCarActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_AboutCarActivity.AboutCarActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_AboutCarActivity.AboutCarActivitySubcomponent.Factory get() {
            return new AboutCarActivitySubcomponentFactory();
          }
        };
    this.bleSearchActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_BleSearchActivity.BleSearchActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_BleSearchActivity.BleSearchActivitySubcomponent.Factory get() {
            return new BleSearchActivitySubcomponentFactory();
          }
        };
    // Last screen provider; WatchChooseActivity's subcomponent sets both the activity's api
    // manager and a presenter.
    this.watchChooseActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_WatchChooseActivity.WatchChooseActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_WatchChooseActivity.WatchChooseActivitySubcomponent.Factory get() {
            return new WatchChooseActivitySubcomponentFactory();
          }
        };
    // DoubleCheck makes this provider lazy and memoizing: ApplicationModule's factory runs only on
    // the first get, and every later get returns that first AppApiManager, so all presenters and
    // screens of this component share one manager.
    this.apiManagerProvider =
        DoubleCheck.provider(ApplicationModule_ApiManagerFactory.create());
    // Same lazy, single-instance caching for LocalFileUtils, which is read by only a few screens
    // and by CarPresenter.
    this.localFileUtilsProvider =
        DoubleCheck.provider(ApplicationModule_LocalFileUtilsFactory.create());
  }

  /**
   * AppComponent's injection entry point: the passed DaggerApplication receives a newly built
   * dispatching injector, and screens can be injected through that application only after this has
   * run.
   */
  @Override
  public void inject(DaggerApplication application) {
    injectDaggerApplication(application);
  }

  /**
   * Sets the application's androidInjector member to a new DispatchingAndroidInjector and returns
   * the same instance; calling it again replaces the injector with a fresh one built from the same
   * providers.
   */
  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(
        instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Collects the one required input, the App, and refuses to build without it.
   */
  private static final class Builder implements AppComponent.Builder {
    private App application;

    @Override
    public Builder application(App application) {
      // A null application fails at once with a NullPointerException from checkNotNull, so a
      // stored application is never null.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application(...) was never called. Calling build twice
      // makes two independent components, each with its own cached AppApiManager and
      // LocalFileUtils.
      Preconditions.checkBuilderRequirement(application, App.class);
      return new DaggerAppComponent(application);
    }
  }

  /**
   * Factory for the BleSearchActivity subcomponent; it keeps no fields, so the new instance each
   * provider get returns is interchangeable with any other.
   */
  private final class BleSearchActivitySubcomponentFactory
      implements BindingModule_BleSearchActivity.BleSearchActivitySubcomponent.Factory {
    @Override
    public BindingModule_BleSearchActivity.BleSearchActivitySubcomponent create(
        BleSearchActivity activity) {
      // A null activity fails here with a NullPointerException before any subcomponent is made;
      // every factory in this class starts with the same check.
      Preconditions.checkNotNull(activity);
      return new BleSearchActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects BleSearchActivity with a presenter created fresh for each inject call and carrying the
   * component's single AppApiManager.
   */
  private final class BleSearchActivitySubcomponentImpl
      implements BindingModule_BleSearchActivity.BleSearchActivitySubcomponent {
    private BleSearchActivitySubcomponentImpl(BleSearchActivity activity) {}

    /**
     * Delegates to the private injector; the activity passed here, not the one given to the
     * constructor, is the one that gets its members set.
     */
    @Override
    public void inject(BleSearchActivity activity) {
      injectBleSearchActivity(activity);
    }

    /**
     * Creates the presenter through its no-argument factory and fills its api member before
     * returning it, so the activity never receives a presenter with an unset api.
     */
    private BleSearchPresenter getBleSearchPresenter() {
      return injectBleSearchPresenter(BleSearchPresenter_Factory.newInstance());
    }

    /**
     * Hands the ready presenter to the activity through its members injector and returns that same
     * activity.
     */
    private BleSearchActivity injectBleSearchActivity(BleSearchActivity instance) {
      BleSearchActivity_MembersInjector.injectMPresenter(instance, getBleSearchPresenter());
      return instance;
    }

    /**
     * BasePresenter's members injector writes the api member of the base presenter type; the value
     * comes from the cached provider, so this presenter shares the manager with every other
     * presenter in the component.
     */
    private BleSearchPresenter injectBleSearchPresenter(BleSearchPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the WatchChooseActivity subcomponent; stateless and null-checking like the others.
   */
  private final class WatchChooseActivitySubcomponentFactory
      implements BindingModule_WatchChooseActivity.WatchChooseActivitySubcomponent.Factory {
    @Override
    public BindingModule_WatchChooseActivity.WatchChooseActivitySubcomponent create(
        WatchChooseActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WatchChooseActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Unlike most screens here, WatchChooseActivity receives the api manager itself as well as a
   * presenter.
   */
  private final class WatchChooseActivitySubcomponentImpl
      implements BindingModule_WatchChooseActivity.WatchChooseActivitySubcomponent {
    private WatchChooseActivitySubcomponentImpl(WatchChooseActivity activity) {}

    @Override
    public void inject(WatchChooseActivity activity) {
      injectWatchChooseActivity(activity);
    }

    /**
     * Builds a new WatchChoosePresenter and sets its base api member before the activity sees it.
     */
    private WatchChoosePresenter getWatchChoosePresenter() {
      return injectWatchChoosePresenter(WatchChoosePresenter_Factory.newInstance());
    }

    /**
     * The activity's own api member is set first and the presenter second; both end up referring
     * to the same cached AppApiManager.
     */
    private WatchChooseActivity injectWatchChooseActivity(WatchChooseActivity instance) {
      WatchChooseActivity_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      WatchChooseActivity_MembersInjector.injectMPresenter(
          instance, getWatchChoosePresenter());
      return instance;
    }

    /**
     * Gives the presenter the shared api manager through BasePresenter's members injector.
     */
    private WatchChoosePresenter injectWatchChoosePresenter(WatchChoosePresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the AboutCarActivity subcomponent; create rejects a null activity before building
   * anything.
   */
  private final class AboutCarActivitySubcomponentFactory
      implements BindingModule_AboutCarActivity.AboutCarActivitySubcomponent.Factory {
    @Override
    public BindingModule_AboutCarActivity.AboutCarActivitySubcomponent create(
        AboutCarActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AboutCarActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects AboutCarActivity with a fresh AboutCarPresenter on each inject call.
   */
  private final class AboutCarActivitySubcomponentImpl
      implements BindingModule_AboutCarActivity.AboutCarActivitySubcomponent {
    private AboutCarActivitySubcomponentImpl(AboutCarActivity activity) {}

    @Override
    public void inject(AboutCarActivity activity) {
      injectAboutCarActivity(activity);
    }

    /**
     * Builds the presenter, then runs injectAboutCarPresenter so its api member is set before use.
     */
    private AboutCarPresenter getAboutCarPresenter() {
      return injectAboutCarPresenter(AboutCarPresenter_Factory.newInstance());
    }

    /**
     * Only the presenter is injected into this activity; it gets no direct api or file utilities.
     */
    private AboutCarActivity injectAboutCarActivity(AboutCarActivity instance) {
      AboutCarActivity_MembersInjector.injectMPresenter(instance, getAboutCarPresenter());
      return instance;
    }

    /**
     * Sets the base presenter's api member from the cached provider.
     */
    private AboutCarPresenter injectAboutCarPresenter(AboutCarPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the PromptActivity subcomponent; a null activity is rejected in create.
   */
  private final class PromptActivitySubcomponentFactory
      implements BindingModule_PromptActivity.PromptActivitySubcomponent.Factory {
    @Override
    public BindingModule_PromptActivity.PromptActivitySubcomponent create(PromptActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PromptActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects PromptActivity with a new PromptPresenter whose api comes from the shared manager.
   */
  private final class PromptActivitySubcomponentImpl
      implements BindingModule_PromptActivity.PromptActivitySubcomponent {
    private PromptActivitySubcomponentImpl(PromptActivity activity) {}

    @Override
    public void inject(PromptActivity activity) {
      injectPromptActivity(activity);
    }

    /**
     * Creates and fully injects the presenter before the activity receives it.
     */
    private PromptPresenter getPromptPresenter() {
      return injectPromptPresenter(PromptPresenter_Factory.newInstance());
    }

    /**
     * Presenter is the activity's only injected member.
     */
    private PromptActivity injectPromptActivity(PromptActivity instance) {
      PromptActivity_MembersInjector.injectMPresenter(instance, getPromptPresenter());
      return instance;
    }

    /**
     * Writes the shared AppApiManager into the presenter's base api member.
     */
    private PromptPresenter injectPromptPresenter(PromptPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the HelpActivity subcomponent; create checks the activity for null and returns a
   * new subcomponent.
   */
  private final class HelpActivitySubcomponentFactory
      implements BindingModule_HelpActivity.HelpActivitySubcomponent.Factory {
    @Override
    public BindingModule_HelpActivity.HelpActivitySubcomponent create(HelpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HelpActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects HelpActivity with a new HelpPresenter per inject call.
   */
  private final class HelpActivitySubcomponentImpl
      implements BindingModule_HelpActivity.HelpActivitySubcomponent {
    private HelpActivitySubcomponentImpl(HelpActivity activity) {}

    @Override
    public void inject(HelpActivity activity) {
      injectHelpActivity(activity);
    }

    /**
     * Builds HelpPresenter and sets its api before handing it on.
     */
    private HelpPresenter getHelpPresenter() {
      return injectHelpPresenter(HelpPresenter_Factory.newInstance());
    }

    /**
     * Passes the prepared presenter to the activity's members injector.
     */
    private HelpActivity injectHelpActivity(HelpActivity instance) {
      HelpActivity_MembersInjector.injectMPresenter(instance, getHelpPresenter());
      return instance;
    }

    /**
     * Base presenter api member receives the cached manager.
     */
    private HelpPresenter injectHelpPresenter(HelpPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the SplashActivity subcomponent, null-checking as the others do.
   */
  private final class SplashActivitySubcomponentFactory
      implements BindingModule_SplashActivity.SplashActivitySubcomponent.Factory {
    @Override
    public BindingModule_SplashActivity.SplashActivitySubcomponent create(SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Splash needs no members: its inject is empty, but the subcomponent exists so that the
   * dispatching injector finds a factory for SplashActivity instead of rejecting it.
   */
  private final class SplashActivitySubcomponentImpl
      implements BindingModule_SplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity activity) {}

    /**
     * Does nothing, so calling it has no effect on the activity and touches neither shared
     * provider.
     */
    @Override
    public void inject(SplashActivity activity) {}
  }

  /**
   * Factory for the ChartActivity subcomponent; create rejects null before constructing it.
   */
  private final class ChartActivitySubcomponentFactory
      implements BindingModule_ChartActivity.ChartActivitySubcomponent.Factory {
    @Override
    public BindingModule_ChartActivity.ChartActivitySubcomponent create(ChartActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChartActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects ChartActivity with a new ChartPresenter each time.
   */
  private final class ChartActivitySubcomponentImpl
      implements BindingModule_ChartActivity.ChartActivitySubcomponent {
    private ChartActivitySubcomponentImpl(ChartActivity activity) {}

    @Override
    public void inject(ChartActivity activity) {
      injectChartActivity(activity);
    }

    /**
     * Creates the presenter and sets its api member before returning it.
     */
    private ChartPresenter getChartPresenter() {
      return injectChartPresenter(ChartPresenter_Factory.newInstance());
    }

    /**
     * Hands the presenter to the activity and returns the same activity.
     */
    private ChartActivity injectChartActivity(ChartActivity instance) {
      ChartActivity_MembersInjector.injectMPresenter(instance, getChartPresenter());
      return instance;
    }

    /**
     * Base api member of the presenter gets the cached AppApiManager.
     */
    private ChartPresenter injectChartPresenter(ChartPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the MoreReplyActivity subcomponent; null activities fail in create.
   */
  private final class MoreReplyActivitySubcomponentFactory
      implements BindingModule_MoreReplyActivity.MoreReplyActivitySubcomponent.Factory {
    @Override
    public BindingModule_MoreReplyActivity.MoreReplyActivitySubcomponent create(
        MoreReplyActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MoreReplyActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects MoreReplyActivity with a freshly built MoreReplyPresenter.
   */
  private final class MoreReplyActivitySubcomponentImpl
      implements BindingModule_MoreReplyActivity.MoreReplyActivitySubcomponent {
    private MoreReplyActivitySubcomponentImpl(MoreReplyActivity activity) {}

    @Override
    public void inject(MoreReplyActivity activity) {
      injectMoreReplyActivity(activity);
    }

    /**
     * New presenter per call, with its api filled before use.
     */
    private MoreReplyPresenter getMoreReplyPresenter() {
      return injectMoreReplyPresenter(MoreReplyPresenter_Factory.newInstance());
    }

    /**
     * Only the presenter is injected into this activity.
     */
    private MoreReplyActivity injectMoreReplyActivity(MoreReplyActivity instance) {
      MoreReplyActivity_MembersInjector.injectMPresenter(instance, getMoreReplyPresenter());
      return instance;
    }

    /**
     * Uses BasePresenter's members injector so the api lands on the base presenter member.
     */
    private MoreReplyPresenter injectMoreReplyPresenter(MoreReplyPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the FeedBackDetailsActivity subcomponent; create null-checks and builds a new
   * subcomponent.
   */
  private final class FeedBackDetailsActivitySubcomponentFactory
      implements BindingModule_FeedBackDetailsActivity.FeedBackDetailsActivitySubcomponent
          .Factory {
    @Override
    public BindingModule_FeedBackDetailsActivity.FeedBackDetailsActivitySubcomponent create(
        FeedBackDetailsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FeedBackDetailsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects FeedBackDetailsActivity with its own presenter, separate from the one FeedBackActivity
   * receives.
   */
  private final class FeedBackDetailsActivitySubcomponentImpl
      implements BindingModule_FeedBackDetailsActivity.FeedBackDetailsActivitySubcomponent {
    private FeedBackDetailsActivitySubcomponentImpl(FeedBackDetailsActivity activity) {}

    @Override
    public void inject(FeedBackDetailsActivity activity) {
      injectFeedBackDetailsActivity(activity);
    }

    /**
     * Creates a FeedBackDetailsPresenter and sets its api before use.
     */
    private FeedBackDetailsPresenter getFeedBackDetailsPresenter() {
      return injectFeedBackDetailsPresenter(FeedBackDetailsPresenter_Factory.newInstance());
    }

    /**
     * Hands the presenter to the details activity through its members injector.
     */
    private FeedBackDetailsActivity injectFeedBackDetailsActivity(FeedBackDetailsActivity instance) {
      FeedBackDetailsActivity_MembersInjector.injectMPresenter(instance, getFeedBackDetailsPresenter());
      return instance;
    }

    /**
     * Shared AppApiManager goes into the base api member.
     */
    private FeedBackDetailsPresenter injectFeedBackDetailsPresenter(FeedBackDetailsPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the FeedBackActivity subcomponent; a null activity fails in create.
   */
  private final class FeedBackActivitySubcomponentFactory
      implements BindingModule_FeedBackActivity.FeedBackActivitySubcomponent.Factory {
    @Override
    public BindingModule_FeedBackActivity.FeedBackActivitySubcomponent create(FeedBackActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FeedBackActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects FeedBackActivity with a new FeedBackPresenter on each inject call.
   */
  private final class FeedBackActivitySubcomponentImpl
      implements BindingModule_FeedBackActivity.FeedBackActivitySubcomponent {
    private FeedBackActivitySubcomponentImpl(FeedBackActivity activity) {}

    @Override
    public void inject(FeedBackActivity activity) {
      injectFeedBackActivity(activity);
    }

    /**
     * Builds the presenter and injects its api before returning it.
     */
    private FeedBackPresenter getFeedBackPresenter() {
      return injectFeedBackPresenter(FeedBackPresenter_Factory.newInstance());
    }

    /**
     * Presenter is the only member this activity receives.
     */
    private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
      FeedBackActivity_MembersInjector.injectMPresenter(instance, getFeedBackPresenter());
      return instance;
    }

    /**
     * Writes the cached api manager into the presenter's base member.
     */
    private FeedBackPresenter injectFeedBackPresenter(FeedBackPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the FoundDetailsActivity subcomponent; null-checks the activity in create.
   */
  private final class FoundDetailsActivitySubcomponentFactory
      implements BindingModule_FoundDetailsActivity.FoundDetailsActivitySubcomponent.Factory {
    @Override
    public BindingModule_FoundDetailsActivity.FoundDetailsActivitySubcomponent create(
        FoundDetailsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FoundDetailsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects FoundDetailsActivity with a fresh FoundDetailsPresenter.
   */
  private final class FoundDetailsActivitySubcomponentImpl
      implements BindingModule_FoundDetailsActivity.FoundDetailsActivitySubcomponent {
    private FoundDetailsActivitySubcomponentImpl(FoundDetailsActivity activity) {}

    @Override
    public void inject(FoundDetailsActivity activity) {
      injectFoundDetailsActivity(activity);
    }

    /**
     * Presenter is created and given its api before the activity sees it.
     */
    private FoundDetailsPresenter getFoundDetailsPresenter() {
      return injectFoundDetailsPresenter(FoundDetailsPresenter_Factory.newInstance());
    }

    /**
     * Passes the ready presenter to the activity.
     */
    private FoundDetailsActivity injectFoundDetailsActivity(FoundDetailsActivity instance) {
      FoundDetailsActivity_MembersInjector.injectMPresenter(instance, getFoundDetailsPresenter());
      return instance;
    }

    /**
     * Sets the base api member from the cached provider.
     */
    private FoundDetailsPresenter injectFoundDetailsPresenter(FoundDetailsPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the PostSaleDetalsActivity subcomponent; create rejects a null activity.
   */
  private final class PostSaleDetalsActivitySubcomponentFactory
      implements BindingModule_PostSaleDetalsActivity.PostSaleDetalsActivitySubcomponent.Factory {
    @Override
    public BindingModule_PostSaleDetalsActivity.PostSaleDetalsActivitySubcomponent create(
        PostSaleDetalsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PostSaleDetalsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects PostSaleDetalsActivity with a new PostSaleDetalsPresenter per inject call.
   */
  private final class PostSaleDetalsActivitySubcomponentImpl
      implements BindingModule_PostSaleDetalsActivity.PostSaleDetalsActivitySubcomponent {
    private PostSaleDetalsActivitySubcomponentImpl(PostSaleDetalsActivity activity) {}

    @Override
    public void inject(PostSaleDetalsActivity activity) {
      injectPostSaleDetalsActivity(activity);
    }

    /**
     * Creates the presenter and fills its api before returning it.
     */
    private PostSaleDetalsPresenter getPostSaleDetalsPresenter() {
      return injectPostSaleDetalsPresenter(PostSaleDetalsPresenter_Factory.newInstance());
    }

    /**
     * Hands over the presenter through the activity's members injector.
     */
    private PostSaleDetalsActivity injectPostSaleDetalsActivity(PostSaleDetalsActivity instance) {
      PostSaleDetalsActivity_MembersInjector.injectMPresenter(instance, getPostSaleDetalsPresenter());
      return instance;
    }

    /**
     * Shared AppApiManager goes into the base presenter api member.
     */
    private PostSaleDetalsPresenter injectPostSaleDetalsPresenter(PostSaleDetalsPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the GooglePostSaleActivity subcomponent; null-checks like the rest.
   */
  private final class GooglePostSaleActivitySubcomponentFactory
      implements BindingModule_GooglePostSaleActivity.GooglePostSaleActivitySubcomponent.Factory {
    @Override
    public BindingModule_GooglePostSaleActivity.GooglePostSaleActivitySubcomponent create(
        GooglePostSaleActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GooglePostSaleActivitySubcomponentImpl(activity);
    }
  }

  /**
   * GooglePostSaleActivity is injected through PostSaleMapActivity_MembersInjector, the same
   * injector the Gaode variant uses, so both map screens receive a PostSaleMapPresenter rather
   * than a Google-specific one.
   */
  private final class GooglePostSaleActivitySubcomponentImpl
      implements BindingModule_GooglePostSaleActivity.GooglePostSaleActivitySubcomponent {
    private GooglePostSaleActivitySubcomponentImpl(GooglePostSaleActivity activity) {}

    @Override
    public void inject(GooglePostSaleActivity activity) {
      injectGooglePostSaleActivity(activity);
    }

    /**
     * Each inject call builds its own PostSaleMapPresenter; the Gaode subcomponent builds a
     * separate one through its own copy of this method.
     */
    private PostSaleMapPresenter getPostSaleMapPresenter() {
      return injectPostSaleMapPresenter(PostSaleMapPresenter_Factory.newInstance());
    }

    /**
     * The shared members injector sets the presenter member that both post-sale map activities
     * have in common.
     */
    private GooglePostSaleActivity injectGooglePostSaleActivity(GooglePostSaleActivity instance) {
      PostSaleMapActivity_MembersInjector.injectMPresenter(instance, getPostSaleMapPresenter());
      return instance;
    }

    /**
     * Fills the presenter's base api member with the cached manager.
     */
    private PostSaleMapPresenter injectPostSaleMapPresenter(PostSaleMapPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the GaodePostSaleActivity subcomponent; create rejects a null activity.
   */
  private final class GaodePostSaleActivitySubcomponentFactory
      implements BindingModule_GaodePostSaleActivity.GaodePostSaleActivitySubcomponent.Factory {
    @Override
    public BindingModule_GaodePostSaleActivity.GaodePostSaleActivitySubcomponent create(
        GaodePostSaleActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GaodePostSaleActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Mirrors the Google post-sale subcomponent: same presenter type, same members injector, only
   * the activity class differs.
   */
  private final class GaodePostSaleActivitySubcomponentImpl
      implements BindingModule_GaodePostSaleActivity.GaodePostSaleActivitySubcomponent {
    private GaodePostSaleActivitySubcomponentImpl(GaodePostSaleActivity activity) {}

    @Override
    public void inject(GaodePostSaleActivity activity) {
      injectGaodePostSaleActivity(activity);
    }

    /**
     * New PostSaleMapPresenter per injection, independent of any Google-side instance.
     */
    private PostSaleMapPresenter getPostSaleMapPresenter() {
      return injectPostSaleMapPresenter(PostSaleMapPresenter_Factory.newInstance());
    }

    /**
     * Uses PostSaleMapActivity_MembersInjector, so any change to that injector affects both
     * post-sale map screens.
     */
    private GaodePostSaleActivity injectGaodePostSaleActivity(GaodePostSaleActivity instance) {
      PostSaleMapActivity_MembersInjector.injectMPresenter(instance, getPostSaleMapPresenter());
      return instance;
    }

    /**
     * Base api member receives the shared AppApiManager.
     */
    private PostSaleMapPresenter injectPostSaleMapPresenter(PostSaleMapPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the PostSaleActivity subcomponent; create null-checks the activity.
   */
  private final class PostSaleActivitySubcomponentFactory
      implements BindingModule_PostSaleActivity.PostSaleActivitySubcomponent.Factory {
    @Override
    public BindingModule_PostSaleActivity.PostSaleActivitySubcomponent create(PostSaleActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PostSaleActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects PostSaleActivity with a new PostSalePresenter each time.
   */
  private final class PostSaleActivitySubcomponentImpl
      implements BindingModule_PostSaleActivity.PostSaleActivitySubcomponent {
    private PostSaleActivitySubcomponentImpl(PostSaleActivity activity) {}

    @Override
    public void inject(PostSaleActivity activity) {
      injectPostSaleActivity(activity);
    }

    /**
     * Builds the presenter and sets its api before returning it.
     */
    private PostSalePresenter getPostSalePresenter() {
      return injectPostSalePresenter(PostSalePresenter_Factory.newInstance());
    }

    /**
     * Presenter is this activity's only injected member.
     */
    private PostSaleActivity injectPostSaleActivity(PostSaleActivity instance) {
      PostSaleActivity_MembersInjector.injectMPresenter(instance, getPostSalePresenter());
      return instance;
    }

    /**
     * Writes the cached manager into the presenter's base api member.
     */
    private PostSalePresenter injectPostSalePresenter(PostSalePresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the SystemNewsActivity subcomponent; null activities fail in create.
   */
  private final class SystemNewsActivitySubcomponentFactory
      implements BindingModule_SystemNewsActivity.SystemNewsActivitySubcomponent.Factory {
    @Override
    public BindingModule_SystemNewsActivity.SystemNewsActivitySubcomponent create(
        SystemNewsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SystemNewsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects SystemNewsActivity with a fresh SystemNewsPresenter.
   */
  private final class SystemNewsActivitySubcomponentImpl
      implements BindingModule_SystemNewsActivity.SystemNewsActivitySubcomponent {
    private SystemNewsActivitySubcomponentImpl(SystemNewsActivity activity) {}

    @Override
    public void inject(SystemNewsActivity activity) {
      injectSystemNewsActivity(activity);
    }

    /**
     * Presenter is created and given its api before use.
     */
    private SystemNewsPresenter getSystemNewsPresenter() {
      return injectSystemNewsPresenter(SystemNewsPresenter_Factory.newInstance());
    }

    /**
     * Hands the presenter to the activity.
     */
    private SystemNewsActivity injectSystemNewsActivity(SystemNewsActivity instance) {
      SystemNewsActivity_MembersInjector.injectMPresenter(instance, getSystemNewsPresenter());
      return instance;
    }

    /**
     * Sets the base api member from the cached provider.
     */
    private SystemNewsPresenter injectSystemNewsPresenter(SystemNewsPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the SupportActivity subcomponent; create rejects a null activity.
   */
  private final class SupportActivitySubcomponentFactory
      implements BindingModule_SupportActivity.SupportActivitySubcomponent.Factory {
    @Override
    public BindingModule_SupportActivity.SupportActivitySubcomponent create(SupportActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SupportActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects SupportActivity with a SupportPresenter that needs two api members set.
   */
  private final class SupportActivitySubcomponentImpl
      implements BindingModule_SupportActivity.SupportActivitySubcomponent {
    private SupportActivitySubcomponentImpl(SupportActivity activity) {}

    @Override
    public void inject(SupportActivity activity) {
      injectSupportActivity(activity);
    }

    /**
     * Creates the presenter and runs both api injections before returning it.
     */
    private SupportPresenter getSupportPresenter() {
      return injectSupportPresenter(SupportPresenter_Factory.newInstance());
    }

    /**
     * Presenter is the only member this activity receives.
     */
    private SupportActivity injectSupportActivity(SupportActivity instance) {
      SupportActivity_MembersInjector.injectMPresenter(instance, getSupportPresenter());
      return instance;
    }

    /**
     * SupportPresenter has its own members injector for an api member besides the base one; the
     * base member is set first, and both receive the same cached AppApiManager, so either
     * reference reaches the same manager.
     */
    private SupportPresenter injectSupportPresenter(SupportPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      SupportPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the FAQActivity subcomponent; create null-checks before building.
   */
  private final class FAQActivitySubcomponentFactory
      implements BindingModule_FaqActivity.FAQActivitySubcomponent.Factory {
    @Override
    public BindingModule_FaqActivity.FAQActivitySubcomponent create(FAQActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FAQActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects FAQActivity with an FAQPresenter that carries two api members.
   */
  private final class FAQActivitySubcomponentImpl
      implements BindingModule_FaqActivity.FAQActivitySubcomponent {
    private FAQActivitySubcomponentImpl(FAQActivity activity) {}

    @Override
    public void inject(FAQActivity activity) {
      injectFAQActivity(activity);
    }

    /**
     * Builds the presenter and fills both api members before returning it.
     */
    private FAQPresenter getFAQPresenter() {
      return injectFAQPresenter(FAQPresenter_Factory.newInstance());
    }

    /**
     * Passes the ready presenter to the activity.
     */
    private FAQActivity injectFAQActivity(FAQActivity instance) {
      FAQActivity_MembersInjector.injectMPresenter(instance, getFAQPresenter());
      return instance;
    }

    /**
     * Sets the base presenter's api and then FAQPresenter's own api member, both from the single
     * cached manager.
     */
    private FAQPresenter injectFAQPresenter(FAQPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      FAQPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the IntegralDetailsActivity subcomponent; null activities fail in create.
   */
  private final class IntegralDetailsActivitySubcomponentFactory
      implements BindingModule_IntegralDetailsActivity.IntegralDetailsActivitySubcomponent
          .Factory {
    @Override
    public BindingModule_IntegralDetailsActivity.IntegralDetailsActivitySubcomponent create(
        IntegralDetailsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new IntegralDetailsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects IntegralDetailsActivity with a presenter that has both a base and its own api member.
   */
  private final class IntegralDetailsActivitySubcomponentImpl
      implements BindingModule_IntegralDetailsActivity.IntegralDetailsActivitySubcomponent {
    private IntegralDetailsActivitySubcomponentImpl(IntegralDetailsActivity activity) {}

    @Override
    public void inject(IntegralDetailsActivity activity) {
      injectIntegralDetailsActivity(activity);
    }

    /**
     * New presenter per inject call, fully injected before use.
     */
    private IntegralDetailsPresenter getIntegralDetailsPresenter() {
      return injectIntegralDetailsPresenter(IntegralDetailsPresenter_Factory.newInstance());
    }

    /**
     * Hands the presenter to the details activity.
     */
    private IntegralDetailsActivity injectIntegralDetailsActivity(IntegralDetailsActivity instance) {
      IntegralDetailsActivity_MembersInjector.injectMPresenter(instance, getIntegralDetailsPresenter());
      return instance;
    }

    /**
     * Base api first, then IntegralDetailsPresenter's own api member; both get the same cached
     * manager.
     */
    private IntegralDetailsPresenter injectIntegralDetailsPresenter(IntegralDetailsPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      IntegralDetailsPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the IntegralActivity subcomponent; create rejects a null activity.
   */
  private final class IntegralActivitySubcomponentFactory
      implements BindingModule_IntegralActivity.IntegralActivitySubcomponent.Factory {
    @Override
    public BindingModule_IntegralActivity.IntegralActivitySubcomponent create(
        IntegralActivity activity) {
      Preconditions.checkNotNull(activity);
      return new IntegralActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects IntegralActivity with a fresh IntegralPresenter, separate from the details screen's
   * presenter.
   */
  private final class IntegralActivitySubcomponentImpl
      implements BindingModule_IntegralActivity.IntegralActivitySubcomponent {
    private IntegralActivitySubcomponentImpl(IntegralActivity activity) {}

    @Override
    public void inject(IntegralActivity activity) {
      injectIntegralActivity(activity);
    }

    /**
     * Creates the presenter and fills its two api members before handing it on.
     */
    private IntegralPresenter getIntegralPresenter() {
      return injectIntegralPresenter(IntegralPresenter_Factory.newInstance());
    }

    /**
     * Presenter is this activity's only injected member.
     */
    private IntegralActivity injectIntegralActivity(IntegralActivity instance) {
      IntegralActivity_MembersInjector.injectMPresenter(instance, getIntegralPresenter());
      return instance;
    }

    /**
     * Sets the base api member, then IntegralPresenter's own one, with the same AppApiManager
     * instance.
     */
    private IntegralPresenter injectIntegralPresenter(IntegralPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      IntegralPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the AboutActivity subcomponent; null-checks in create.
   */
  private final class AboutActivitySubcomponentFactory
      implements BindingModule_AboutActivity.AboutActivitySubcomponent.Factory {
    @Override
    public BindingModule_AboutActivity.AboutActivitySubcomponent create(AboutActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AboutActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects AboutActivity with a new AboutPresenter, distinct from the AboutCarPresenter used by
   * the car about screen.
   */
  private final class AboutActivitySubcomponentImpl
      implements BindingModule_AboutActivity.AboutActivitySubcomponent {
    private AboutActivitySubcomponentImpl(AboutActivity activity) {}

    @Override
    public void inject(AboutActivity activity) {
      injectAboutActivity(activity);
    }

    /**
     * Builds the presenter and sets its api before returning it.
     */
    private AboutPresenter getAboutPresenter() {
      return injectAboutPresenter(AboutPresenter_Factory.newInstance());
    }

    /**
     * Hands the presenter to the activity.
     */
    private AboutActivity injectAboutActivity(AboutActivity instance) {
      AboutActivity_MembersInjector.injectMPresenter(instance, getAboutPresenter());
      return instance;
    }

    /**
     * Writes the cached manager into the base api member.
     */
    private AboutPresenter injectAboutPresenter(AboutPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the RevisePwdActivity subcomponent; create rejects a null activity.
   */
  private final class RevisePwdActivitySubcomponentFactory
      implements BindingModule_RevisePwdActivity.RevisePwdActivitySubcomponent.Factory {
    @Override
    public BindingModule_RevisePwdActivity.RevisePwdActivitySubcomponent create(
        RevisePwdActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RevisePwdActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects RevisePwdActivity with a fresh RevisePwdPresenter.
   */
  private final class RevisePwdActivitySubcomponentImpl
      implements BindingModule_RevisePwdActivity.RevisePwdActivitySubcomponent {
    private RevisePwdActivitySubcomponentImpl(RevisePwdActivity activity) {}

    @Override
    public void inject(RevisePwdActivity activity) {
      injectRevisePwdActivity(activity);
    }

    /**
     * Presenter is created and given its api before use.
     */
    private RevisePwdPresenter getRevisePwdPresenter() {
      return injectRevisePwdPresenter(RevisePwdPresenter_Factory.newInstance());
    }

    /**
     * Presenter is the only injected member.
     */
    private RevisePwdActivity injectRevisePwdActivity(RevisePwdActivity instance) {
      RevisePwdActivity_MembersInjector.injectMPresenter(instance, getRevisePwdPresenter());
      return instance;
    }

    /**
     * Base api member receives the shared AppApiManager.
     */
    private RevisePwdPresenter injectRevisePwdPresenter(RevisePwdPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the MessageActivity subcomponent; null-checks in create.
   */
  private final class MessageActivitySubcomponentFactory
      implements BindingModule_MessageActivity.MessageActivitySubcomponent.Factory {
    @Override
    public BindingModule_MessageActivity.MessageActivitySubcomponent create(MessageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MessageActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects MessageActivity with a new MessagePresenter per inject call.
   */
  private final class MessageActivitySubcomponentImpl
      implements BindingModule_MessageActivity.MessageActivitySubcomponent {
    private MessageActivitySubcomponentImpl(MessageActivity activity) {}

    @Override
    public void inject(MessageActivity activity) {
      injectMessageActivity(activity);
    }

    /**
     * Builds the presenter and fills its api member first.
     */
    private MessagePresenter getMessagePresenter() {
      return injectMessagePresenter(MessagePresenter_Factory.newInstance());
    }

    /**
     * Hands the presenter to the activity and returns it.
     */
    private MessageActivity injectMessageActivity(MessageActivity instance) {
      MessageActivity_MembersInjector.injectMPresenter(instance, getMessagePresenter());
      return instance;
    }

    /**
     * Sets the base api member from the cached provider.
     */
    private MessagePresenter injectMessagePresenter(MessagePresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the MyMedalListActivity subcomponent; create rejects null.
   */
  private final class MyMedalListActivitySubcomponentFactory
      implements BindingModule_MyMedalListActivity.MyMedalListActivitySubcomponent.Factory {
    @Override
    public BindingModule_MyMedalListActivity.MyMedalListActivitySubcomponent create(
        MyMedalListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyMedalListActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects MyMedalListActivity with a fresh MyMedalListPresenter.
   */
  private final class MyMedalListActivitySubcomponentImpl
      implements BindingModule_MyMedalListActivity.MyMedalListActivitySubcomponent {
    private MyMedalListActivitySubcomponentImpl(MyMedalListActivity activity) {}

    @Override
    public void inject(MyMedalListActivity activity) {
      injectMyMedalListActivity(activity);
    }

    /**
     * Presenter gets its api before the activity receives it.
     */
    private MyMedalListPresenter getMyMedalListPresenter() {
      return injectMyMedalListPresenter(MyMedalListPresenter_Factory.newInstance());
    }

    /**
     * Passes the presenter through the activity's members injector.
     */
    private MyMedalListActivity injectMyMedalListActivity(MyMedalListActivity instance) {
      MyMedalListActivity_MembersInjector.injectMPresenter(instance, getMyMedalListPresenter());
      return instance;
    }

    /**
     * Cached AppApiManager goes into the base api member.
     */
    private MyMedalListPresenter injectMyMedalListPresenter(MyMedalListPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the RecordShareActivity subcomponent; null activities fail in create.
   */
  private final class RecordShareActivitySubcomponentFactory
      implements BindingModule_RecordShareActivity.RecordShareActivitySubcomponent.Factory {
    @Override
    public BindingModule_RecordShareActivity.RecordShareActivitySubcomponent create(
        RecordShareActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RecordShareActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects RecordShareActivity with a new RecordSharePresenter.
   */
  private final class RecordShareActivitySubcomponentImpl
      implements BindingModule_RecordShareActivity.RecordShareActivitySubcomponent {
    private RecordShareActivitySubcomponentImpl(RecordShareActivity activity) {}

    @Override
    public void inject(RecordShareActivity activity) {
      injectRecordShareActivity(activity);
    }

    /**
     * Builds the presenter and sets its api before returning it.
     */
    private RecordSharePresenter getRecordSharePresenter() {
      return injectRecordSharePresenter(RecordSharePresenter_Factory.newInstance());
    }

    /**
     * Presenter is the only member this activity receives.
     */
    private RecordShareActivity injectRecordShareActivity(RecordShareActivity instance) {
      RecordShareActivity_MembersInjector.injectMPresenter(instance, getRecordSharePresenter());
      return instance;
    }

    /**
     * Writes the shared manager into the base presenter.
     */
    private RecordSharePresenter injectRecordSharePresenter(RecordSharePresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the RankingActivity subcomponent; create null-checks the activity.
   */
  private final class RankingActivitySubcomponentFactory
      implements BindingModule_RankingActivity.RankingActivitySubcomponent.Factory {
    @Override
    public BindingModule_RankingActivity.RankingActivitySubcomponent create(RankingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RankingActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects RankingActivity with a fresh RankingPresenter each time.
   */
  private final class RankingActivitySubcomponentImpl
      implements BindingModule_RankingActivity.RankingActivitySubcomponent {
    private RankingActivitySubcomponentImpl(RankingActivity activity) {}

    @Override
    public void inject(RankingActivity activity) {
      injectRankingActivity(activity);
    }

    /**
     * Presenter is created and given its api first.
     */
    private RankingPresenter getRankingPresenter() {
      return injectRankingPresenter(RankingPresenter_Factory.newInstance());
    }

    /**
     * Hands the presenter to the activity.
     */
    private RankingActivity injectRankingActivity(RankingActivity instance) {
      RankingActivity_MembersInjector.injectMPresenter(instance, getRankingPresenter());
      return instance;
    }

    /**
     * Base api member receives the cached manager.
     */
    private RankingPresenter injectRankingPresenter(RankingPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the GoogleHaveTrailActivity subcomponent; create rejects a null activity.
   */
  private final class GoogleHaveTrailActivitySubcomponentFactory
      implements BindingModule_GoogleHaveTrailActivity.GoogleHaveTrailActivitySubcomponent.Factory {
    @Override
    public BindingModule_GoogleHaveTrailActivity.GoogleHaveTrailActivitySubcomponent create(
        GoogleHaveTrailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GoogleHaveTrailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * GoogleHaveTrailActivity is injected through HaveTrailActivity_MembersInjector and receives a
   * HaveTrailPresenter, the same arrangement as the Gaode trail screen.
   */
  private final class GoogleHaveTrailActivitySubcomponentImpl
      implements BindingModule_GoogleHaveTrailActivity.GoogleHaveTrailActivitySubcomponent {
    private GoogleHaveTrailActivitySubcomponentImpl(GoogleHaveTrailActivity activity) {}

    @Override
    public void inject(GoogleHaveTrailActivity activity) {
      injectGoogleHaveTrailActivity(activity);
    }

    /**
     * Builds a new HaveTrailPresenter for this injection only; the Gaode subcomponent creates its
     * own through a matching method.
     */
    private HaveTrailPresenter getHaveTrailPresenter() {
      return injectHaveTrailPresenter(HaveTrailPresenter_Factory.newInstance());
    }

    /**
     * Uses the shared trail members injector, so a change there affects both trail activities.
     */
    private GoogleHaveTrailActivity injectGoogleHaveTrailActivity(GoogleHaveTrailActivity instance) {
      HaveTrailActivity_MembersInjector.injectMPresenter(instance, getHaveTrailPresenter());
      return instance;
    }

    /**
     * Sets the presenter's base api from the cached provider.
     */
    private HaveTrailPresenter injectHaveTrailPresenter(HaveTrailPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the GaodeHaveTrailActivity subcomponent; null-checks in create.
   */
  private final class GaodeHaveTrailActivitySubcomponentFactory
      implements BindingModule_GaodeHaveTrailActivity.GaodeHaveTrailActivitySubcomponent.Factory {
    @Override
    public BindingModule_GaodeHaveTrailActivity.GaodeHaveTrailActivitySubcomponent create(
        GaodeHaveTrailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GaodeHaveTrailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Mirrors the Google trail subcomponent: same presenter type and members injector, different
   * activity class and map key.
   */
  private final class GaodeHaveTrailActivitySubcomponentImpl
      implements BindingModule_GaodeHaveTrailActivity.GaodeHaveTrailActivitySubcomponent {
    private GaodeHaveTrailActivitySubcomponentImpl(GaodeHaveTrailActivity activity) {}

    @Override
    public void inject(GaodeHaveTrailActivity activity) {
      injectGaodeHaveTrailActivity(activity);
    }

    /**
     * New HaveTrailPresenter per inject call, independent of any Google-side instance.
     */
    private HaveTrailPresenter getHaveTrailPresenter() {
      return injectHaveTrailPresenter(HaveTrailPresenter_Factory.newInstance());
    }

    /**
     * Hands the presenter over through HaveTrailActivity_MembersInjector.
     */
    private GaodeHaveTrailActivity injectGaodeHaveTrailActivity(GaodeHaveTrailActivity instance) {
      HaveTrailActivity_MembersInjector.injectMPresenter(instance, getHaveTrailPresenter());
      return instance;
    }

    /**
     * Base api member receives the shared AppApiManager.
     */
    private HaveTrailPresenter injectHaveTrailPresenter(HaveTrailPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the BleNewSetActivity subcomponent; create rejects a null activity.
   */
  private final class BleNewSetActivitySubcomponentFactory
      implements BindingModule_BleNewSetActivity.BleNewSetActivitySubcomponent.Factory {
    @Override
    public BindingModule_BleNewSetActivity.BleNewSetActivitySubcomponent create(
        BleNewSetActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BleNewSetActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects BleNewSetActivity with a BleNewSetPresenter, a different presenter type from the one
   * BleSetActivity uses.
   */
  private final class BleNewSetActivitySubcomponentImpl
      implements BindingModule_BleNewSetActivity.BleNewSetActivitySubcomponent {
    private BleNewSetActivitySubcomponentImpl(BleNewSetActivity activity) {}

    @Override
    public void inject(BleNewSetActivity activity) {
      injectBleNewSetActivity(activity);
    }

    /**
     * Builds the presenter and fills its api before returning it.
     */
    private BleNewSetPresenter getBleNewSetPresenter() {
      return injectBleNewSetPresenter(BleNewSetPresenter_Factory.newInstance());
    }

    /**
     * Presenter is the only member injected here.
     */
    private BleNewSetActivity injectBleNewSetActivity(BleNewSetActivity instance) {
      BleNewSetActivity_MembersInjector.injectMPresenter(instance, getBleNewSetPresenter());
      return instance;
    }

    /**
     * Writes the cached manager into the base api member.
     */
    private BleNewSetPresenter injectBleNewSetPresenter(BleNewSetPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the BleSetActivity subcomponent; null-checks the activity in create.
   */
  private final class BleSetActivitySubcomponentFactory
      implements BindingModule_BleSetActivity.BleSetActivitySubcomponent.Factory {
    @Override
    public BindingModule_BleSetActivity.BleSetActivitySubcomponent create(BleSetActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BleSetActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects BleSetActivity with a fresh BleSetPresenter per inject call.
   */
  private final class BleSetActivitySubcomponentImpl
      implements BindingModule_BleSetActivity.BleSetActivitySubcomponent {
    private BleSetActivitySubcomponentImpl(BleSetActivity activity) {}

    @Override
    public void inject(BleSetActivity activity) {
      injectBleSetActivity(activity);
    }

    /**
     * Presenter is created and given its api before use.
     */
    private BleSetPresenter getBleSetPresenter() {
      return injectBleSetPresenter(BleSetPresenter_Factory.newInstance());
    }

    /**
     * Hands the presenter to the activity.
     */
    private BleSetActivity injectBleSetActivity(BleSetActivity instance) {
      BleSetActivity_MembersInjector.injectMPresenter(instance, getBleSetPresenter());
      return instance;
    }

    /**
     * Sets the base api member from the cached provider.
     */
    private BleSetPresenter injectBleSetPresenter(BleSetPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the MyInfoActivity subcomponent; create rejects a null activity.
   */
  private final class MyInfoActivitySubcomponentFactory
      implements BindingModule_MyInfoActivity.MyInfoActivitySubcomponent.Factory {
    @Override
    public BindingModule_MyInfoActivity.MyInfoActivitySubcomponent create(MyInfoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyInfoActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects MyInfoActivity with a new MyInfoPresenter.
   */
  private final class MyInfoActivitySubcomponentImpl
      implements BindingModule_MyInfoActivity.MyInfoActivitySubcomponent {
    private MyInfoActivitySubcomponentImpl(MyInfoActivity activity) {}

    @Override
    public void inject(MyInfoActivity activity) {
      injectMyInfoActivity(activity);
    }

    /**
     * Builds the presenter and sets its api first.
     */
    private MyInfoPresenter getMyInfoPresenter() {
      return injectMyInfoPresenter(MyInfoPresenter_Factory.newInstance());
    }

    /**
     * Presenter is the activity's only injected member.
     */
    private MyInfoActivity injectMyInfoActivity(MyInfoActivity instance) {
      MyInfoActivity_MembersInjector.injectMPresenter(instance, getMyInfoPresenter());
      return instance;
    }

    /**
     * Base api member receives the shared AppApiManager.
     */
    private MyInfoPresenter injectMyInfoPresenter(MyInfoPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the NicknameActivity subcomponent; null activities fail in create.
   */
  private final class NicknameActivitySubcomponentFactory
      implements BindingModule_NicknameActivity.NicknameActivitySubcomponent.Factory {
    @Override
    public BindingModule_NicknameActivity.NicknameActivitySubcomponent create(NicknameActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NicknameActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects NicknameActivity with a NicknamePresenter that carries both a base and its own api
   * member.
   */
  private final class NicknameActivitySubcomponentImpl
      implements BindingModule_NicknameActivity.NicknameActivitySubcomponent {
    private NicknameActivitySubcomponentImpl(NicknameActivity activity) {}

    @Override
    public void inject(NicknameActivity activity) {
      injectNicknameActivity(activity);
    }

    /**
     * Creates the presenter and fills both api members before returning it.
     */
    private NicknamePresenter getNicknamePresenter() {
      return injectNicknamePresenter(NicknamePresenter_Factory.newInstance());
    }

    /**
     * Hands the presenter to the activity.
     */
    private NicknameActivity injectNicknameActivity(NicknameActivity instance) {
      NicknameActivity_MembersInjector.injectMPresenter(instance, getNicknamePresenter());
      return instance;
    }

    /**
     * Base api first, then NicknamePresenter's own api member; the cached provider gives both the
     * same manager.
     */
    private NicknamePresenter injectNicknamePresenter(NicknamePresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      NicknamePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the QrCodeActivity subcomponent; create null-checks before building.
   */
  private final class QrCodeActivitySubcomponentFactory
      implements BindingModule_QrCodeActivityActivity.QrCodeActivitySubcomponent.Factory {
    @Override
    public BindingModule_QrCodeActivityActivity.QrCodeActivitySubcomponent create(
        QrCodeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new QrCodeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects QrCodeActivity with a fresh QrCodePresenter.
   */
  private final class QrCodeActivitySubcomponentImpl
      implements BindingModule_QrCodeActivityActivity.QrCodeActivitySubcomponent {
    private QrCodeActivitySubcomponentImpl(QrCodeActivity activity) {}

    @Override
    public void inject(QrCodeActivity activity) {
      injectQrCodeActivity(activity);
    }

    /**
     * Presenter gets its api before the activity receives it.
     */
    private QrCodePresenter getQrCodePresenter() {
      return injectQrCodePresenter(QrCodePresenter_Factory.newInstance());
    }

    /**
     * Passes the presenter through the activity's members injector.
     */
    private QrCodeActivity injectQrCodeActivity(QrCodeActivity instance) {
      QrCodeActivity_MembersInjector.injectMPresenter(instance, getQrCodePresenter());
      return instance;
    }

    /**
     * Writes the cached manager into the base api member.
     */
    private QrCodePresenter injectQrCodePresenter(QrCodePresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the HaveFeedBackActivity subcomponent; create rejects a null activity.
   */
  private final class HaveFeedBackActivitySubcomponentFactory
      implements BindingModule_HaveFeedBackActivity.HaveFeedBackActivitySubcomponent.Factory {
    @Override
    public BindingModule_HaveFeedBackActivity.HaveFeedBackActivitySubcomponent create(
        HaveFeedBackActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HaveFeedBackActivitySubcomponentImpl(activity);
    }
  }

  /**
   * HaveFeedBackActivity gets no presenter at all; its subcomponent only sets the activity's own
   * api member.
   */
  private final class HaveFeedBackActivitySubcomponentImpl
      implements BindingModule_HaveFeedBackActivity.HaveFeedBackActivitySubcomponent {
    private HaveFeedBackActivitySubcomponentImpl(HaveFeedBackActivity activity) {}

    @Override
    public void inject(HaveFeedBackActivity activity) {
      injectHaveFeedBackActivity(activity);
    }

    /**
     * Sets the activity's api member to the shared AppApiManager and returns the same activity.
     */
    private HaveFeedBackActivity injectHaveFeedBackActivity(HaveFeedBackActivity instance) {
      HaveFeedBackActivity_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the GoHintActivity subcomponent; null-checks like the others.
   */
  private final class GoHintActivitySubcomponentFactory
      implements BindingModule_GoHintActivity.GoHintActivitySubcomponent.Factory {
    @Override
    public BindingModule_GoHintActivity.GoHintActivitySubcomponent create(GoHintActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GoHintActivitySubcomponentImpl(activity);
    }
  }

  /**
   * GoHintActivity has no injected members, so inject is empty; the subcomponent still lets the
   * dispatching injector accept this class.
   */
  private final class GoHintActivitySubcomponentImpl
      implements BindingModule_GoHintActivity.GoHintActivitySubcomponent {
    private GoHintActivitySubcomponentImpl(GoHintActivity activity) {}

    /**
     * Does nothing and reads neither shared provider.
     */
    @Override
    public void inject(GoHintActivity activity) {}
  }

  /**
   * Factory for the ReviseInfoActivity subcomponent; create rejects a null activity.
   */
  private final class ReviseInfoActivitySubcomponentFactory
      implements BindingModule_ReviseInfoActivity.ReviseInfoActivitySubcomponent.Factory {
    @Override
    public BindingModule_ReviseInfoActivity.ReviseInfoActivitySubcomponent create(
        ReviseInfoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ReviseInfoActivitySubcomponentImpl(activity);
    }
  }

  /**
   * ReviseInfoActivity is injected directly with LocalFileUtils and the api manager, without a
   * presenter.
   */
  private final class ReviseInfoActivitySubcomponentImpl
      implements BindingModule_ReviseInfoActivity.ReviseInfoActivitySubcomponent {
    private ReviseInfoActivitySubcomponentImpl(ReviseInfoActivity activity) {}

    @Override
    public void inject(ReviseInfoActivity activity) {
      injectReviseInfoActivity(activity);
    }

    /**
     * LocalFileUtils is set before the api member; both come from DoubleCheck-cached providers, so
     * the activity holds the same objects other screens use.
     */
    private ReviseInfoActivity injectReviseInfoActivity(ReviseInfoActivity instance) {
      ReviseInfoActivity_MembersInjector.injectLocalFileUtils(
          instance, DaggerAppComponent.this.localFileUtilsProvider.get());
      ReviseInfoActivity_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the ForgetPwdActivity subcomponent; null-checks the activity in create.
   */
  private final class ForgetPwdActivitySubcomponentFactory
      implements BindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent.Factory {
    @Override
    public BindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent create(
        ForgetPwdActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ForgetPwdActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects ForgetPwdActivity with a fresh ForgetPwdPresenter.
   */
  private final class ForgetPwdActivitySubcomponentImpl
      implements BindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent {
    private ForgetPwdActivitySubcomponentImpl(ForgetPwdActivity activity) {}

    @Override
    public void inject(ForgetPwdActivity activity) {
      injectForgetPwdActivity(activity);
    }

    /**
     * Builds the presenter and fills its api before returning it.
     */
    private ForgetPwdPresenter getForgetPwdPresenter() {
      return injectForgetPwdPresenter(ForgetPwdPresenter_Factory.newInstance());
    }

    /**
     * Presenter is the only member injected here.
     */
    private ForgetPwdActivity injectForgetPwdActivity(ForgetPwdActivity instance) {
      ForgetPwdActivity_MembersInjector.injectMPresenter(instance, getForgetPwdPresenter());
      return instance;
    }

    /**
     * Sets the base api member from the cached provider.
     */
    private ForgetPwdPresenter injectForgetPwdPresenter(ForgetPwdPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the SuccessRegisterActivity subcomponent; create rejects a null activity.
   */
  private final class SuccessRegisterActivitySubcomponentFactory
      implements BindingModule_SuccessRegisterActivity.SuccessRegisterActivitySubcomponent.Factory {
    @Override
    public BindingModule_SuccessRegisterActivity.SuccessRegisterActivitySubcomponent create(
        SuccessRegisterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SuccessRegisterActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects SuccessRegisterActivity with a presenter that has both a base and its own api member.
   */
  private final class SuccessRegisterActivitySubcomponentImpl
      implements BindingModule_SuccessRegisterActivity.SuccessRegisterActivitySubcomponent {
    private SuccessRegisterActivitySubcomponentImpl(SuccessRegisterActivity activity) {}

    @Override
    public void inject(SuccessRegisterActivity activity) {
      injectSuccessRegisterActivity(activity);
    }

    /**
     * New presenter per inject call, with both api members filled first.
     */
    private SuccessRegisterPresenter getSuccessRegisterPresenter() {
      return injectSuccessRegisterPresenter(SuccessRegisterPresenter_Factory.newInstance());
    }

    /**
     * Hands the presenter to the activity.
     */
    private SuccessRegisterActivity injectSuccessRegisterActivity(SuccessRegisterActivity instance) {
      SuccessRegisterActivity_MembersInjector.injectMPresenter(instance, getSuccessRegisterPresenter());
      return instance;
    }

    /**
     * Base api, then SuccessRegisterPresenter's own api member, both set to the single cached
     * manager.
     */
    private SuccessRegisterPresenter injectSuccessRegisterPresenter(SuccessRegisterPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      SuccessRegisterPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the RecordFragment subcomponent; create rejects a null fragment.
   */
  private final class RecordFragmentSubcomponentFactory
      implements BindingModule_RecordFragment.RecordFragmentSubcomponent.Factory {
    @Override
    public BindingModule_RecordFragment.RecordFragmentSubcomponent create(RecordFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RecordFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Injects RecordFragment with a RecordPresenter from the record module, which is a different
   * class from the presenter RecordActivity uses.
   */
  private final class RecordFragmentSubcomponentImpl
      implements BindingModule_RecordFragment.RecordFragmentSubcomponent {
    private RecordFragmentSubcomponentImpl(RecordFragment fragment) {}

    @Override
    public void inject(RecordFragment fragment) {
      injectRecordFragment(fragment);
    }

    /**
     * Builds the presenter and sets its api before returning it.
     */
    private RecordPresenter getRecordPresenter() {
      return injectRecordPresenter(RecordPresenter_Factory.newInstance());
    }

    /**
     * Fragments here are injected through injectPresenter on their members injector; the presenter
     * is the only member set.
     */
    private RecordFragment injectRecordFragment(RecordFragment instance) {
      RecordFragment_MembersInjector.injectPresenter(instance, getRecordPresenter());
      return instance;
    }

    /**
     * Writes the cached manager into the base api member.
     */
    private RecordPresenter injectRecordPresenter(RecordPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the FoundFragment subcomponent; null-checks the fragment in create.
   */
  private final class FoundFragmentSubcomponentFactory
      implements BindingModule_FoundFragment.FoundFragmentSubcomponent.Factory {
    @Override
    public BindingModule_FoundFragment.FoundFragmentSubcomponent create(FoundFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FoundFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Injects FoundFragment with a fresh FoundPresenter each time the fragment is injected.
   */
  private final class FoundFragmentSubcomponentImpl
      implements BindingModule_FoundFragment.FoundFragmentSubcomponent {
    private FoundFragmentSubcomponentImpl(FoundFragment fragment) {}

    @Override
    public void inject(FoundFragment fragment) {
      injectFoundFragment(fragment);
    }

    /**
     * Presenter is created and given its api before the fragment sees it.
     */
    private FoundPresenter getFoundPresenter() {
      return injectFoundPresenter(FoundPresenter_Factory.newInstance());
    }

    /**
     * Hands the presenter to the fragment.
     */
    private FoundFragment injectFoundFragment(FoundFragment instance) {
      FoundFragment_MembersInjector.injectPresenter(instance, getFoundPresenter());
      return instance;
    }

    /**
     * Base api member receives the shared AppApiManager.
     */
    private FoundPresenter injectFoundPresenter(FoundPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the MyFragment subcomponent; create rejects a null fragment.
   */
  private final class MyFragmentSubcomponentFactory
      implements BindingModule_MyFragment.MyFragmentSubcomponent.Factory {
    @Override
    public BindingModule_MyFragment.MyFragmentSubcomponent create(MyFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MyFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Injects MyFragment with a MyPresenter that carries both a base and its own api member.
   */
  private final class MyFragmentSubcomponentImpl
      implements BindingModule_MyFragment.MyFragmentSubcomponent {
    private MyFragmentSubcomponentImpl(MyFragment fragment) {}

    @Override
    public void inject(MyFragment fragment) {
      injectMyFragment(fragment);
    }

    /**
     * Builds the presenter and fills both api members first.
     */
    private MyPresenter getMyPresenter() {
      return injectMyPresenter(MyPresenter_Factory.newInstance());
    }

    /**
     * Presenter is the only member this fragment receives.
     */
    private MyFragment injectMyFragment(MyFragment instance) {
      MyFragment_MembersInjector.injectPresenter(instance, getMyPresenter());
      return instance;
    }

    /**
     * Base api first, then MyPresenter's own api member, both from the one cached manager.
     */
    private MyPresenter injectMyPresenter(MyPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      MyPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the LoginFragment subcomponent; null-checks the fragment in create.
   */
  private final class LoginFragmentSubcomponentFactory
      implements BindingModule_LoginFragment.LoginFragmentSubcomponent.Factory {
    @Override
    public BindingModule_LoginFragment.LoginFragmentSubcomponent create(LoginFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LoginFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * LoginFragment receives a CarPresenter, not a login presenter, along with its own api member;
   * this CarPresenter is separate from the one built for CarFragment.
   */
  private final class LoginFragmentSubcomponentImpl
      implements BindingModule_LoginFragment.LoginFragmentSubcomponent {
    private LoginFragmentSubcomponentImpl(LoginFragment fragment) {}

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    /**
     * Builds a CarPresenter and runs all three of its injections before returning it.
     */
    private CarPresenter getCarPresenter() {
      return injectCarPresenter(CarPresenter_Factory.newInstance());
    }

    /**
     * The fragment's api member is set first, then the presenter; both refer to the same cached
     * AppApiManager.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      LoginFragment_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      LoginFragment_MembersInjector.injectMPresenter(instance, getCarPresenter());
      return instance;
    }

    /**
     * CarPresenter needs the base api member, its own api member and LocalFileUtils; all three
     * come from DoubleCheck-cached providers, so they match what other screens hold.
     */
    private CarPresenter injectCarPresenter(CarPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      CarPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      CarPresenter_MembersInjector.injectLocalFileUtils(
          instance, DaggerAppComponent.this.localFileUtilsProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the CarFragment subcomponent; create rejects a null fragment.
   */
  private final class CarFragmentSubcomponentFactory
      implements BindingModule_CarFragment.CarFragmentSubcomponent.Factory {
    @Override
    public BindingModule_CarFragment.CarFragmentSubcomponent create(CarFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CarFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Injects CarFragment with its own CarPresenter, prepared the same way as the one LoginFragment
   * receives.
   */
  private final class CarFragmentSubcomponentImpl
      implements BindingModule_CarFragment.CarFragmentSubcomponent {
    private CarFragmentSubcomponentImpl(CarFragment fragment) {}

    @Override
    public void inject(CarFragment fragment) {
      injectCarFragment(fragment);
    }

    /**
     * New CarPresenter per inject call, fully prepared before the fragment gets it.
     */
    private CarPresenter getCarPresenter() {
      return injectCarPresenter(CarPresenter_Factory.newInstance());
    }

    /**
     * Presenter is the only member set on this fragment.
     */
    private CarFragment injectCarFragment(CarFragment instance) {
      CarFragment_MembersInjector.injectPresenter(instance, getCarPresenter());
      return instance;
    }

    /**
     * Same three injections as in the LoginFragment subcomponent: base api, CarPresenter's own api
     * and the shared LocalFileUtils.
     */
    private CarPresenter injectCarPresenter(CarPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      CarPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      CarPresenter_MembersInjector.injectLocalFileUtils(
          instance, DaggerAppComponent.this.localFileUtilsProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the RegisterActivity subcomponent; null-checks the activity in create.
   */
  private final class RegisterActivitySubcomponentFactory
      implements BindingModule_RegisterActivity.RegisterActivitySubcomponent.Factory {
    @Override
    public BindingModule_RegisterActivity.RegisterActivitySubcomponent create(
        RegisterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RegisterActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects RegisterActivity with a RegisterPresenter and the shared LocalFileUtils.
   */
  private final class RegisterActivitySubcomponentImpl
      implements BindingModule_RegisterActivity.RegisterActivitySubcomponent {
    private RegisterActivitySubcomponentImpl(RegisterActivity activity) {}

    @Override
    public void inject(RegisterActivity activity) {
      injectRegisterActivity(activity);
    }

    /**
     * Builds the presenter and fills both api members before returning it.
     */
    private RegisterPresenter getRegisterPresenter() {
      return injectRegisterPresenter(RegisterPresenter_Factory.newInstance());
    }

    /**
     * The presenter is set before LocalFileUtils; both members are assigned before inject returns.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      RegisterActivity_MembersInjector.injectMPresenter(instance, getRegisterPresenter());
      RegisterActivity_MembersInjector.injectLocalFileUtils(
          instance, DaggerAppComponent.this.localFileUtilsProvider.get());
      return instance;
    }

    /**
     * Base api, then RegisterPresenter's own api member, each from the one cached manager.
     */
    private RegisterPresenter injectRegisterPresenter(RegisterPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      RegisterPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the RecordActivity subcomponent; create rejects a null activity.
   */
  private final class RecordActivitySubcomponentFactory
      implements BindingModule_RecordActivity.RecordActivitySubcomponent.Factory {
    @Override
    public BindingModule_RecordActivity.RecordActivitySubcomponent create(RecordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RecordActivitySubcomponentImpl(activity);
    }
  }

  /**
   * RecordActivity uses the RecordPresenter from the login collection record package, so it is
   * written with its full name to keep it apart from the imported record-module RecordPresenter.
   */
  private final class RecordActivitySubcomponentImpl
      implements BindingModule_RecordActivity.RecordActivitySubcomponent {
    private RecordActivitySubcomponentImpl(RecordActivity activity) {}

    @Override
    public void inject(RecordActivity activity) {
      injectRecordActivity(activity);
    }

    /**
     * Builds that package's presenter through its own factory, also fully qualified, and injects
     * it before returning it.
     */
    private com.selleno.aventon.modules.login.collection.record.RecordPresenter getRecordPresenter() {
      return injectRecordPresenter(
          com.selleno.aventon.modules.login.collection.record.RecordPresenter_Factory.newInstance());
    }

    /**
     * Presenter is the only member this activity receives.
     */
    private RecordActivity injectRecordActivity(RecordActivity instance) {
      RecordActivity_MembersInjector.injectPresenter(instance, getRecordPresenter());
      return instance;
    }

    /**
     * The imported RecordPresenter_MembersInjector belongs to the login collection record package,
     * so it matches this presenter; base api is set first, then the presenter's own api member.
     */
    private com.selleno.aventon.modules.login.collection.record.RecordPresenter injectRecordPresenter(
        com.selleno.aventon.modules.login.collection.record.RecordPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      RecordPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the DataActivity subcomponent; null-checks the activity in create.
   */
  private final class DataActivitySubcomponentFactory
      implements BindingModule_DataActivity.DataActivitySubcomponent.Factory {
    @Override
    public BindingModule_DataActivity.DataActivitySubcomponent create(DataActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DataActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects DataActivity with a DataPresenter that has both a base and its own api member.
   */
  private final class DataActivitySubcomponentImpl
      implements BindingModule_DataActivity.DataActivitySubcomponent {
    private DataActivitySubcomponentImpl(DataActivity activity) {}

    @Override
    public void inject(DataActivity activity) {
      injectDataActivity(activity);
    }

    /**
     * New presenter per inject call, with both api members set first.
     */
    private DataPresenter getDataPresenter() {
      return injectDataPresenter(DataPresenter_Factory.newInstance());
    }

    /**
     * Hands the presenter to the activity.
     */
    private DataActivity injectDataActivity(DataActivity instance) {
      DataActivity_MembersInjector.injectPresenter(instance, getDataPresenter());
      return instance;
    }

    /**
     * Base api, then DataPresenter's own api member, both the same cached manager.
     */
    private DataPresenter injectDataPresenter(DataPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      DataPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the LoginActivity subcomponent; create rejects a null activity.
   */
  private final class LoginActivitySubcomponentFactory
      implements BindingModule_LoginActivity.LoginActivitySubcomponent.Factory {
    @Override
    public BindingModule_LoginActivity.LoginActivitySubcomponent create(LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects LoginActivity with a LoginPresenter and the shared LocalFileUtils.
   */
  private final class LoginActivitySubcomponentImpl
      implements BindingModule_LoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity activity) {}

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Builds the presenter and fills both of its api members before returning it.
     */
    private LoginPresenter getLoginPresenter() {
      return injectLoginPresenter(LoginPresenter_Factory.newInstance());
    }

    /**
     * Presenter first, then LocalFileUtils from its cached provider.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectPresenter(instance, getLoginPresenter());
      LoginActivity_MembersInjector.injectLocalFileUtils(
          instance, DaggerAppComponent.this.localFileUtilsProvider.get());
      return instance;
    }

    /**
     * Base api, then LoginPresenter's own api member, each given the single cached manager.
     */
    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      LoginPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the GoogleMapActivity subcomponent; null-checks the activity in create.
   */
  private final class GoogleMapActivitySubcomponentFactory
      implements BindingModule_GoogleMapActivity.GoogleMapActivitySubcomponent.Factory {
    @Override
    public BindingModule_GoogleMapActivity.GoogleMapActivitySubcomponent create(
        GoogleMapActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GoogleMapActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects GoogleMapActivity with a GooglePresenter whose api members come from the base
   * presenter and from MapAllPresenter.
   */
  private final class GoogleMapActivitySubcomponentImpl
      implements BindingModule_GoogleMapActivity.GoogleMapActivitySubcomponent {
    private GoogleMapActivitySubcomponentImpl(GoogleMapActivity activity) {}

    @Override
    public void inject(GoogleMapActivity activity) {
      injectGoogleMapActivity(activity);
    }

    /**
     * Creates the presenter and runs both api injections before returning it.
     */
    private GooglePresenter getGooglePresenter() {
      return injectGooglePresenter(GooglePresenter_Factory.newInstance());
    }

    /**
     * Presenter is the only member this activity receives.
     */
    private GoogleMapActivity injectGoogleMapActivity(GoogleMapActivity instance) {
      GoogleMapActivity_MembersInjector.injectPresenter(instance, getGooglePresenter());
      return instance;
    }

    /**
     * Base api first, then the api member injected through MapAllPresenter's members injector,
     * which the Gaode presenter uses as well; both get the same cached manager.
     */
    private GooglePresenter injectGooglePresenter(GooglePresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      MapAllPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the GaodeMapActivity subcomponent; create rejects a null activity.
   */
  private final class GaodeMapActivitySubcomponentFactory
      implements BindingModule_GaodeMapActivity.GaodeMapActivitySubcomponent.Factory {
    @Override
    public BindingModule_GaodeMapActivity.GaodeMapActivitySubcomponent create(
        GaodeMapActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GaodeMapActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Mirrors the Google map subcomponent with GaodePresenter in place of GooglePresenter.
   */
  private final class GaodeMapActivitySubcomponentImpl
      implements BindingModule_GaodeMapActivity.GaodeMapActivitySubcomponent {
    private GaodeMapActivitySubcomponentImpl(GaodeMapActivity activity) {}

    @Override
    public void inject(GaodeMapActivity activity) {
      injectGaodeMapActivity(activity);
    }

    /**
     * New GaodePresenter per inject call, fully prepared before use.
     */
    private GaodePresenter getGaodePresenter() {
      return injectGaodePresenter(GaodePresenter_Factory.newInstance());
    }

    /**
     * Hands the presenter to the activity.
     */
    private GaodeMapActivity injectGaodeMapActivity(GaodeMapActivity instance) {
      GaodeMapActivity_MembersInjector.injectPresenter(instance, getGaodePresenter());
      return instance;
    }

    /**
     * Same pair of api injections as the Google map presenter: base first, then MapAllPresenter's,
     * both from the one cached manager.
     */
    private GaodePresenter injectGaodePresenter(GaodePresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      MapAllPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the MainActivity subcomponent; null-checks the activity in create.
   */
  private final class MainActivitySubcomponentFactory
      implements BindingModule_MainActivity.MainActivitySubcomponent.Factory {
    @Override
    public BindingModule_MainActivity.MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects MainActivity with a fresh MainPresenter; the fragments it may host are injected
   * through their own subcomponents, not this one.
   */
  private final class MainActivitySubcomponentImpl
      implements BindingModule_MainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity activity) {}

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Builds the presenter and sets its api before returning it.
     */
    private MainPresenter getMainPresenter() {
      return injectMainPresenter(MainPresenter_Factory.newInstance());
    }

    /**
     * Presenter is the only member injected into this activity.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectPresenter(instance, getMainPresenter());
      return instance;
    }

    /**
     * Writes the cached AppApiManager into the presenter's base api member.
     */
    private MainPresenter injectMainPresenter(MainPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }
}
