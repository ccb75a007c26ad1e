/*
 * Describes SchemagroupsResourceImpl to the Arc container as an application-scoped bean and builds
 * its instances. A caller asking for a reference through get(CreationalContext) receives a lazily
 * created client proxy. create(CreationalContext) makes the real object: it obtains two
 * interceptors and constructs the intercepted subclass with them. It then fills the factory,
 * rulesService, securityIdentity and storage fields from the suppliers passed to the constructor.
 * The identifier string links this bean to its proxy, and equality between beans depends only on
 * that string.
 */
package io.torridex.registry.cncf.schemaregistry.impl;

import io.torridex.registry.rules.RulesService;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.types.provider.ArtifactTypeUtilProviderFactory;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.security.identity.SecurityIdentity;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * The bean encapsulates metadata and life cycle of the target bean and can be used from multiple contextual instances.
 *
 */
public class SchemagroupsResourceImpl_Bean implements InjectableBean, Supplier {
  private final Set types;
  /**
   * Declared volatile so that a proxy stored by one thread is seen by other threads. It stays null
   * until the first call to proxy().
   */
  private volatile SchemagroupsResourceImpl_ClientProxy proxy;
  /**
   * Each supplier yields an InjectableReferenceProvider, or an InjectableInterceptor for the last
   * two. They are stored at construction but only invoked inside create.
   */
  private final Supplier factorySupplier;
  private final Supplier rulesServiceSupplier;
  private final Supplier securityIdentitySupplier;
  private final Supplier storageSupplier;
  private final Supplier interceptorSupplier1;
  private final Supplier interceptorSupplier2;

  
 /**
  * Creates the client proxy instance.
  */
  private SchemagroupsResourceImpl_ClientProxy proxy() {
    // Reads the volatile field once into a local, so the null check and the return both use the
    // same value.
    SchemagroupsResourceImpl_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      // The proxy receives this bean's identifier, the same string getIdentifier returns, so it
      // resolves back to this bean in the container.
      proxy = new SchemagroupsResourceImpl_ClientProxy("57f318a465ebde3628655eb59190b53261f4818e");
      this.proxy = proxy;
    }
    return proxy;
  }

  public SchemagroupsResourceImpl_Bean(Supplier factorySupplier, Supplier rulesServiceSupplier, Supplier securityIdentitySupplier, Supplier storageSupplier, Supplier interceptorSupplier1, Supplier interceptorSupplier2) {
    try {
      // Classes are loaded through the thread's context class loader rather than the loader of
      // this class.
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.factorySupplier = factorySupplier;
      this.rulesServiceSupplier = rulesServiceSupplier;
      this.securityIdentitySupplier = securityIdentitySupplier;
      this.storageSupplier = storageSupplier;
      this.interceptorSupplier1 = interceptorSupplier1;
      this.interceptorSupplier2 = interceptorSupplier2;
      // Passing false to Class.forName loads the classes without running their static
      // initializers. The set lists the bean class, the SchemagroupsResource type and Object as
      // the types this bean can be injected as.
      this.types = Sets.of(Class.forName("io.torridex.registry.cncf.schemaregistry.impl.SchemagroupsResourceImpl", false, classLoader), Class.forName("io.torridex.registry.cncf.schemaregistry.SchemagroupsResource", false, classLoader), Object.class);
        } catch (Throwable t) {
      // Any failure, including the checked ClassNotFoundException, leaves the constructor
      // unchecked through sneakyThrow.
      throw sneakyThrow(t);
    }
  }

  public String getIdentifier() {
    return "57f318a465ebde3628655eb59190b53261f4818e";
  }

  /**
   * Returns this bean as the supplied value.
   */
  public Object get() {
    // Supplying itself lets this bean be handed over wherever a Supplier of the bean is expected.
    return this;
  }

  /**
   * Creates the intercepted subclass instance and performs field injection.
   */
  public SchemagroupsResourceImpl create(CreationalContext ctx) {
    // Interceptors are obtained first because the subclass constructor needs them. Injection then
    // runs field by field in a fixed order: factory, rulesService, securityIdentity, storage. A
    // failure at any step stops creation before the later fields are set.
    try {
      // Interceptor instances
      InjectableInterceptor interceptorInstance0 = (InjectableInterceptor) interceptorSupplier1.get();
      // Interceptor instances
      InjectableInterceptor interceptorInstance1 = (InjectableInterceptor) interceptorSupplier2.get();
      // Create the bean instance
      SchemagroupsResourceImpl instance = new SchemagroupsResourceImpl_Subclass(ctx, interceptorInstance0, interceptorInstance1);
      // InjectionPoint
      try {
        InjectableReferenceProvider provider1 = (InjectableReferenceProvider) factorySupplier.get();
        // Dependent context
        // Each dependency is obtained with a child creational context of ctx, which ties the
        // dependent objects it creates to this instance's context.
        instance.factory = (ArtifactTypeUtilProviderFactory) provider1.get(CreationalContextImpl.child(provider1, ctx));
      } catch (RuntimeException e) {
        // Only a RuntimeException is wrapped here, with the name of the field that failed. Other
        // throwables reach the outer catch unchanged.
        throw new RuntimeException("Error injecting io.torridex.registry.types.provider.ArtifactTypeUtilProviderFactory io.torridex.registry.cncf.schemaregistry.impl.SchemagroupsResourceImpl.factory", e);
      }
      // InjectionPoint
      try {
        InjectableReferenceProvider provider2 = (InjectableReferenceProvider) rulesServiceSupplier.get();
        // Dependent context
        instance.rulesService = (RulesService) provider2.get(CreationalContextImpl.child(provider2, ctx));
      } catch (RuntimeException e) {
        throw new RuntimeException("Error injecting io.torridex.registry.rules.RulesService io.torridex.registry.cncf.schemaregistry.impl.SchemagroupsResourceImpl.rulesService", e);
      }
      // InjectionPoint
      try {
        InjectableReferenceProvider provider3 = (InjectableReferenceProvider) securityIdentitySupplier.get();
        // Dependent context
        instance.securityIdentity = (SecurityIdentity) provider3.get(CreationalContextImpl.child(provider3, ctx));
      } catch (RuntimeException e) {
        throw new RuntimeException("Error injecting io.quarkus.security.identity.SecurityIdentity io.torridex.registry.cncf.schemaregistry.impl.SchemagroupsResourceImpl.securityIdentity", e);
      }
      // InjectionPoint
      try {
        InjectableReferenceProvider provider4 = (InjectableReferenceProvider) storageSupplier.get();
        // Dependent context
        instance.storage = (RegistryStorage) provider4.get(CreationalContextImpl.child(provider4, ctx));
      } catch (RuntimeException e) {
        throw new RuntimeException("Error injecting io.torridex.registry.storage.RegistryStorage io.torridex.registry.cncf.schemaregistry.impl.SchemagroupsResourceImpl.storage", e);
      }
      return instance;
    } catch (Throwable t) {
      // Rethrows whatever escaped, including the wrapped injection errors, without having to
      // declare it.
      throw sneakyThrow(t);
    }
  }

  public SchemagroupsResourceImpl get(CreationalContext creationalContext) {
    // Every caller gets the same proxy, never a freshly created instance.
    return proxy();
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return SchemagroupsResourceImpl.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  /**
   * Two beans are equal when their identifiers match, even if they are different objects.
   */
  public boolean equals(Object other) {
    // Bean classes are unique and there's just one bean instance per bean class
    return (other == this) || 
      (other != null && 
      (other instanceof InjectableBean) && 
      getIdentifier().equals(((InjectableBean) other).getIdentifier()));
  }

  public int hashCode() {
    // A constant hash is consistent with equals, because getIdentifier always returns the same
    // string for this class.
    return 2121579777;
  }

  public String toString() {
    return Beans.toString(this);
  }
  /**
   * The cast to T is erased at runtime, so t is thrown as-is while the compiler treats the throw
   * as unchecked. The RuntimeException return type only lets callers write throw sneakyThrow(t).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
