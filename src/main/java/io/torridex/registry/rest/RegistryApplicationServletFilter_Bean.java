/*
 * Registers one application-scoped RegistryApplicationServletFilter with the Quarkus ArC container
 * and builds its instances. The constructor takes six suppliers of reference providers, wraps the
 * third so the Logger injection knows which field it targets, and records the bean's types.
 * create() builds a fresh filter and fills its six fields in a fixed order, each through a child
 * creational context. get(CreationalContext) instead returns one lazily built client proxy.
 * Equality between bean objects rests only on the shared identifier string.
 */
package io.torridex.registry.rest;

import io.torridex.registry.mt.MultitenancyProperties;
import io.torridex.registry.mt.TenantContext;
import io.torridex.registry.mt.TenantIdResolver;
import io.torridex.registry.services.DisabledApisMatcherService;
import io.torridex.registry.services.http.RegistryExceptionMapperService;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.slf4j.Logger;

public class RegistryApplicationServletFilter_Bean implements io.quarkus.arc.InjectableBean, java.util.function.Supplier {

  private final java.util.Set types;
  /**
   * Built lazily by proxy() on first use; volatile so a reference written by one thread is visible
   * to others.
   */
  private volatile io.torridex.registry.rest.RegistryApplicationServletFilter_ClientProxy proxy;
  private final java.util.function.Supplier injectProviderSupplier6;
  private final java.util.function.Supplier injectProviderSupplier3;
  private final java.util.function.Supplier injectProviderSupplier1;
  private final java.util.function.Supplier injectProviderSupplier2;
  private final java.util.function.Supplier injectProviderSupplier4;
  private final java.util.function.Supplier injectProviderSupplier5;

  /**
   * The field is read once into a local, so the null check and the returned value refer to the
   * same reference even if another thread writes the field meanwhile.
   */
  private io.torridex.registry.rest.RegistryApplicationServletFilter_ClientProxy proxy() {
    io.torridex.registry.rest.RegistryApplicationServletFilter_ClientProxy v = proxy;
    if (v == null) {
      v = new io.torridex.registry.rest.RegistryApplicationServletFilter_ClientProxy("82aff347645c3a070cc9de9d08bec3d08347d7ac");
      proxy = v;
    }
    return v;
  }

  /**
   * Parameter order maps to target fields: 1 disabledApisMatcherService, 2 exceptionMapper, 3 log,
   * 4 mtProperties, 5 tenantContext, 6 tenantIdResolver; create() relies on this mapping.
   */
  public RegistryApplicationServletFilter_Bean(java.util.function.Supplier injectProviderSupplier1,java.util.function.Supplier injectProviderSupplier2,java.util.function.Supplier injectProviderSupplier3,java.util.function.Supplier injectProviderSupplier4,java.util.function.Supplier injectProviderSupplier5,java.util.function.Supplier injectProviderSupplier6) {
    try {
      // Classes below are looked up by name through this loader with initialize set to false, so
      // loading them runs no static initialisers.
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier1 = injectProviderSupplier1;
      this.injectProviderSupplier2 = injectProviderSupplier2;

      // The Logger injection point has the default qualifiers, and its annotations are only the
      // @Inject literal.
      Set<java.lang.annotation.Annotation> annotations = new HashSet<>();
      annotations.add(InjectLiteral.INSTANCE);

      Field logField = Reflections.findField(io.torridex.registry.rest.RegistryApplicationServletFilter.class, "log");
      // Here injectProviderSupplier3 is the constructor parameter, which shadows the field; the
      // position -1 marks a field rather than a method or constructor parameter.
      CurrentInjectionPointProvider logProvider = new CurrentInjectionPointProvider(this, injectProviderSupplier3, Class.forName("org.slf4j.Logger", false, cl), Qualifiers.IP_DEFAULT_QUALIFIERS, annotations, logField, -1);
      // Wrapping in FixedValueSupplier makes every create() call reuse this one provider, which
      // knows it is serving the log field.
      this.injectProviderSupplier3 = new FixedValueSupplier(logProvider);
      this.injectProviderSupplier4 = injectProviderSupplier4;
      this.injectProviderSupplier5 = injectProviderSupplier5;
      this.injectProviderSupplier6 = injectProviderSupplier6;
      // The bean matches injection points typed as javax.servlet.Filter, Object or the filter
      // class itself.
      types = Sets.of(Class.forName("javax.servlet.Filter", false, cl), java.lang.Object.class, Class.forName("io.torridex.registry.rest.RegistryApplicationServletFilter", false, cl));
    } catch (Throwable t) {
      // Any failure, including the checked ClassNotFoundException from Class.forName, leaves the
      // constructor unchanged through rethrow, without being wrapped.
      throw rethrow(t);
    }
  }

  @Override
  public String getIdentifier() {
    // The same string is passed to the client proxy and is compared in equals.
    return "82aff347645c3a070cc9de9d08bec3d08347d7ac";
  }

  @Override
  public java.lang.Object get() {
    // As a Supplier this object yields itself.
    return this;
  }

