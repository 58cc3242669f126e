/*
 * Fills the fragment's viewModelFactory field from a Dagger provider. create wraps the provider.
 * injectMembers pulls one factory from it per call and passes it to the static
 * injectViewModelFactory, which writes the field directly, so the field must be reachable from
 * this package.
 */
package com.soltemex.companion.screens.pet_management;

import com.soltemex.companion.screens.common.view_model.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternal")
public final class PetManagementFragment_MembersInjector implements MembersInjector<PetManagementFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PetManagementFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PetManagementFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new PetManagementFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PetManagementFragment instance) {
    // get() runs on every injection, so whether fragments share one factory depends on how the
    // provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PetManagementFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
