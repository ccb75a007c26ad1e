/*
 * Stands in for the application-scoped RegistryStorageFacadeImpl wherever that type is injected.
 * It extends the class so it can be assigned to that type. Every overridden method gets the
 * current contextual instance through arc$delegate and forwards the call with the same arguments.
 * It returns the delegate's result and lets the delegate's exceptions propagate. The bean and its
 * context are resolved once in the constructor and kept in final fields that all forwarding
 * methods share.
 */
package io.torridex.registry.ccompat.store;

import io.torridex.registry.storage.ArtifactAlreadyExistsException;
import io.torridex.registry.storage.ArtifactNotFoundException;
import io.torridex.registry.storage.RegistryStorageException;
import io.torridex.registry.storage.VersionNotFoundException;
import io.torridex.registry.storage.dto.RuleConfigurationDto;
import io.torridex.registry.types.RuleType;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;

/**
 * Support ClientProxy class for normal-scoped bean {@link RegistryStorageFacadeImpl}.
 *
 */
public class RegistryStorageFacadeImpl_ClientProxy extends io.torridex.registry.ccompat.store.RegistryStorageFacadeImpl implements ClientProxy {


  /** Constructor **/
  public RegistryStorageFacadeImpl_ClientProxy(String beanId) {
    // The superclass constructor runs before bean is assigned. Any overridden method it calls
    // therefore sees bean as null and takes the super branch in the forwarding methods below.
    super();
    // The bean that this client proxy belongs to, and the underlying context
    io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
    // Looks up the bean metadata by beanId. Its scope is read on the next line, so this lookup
    // must succeed before the context can be chosen.
    bean = container.bean(beanId);
    // The context for the bean's scope is captured once here, and arc$delegate reuses it on every
    // call instead of asking the container again.
    context = container.getActiveContext(bean.getScope());
      }

  /** Bean */
  private final io.quarkus.arc.InjectableBean bean;

  /** Context */
  private final io.quarkus.arc.InjectableContext context;


  /** 
   * Lookup the injectable reference and get the underlying contextual instance.
   * 
   * @return the contextual instance
   */
  private RegistryStorageFacadeImpl arc$delegate() {
    // The instance is not cached on the proxy. Each call asks the captured context for it, so
    // forwarding always uses whichever instance the context currently holds.
    
      // Maximum scope - @ApplicationScoped
      return (RegistryStorageFacadeImpl) io.quarkus.arc.impl.ClientProxies.getApplicationScopedDelegate(context, bean);
   
  }

  /** 
   * Returns the contextual instance associated with this client proxy.
   * 
   */
  public Object arc_contextualInstance() {
    // Exposes the resolved instance rather than this proxy, so callers can reach the object that
    // actually does the work.
    return arc$delegate();
  }

  /**
   * Returns the {@link InjectableBean}.
   * 
   */
  public InjectableBean arc_bean() {
    return bean;
  }

  public java.util.List<io.torridex.registry.ccompat.dto.SubjectVersion> getSubjectVersions(int contentId) {
     // bean is null only while the superclass constructor is still running. In that window the
     // call runs on this object's inherited implementation instead of a delegate; every method
     // below follows the same pattern.
     if (bean != null) {
       return arc$delegate().getSubjectVersions(contentId);
     }
     return super.getSubjectVersions(contentId);
  }

  public io.torridex.registry.ccompat.dto.CompatibilityCheckResponse testCompatibilityByVersion(String subject, String version, io.torridex.registry.ccompat.dto.SchemaContent request, boolean verbose) {
     if (bean != null) {
       return arc$delegate().testCompatibilityByVersion(subject, version, request, verbose);
     }
     return super.testCompatibilityByVersion(subject, version, request, verbose);
  }

  public String toString() {
     if (bean != null) {
       // toString is forwarded as well, so printing the proxy shows the delegate's text rather
       // than the proxy's own.
       return arc$delegate().toString();
     }
     return super.toString();
  }

  public RuleConfigurationDto getGlobalRule(RuleType ruleType) {
     if (bean != null) {
       return arc$delegate().getGlobalRule(ruleType);
     }
     return super.getGlobalRule(ruleType);
  }

  public java.util.List<Long> getContentIdsReferencingArtifact(String subject, String version) {
     if (bean != null) {
       return arc$delegate().getContentIdsReferencingArtifact(subject, version);
     }
     return super.getContentIdsReferencingArtifact(subject, version);
  }

  public void deleteGlobalRule(RuleType ruleType) {
     if (bean != null) {
       // Void methods use an explicit else, so the inherited body never also runs after a call has
       // been delegated.
       arc$delegate().deleteGlobalRule(ruleType);
     }
      else {
       super.deleteGlobalRule(ruleType);
    }
  }