  @Override
  public io.torridex.registry.rest.RegistryApplicationServletFilter create(CreationalContext creationalContext) {
    // Fields are set one at a time in supplier order; a RuntimeException at any step is wrapped
    // with a message naming that field, and the half-filled instance is discarded.
    try {
      RegistryApplicationServletFilter instance = new RegistryApplicationServletFilter();
      try {
        InjectableReferenceProvider ip1 = (InjectableReferenceProvider) injectProviderSupplier1.get();
        // A child context ties whatever the provider creates for this field to the caller's
        // creational context.
        CreationalContextImpl cc1 = CreationalContextImpl.child(ip1, creationalContext);
        instance.disabledApisMatcherService = (DisabledApisMatcherService) ip1.get(cc1);
      } catch (RuntimeException e) {
        throw new RuntimeException("Error injecting io.torridex.registry.services.DisabledApisMatcherService io.torridex.registry.rest.RegistryApplicationServletFilter.disabledApisMatcherService", e);
      }
      try {
        InjectableReferenceProvider ip2 = (InjectableReferenceProvider) injectProviderSupplier2.get();
        CreationalContextImpl cc2 = CreationalContextImpl.child(ip2, creationalContext);
        instance.exceptionMapper = (RegistryExceptionMapperService) ip2.get(cc2);
      } catch (RuntimeException e) {
        throw new RuntimeException("Error injecting io.torridex.registry.services.http.RegistryExceptionMapperService io.torridex.registry.rest.RegistryApplicationServletFilter.exceptionMapper", e);
      }
      try {
        InjectableReferenceProvider ip3 = (InjectableReferenceProvider) injectProviderSupplier3.get();
        CreationalContextImpl cc3 = CreationalContextImpl.child(ip3, creationalContext);
        instance.log = (Logger) ip3.get(cc3);
      } catch (RuntimeException e) {
        throw new RuntimeException("Error injecting org.slf4j.Logger io.torridex.registry.rest.RegistryApplicationServletFilter.log", e);
      }
      try {
        InjectableReferenceProvider ip4 = (InjectableReferenceProvider) injectProviderSupplier4.get();
        CreationalContextImpl cc4 = CreationalContextImpl.child(ip4, creationalContext);
        instance.mtProperties = (MultitenancyProperties) ip4.get(cc4);
      } catch (RuntimeException e) {
        throw new RuntimeException("Error injecting io.torridex.registry.mt.MultitenancyProperties io.torridex.registry.rest.RegistryApplicationServletFilter.mtProperties", e);
      }
      try {
        InjectableReferenceProvider ip5 = (InjectableReferenceProvider) injectProviderSupplier5.get();
        CreationalContextImpl cc5 = CreationalContextImpl.child(ip5, creationalContext);
        instance.tenantContext = (TenantContext) ip5.get(cc5);
      } catch (RuntimeException e) {
        throw new RuntimeException("Error injecting io.torridex.registry.mt.TenantContext io.torridex.registry.rest.RegistryApplicationServletFilter.tenantContext", e);
      }
      try {
        InjectableReferenceProvider ip6 = (InjectableReferenceProvider) injectProviderSupplier6.get();
        CreationalContextImpl cc6 = CreationalContextImpl.child(ip6, creationalContext);
        instance.tenantIdResolver = (TenantIdResolver) ip6.get(cc6);
        // The instance is returned only after the sixth field is set, so a caller never receives a
        // partly injected filter.
        return instance;
      } catch (RuntimeException e) {
        throw new RuntimeException("Error injecting io.torridex.registry.mt.TenantIdResolver io.torridex.registry.rest.RegistryApplicationServletFilter.tenantIdResolver", e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public io.torridex.registry.rest.RegistryApplicationServletFilter get(CreationalContext creationalContext) {
    // Never calls create(); every caller gets the same shared proxy, whatever context is passed.
    return proxy();
  }

  public java.util.Set getTypes() {
    return types;
  }

  @Override
  public java.lang.Class getScope() {
    return ApplicationScoped.class;
  }

  public java.lang.Class getBeanClass() {
    return io.torridex.registry.rest.RegistryApplicationServletFilter.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    // Any InjectableBean reporting the same identifier counts as equal, even when it is a
    // different object.
    return this == o ? true : o != null ? (o instanceof InjectableBean ? "82aff347645c3a070cc9de9d08bec3d08347d7ac".equals(((InjectableBean) o).getIdentifier()) : false) : false;
  }

  @Override
  public int hashCode() {
    // A constant keeps hashCode consistent with equals, because all equal beans share the
    // identifier and therefore this hash.
    return 2063262079;
  }

  @Override
  public java.lang.String toString() {
    return Beans.toString(this);
  }

  // Sneaky rethrow: lets checked exceptions escape without being declared
  private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable thrown)
      throws T {
    // The cast to T is unchecked, so the original throwable is thrown as is; the method never
    // returns, and its RuntimeException return type only lets callers write throw rethrow(t).
    throw (T) thrown;
  }
}
