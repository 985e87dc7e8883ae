/*
 * Implements BaseSCComponent by placing the MainApplicationModule's application provider behind a
 * caching wrapper. A caller gets a Builder, supplies the module and calls build(); the constructor
 * then runs initialize once, and application() afterwards returns the same instance on every call.
 */
package advice.rplay.remoteplayps2.di.component;

import advice.rplay.remoteplayps2.MainApplication;
import advice.rplay.remoteplayps2.di.module.BaseSCModule;
import advice.rplay.remoteplayps2.di.module.MainApplicationModule;
import advice.rplay.remoteplayps2.di.module.MainApplicationModule_ProvidesApplicationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBaseSCComponent implements BaseSCComponent {
  private Provider<MainApplication> providesApplicationProvider;

  private DaggerBaseSCComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.providesApplicationProvider =
        DoubleCheck.provider(
            MainApplicationModule_ProvidesApplicationFactory.create(
                builder.mainApplicationModule));
  }

  @Override
  public MainApplication application() {
    return providesApplicationProvider.get();
  }

  public static final class Builder {
    private MainApplicationModule mainApplicationModule;

    private Builder() {}

    public BaseSCComponent build() {
      // MainApplicationModule is the only required module, and a missing one fails here rather
      // than on the first application() call.
      if (mainApplicationModule == null) {
        throw new IllegalStateException(
            MainApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerBaseSCComponent(this);
    }

    /**
     * @deprecated This module doesn't need to be set, it's fine to omit it from your components.
     */
    @Deprecated
    public Builder baseSCModule(BaseSCModule baseSCModule) {
      // BaseSCModule is null-checked and then dropped; initialize reads nothing from it.
      Preconditions.checkNotNull(baseSCModule);
      return this;
    }

    public Builder mainApplicationModule(MainApplicationModule mainApplicationModule) {
      this.mainApplicationModule = Preconditions.checkNotNull(mainApplicationModule);
      return this;
    }
  }
}