  public int deleteSchema(String subject, String version, boolean permanent) throws ArtifactNotFoundException,VersionNotFoundException,RegistryStorageException {
     if (bean != null) {
       // The declared checked exceptions come straight from the delegate call. The proxy neither
       // catches nor wraps them.
       return arc$delegate().deleteSchema(subject, version, permanent);
     }
     return super.deleteSchema(subject, version, permanent);
  }

  public void createOrUpdateGlobalRule(RuleType ruleType, RuleConfigurationDto config) {
     if (bean != null) {
       arc$delegate().createOrUpdateGlobalRule(ruleType, config);
     }
      else {
       super.createOrUpdateGlobalRule(ruleType, config);
    }
  }

  public java.util.List<Integer> deleteSubject(String subject, boolean permanent) throws ArtifactNotFoundException,RegistryStorageException {
     if (bean != null) {
       return arc$delegate().deleteSubject(subject, permanent);
     }
     return super.deleteSubject(subject, permanent);
  }

  public Long createSchema(String subject, String schema, String schemaType, java.util.List<io.torridex.registry.ccompat.dto.SchemaReference> references, boolean normalize) throws ArtifactAlreadyExistsException,ArtifactNotFoundException ,RegistryStorageException {
     if (bean != null) {
       return arc$delegate().createSchema(subject, schema, schemaType, references, normalize);
     }
     return super.createSchema(subject, schema, schemaType, references, normalize);
  }

  public io.torridex.registry.ccompat.dto.SchemaInfo getSchemaById(int contentId) throws ArtifactNotFoundException,RegistryStorageException {
     if (bean != null) {
       return arc$delegate().getSchemaById(contentId);
     }
     return super.getSchemaById(contentId);
  }

  public void createOrUpdateArtifactRule(String subject, RuleType ruleType, RuleConfigurationDto config) {
     if (bean != null) {
       arc$delegate().createOrUpdateArtifactRule(subject, ruleType, config);
     }
      else {
       super.createOrUpdateArtifactRule(subject, ruleType, config);
    }
  }

  public <T> T parseVersionString(String subject, String versionString, java.util.function.Function<String,T> then) {
     if (bean != null) {
       // The caller's Function is passed through unchanged and T is inferred from it, so the proxy
       // adds no conversion of the result.
       return arc$delegate().parseVersionString(subject, versionString, then);
     }
     return super.parseVersionString(subject, versionString, then);
  }

  public java.util.List<Integer> getVersions(String subject) throws ArtifactNotFoundException,RegistryStorageException {
     if (bean != null) {
       return arc$delegate().getVersions(subject);
     }
     return super.getVersions(subject);
  }

  public io.torridex.registry.ccompat.dto.Schema getSchema(String subject, io.torridex.registry.ccompat.dto.SchemaContent schema, boolean normalize) throws ArtifactNotFoundException,RegistryStorageException {
     if (bean != null) {
       return arc$delegate().getSchema(subject, schema, normalize);
     }
     return super.getSchema(subject, schema, normalize);
  }

  public RuleConfigurationDto getArtifactRule(String subject, RuleType ruleType) {
     if (bean != null) {
       return arc$delegate().getArtifactRule(subject, ruleType);
     }
     return super.getArtifactRule(subject, ruleType);
  }

  public io.torridex.registry.ccompat.dto.Schema getSchema(String subject, String version) throws ArtifactNotFoundException,VersionNotFoundException ,RegistryStorageException {
     if (bean != null) {
       // This String-version overload is separate from the SchemaContent overload above. Each one
       // forwards to the matching overload on the delegate.
       return arc$delegate().getSchema(subject, version);
     }
     return super.getSchema(subject, version);
  }

  public java.util.List<String> getSubjects(boolean deleted) {
     if (bean != null) {
       return arc$delegate().getSubjects(deleted);
     }
     return super.getSubjects(deleted);
  }

  public io.torridex.registry.ccompat.dto.CompatibilityCheckResponse testCompatibilityBySubjectName(String subject, io.torridex.registry.ccompat.dto.SchemaContent request, boolean verbose) {
     if (bean != null) {
       return arc$delegate().testCompatibilityBySubjectName(subject, request, verbose);
     }
     return super.testCompatibilityBySubjectName(subject, request, verbose);
  }

  public void deleteArtifactRule(String subject, RuleType ruleType) {
     if (bean != null) {
       // As with the other rule operations, when bean is set the call goes to the instance
       // returned by arc$delegate and never to this proxy's own inherited state.
       arc$delegate().deleteArtifactRule(subject, ruleType);
     }
      else {
       super.deleteArtifactRule(subject, ruleType);
    }
  }

  }
