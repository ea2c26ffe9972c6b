/*
 * Sets FoundFragment's injected presenter field. injectMembers takes one FoundPresenter from the
 * provider per call and assigns it through the static injectPresenter, which writes the
 * package-visible field directly.
 */
package com.selleno.aventon.modules.found;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FoundFragment_MembersInjector implements MembersInjector<FoundFragment> {
  private final Provider<FoundPresenter> presenterProvider;

  public FoundFragment_MembersInjector(Provider<FoundPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FoundFragment> create(
      Provider<FoundPresenter> presenterProvider) {
    return new FoundFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FoundFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // Works on the field directly, so presenter must stay non-private for this assignment to
  // compile.
  public static void injectPresenter(FoundFragment instance, FoundPresenter presenter) {
    instance.presenter = presenter;
  }
}
