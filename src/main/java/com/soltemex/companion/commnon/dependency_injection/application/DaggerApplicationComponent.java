/*
 * Wires the app's object graph. A builder takes a DatabaseModule, and the component turns its
 * provider methods into four memoized providers: one for the Room database and one for each of
 * three repositories. newPresentationComponent hands out screen-level components that fill the
 * fields of activities and fragments. Those screen components are inner instances, so all of them
 * read the same four providers and get the same database and repository objects. Use-case,
 * permission, location and image-upload objects come from the PresentationModule passed in, and a
 * ViewModelFactory is built per injection over the shared database. The expected order is builder,
 * databaseModule, build, newPresentationComponent, then one inject call per screen.
 */
package com.soltemex.companion.commnon.dependency_injection.application;

import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.commnon.dependency_injection.presentation.PresentationComponent;
import com.soltemex.companion.commnon.dependency_injection.presentation.PresentationModule;
import com.soltemex.companion.commnon.dependency_injection.presentation.PresentationModule_GetLocationManagerFactory;
import com.soltemex.companion.commnon.dependency_injection.presentation.PresentationModule_GetPermissionHelperFactory;
import com.soltemex.companion.commnon.dependency_injection.presentation.PresentationModule_ImageUploaderFactory;
import com.soltemex.companion.commnon.dependency_injection.presentation.PresentationModule_UseCaseHistoryFactory;
import com.soltemex.companion.commnon.dependency_injection.presentation.PresentationModule_UseCaseLinkPetAndTrackerFactory;
import com.soltemex.companion.commnon.dependency_injection.presentation.PresentationModule_UseCaseNewsletterFactory;
import com.soltemex.companion.commnon.dependency_injection.presentation.PresentationModule_UseCasePasswordFactory;
import com.soltemex.companion.commnon.dependency_injection.presentation.PresentationModule_UseCasePetAndTrackersFactory;
import com.soltemex.companion.commnon.dependency_injection.presentation.PresentationModule_UseCasePetFactory;
import com.soltemex.companion.commnon.dependency_injection.presentation.PresentationModule_UseCasePetProfileFactory;
import com.soltemex.companion.commnon.dependency_injection.presentation.PresentationModule_UseCasePowerTrackingFactory;
import com.soltemex.companion.commnon.dependency_injection.presentation.PresentationModule_UseCaseSessionFactory;
import com.soltemex.companion.commnon.dependency_injection.presentation.PresentationModule_UseCaseSignInFactory;
import com.soltemex.companion.commnon.dependency_injection.presentation.PresentationModule_UseCaseSignOutFactory;
import com.soltemex.companion.commnon.dependency_injection.presentation.PresentationModule_UseCaseSignUpFactory;
import com.soltemex.companion.commnon.dependency_injection.presentation.PresentationModule_UseCaseTrackerFactory;
import com.soltemex.companion.commnon.dependency_injection.presentation.PresentationModule_UseCaseTrackerProfileFactory;
import com.soltemex.companion.commnon.dependency_injection.presentation.ViewModelModule;
import com.soltemex.companion.commnon.dependency_injection.presentation.ViewModelModule_ViewModelFactoryFactory;
import com.soltemex.companion.screens.account.sign_in.SignInFragment;
import com.soltemex.companion.screens.account.sign_in.SignInFragment_MembersInjector;
import com.soltemex.companion.screens.account.sign_up.SignUpFragment;
import com.soltemex.companion.screens.account.sign_up.SignUpFragment_MembersInjector;
import com.soltemex.companion.screens.account_management.AccountManagementFragment;
import com.soltemex.companion.screens.account_management.AccountManagementFragment_MembersInjector;
import com.soltemex.companion.screens.common.view_model.ViewModelFactory;
import com.soltemex.companion.screens.history.HistoryFragment;
import com.soltemex.companion.screens.history.HistoryFragment_MembersInjector;
import com.soltemex.companion.screens.map.MapFragment;
import com.soltemex.companion.screens.map.MapFragment_MembersInjector;
import com.soltemex.companion.screens.menu.MenuActivity;
import com.soltemex.companion.screens.menu.MenuActivity_MembersInjector;
import com.soltemex.companion.screens.pet_management.PetManagementFragment;
import com.soltemex.companion.screens.pet_management.PetManagementFragment_MembersInjector;
import com.soltemex.companion.screens.pet_management.pairing.PairingDialogFragment;
import com.soltemex.companion.screens.pet_management.pairing.PairingDialogFragment_MembersInjector;
import com.soltemex.companion.screens.pet_profile.PetProfileFragment;
import com.soltemex.companion.screens.pet_profile.PetProfileFragment_MembersInjector;
import com.soltemex.companion.screens.setup.pet.SetupPetChoosePictureFragment;
import com.soltemex.companion.screens.setup.pet.SetupPetChoosePictureFragment_MembersInjector;
import com.soltemex.companion.screens.setup.tracker.SetupTrackerAlternativeFragment;
import com.soltemex.companion.screens.setup.tracker.SetupTrackerAlternativeFragment_MembersInjector;
import com.soltemex.companion.screens.setup.tracker.SetupTrackerOptionFragment;
import com.soltemex.companion.screens.setup.tracker.SetupTrackerOptionFragment_MembersInjector;
import com.soltemex.companion.screens.setup.tracker.SetupTrackerQRScanFragment;
import com.soltemex.companion.screens.setup.tracker.SetupTrackerQRScanFragment_MembersInjector;
import com.soltemex.companion.screens.splash.SplashFragment;
import com.soltemex.companion.screens.tracker_profile.TrackerProfileFragment;
import com.soltemex.companion.screens.tracker_profile.TrackerProfileFragment_MembersInjector;
import com.soltemex.companion.storage.database.AppDatabase;
import com.soltemex.companion.storage.executor.PetAndTrackerRepository;
import com.soltemex.companion.storage.executor.PetRepository;
import com.soltemex.companion.storage.executor.TrackerRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-wide component that owns the memoized providers; each new instance runs initialize
 * again and so builds its own database and repositories, which means sharing depends on keeping
 * one instance of this class.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Wrapped in DoubleCheck, so the first get() builds the database through
   * DatabaseModule.getDatabase and every later get() returns that same object.
   */
  private Provider<AppDatabase> getDatabaseProvider;

  /**
   * Memoized like the database provider; its factory holds getDatabaseProvider, so the one
   * PetRepository is built on the shared database rather than on a second one.
   */
  private Provider<PetRepository> getPetRepositoryProvider;

  private Provider<TrackerRepository> getTrackerRepositoryProvider;

  /**
   * Memoized repository for combined pet and tracker data; only MenuActivity and
   * PairingDialogFragment receive it.
   */
  private Provider<PetAndTrackerRepository> getPetAndTrackerRepositoryProvider;

  /**
   * Private so that instances come only from Builder.build, which has already checked that the
   * module is present.
   */
  private DaggerApplicationComponent(DatabaseModule databaseModuleParam) {

    initialize(databaseModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each repository factory is handed the current value of getDatabaseProvider, so
   * the database provider must be assigned first; moving it below the others would pass null to
   * the three repository factories.
   */
  private void initialize(final DatabaseModule databaseModuleParam) {

    // Nothing is built yet. For example, injecting MenuActivity calls getDatabaseProvider.get(),
    // which builds the database once; getPetRepositoryProvider.get() then builds PetRepository
    // over that same object; a later SignInFragment injection receives the cached PetRepository.
    this.getDatabaseProvider =
        DoubleCheck.provider(DatabaseModule_GetDatabaseFactory.create(databaseModuleParam));
    this.getPetRepositoryProvider =
        DoubleCheck.provider(
            DatabaseModule_GetPetRepositoryFactory.create(
                databaseModuleParam, getDatabaseProvider));
    // The tracker and pet-and-tracker repositories follow the same pattern, each depending on the
    // database provider rather than on a DAO.
    this.getTrackerRepositoryProvider =
        DoubleCheck.provider(
            DatabaseModule_GetTrackerRepositoryFactory.create(
                databaseModuleParam, getDatabaseProvider));
    this.getPetAndTrackerRepositoryProvider =
        DoubleCheck.provider(
            DatabaseModule_GetPetAndTrackerRepositoryFactory.create(
                databaseModuleParam, getDatabaseProvider));
  }

  @Override
  public PresentationComponent newPresentationComponent(
      PresentationModule presentationModuleParam) {
    // Rejects a null module with NullPointerException before any screen component exists.
    Preconditions.checkNotNull(presentationModuleParam);
    // Each call returns a new screen component with its own PresentationModule and
    // ViewModelModule, while the application-scoped providers stay shared through the enclosing
    // instance.
    return new PresentationComponentImpl(presentationModuleParam);
  }

  /**
   * App receives no fields from this graph, so the body is empty.
   */
  @Override
  public void inject(App application) {}

  /**
   * Collects modules before construction; only databaseModule is required.
   */
  public static final class Builder {
    private DatabaseModule databaseModule;

    private Builder() {}

    /**
     * Accepts an ApplicationModule only to reject null; nothing is stored, so passing one has no
     * effect on the built graph.
     */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModuleParam) {
      Preconditions.checkNotNull(applicationModuleParam);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModuleParam) {
      // Null is rejected here, so a missing module fails at the call that passed it rather than
      // later at build.
      this.databaseModule = Preconditions.checkNotNull(databaseModuleParam);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException if databaseModule was never called; calling it twice keeps
      // the last module.
      Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
      return new DaggerApplicationComponent(databaseModule);
    }
  }

  /**
   * Screen-scope component. As a non-static inner class it reaches the enclosing component's
   * providers, so every screen shares the database and repositories while presentation objects
   * come from its own module.
   */
  private final class PresentationComponentImpl implements PresentationComponent {
    private final PresentationModule presentationModule;

    /**
     * Created in the constructor rather than passed in, so each screen component has its own
     * ViewModelModule that callers cannot supply.
     */
    private final ViewModelModule viewModelModule;

    private PresentationComponentImpl(PresentationModule presentationModuleParam) {

      this.presentationModule = presentationModuleParam;
      this.viewModelModule = new ViewModelModule();
    }

    /**
     * Builds a fresh ViewModelFactory on every call from the shared database; nothing caches it,
     * so each injected screen gets a distinct factory over the same AppDatabase.
     */
    private ViewModelFactory getViewModelFactory() {
      return ViewModelModule_ViewModelFactoryFactory.viewModelFactory(
          viewModelModule, DaggerApplicationComponent.this.getDatabaseProvider.get());
    }

    /**
     * The splash screen takes no fields, so this is a no-op.
     */
    @Override
    public void inject(SplashFragment fragment) {}

    /**
     * The public inject methods forward to the private helpers below; each helper sets fields in a
     * fixed order and returns the same instance it was given.
     */
    @Override
    public void inject(MenuActivity activity) {
      injectMenuActivity(activity);
    }

    @Override
    public void inject(MapFragment fragment) {
      injectMapFragment(fragment);
    }

    @Override
    public void inject(SignUpFragment fragment) {
      injectSignUpFragment(fragment);
    }

    @Override
    public void inject(SignInFragment fragment) {
      injectSignInFragment(fragment);
    }

    @Override
    public void inject(SetupTrackerOptionFragment fragment) {
      injectSetupTrackerOptionFragment(fragment);
    }

    @Override
    public void inject(AccountManagementFragment fragment) {
      injectAccountManagementFragment(fragment);
    }

    @Override
    public void inject(PetManagementFragment fragment) {
      injectPetManagementFragment(fragment);
    }

    @Override
    public void inject(SetupTrackerQRScanFragment fragment) {
      injectSetupTrackerQRScanFragment(fragment);
    }

    @Override
    public void inject(SetupPetChoosePictureFragment fragment) {
      injectSetupPetChoosePictureFragment(fragment);
    }

    @Override
    public void inject(SetupTrackerAlternativeFragment fragment) {
      injectSetupTrackerAlternativeFragment(fragment);
    }

    @Override
    public void inject(PetProfileFragment fragment) {
      injectPetProfileFragment(fragment);
    }

    @Override
    public void inject(PairingDialogFragment fragment) {
      injectPairingDialogFragment(fragment);
    }

    @Override
    public void inject(TrackerProfileFragment fragment) {
      injectTrackerProfileFragment(fragment);
    }

    @Override
    public void inject(HistoryFragment fragment) {
      injectHistoryFragment(fragment);
    }

    /**
     * MenuActivity receives the database and all three repositories; because they come from
     * memoized providers, they are the same objects later given to fragments such as
     * SignInFragment and PairingDialogFragment.
     */
    private MenuActivity injectMenuActivity(MenuActivity instance) {
      // Presentation objects are requested from the module on every injection, and most screens
      // here ask for useCaseSession; whether a new or a shared object comes back depends on
      // PresentationModule, because this component caches none of them.
      MenuActivity_MembersInjector.injectUseCaseSession(
          instance, PresentationModule_UseCaseSessionFactory.useCaseSession(presentationModule));
      MenuActivity_MembersInjector.injectUseCasePetAndTrackers(
          instance,
          PresentationModule_UseCasePetAndTrackersFactory.useCasePetAndTrackers(presentationModule));
      MenuActivity_MembersInjector.injectPermissionsHelper(
          instance, PresentationModule_GetPermissionHelperFactory.getPermissionHelper(presentationModule));
      MenuActivity_MembersInjector.injectAppDatabase(
          instance, DaggerApplicationComponent.this.getDatabaseProvider.get());
      MenuActivity_MembersInjector.injectPetRepository(
          instance, DaggerApplicationComponent.this.getPetRepositoryProvider.get());
      MenuActivity_MembersInjector.injectTrackerRepository(
          instance, DaggerApplicationComponent.this.getTrackerRepositoryProvider.get());
      MenuActivity_MembersInjector.injectPetAndTrackerRepository(
          instance, DaggerApplicationComponent.this.getPetAndTrackerRepositoryProvider.get());
      return instance;
    }

    /**
     * MapFragment takes only module-provided objects, so injecting it never forces the database
     * provider to build.
     */
    private MapFragment injectMapFragment(MapFragment instance) {
      MapFragment_MembersInjector.injectPermissionsHelper(
          instance, PresentationModule_GetPermissionHelperFactory.getPermissionHelper(presentationModule));
      MapFragment_MembersInjector.injectLocationManager(
          instance, PresentationModule_GetLocationManagerFactory.getLocationManager(presentationModule));
      MapFragment_MembersInjector.injectUseCasePowerTracking(
          instance,
          PresentationModule_UseCasePowerTrackingFactory.useCasePowerTracking(presentationModule));
      MapFragment_MembersInjector.injectUseCaseSession(
          instance, PresentationModule_UseCaseSessionFactory.useCaseSession(presentationModule));
      return instance;
    }

    /**
     * Receives both the sign-up and sign-in use cases and nothing from the storage layer.
     */
    private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
      SignUpFragment_MembersInjector.injectUseCaseSignUp(
          instance, PresentationModule_UseCaseSignUpFactory.useCaseSignUp(presentationModule));
      SignUpFragment_MembersInjector.injectUseCaseSignIn(
          instance, PresentationModule_UseCaseSignInFactory.useCaseSignIn(presentationModule));
      return instance;
    }

    /**
     * Mixes module use cases with the shared pet and tracker repositories; if this is the first
     * screen to need a repository, its injection triggers the one-time database build.
     */
    private SignInFragment injectSignInFragment(SignInFragment instance) {
      SignInFragment_MembersInjector.injectUseCaseSignIn(
          instance, PresentationModule_UseCaseSignInFactory.useCaseSignIn(presentationModule));
      SignInFragment_MembersInjector.injectUseCasePassword(
          instance, PresentationModule_UseCasePasswordFactory.useCasePassword(presentationModule));
      SignInFragment_MembersInjector.injectUseCasePetAndTrackers(
          instance,
          PresentationModule_UseCasePetAndTrackersFactory.useCasePetAndTrackers(presentationModule));
      SignInFragment_MembersInjector.injectPetRepository(
          instance, DaggerApplicationComponent.this.getPetRepositoryProvider.get());
      SignInFragment_MembersInjector.injectTrackerRepository(
          instance, DaggerApplicationComponent.this.getTrackerRepositoryProvider.get());
      return instance;
    }

    private SetupTrackerOptionFragment injectSetupTrackerOptionFragment(
        SetupTrackerOptionFragment instance) {
      SetupTrackerOptionFragment_MembersInjector.injectPermissionsHelper(
          instance, PresentationModule_GetPermissionHelperFactory.getPermissionHelper(presentationModule));
      SetupTrackerOptionFragment_MembersInjector.injectUseCaseSignOut(
          instance, PresentationModule_UseCaseSignOutFactory.useCaseSignOut(presentationModule));
      SetupTrackerOptionFragment_MembersInjector.injectUseCaseSession(
          instance, PresentationModule_UseCaseSessionFactory.useCaseSession(presentationModule));
      return instance;
    }

    /**
     * The repositories and the ViewModelFactory all read the same getDatabaseProvider, so
     * everything this screen gets is backed by one database.
     */
    private AccountManagementFragment injectAccountManagementFragment(
        AccountManagementFragment instance) {
      AccountManagementFragment_MembersInjector.injectUseCaseSignOut(
          instance, PresentationModule_UseCaseSignOutFactory.useCaseSignOut(presentationModule));
      AccountManagementFragment_MembersInjector.injectUseCaseSession(
          instance, PresentationModule_UseCaseSessionFactory.useCaseSession(presentationModule));
      AccountManagementFragment_MembersInjector.injectUseCaseNewsletter(
          instance, PresentationModule_UseCaseNewsletterFactory.useCaseNewsletter(presentationModule));
      AccountManagementFragment_MembersInjector.injectPetRepository(
          instance, DaggerApplicationComponent.this.getPetRepositoryProvider.get());
      AccountManagementFragment_MembersInjector.injectTrackerRepository(
          instance, DaggerApplicationComponent.this.getTrackerRepositoryProvider.get());
      AccountManagementFragment_MembersInjector.injectViewModelFactory(
          instance, getViewModelFactory());
      return instance;
    }

    /**
     * Only a ViewModelFactory is injected, so each PetManagementFragment injection builds a new
     * factory but reuses the cached database.
     */
    private PetManagementFragment injectPetManagementFragment(PetManagementFragment instance) {
      PetManagementFragment_MembersInjector.injectViewModelFactory(
          instance, getViewModelFactory());
      return instance;
    }

    /**
     * This screen and SetupTrackerAlternativeFragment get the same set of fields: tracker
     * repository, tracker use case, session use case and a ViewModelFactory.
     */
    private SetupTrackerQRScanFragment injectSetupTrackerQRScanFragment(
        SetupTrackerQRScanFragment instance) {
      SetupTrackerQRScanFragment_MembersInjector.injectTrackerRepository(
          instance, DaggerApplicationComponent.this.getTrackerRepositoryProvider.get());
      SetupTrackerQRScanFragment_MembersInjector.injectUseCaseTracker(
          instance, PresentationModule_UseCaseTrackerFactory.useCaseTracker(presentationModule));
      SetupTrackerQRScanFragment_MembersInjector.injectUseCaseSession(
          instance, PresentationModule_UseCaseSessionFactory.useCaseSession(presentationModule));
      SetupTrackerQRScanFragment_MembersInjector.injectViewModelFactory(
          instance, getViewModelFactory());
      return instance;
    }

    /**
     * Gets both the pet use case and the pet-and-tracker link use case, plus the pet repository
     * and a ViewModelFactory.
     */
    private SetupPetChoosePictureFragment injectSetupPetChoosePictureFragment(
        SetupPetChoosePictureFragment instance) {
      SetupPetChoosePictureFragment_MembersInjector.injectPetRepository(
          instance, DaggerApplicationComponent.this.getPetRepositoryProvider.get());
      SetupPetChoosePictureFragment_MembersInjector.injectUseCasePet(
          instance, PresentationModule_UseCasePetFactory.useCasePet(presentationModule));
      SetupPetChoosePictureFragment_MembersInjector.injectUseCaseLinkPetAndTracker(
          instance,
          PresentationModule_UseCaseLinkPetAndTrackerFactory.useCaseLinkPetAndTracker(presentationModule));
      SetupPetChoosePictureFragment_MembersInjector.injectUseCaseSession(
          instance, PresentationModule_UseCaseSessionFactory.useCaseSession(presentationModule));
      SetupPetChoosePictureFragment_MembersInjector.injectViewModelFactory(
          instance, getViewModelFactory());
      return instance;
    }

    private SetupTrackerAlternativeFragment injectSetupTrackerAlternativeFragment(
        SetupTrackerAlternativeFragment instance) {
      SetupTrackerAlternativeFragment_MembersInjector.injectTrackerRepository(
          instance, DaggerApplicationComponent.this.getTrackerRepositoryProvider.get());
      SetupTrackerAlternativeFragment_MembersInjector.injectUseCaseTracker(
          instance, PresentationModule_UseCaseTrackerFactory.useCaseTracker(presentationModule));
      SetupTrackerAlternativeFragment_MembersInjector.injectUseCaseSession(
          instance, PresentationModule_UseCaseSessionFactory.useCaseSession(presentationModule));
      SetupTrackerAlternativeFragment_MembersInjector.injectViewModelFactory(
          instance, getViewModelFactory());
      return instance;
    }

    /**
     * ImageUploader is requested only in this helper; the pet repository handed over here is the
     * same cached instance other screens receive.
     */
    private PetProfileFragment injectPetProfileFragment(PetProfileFragment instance) {
      PetProfileFragment_MembersInjector.injectPetRepository(
          instance, DaggerApplicationComponent.this.getPetRepositoryProvider.get());
      PetProfileFragment_MembersInjector.injectUseCasePetProfile(
          instance, PresentationModule_UseCasePetProfileFactory.useCasePetProfile(presentationModule));
      PetProfileFragment_MembersInjector.injectUseCaseSession(
          instance, PresentationModule_UseCaseSessionFactory.useCaseSession(presentationModule));
      PetProfileFragment_MembersInjector.injectImageUploader(
          instance, PresentationModule_ImageUploaderFactory.imageUploader(presentationModule));
      return instance;
    }

    /**
     * Besides MenuActivity, this is the only screen given the PetAndTrackerRepository; it also
     * receives the link use case shared with the pet-picture setup screen.
     */
    private PairingDialogFragment injectPairingDialogFragment(PairingDialogFragment instance) {
      PairingDialogFragment_MembersInjector.injectPetAndTrackerRepository(
          instance, DaggerApplicationComponent.this.getPetAndTrackerRepositoryProvider.get());
      PairingDialogFragment_MembersInjector.injectPetRepository(
          instance, DaggerApplicationComponent.this.getPetRepositoryProvider.get());
      PairingDialogFragment_MembersInjector.injectUseCaseLinkPetAndTracker(
          instance,
          PresentationModule_UseCaseLinkPetAndTrackerFactory.useCaseLinkPetAndTracker(presentationModule));
      PairingDialogFragment_MembersInjector.injectUseCaseSession(
          instance, PresentationModule_UseCaseSessionFactory.useCaseSession(presentationModule));
      return instance;
    }

    /**
     * Receives both the tracker and pet repositories, each the single cached instance, alongside
     * the tracker-profile use case.
     */
    private TrackerProfileFragment injectTrackerProfileFragment(TrackerProfileFragment instance) {
      TrackerProfileFragment_MembersInjector.injectTrackerRepository(
          instance, DaggerApplicationComponent.this.getTrackerRepositoryProvider.get());
      TrackerProfileFragment_MembersInjector.injectPetRepository(
          instance, DaggerApplicationComponent.this.getPetRepositoryProvider.get());
      TrackerProfileFragment_MembersInjector.injectUseCaseTrackerProfile(
          instance,
          PresentationModule_UseCaseTrackerProfileFactory.useCaseTrackerProfile(presentationModule));
      TrackerProfileFragment_MembersInjector.injectUseCaseSession(
          instance, PresentationModule_UseCaseSessionFactory.useCaseSession(presentationModule));
      return instance;
    }

    /**
     * Uses only module-provided use cases, so, like MapFragment, it does not touch the database
     * providers.
     */
    private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
      HistoryFragment_MembersInjector.injectUseCaseHistory(
          instance, PresentationModule_UseCaseHistoryFactory.useCaseHistory(presentationModule));
      HistoryFragment_MembersInjector.injectUseCaseSession(
          instance, PresentationModule_UseCaseSessionFactory.useCaseSession(presentationModule));
      return instance;
    }
  }
}
