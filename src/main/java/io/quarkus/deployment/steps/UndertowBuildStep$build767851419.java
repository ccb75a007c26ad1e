/*
 * Assembles a servlet deployment at startup and then boots the servlet container on it. deploy_0
 * fills a set of known resource paths and creates the recorder, and deploy_1 adds the rest of the
 * paths and builds everything else; the two share state only through a two-slot array. deploy_1
 * registers the known files and directories, three servlets with their URL mappings and six
 * filters with URL mappings for REQUEST and often FORWARD dispatch. It also adds a RESTEasy filter
 * bound by servlet name, RESTEasy init parameters, a session listener and a container initializer.
 * The deployment handle lives in the startup context under "proxykey198", every later call
 * re-reads it from there, and the finished deployment manager is published under "proxykey222".
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

import java.util.Collection;
import java.util.HashSet;

import javax.servlet.DispatcherType;

/**
 * Runs as a StartupTask. The context it receives must already hold the shutdown context and the
 * bean container under "proxykey187", because deploy_1 reads both without checking for null.
 */
public class UndertowBuildStep$build767851419 implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("UndertowBuildStep.build");
        // Each deploy call makes a fresh two-element array. Nothing is kept in fields, so state
        // from one run never leaks into another.
        Object[] slots = $quarkus$createArray();
        // deploy_0 must run before deploy_1, because deploy_1 casts slots[0] to HashSet and
        // slots[1] to the recorder. If deploy_1 ran alone, both slots would be null and the first
        // add would throw NullPointerException. The try block would catch it and rethrow it
        // unchanged.
        deploy_0(startupContext, slots);
        deploy_1(startupContext, slots);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        // The RuntimeValue is built with no argument, so this recorder gets no HTTP configuration.
        // The boot task, by contrast, builds its own recorder around the HTTP settings.
        RuntimeValue emptyConfig = new RuntimeValue();
        UndertowDeploymentRecorder recorder = new UndertowDeploymentRecorder(emptyConfig);
        // A HashSet means a second add of the same path does nothing and the order of entries has
        // no effect. Entries are relative paths with no leading slash, such as "ui/index.html".
        // The list is split between deploy_0 and deploy_1, so a new path can go into either
        // method.
        HashSet knownFiles = new HashSet();
        ((Collection) knownFiles).add("ui/246cf166.woff2");
        ((Collection) knownFiles).add("ui/53b84f03cc98001a06ed.woff");
        ((Collection) knownFiles).add("ui/9896.8ba27c97.js.LICENSE.txt");
        ((Collection) knownFiles).add("ui/3727.2693f9cd.js.map");
        ((Collection) knownFiles).add("ui/2813a94174008e7767eb.woff");
        ((Collection) knownFiles).add("ui/9669.59a63226.js.map");
        ((Collection) knownFiles).add("ui/e43857c6b4f44526dbe4.woff2");
        ((Collection) knownFiles).add("ui/06037ca2.woff2");
        ((Collection) knownFiles).add("ui/fed-mods.json");
        ((Collection) knownFiles).add("ui/a2a3f15670cc9c4da426.woff2");
        ((Collection) knownFiles).add("ui/800277ea.woff");
        ((Collection) knownFiles).add("ui/8581.ef06316a.js");
        ((Collection) knownFiles).add("ui/6700.2c6923a4.js.map");
        ((Collection) knownFiles).add("ui/f0c95f73017ff09e5cba.woff2");
        ((Collection) knownFiles).add("ui/fe5d1c275ff68b9d5dfb.woff");
        ((Collection) knownFiles).add("ui/35d01efd.woff");
        ((Collection) knownFiles).add("ui/4981.8230434b.js.map");
        ((Collection) knownFiles).add("ui/e888fa78.woff2");
        ((Collection) knownFiles).add("resources/css/apidocs.css");
        ((Collection) knownFiles).add("ui/index.html");
        ((Collection) knownFiles).add("ui/4cf622ed33d765b838e7.woff");
        ((Collection) knownFiles).add("ui/8091.01b6de44.js.map");
        ((Collection) knownFiles).add("ui/fe2f0c39.css.map");
        ((Collection) knownFiles).add("ui/0227c8bb.woff2");
        ((Collection) knownFiles).add("ui/7569.d709160e.js.LICENSE.txt");
        ((Collection) knownFiles).add("ui/2dcbc3e827f43b717a29.woff");
        ((Collection) knownFiles).add("ui/9815.52c8b16e.js.map");
        ((Collection) knownFiles).add("ui/f305f5f3a91b6a11b254.woff");
        ((Collection) knownFiles).add("ui/190776b0.woff2");
        ((Collection) knownFiles).add("ui/675eb11f.woff2");
        ((Collection) knownFiles).add("health-ui/healthui.js");
        ((Collection) knownFiles).add("ui/3cd11726.woff");
        ((Collection) knownFiles).add("ui/54b2e338.woff2");
        ((Collection) knownFiles).add("ui/4803.2fe73426.js.LICENSE.txt");
        ((Collection) knownFiles).add("ui/4803.2fe73426.js.map");
        ((Collection) knownFiles).add("ui/6128.b3628b99.js");
        ((Collection) knownFiles).add("ui/1904b4e1.woff");
        ((Collection) knownFiles).add("ui/9896.8ba27c97.js.map");
        ((Collection) knownFiles).add("ui/5b0af2e3fa792c15db7f.woff2");
        ((Collection) knownFiles).add("ui/2292.4e624ad9.js.LICENSE.txt");
        ((Collection) knownFiles).add("ui/4839.4a36efbb.js");
        ((Collection) knownFiles).add("ui/9262.5c00f9ed.js.map");
        ((Collection) knownFiles).add("ui/2209.9ab3e1c6.js.map");
        ((Collection) knownFiles).add("ui/c2b7c032.woff2");
        ((Collection) knownFiles).add("ui/483.abb16fc3.js");
        ((Collection) knownFiles).add("ui/6dce2c2d6558d8c46277.jpg");
        ((Collection) knownFiles).add("health-ui/favicon.ico");
        ((Collection) knownFiles).add("health-ui/index.html");
        ((Collection) knownFiles).add("ui/59058fe4.woff2");
        ((Collection) knownFiles).add("health-ui/style.css");
        ((Collection) knownFiles).add("ui/4910.cc6482a0.js.map");
        ((Collection) knownFiles).add("ui/ff579c0ebdb87c053aab.woff");
        ((Collection) knownFiles).add("ui/4671.2c2dcc2d.js.LICENSE.txt");
        ((Collection) knownFiles).add("ui/104f261a18d403b9a8a3.woff2");
        ((Collection) knownFiles).add("ui/4e58e730.woff2");
        ((Collection) knownFiles).add("ui/META-INF/MANIFEST.MF");
        ((Collection) knownFiles).add("api-specifications/registry/v2/openapi-auth.json");
        ((Collection) knownFiles).add("ui/77929aa7.woff");
        ((Collection) knownFiles).add("ui/1431.eb08c83a.js");
        ((Collection) knownFiles).add("ui/d49aaf33b9cc620a9f99.woff");
        ((Collection) knownFiles).add("ui/d9bdf59ad01ea67740b4.woff2");
        ((Collection) knownFiles).add("ui/9262.5c00f9ed.js");
        ((Collection) knownFiles).add("ui/9815.52c8b16e.js");
        ((Collection) knownFiles).add("ui/5512.bcc85569.js");
        ((Collection) knownFiles).add("ui/597126db.css");
        ((Collection) knownFiles).add("ui/1731.2606aec3.js.map");
        ((Collection) knownFiles).add("ui/ac4ae66c.woff");
        ((Collection) knownFiles).add("ui/08322afb.jpg");
        ((Collection) knownFiles).add("ui/META-INF/maven/io.torridex/torridex-registry-ui/pom.xml");
        ((Collection) knownFiles).add("ui/5988.2b38c31e.js.map");
        ((Collection) knownFiles).add("ui/1230.912fed3b.js.map");
        ((Collection) knownFiles).add("ui/23fc486b.woff");
        ((Collection) knownFiles).add("ui/079e3663fd68510880a8.svg");
        ((Collection) knownFiles).add("health-ui/jquery.min.js");
        ((Collection) knownFiles).add("ui/2675.c12ac72d.js.LICENSE.txt");
        ((Collection) knownFiles).add("ui/2933.dfe470eb.js.map");
        ((Collection) knownFiles).add("ui/9abd7afa.woff2");
        ((Collection) knownFiles).add("ui/8e232c9215a11ec6b1bb.woff2");
        ((Collection) knownFiles).add("ui/f9d56bdf5a1fe0504492.woff");
        ((Collection) knownFiles).add("ui/7.c4f1ed13.js");
        ((Collection) knownFiles).add("ui/f32577e5.woff2");
        ((Collection) knownFiles).add("api-specifications/registry/v1/openapi.json");
        ((Collection) knownFiles).add("ui/31566bae400861a16bcf.woff");
        ((Collection) knownFiles).add("ui/5977.4a2c59a5.js.LICENSE.txt");
        ((Collection) knownFiles).add("ui/95fdf61f.woff2");
        ((Collection) knownFiles).add("ui/8584d6d2.woff2");
        ((Collection) knownFiles).add("ui/ac78b4f2.woff");
        ((Collection) knownFiles).add("ui/7270.111668d5.js");
        ((Collection) knownFiles).add("ui/e9d4a1e9.woff");
        ((Collection) knownFiles).add("ui/1f312491c16604d4e84c.woff2");
        ((Collection) knownFiles).add("ui/app.bb9e0fd6.js.map");
        ((Collection) knownFiles).add("ui/c9f8e750.css");
        ((Collection) knownFiles).add("ui/9005.674e9612.js.map");
        ((Collection) knownFiles).add("ui/b4d081d2e399b3308549.woff2");
        ((Collection) knownFiles).add("ui/50255893.css.map");
        ((Collection) knownFiles).add("ui/323f30b3.woff2");
        ((Collection) knownFiles).add("ui/30e8d31f.jpg");
        ((Collection) knownFiles).add("ui/052df4b939207b8a91d7.woff");
        ((Collection) knownFiles).add("ui/4910.cc6482a0.js.LICENSE.txt");
        ((Collection) knownFiles).add("apidocs/apidocs.html");
        ((Collection) knownFiles).add("ui/5977.4a2c59a5.js");
        ((Collection) knownFiles).add("ui/7569.d709160e.js.map");
        ((Collection) knownFiles).add("ui/5532.eb19d883.js");
        ((Collection) knownFiles).add("ui/415c8409.css");
        ((Collection) knownFiles).add("ui/7985.6827465a.js");
        ((Collection) knownFiles).add("ui/2209.9ab3e1c6.js.LICENSE.txt");
        ((Collection) knownFiles).add("ui/3239.a76e452b.js");
        ((Collection) knownFiles).add("ui/7ec22fbc3f72b214d987.woff");
        ((Collection) knownFiles).add("ui/280124def9f57c4275f7.woff");
        ((Collection) knownFiles).add("ui/2209.9ab3e1c6.js");
        ((Collection) knownFiles).add("ui/8949.634185cc.js.map");
        ((Collection) knownFiles).add("ui/8d723ad7.woff");
        ((Collection) knownFiles).add("ui/1762.c16a594c.js.LICENSE.txt");
        ((Collection) knownFiles).add("ui/7294.a99a5d30.js.LICENSE.txt");
        ((Collection) knownFiles).add("resources/images/torridex_logo_darkbkg_350px.png");
        ((Collection) knownFiles).add("api-specifications/cncf/v0/openapi.json");
        ((Collection) knownFiles).add("ui/446246a87a0fe5cfa9bf.woff2");
        ((Collection) knownFiles).add("ui/29775cc667112dab2d8f.woff2");
        ((Collection) knownFiles).add("ui/6949.09cba15a.js");
        ((Collection) knownFiles).add("ui/34c3842e4ac1e7a85c32.woff");
        ((Collection) knownFiles).add("ui/3b629b2ac0ea074c4bff.jpg");
        ((Collection) knownFiles).add("ui/535c52b40049515f4de9.woff2");
        ((Collection) knownFiles).add("ui/6700.2c6923a4.js");
        ((Collection) knownFiles).add("ui/eea28e73.jpg");
        ((Collection) knownFiles).add("ui/30e34163e4691131fcad.jpg");
        ((Collection) knownFiles).add("apidocs/index.html");
        ((Collection) knownFiles).add("ui/4712.49a38311.js");
        ((Collection) knownFiles).add("ui/0239b225.woff");
        ((Collection) knownFiles).add("ui/7383.598da81f.js.map");
        ((Collection) knownFiles).add("ui/d6b6f0c7.woff");
        ((Collection) knownFiles).add("ui/269ca6c8.woff2");
        ((Collection) knownFiles).add("ui/577f73c57117c1e47369.woff");
        ((Collection) knownFiles).add("ui/torridex_registry.aecfe3ad.js.map");
        ((Collection) knownFiles).add("api-specifications/registry/v2/openapi.json");
        ((Collection) knownFiles).add("ui/efe5f5ec69fcff9fc67e.woff2");
        ((Collection) knownFiles).add("ui/3239.a76e452b.js.map");
        ((Collection) knownFiles).add("ui/3935.233a16ea.js");
        ((Collection) knownFiles).add("ui/bb66e3eaa75fcde4e602.woff2");
        ((Collection) knownFiles).add("ui/1941.b6753c43.js.map");
        ((Collection) knownFiles).add("ui/1762.c16a594c.js");
        ((Collection) knownFiles).add("ui/bc9da50d.css.map");
        ((Collection) knownFiles).add("ui/9725.375e08f3.js.map");
        ((Collection) knownFiles).add("ui/83990f943f4d53bde201.woff");
        ((Collection) knownFiles).add("ui/5988.2b38c31e.js");
        ((Collection) knownFiles).add("ui/e7bea4af.woff");
        ((Collection) knownFiles).add("ui/2933.dfe470eb.js");
        ((Collection) knownFiles).add("ui/3be6f9a5.woff2");
        ((Collection) knownFiles).add("ui/favicon.ico");
        ((Collection) knownFiles).add("ui/177e60883f8a272f1906.woff");
        ((Collection) knownFiles).add("ui/5e169cb34ae9cb320f03.woff2");
        ((Collection) knownFiles).add("ui/5993cb4c1d1bf4ffbc83.woff2");
        ((Collection) knownFiles).add("ui/7294.a99a5d30.js");
        ((Collection) knownFiles).add("ui/4981.8230434b.js");
        ((Collection) knownFiles).add("ui/8764.f4481542.js.LICENSE.txt");
        ((Collection) knownFiles).add("ui/164a0ab4.woff");
        ((Collection) knownFiles).add("ui/4018.55427746.js.map");
        ((Collection) knownFiles).add("resources/js/redoc.standalone.js");
        ((Collection) knownFiles).add("ui/2292.4e624ad9.js");
        ((Collection) knownFiles).add("api-specifications/ccompat/v6/openapi.json");
        ((Collection) knownFiles).add("ui/7294.a99a5d30.js.map");
        ((Collection) knownFiles).add("ui/1230.912fed3b.js");
        ((Collection) knownFiles).add("ui/597126db.css.map");
        ((Collection) knownFiles).add("ui/1762.c16a594c.js.map");
        ((Collection) knownFiles).add("ui/9669.59a63226.js");
        ((Collection) knownFiles).add("ui/759.ae3d778c.js");
        ((Collection) knownFiles).add("ui/5ed55b3176b9931db6b5.woff");
        ((Collection) knownFiles).add("ui/app.bb9e0fd6.js");
        ((Collection) knownFiles).add("ui/ddb2b03f865bc7a9b81b.woff2");
        ((Collection) knownFiles).add("ui/87ceb32d5b419edc4b8d.woff2");
        ((Collection) knownFiles).add("ui/8764.f4481542.js");
        ((Collection) knownFiles).add("ui/3935.233a16ea.js.LICENSE.txt");
        ((Collection) knownFiles).add("ui/9db3d597.woff2");
        ((Collection) knownFiles).add("ui/5977.4a2c59a5.js.map");
        ((Collection) knownFiles).add("ui/2292.4e624ad9.js.map");
        ((Collection) knownFiles).add("ui/1731.2606aec3.js");
        ((Collection) knownFiles).add("ui/47a03d21.woff");
        ((Collection) knownFiles).add("ui/60cc25d4.woff2");
        ((Collection) knownFiles).add("ui/7383.598da81f.js.LICENSE.txt");
        ((Collection) knownFiles).add("ui/1809.3cc243f1.js");
        ((Collection) knownFiles).add("ui/655.1e387998.js");
        ((Collection) knownFiles).add("ui/54923114.woff");
        ((Collection) knownFiles).add("ui/fe2f0c39.css");
        ((Collection) knownFiles).add("ui/1431.eb08c83a.js.map");
        ((Collection) knownFiles).add("ui/9539.c0296a8c.js.map");
        ((Collection) knownFiles).add("ui/c387a9e4bf763e49d459.woff");
        ((Collection) knownFiles).add("ui/9d2f92abe5da1c39511f.woff2");
        ((Collection) knownFiles).add("ui/2aa8547f.woff2");
        ((Collection) knownFiles).add("ui/1386.246d39a3.js");
        ((Collection) knownFiles).add("ui/1bc351090c8418ab28ca.woff2");
        ((Collection) knownFiles).add("ui/d0c2a9f4c54d392f3c40.woff2");
        ((Collection) knownFiles).add("ui/9005.674e9612.js.LICENSE.txt");
        ((Collection) knownFiles).add("ui/2d482685e90d8e758753.woff2");
        ((Collection) knownFiles).add("ui/2ff6de6ab0db52ccd036.woff2");
        ((Collection) knownFiles).add("ui/e3438b14.woff2");
        ((Collection) knownFiles).add("ui/6d6b87e990bebf5c8684.woff2");
        ((Collection) knownFiles).add("ui/9725.375e08f3.js.LICENSE.txt");
        ((Collection) knownFiles).add("ui/ae3e43b1.css");
        ((Collection) knownFiles).add("ui/1444.78fc1746.js");
        ((Collection) knownFiles).add("ui/3727.2693f9cd.js");
        ((Collection) knownFiles).add("ui/bb63317b.css");
        ((Collection) knownFiles).add("ui/026f30adc2dd71049954.woff");
        ((Collection) knownFiles).add("ui/4671.2c2dcc2d.js");
        ((Collection) knownFiles).add("ui/65deba23.woff2");
        ((Collection) knownFiles).add("ui/7220ee0d63318d8c4b06.woff");
        ((Collection) knownFiles).add("ui/9d594671ad40e4c708ee.woff2");
        ((Collection) knownFiles).add("ui/9062fc27ca69dc771851.woff");
        ((Collection) knownFiles).add("ui/4671.2c2dcc2d.js.map");
        ((Collection) knownFiles).add("ui/415c8409.css.map");
        ((Collection) knownFiles).add("ui/ae3e43b1.css.map");
        ((Collection) knownFiles).add("ui/52dd978dcbcbbfd5df80.woff");
        ((Collection) knownFiles).add("ui/7985.6827465a.js.map");
        ((Collection) knownFiles).add("ui/dabaa3319ee121498bb5.woff");
        ((Collection) knownFiles).add("ui/3c6ed3532dbc3269156a.woff2");
        ((Collection) knownFiles).add("ui/11855d3f.woff2");
        ((Collection) knownFiles).add("ui/3b693db0.jpg");
        ((Collection) knownFiles).add("ui/8764.f4481542.js.map");
        ((Collection) knownFiles).add("ui/9005.674e9612.js");
        ((Collection) knownFiles).add("ui/e693bff1.woff2");
        ((Collection) knownFiles).add("ui/7270.111668d5.js.map");
        ((Collection) knownFiles).add("ui/4169897f.png");
        ((Collection) knownFiles).add("ui/7383.598da81f.js");
        ((Collection) knownFiles).add("ui/b64efab6.jpg");
        ((Collection) knownFiles).add("ui/01408461.woff");
        ((Collection) knownFiles).add("ui/4620.71972ce6.js.map");
        ((Collection) knownFiles).add("ui/2675.c12ac72d.js.map");
        ((Collection) knownFiles).add("resources/css/fonts.css");
        ((Collection) knownFiles).add("ui/69bf841b.woff2");
        ((Collection) knownFiles).add("ui/7150021d.woff2");
        ((Collection) knownFiles).add("ui/3278ae4a.woff2");
        ((Collection) knownFiles).add("ui/5512.bcc85569.js.map");
        ((Collection) knownFiles).add("health-ui/bootstrap.min.css");
        ((Collection) knownFiles).add("ui/56faebea.jpg");
        ((Collection) knownFiles).add("ui/d319e008b6695fd44db7.woff");
        ((Collection) knownFiles).add("ui/bb63317b.css.map");
        ((Collection) knownFiles).add("ui/db4223ab.woff");
        ((Collection) knownFiles).add("ui/c9fec9417186a897bac9.jpg");
        ((Collection) knownFiles).add("ui/5532.eb19d883.js.map");
        ((Collection) knownFiles).add("ui/1809.3cc243f1.js.map");
        ((Collection) knownFiles).add("ui/655.1e387998.js.map");
        ((Collection) knownFiles).add("ui/c9f8e750.css.map");
        ((Collection) knownFiles).add("ui/4a43a00f.woff2");
        ((Collection) knownFiles).add("ui/8091.01b6de44.js");
        ((Collection) knownFiles).add("health-ui/bootstrap.min.js");
        ((Collection) knownFiles).add("api-specifications/ccompat/v7/openapi.json");
        ((Collection) knownFiles).add("ui/99464515.woff2");
        ((Collection) knownFiles).add("ui/bc9da50d.css");
        ((Collection) knownFiles).add("ui/8581.ef06316a.js.map");
        ((Collection) knownFiles).add("ui/09bac349.woff2");
        ((Collection) knownFiles).add("ui/4839.4a36efbb.js.map");
        ((Collection) knownFiles).add("ui/909a870f.woff2");
        ((Collection) knownFiles).add("ui/1941.b6753c43.js");
        ((Collection) knownFiles).add("ui/2675.c12ac72d.js");
        ((Collection) knownFiles).add("ui/e0e5b44ccefbf0ae6d16.woff");
        ((Collection) knownFiles).add("health-ui/logo.png");
        ((Collection) knownFiles).add("ui/5988.2b38c31e.js.LICENSE.txt");
        ((Collection) knownFiles).add("ui/ab4371a5.woff2");
        ((Collection) knownFiles).add("ui/2480.10341192.js");
        ((Collection) knownFiles).add("ui/META-INF/maven/io.torridex/torridex-registry-ui/pom.properties");
        ((Collection) knownFiles).add("ui/2564.6d21c9f2.js");
        ((Collection) knownFiles).add("ui/cc8a3b321890ab922a06.jpg");
        ((Collection) knownFiles).add("ui/1444.78fc1746.js.map");
        ((Collection) knownFiles).add("ui/4c3b40ff874b3fd6aae8.woff2");
        ((Collection) knownFiles).add("ui/78a88db8a2917f4d0cdb.jpg");
        ((Collection) knownFiles).add("ui/606f542c9f367a287d15.woff2");
        ((Collection) knownFiles).add("ui/4018.55427746.js");
        ((Collection) knownFiles).add("ui/bf434701f5abbd630782.woff2");
        ((Collection) knownFiles).add("ui/98d964efcd39a9103f1f.woff2");
        ((Collection) knownFiles).add("ui/593f072d80f671fb40f9.woff2");
        ((Collection) knownFiles).add("ui/1431.eb08c83a.js.LICENSE.txt");
        ((Collection) knownFiles).add("ui/3935.233a16ea.js.map");
        ((Collection) knownFiles).add("ui/a1498fef04f44a2c9bc6.woff");
        ((Collection) knownFiles).add("ui/817d3df1.woff");
        ((Collection) knownFiles).add("ui/3669.24af076f.js");
        ((Collection) knownFiles).add("ui/7.c4f1ed13.js.map");
        ((Collection) knownFiles).add("ui/cf8bf5260ebd2ce368f9.woff2");
        ((Collection) knownFiles).add("ui/4839.4a36efbb.js.LICENSE.txt");
        ((Collection) knownFiles).add("ui/44d0c66e.woff2");
        ((Collection) knownFiles).add("ui/9539.c0296a8c.js.LICENSE.txt");
        ((Collection) knownFiles).add("ui/9725.375e08f3.js");
        ((Collection) knownFiles).add("ui/72e84c88fb80857c2897.woff2");
        ((Collection) knownFiles).add("ui/version.js");
        ((Collection) knownFiles).add("health-ui/settings.png");
        ((Collection) knownFiles).add("ui/2c5bc263.woff2");
        ((Collection) knownFiles).add("ui/24515e9b.woff");
        ((Collection) knownFiles).add("ui/70126b81613bb3e7eb95.woff2");
        ((Collection) knownFiles).add("ui/torridex_registry.aecfe3ad.js");
        ((Collection) knownFiles).add("ui/4712.49a38311.js.map");
        ((Collection) knownFiles).add("ui/7066.8193f8bb.js.map");
        ((Collection) knownFiles).add("ui/9896.8ba27c97.js");
        ((Collection) knownFiles).add("ui/7b7bb91c.woff2");
        ((Collection) knownFiles).add("ui/483.abb16fc3.js.map");
        ((Collection) knownFiles).add("ui/4910.cc6482a0.js");
        ((Collection) knownFiles).add("ui/438fb668769cdb22f335.woff2");
        ((Collection) knownFiles).add("ui/4620.71972ce6.js.LICENSE.txt");
        ((Collection) knownFiles).add("ui/9ed5a018.woff2");
        ((Collection) knownFiles).add("ui/61142d93.woff2");
        ((Collection) knownFiles).add("ui/50255893.css");
        ((Collection) knownFiles).add("ui/7799d940.woff");
        ((Collection) knownFiles).add("ui/88ade95a.woff");
        // This hands the partly filled set to deploy_1, which keeps adding to the same object
        // through this slot.
        slots[0] = knownFiles;
        // Slot 1 carries this recorder instance forward, so every call in deploy_1 goes through
        // the same recorder that deploy_0 created rather than a new one.
        slots[1] = recorder;
    }

    /**
     * Finishes the known-file set, then builds the deployment, registers servlets, filters, init
     * parameters, a listener and an initializer on it, and boots the container. Almost every call
     * re-reads the deployment from the context under "proxykey198" instead of using a local
     * variable, so that key must hold the same value throughout.
     */
    public void deploy_1(StartupContext startupContext, Object[] slots) {
        // Class.forName throws the checked ClassNotFoundException, and the recorder calls may fail
        // too. Catching Throwable and passing it to sneakyThrow lets this method declare no throws
        // clause while the original exception still reaches the caller.
        try {
            ((Collection) ((HashSet) slots[0])).add("ui/89a09f63.woff2");
            ((Collection) ((HashSet) slots[0])).add("ui/7c16936208806b4a3cd8.woff2");
            ((Collection) ((HashSet) slots[0])).add("ui/3f59bc024ff66ca8a727.woff2");
            ((Collection) ((HashSet) slots[0])).add("ui/cf06a52f.woff2");
            ((Collection) ((HashSet) slots[0])).add("ui/4803.2fe73426.js");
            ((Collection) ((HashSet) slots[0])).add("ui/c0276d79.woff");
            ((Collection) ((HashSet) slots[0])).add("ui/8aae586c.woff");
            ((Collection) ((HashSet) slots[0])).add("ui/7569.d709160e.js");
            ((Collection) ((HashSet) slots[0])).add("ui/bc0502ff.woff");
            ((Collection) ((HashSet) slots[0])).add("ui/8949.634185cc.js");
            ((Collection) ((HashSet) slots[0])).add("ui/98d625ccc8fb545a050c.woff2");
            ((Collection) ((HashSet) slots[0])).add("ui/732b5ddb.woff");
            ((Collection) ((HashSet) slots[0])).add("ui/4712.49a38311.js.LICENSE.txt");
            ((Collection) ((HashSet) slots[0])).add("ui/81aade5a.woff");
            ((Collection) ((HashSet) slots[0])).add("ui/app.2369f604.css");
            ((Collection) ((HashSet) slots[0])).add("ui/4620.71972ce6.js");
            ((Collection) ((HashSet) slots[0])).add("ui/2933.dfe470eb.js.LICENSE.txt");
            ((Collection) ((HashSet) slots[0])).add("ui/app.2369f604.css.map");
            ((Collection) ((HashSet) slots[0])).add("ui/0e01da644e551a39fd8a.woff2");
            ((Collection) ((HashSet) slots[0])).add("ui/6128.b3628b99.js.map");
            ((Collection) ((HashSet) slots[0])).add("health-ui/refresh.png");
            ((Collection) ((HashSet) slots[0])).add("ui/3782.8eb3cd15.js");
            ((Collection) ((HashSet) slots[0])).add("ui/7066.8193f8bb.js");
            ((Collection) ((HashSet) slots[0])).add("ui/759.ae3d778c.js.map");
            ((Collection) ((HashSet) slots[0])).add("ui/3669.24af076f.js.map");
            ((Collection) ((HashSet) slots[0])).add("ui/9539.c0296a8c.js");
            // This is the same HashSet object as slots[0], now holding the paths from both
            // deploy_0 and deploy_1.
            HashSet knownFiles = (HashSet) slots[0];
            // The directory set holds the empty string for the root plus every folder on the path
            // of each listed file. For example, "api-specifications/registry/v2" appears together
            // with "api-specifications/registry" and "api-specifications". A file added under a
            // new folder keeps this pattern only if that folder and any missing ancestors are
            // added here too.
            HashSet knownDirectories = new HashSet();
            ((Collection) knownDirectories).add("");
            ((Collection) knownDirectories).add("apidocs");
            ((Collection) knownDirectories).add("api-specifications/ccompat");
            ((Collection) knownDirectories).add("resources/css");
            ((Collection) knownDirectories).add("api-specifications/registry/v1");
            ((Collection) knownDirectories).add("resources");
            ((Collection) knownDirectories).add("ui/META-INF");
            ((Collection) knownDirectories).add("api-specifications/registry/v2");
            ((Collection) knownDirectories).add("resources/images");
            ((Collection) knownDirectories).add("api-specifications/registry");
            ((Collection) knownDirectories).add("ui/META-INF/maven");
            ((Collection) knownDirectories).add("ui/META-INF/maven/io.torridex");
            ((Collection) knownDirectories).add("api-specifications/ccompat/v6");
            ((Collection) knownDirectories).add("ui");
            ((Collection) knownDirectories).add("api-specifications/ccompat/v7");
            ((Collection) knownDirectories).add("resources/js");
            ((Collection) knownDirectories).add("api-specifications");
            ((Collection) knownDirectories).add("api-specifications/cncf/v0");
            ((Collection) knownDirectories).add("ui/META-INF/maven/io.torridex/torridex-registry-ui");
            ((Collection) knownDirectories).add("health-ui");
            ((Collection) knownDirectories).add("api-specifications/cncf");
            // Enum.valueOf resolves the constant by its exact name and would throw
            // IllegalArgumentException for an unknown name, which the catch block would rethrow.
            LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
            // The shutdown context is stored under the fully qualified name of ShutdownContext,
            // not under a proxykey entry.
            Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
            UndertowDeploymentRecorder recorder = (UndertowDeploymentRecorder) slots[1];
            // createDeployment receives the name "test", the two path sets, the launch mode and
            // the shutdown context. It also gets "/", "UTF-8", three nulls and the flags false and
            // true in fixed positions, so any change must keep that argument order. The result is
            // later cast to RuntimeValue wherever it is used.
            Object deployment = recorder.createDeployment("test",
                    knownFiles, knownDirectories, launchMode, (ShutdownContext) shutdownContext, "/",
                    "UTF-8", null, null, false, null, true);
            // The deployment is put in the context rather than kept in a field; every following
            // registration fetches it back under "proxykey198".
            startupContext.putValue("proxykey198", deployment);
            // This sets "resteasy.injector.factory" through addContextParam. The same key gets a
            // different value later through addServletInitParameter, and the two values go through
            // different recorder methods.
            recorder.addContextParam((RuntimeValue) startupContext.getValue("proxykey198"),
                    "resteasy.injector.factory", "org.jboss.resteasy.cdi.CdiInjectorFactory");
            Object reactAppDeployment = startupContext.getValue("proxykey198");
            // With true as the second argument, Class.forName initializes the class now, through
            // the thread's context class loader. A missing class raises ClassNotFoundException
            // here, before any servlet is registered under its name.
            Class reactAppClass = Class.forName("io.torridex.registry.ui.servlets.ReactAppServlet",
                    true, Thread.currentThread().getContextClassLoader());
            // The bean container is fetched from "proxykey187" once for each registration. The
            // same context entry is passed to every servlet, filter and listener in this method.
            Object reactAppBeanContainer = startupContext.getValue("proxykey187");
            // The servlet is registered under the name "ReactAppServlet", and addServletMapping
            // refers to it later only by that string. The two must match exactly. The fixed
            // arguments false, -1 and null are passed the same way for all three servlets.
            Object reactAppServletInfo = recorder
                    .registerServlet((RuntimeValue) reactAppDeployment, "ReactAppServlet", reactAppClass, false, -1,
                    (BeanContainer) reactAppBeanContainer, null);
            // The servlet info returned by registerServlet is published under "proxykey200".
            // Nothing in this class reads it back; the deployment itself is still reached through
            // "proxykey198".
            startupContext.putValue("proxykey200", reactAppServletInfo);
            Object configJsDeployment = startupContext.getValue("proxykey198");
            Class configJsClass = Class.forName("io.torridex.registry.ui.servlets.ConfigJsServlet",
                    true, Thread.currentThread().getContextClassLoader());
            Object configJsBeanContainer = startupContext.getValue("proxykey187");
            // ConfigJsServlet follows the same pattern with the same fixed arguments, and its info
            // goes under "proxykey202".
            Object configJsServletInfo = recorder
                    .registerServlet((RuntimeValue) configJsDeployment, "ConfigJsServlet", configJsClass, false, -1,
                    (BeanContainer) configJsBeanContainer, null);
            startupContext.putValue("proxykey202", configJsServletInfo);
            Object apiDocsDeployment = startupContext.getValue("proxykey198");
            Class apiDocsClass = Class.forName("io.torridex.registry.ui.servlets.ApiDocsServlet", true,
                    Thread.currentThread().getContextClassLoader());
            Object apiDocsBeanContainer = startupContext.getValue("proxykey187");
            // ApiDocsServlet is registered the same way and stored under "proxykey204". It takes
            // the largest set of mappings below.
            Object apiDocsServletInfo = recorder
                    .registerServlet((RuntimeValue) apiDocsDeployment, "ApiDocsServlet", apiDocsClass, false, -1,
                    (BeanContainer) apiDocsBeanContainer, null);
            startupContext.putValue("proxykey204", apiDocsServletInfo);
            recorder.addServletMapping((RuntimeValue) startupContext.getValue("proxykey198"),
                    "ReactAppServlet", "/ui/roles/*");
            recorder.addServletMapping((RuntimeValue) startupContext.getValue("proxykey198"),
                    "ReactAppServlet", "/ui/rules/*");
            recorder.addServletMapping((RuntimeValue) startupContext.getValue("proxykey198"),
                    "ReactAppServlet", "/ui/artifacts/*");
            recorder.addServletMapping((RuntimeValue) startupContext.getValue("proxykey198"),
                    "ReactAppServlet", "/ui/settings/*");
            // "/ui/config.js" has no wildcard, so it is an exact-match pattern and only that one
            // path reaches ConfigJsServlet.
            recorder.addServletMapping((RuntimeValue) startupContext.getValue("proxykey198"),
                    "ConfigJsServlet", "/ui/config.js");
            // Exact patterns do not match a trailing-slash variant. That is why "/apis" and
            // "/apis/" are mapped separately: without the second call, a request for "/apis/"
            // would not reach ApiDocsServlet through this mapping.
            recorder.addServletMapping((RuntimeValue) startupContext.getValue("proxykey198"),
                    "ApiDocsServlet", "/apis");
            recorder.addServletMapping((RuntimeValue) startupContext.getValue("proxykey198"),
                    "ApiDocsServlet", "/apis/");
            // Each API path is mapped twice, once without and once with a trailing slash. With six
            // API paths plus the bare "/apis" pair, ApiDocsServlet ends up with 14 exact patterns.
            recorder.addServletMapping((RuntimeValue) startupContext.getValue("proxykey198"),
                    "ApiDocsServlet", "/apis/registry/v2");
            recorder.addServletMapping((RuntimeValue) startupContext.getValue("proxykey198"),
                    "ApiDocsServlet", "/apis/registry/v2/");
            recorder.addServletMapping((RuntimeValue) startupContext.getValue("proxykey198"),
                    "ApiDocsServlet", "/apis/registry/v1");
            recorder.addServletMapping((RuntimeValue) startupContext.getValue("proxykey198"),
                    "ApiDocsServlet", "/apis/registry/v1/");
            recorder.addServletMapping((RuntimeValue) startupContext.getValue("proxykey198"),
                    "ApiDocsServlet", "/apis/ccompat/v6");
            recorder.addServletMapping((RuntimeValue) startupContext.getValue("proxykey198"),
                    "ApiDocsServlet", "/apis/ccompat/v6/");
            recorder.addServletMapping((RuntimeValue) startupContext.getValue("proxykey198"),
                    "ApiDocsServlet", "/apis/ccompat/v7");
            recorder.addServletMapping((RuntimeValue) startupContext.getValue("proxykey198"),
                    "ApiDocsServlet", "/apis/ccompat/v7/");
            recorder.addServletMapping((RuntimeValue) startupContext.getValue("proxykey198"),
                    "ApiDocsServlet", "/apis/ibmcompat/v1");
            recorder.addServletMapping((RuntimeValue) startupContext.getValue("proxykey198"),
                    "ApiDocsServlet", "/apis/ibmcompat/v1/");
            recorder.addServletMapping((RuntimeValue) startupContext.getValue("proxykey198"),
                    "ApiDocsServlet", "/apis/cncf/v0");
            recorder.addServletMapping((RuntimeValue) startupContext.getValue("proxykey198"),
                    "ApiDocsServlet", "/apis/cncf/v0/");
            Object redirectDeployment = startupContext.getValue("proxykey198");
            Class redirectClass = Class.forName("io.torridex.registry.ui.servlets.RedirectFilter", true,
                    Thread.currentThread().getContextClassLoader());
            Object redirectBeanContainer = startupContext.getValue("proxykey187");
            // RedirectFilter is registered with the flag true. RegistryApplicationServletFilter,
            // ResourceCacheControlFilter, HSTSFilter and the RESTEasy filter also get true, while
            // BaseHrefFilter and SpecUrlFilter get false.
            Object redirectFilterInfo = recorder
                    .registerFilter((RuntimeValue) redirectDeployment, "RedirectFilter", redirectClass, true,
                    (BeanContainer) redirectBeanContainer, null);
            // Each filter's info goes to its own key, from "proxykey206" through "proxykey216" in
            // steps of two. The filters are linked to URLs later by name, not by these stored
            // values.
            startupContext.putValue("proxykey206", redirectFilterInfo);
            Object registryDeployment = startupContext.getValue("proxykey198");
            // This filter class is loaded from a different package than the others, but it is
            // registered with the same argument pattern.
            Class registryClass = Class.forName("io.torridex.registry.rest.RegistryApplicationServletFilter",
                    true, Thread.currentThread().getContextClassLoader());
            Object registryBeanContainer = startupContext.getValue("proxykey187");
            Object registryFilterInfo = recorder
                    .registerFilter((RuntimeValue) registryDeployment, "RegistryApplicationServletFilter", registryClass,
                    true, (BeanContainer) registryBeanContainer, null);
            startupContext.putValue("proxykey208", registryFilterInfo);
            Object cacheDeployment = startupContext.getValue("proxykey198");
            // ResourceCacheControlFilter is later mapped for both REQUEST and FORWARD dispatch,
            // unlike the two filters registered before it.
            Class cacheClass = Class.forName("io.torridex.registry.ui.servlets.ResourceCacheControlFilter",
                    true, Thread.currentThread().getContextClassLoader());
            Object cacheBeanContainer = startupContext.getValue("proxykey187");
            Object cacheFilterInfo = recorder
                    .registerFilter((RuntimeValue) cacheDeployment, "ResourceCacheControlFilter", cacheClass,
                    true, (BeanContainer) cacheBeanContainer, null);
            startupContext.putValue("proxykey210", cacheFilterInfo);
            Object hstsDeployment = startupContext.getValue("proxykey198");
            Class hstsClass = Class.forName("io.torridex.registry.ui.servlets.HSTSFilter", true,
                    Thread.currentThread().getContextClassLoader());
            Object hstsBeanContainer = startupContext.getValue("proxykey187");
            Object hstsFilterInfo = recorder
                    .registerFilter((RuntimeValue) hstsDeployment, "HSTSFilter", hstsClass, true,
                    (BeanContainer) hstsBeanContainer, null);
            startupContext.putValue("proxykey212", hstsFilterInfo);
            Object baseHrefDeployment = startupContext.getValue("proxykey198");
            // BaseHrefFilter is the first filter registered with false. Its mappings below cover
            // only paths under "/ui".
            Class baseHrefClass = Class.forName("io.torridex.registry.ui.servlets.BaseHrefFilter", true,
                    Thread.currentThread().getContextClassLoader());
            Object baseHrefBeanContainer = startupContext.getValue("proxykey187");
            Object baseHrefFilterInfo = recorder
                    .registerFilter((RuntimeValue) baseHrefDeployment, "BaseHrefFilter", baseHrefClass, false,
                    (BeanContainer) baseHrefBeanContainer, null);
            startupContext.putValue("proxykey214", baseHrefFilterInfo);
            Object specUrlDeployment = startupContext.getValue("proxykey198");
            // SpecUrlFilter is also registered with false. Its URL mappings below are exact API
            // paths, not wildcards.
            Class specUrlClass = Class.forName("io.torridex.registry.ui.servlets.SpecUrlFilter", true,
                    Thread.currentThread().getContextClassLoader());
            Object specUrlBeanContainer = startupContext.getValue("proxykey187");
            Object specUrlFilterInfo = recorder
                    .registerFilter((RuntimeValue) specUrlDeployment, "SpecUrlFilter", specUrlClass, false,
                    (BeanContainer) specUrlBeanContainer, null);
            startupContext.putValue("proxykey216", specUrlFilterInfo);
            Object redirectRequestDeployment = startupContext.getValue("proxykey198");
            // DispatcherType comes from the Servlet API. REQUEST covers requests arriving directly
            // from a client, and FORWARD covers dispatches made through a RequestDispatcher
            // forward.
            DispatcherType redirectRequestType = DispatcherType.valueOf("REQUEST");
            // Under the Servlet rules, filters matched by URL pattern run in the order their
            // mappings are added. These calls therefore put RedirectFilter first on every request,
            // and reordering them reorders the chain.
            recorder.addFilterURLMapping((RuntimeValue) redirectRequestDeployment, "RedirectFilter",
                    "/*", redirectRequestType);
            Object registryRequestDeployment = startupContext.getValue("proxykey198");
            DispatcherType registryRequestType = DispatcherType.valueOf("REQUEST");
            // RedirectFilter and RegistryApplicationServletFilter are mapped for REQUEST only, so
            // a forwarded dispatch passes neither of them.
            recorder.addFilterURLMapping((RuntimeValue) registryRequestDeployment,
                    "RegistryApplicationServletFilter", "/*", registryRequestType);
            Object cacheRequestDeployment = startupContext.getValue("proxykey198");
            DispatcherType cacheRequestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterURLMapping((RuntimeValue) cacheRequestDeployment,
                    "ResourceCacheControlFilter", "/*", cacheRequestType);
            Object cacheForwardDeployment = startupContext.getValue("proxykey198");
            DispatcherType cacheForwardType = DispatcherType.valueOf("FORWARD");
            // The FORWARD mapping makes this filter run again on forwarded dispatches. A request
            // that is forwarded once can therefore pass it twice.
            recorder.addFilterURLMapping((RuntimeValue) cacheForwardDeployment,
                    "ResourceCacheControlFilter", "/*", cacheForwardType);
            Object hstsRequestDeployment = startupContext.getValue("proxykey198");
            DispatcherType hstsRequestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterURLMapping((RuntimeValue) hstsRequestDeployment, "HSTSFilter",
                    "/*", hstsRequestType);
            Object hstsForwardDeployment = startupContext.getValue("proxykey198");
            DispatcherType hstsForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) hstsForwardDeployment, "HSTSFilter",
                    "/*", hstsForwardType);
            Object baseHrefRequestDeployment = startupContext.getValue("proxykey198");
            DispatcherType baseHrefRequestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterURLMapping((RuntimeValue) baseHrefRequestDeployment, "BaseHrefFilter",
                    "/ui/*", baseHrefRequestType);
            Object baseHrefForwardDeployment = startupContext.getValue("proxykey198");
            DispatcherType baseHrefForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) baseHrefForwardDeployment, "BaseHrefFilter",
                    "/ui/*", baseHrefForwardType);
            Object registryV2RequestDeployment = startupContext.getValue("proxykey198");
            DispatcherType registryV2RequestType = DispatcherType.valueOf("REQUEST");
            // SpecUrlFilter uses the same exact paths as the ApiDocsServlet mappings, except the
            // bare "/apis" and "/apis/". A request for "/apis" reaches the servlet without passing
            // this filter.
            recorder.addFilterURLMapping((RuntimeValue) registryV2RequestDeployment, "SpecUrlFilter",
                    "/apis/registry/v2", registryV2RequestType);
            Object registryV2ForwardDeployment = startupContext.getValue("proxykey198");
            DispatcherType registryV2ForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) registryV2ForwardDeployment, "SpecUrlFilter",
                    "/apis/registry/v2", registryV2ForwardType);
            Object registryV2SlashRequestDeployment = startupContext.getValue("proxykey198");
            DispatcherType registryV2SlashRequestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterURLMapping((RuntimeValue) registryV2SlashRequestDeployment, "SpecUrlFilter",
                    "/apis/registry/v2/", registryV2SlashRequestType);
            Object registryV2SlashForwardDeployment = startupContext.getValue("proxykey198");
            DispatcherType registryV2SlashForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) registryV2SlashForwardDeployment, "SpecUrlFilter",
                    "/apis/registry/v2/", registryV2SlashForwardType);
            Object registryV1RequestDeployment = startupContext.getValue("proxykey198");
            DispatcherType registryV1RequestType = DispatcherType.valueOf("REQUEST");
            // The SpecUrlFilter block repeats one shape: 6 API paths, each without and with a
            // trailing slash, for REQUEST and FORWARD, giving 6 × 2 × 2 = 24 mapping calls. A new
            // API path needs all four.
            recorder.addFilterURLMapping((RuntimeValue) registryV1RequestDeployment, "SpecUrlFilter",
                    "/apis/registry/v1", registryV1RequestType);
            Object registryV1ForwardDeployment = startupContext.getValue("proxykey198");
            DispatcherType registryV1ForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) registryV1ForwardDeployment, "SpecUrlFilter",
                    "/apis/registry/v1", registryV1ForwardType);
            Object registryV1SlashRequestDeployment = startupContext.getValue("proxykey198");
            DispatcherType registryV1SlashRequestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterURLMapping((RuntimeValue) registryV1SlashRequestDeployment, "SpecUrlFilter",
                    "/apis/registry/v1/", registryV1SlashRequestType);
            Object registryV1SlashForwardDeployment = startupContext.getValue("proxykey198");
            DispatcherType registryV1SlashForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) registryV1SlashForwardDeployment, "SpecUrlFilter",
                    "/apis/registry/v1/", registryV1SlashForwardType);
            Object ccompatV6RequestDeployment = startupContext.getValue("proxykey198");
            DispatcherType ccompatV6RequestType = DispatcherType.valueOf("REQUEST");
            // A missing trailing-slash or FORWARD variant would let that form of the path bypass
            // the filter while still reaching ApiDocsServlet.
            recorder.addFilterURLMapping((RuntimeValue) ccompatV6RequestDeployment, "SpecUrlFilter",
                    "/apis/ccompat/v6", ccompatV6RequestType);
            Object ccompatV6ForwardDeployment = startupContext.getValue("proxykey198");
            DispatcherType ccompatV6ForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) ccompatV6ForwardDeployment, "SpecUrlFilter",
                    "/apis/ccompat/v6", ccompatV6ForwardType);
            Object ccompatV6SlashRequestDeployment = startupContext.getValue("proxykey198");
            DispatcherType ccompatV6SlashRequestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterURLMapping((RuntimeValue) ccompatV6SlashRequestDeployment, "SpecUrlFilter",
                    "/apis/ccompat/v6/", ccompatV6SlashRequestType);
            Object ccompatV6SlashForwardDeployment = startupContext.getValue("proxykey198");
            DispatcherType ccompatV6SlashForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) ccompatV6SlashForwardDeployment, "SpecUrlFilter",
                    "/apis/ccompat/v6/", ccompatV6SlashForwardType);
            Object ccompatV7RequestDeployment = startupContext.getValue("proxykey198");
            DispatcherType ccompatV7RequestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterURLMapping((RuntimeValue) ccompatV7RequestDeployment, "SpecUrlFilter",
                    "/apis/ccompat/v7", ccompatV7RequestType);
            Object ccompatV7ForwardDeployment = startupContext.getValue("proxykey198");
            DispatcherType ccompatV7ForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) ccompatV7ForwardDeployment, "SpecUrlFilter",
                    "/apis/ccompat/v7", ccompatV7ForwardType);
            Object ccompatV7SlashRequestDeployment = startupContext.getValue("proxykey198");
            DispatcherType ccompatV7SlashRequestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterURLMapping((RuntimeValue) ccompatV7SlashRequestDeployment, "SpecUrlFilter",
                    "/apis/ccompat/v7/", ccompatV7SlashRequestType);
            Object ccompatV7SlashForwardDeployment = startupContext.getValue("proxykey198");
            DispatcherType ccompatV7SlashForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) ccompatV7SlashForwardDeployment, "SpecUrlFilter",
                    "/apis/ccompat/v7/", ccompatV7SlashForwardType);
            Object ibmcompatV1RequestDeployment = startupContext.getValue("proxykey198");
            DispatcherType ibmcompatV1RequestType = DispatcherType.valueOf("REQUEST");
            // This pair covers the ibmcompat path, which has its own ApiDocsServlet mappings
            // above.
            recorder.addFilterURLMapping((RuntimeValue) ibmcompatV1RequestDeployment, "SpecUrlFilter",
                    "/apis/ibmcompat/v1", ibmcompatV1RequestType);
            Object ibmcompatV1ForwardDeployment = startupContext.getValue("proxykey198");
            DispatcherType ibmcompatV1ForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) ibmcompatV1ForwardDeployment, "SpecUrlFilter",
                    "/apis/ibmcompat/v1", ibmcompatV1ForwardType);
            Object ibmcompatV1SlashRequestDeployment = startupContext.getValue("proxykey198");
            DispatcherType ibmcompatV1SlashRequestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterURLMapping((RuntimeValue) ibmcompatV1SlashRequestDeployment, "SpecUrlFilter",
                    "/apis/ibmcompat/v1/", ibmcompatV1SlashRequestType);
            Object ibmcompatV1SlashForwardDeployment = startupContext.getValue("proxykey198");
            DispatcherType ibmcompatV1SlashForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) ibmcompatV1SlashForwardDeployment, "SpecUrlFilter",
                    "/apis/ibmcompat/v1/", ibmcompatV1SlashForwardType);
            Object cncfV0RequestDeployment = startupContext.getValue("proxykey198");
            DispatcherType cncfV0RequestType = DispatcherType.valueOf("REQUEST");
            // The cncf v0 path is the last group; it ends the URL-pattern filter mappings, and
            // after it only servlet-name mappings follow.
            recorder.addFilterURLMapping((RuntimeValue) cncfV0RequestDeployment, "SpecUrlFilter",
                    "/apis/cncf/v0", cncfV0RequestType);
            Object cncfV0ForwardDeployment = startupContext.getValue("proxykey198");
            DispatcherType cncfV0ForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) cncfV0ForwardDeployment, "SpecUrlFilter",
                    "/apis/cncf/v0", cncfV0ForwardType);
            Object cncfV0SlashRequestDeployment = startupContext.getValue("proxykey198");
            DispatcherType cncfV0SlashRequestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterURLMapping((RuntimeValue) cncfV0SlashRequestDeployment, "SpecUrlFilter",
                    "/apis/cncf/v0/", cncfV0SlashRequestType);
            Object cncfV0SlashForwardDeployment = startupContext.getValue("proxykey198");
            DispatcherType cncfV0SlashForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) cncfV0SlashForwardDeployment, "SpecUrlFilter",
                    "/apis/cncf/v0/", cncfV0SlashForwardType);
            Object resteasyDeployment = startupContext.getValue("proxykey198");
            // ResteasyFilter is registered under the filter name "javax.ws.rs.core.Application".
            // The servlet-name mappings below refer to that exact string.
            Class resteasyFilterClass = Class.forName("io.quarkus.resteasy.runtime.ResteasyFilter", true,
                    Thread.currentThread().getContextClassLoader());
            Object resteasyBeanContainer = startupContext.getValue("proxykey187");
            Object resteasyFilterInfo = recorder
                    .registerFilter((RuntimeValue) resteasyDeployment, "javax.ws.rs.core.Application", resteasyFilterClass,
                    true, (BeanContainer) resteasyBeanContainer, null);
            // The RESTEasy filter info goes under "proxykey218", continuing the even-numbered keys
            // used for the other filters.
            startupContext.putValue("proxykey218", resteasyFilterInfo);
            Object resteasyRequestDeployment = startupContext.getValue("proxykey198");
            DispatcherType resteasyRequestType = DispatcherType.valueOf("REQUEST");
            // This maps the filter by servlet name, not by URL: it applies to whatever the
            // deployment serves as "default". Under the Servlet rules, servlet-name mappings run
            // after all URL-pattern filters, so the six filters above come first.
            recorder.addFilterServletNameMapping((RuntimeValue) resteasyRequestDeployment,
                    "javax.ws.rs.core.Application", "default", resteasyRequestType);
            Object resteasyForwardDeployment = startupContext.getValue("proxykey198");
            DispatcherType resteasyForwardType = DispatcherType.valueOf("FORWARD");
            // The FORWARD mapping means requests forwarded to the "default" servlet also pass
            // through the RESTEasy filter.
            recorder.addFilterServletNameMapping((RuntimeValue) resteasyForwardDeployment,
                    "javax.ws.rs.core.Application", "default", resteasyForwardType);
            Object resteasyIncludeDeployment = startupContext.getValue("proxykey198");
            DispatcherType resteasyIncludeType = DispatcherType.valueOf("INCLUDE");
            // INCLUDE, which no other filter here uses, also runs the filter when content from the
            // "default" servlet is pulled in through a RequestDispatcher include.
            recorder.addFilterServletNameMapping((RuntimeValue) resteasyIncludeDeployment,
                    "javax.ws.rs.core.Application", "default", resteasyIncludeType);
            // This sets "resteasy.injector.factory" again, this time as a servlet init parameter
            // rather than the context parameter set earlier.
            recorder.addServletInitParameter((RuntimeValue) startupContext.getValue("proxykey198"),
                    "resteasy.injector.factory", "io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
            // The providers value is one comma-separated string with no spaces, holding 22 class
            // names. Adding a provider means appending a comma and its fully qualified name inside
            // the same string.
            recorder.addServletInitParameter((RuntimeValue) startupContext.getValue("proxykey198"),
                    "resteasy.providers",
                    "io.quarkus.resteasy.runtime.ForbiddenExceptionMapper,io.quarkus.resteasy.runtime.CompositeExceptionMapper,io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver,io.torridex.registry.rest.CompatibilityV1ApiRequestFilter,io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper,io.quarkus.resteasy.runtime.vertx.JsonObjectWriter,io.quarkus.restclient.runtime.PathFeatureHandler,io.quarkus.resteasy.runtime.SecurityContextFilter,io.quarkus.resteasy.runtime.vertx.JsonArrayWriter,io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper,org.jboss.resteasy.microprofile.client.publisher.MpPublisherMessageBodyReader,io.torridex.registry.metrics.RestMetricsResponseFilter,io.torridex.common.apps.logging.audit.HttpRequestsAuditFilter,io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper,io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper,io.torridex.registry.rest.RegistryExceptionMapper,io.quarkus.restclient.runtime.PathTemplateInjectionFilter,io.torridex.registry.metrics.health.readiness.ResponseTimeoutReadinessCheck,io.torridex.registry.content.ContentHandleMessageBodyWriter,io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer,io.quarkus.resteasy.runtime.vertx.JsonArrayReader,io.quarkus.resteasy.runtime.vertx.JsonObjectReader");
            // The scanned resources use the same comma-separated format and hold 27 resource class
            // names across the several API families.
            recorder.addServletInitParameter((RuntimeValue) startupContext.getValue("proxykey198"),
                    "resteasy.scanned.resources",
                    "io.torridex.registry.ccompat.rest.v6.impl.SchemasResourceImpl,io.torridex.registry.ccompat.rest.v7.impl.ContextResourceImpl,io.torridex.registry.ccompat.rest.v6.impl.ConfigResourceImpl,io.torridex.registry.ccompat.rest.v7.impl.SubjectVersionsResourceImpl,io.torridex.registry.cncf.schemaregistry.impl.SchemagroupsResourceImpl,io.torridex.registry.ccompat.rest.v6.impl.SubjectVersionsResourceImpl,io.torridex.registry.ccompat.rest.v7.impl.CompatibilityResourceImpl,io.torridex.registry.rest.v2.IdsResourceImpl,io.torridex.registry.rest.v2.UsersResourceImpl,io.torridex.registry.rest.v2.GroupsResourceImpl,io.torridex.registry.rest.v1.ArtifactsResourceImpl,io.torridex.registry.ccompat.rest.v6.impl.SubjectsResourceImpl,io.torridex.registry.rest.v2.SearchResourceImpl,io.torridex.registry.rest.v1.SearchResourceImpl,io.torridex.registry.rest.v2.DownloadsResourceImpl,io.torridex.registry.rest.v1.RulesResourceImpl,io.torridex.registry.ccompat.rest.v6.impl.ModeResourceImpl,io.torridex.registry.ccompat.rest.v7.impl.SubjectsResourceImpl,io.torridex.registry.rest.v1.IdsResourceImpl,io.torridex.registry.rest.v2.SystemResourceImpl,io.torridex.registry.rest.v2.AdminResourceImpl,io.torridex.registry.ccompat.rest.v6.impl.CompatibilityResourceImpl,io.torridex.registry.ccompat.rest.v7.impl.ExporterResourceImpl,io.torridex.registry.ccompat.rest.v7.impl.ConfigResourceImpl,io.torridex.registry.ccompat.rest.v7.impl.ModeResourceImpl,io.torridex.registry.ccompat.rest.v7.impl.SchemasResourceImpl,io.torridex.registry.ibmcompat.api.Api");
            // The values are passed as strings, so the boolean here is the text "true", not a Java
            // boolean.
            recorder.addServletInitParameter((RuntimeValue) startupContext.getValue("proxykey198"),
                    "resteasy.use.builtin.providers", "true");
            // The mapping prefix "/" is also passed as plain text alongside the other RESTEasy
            // settings.
            recorder.addServletInitParameter((RuntimeValue) startupContext.getValue("proxykey198"),
                    "resteasy.servlet.mapping.prefix", "/");
            // This takes a single class name, in the same text form as the lists above.
            recorder.addServletInitParameter((RuntimeValue) startupContext.getValue("proxykey198"),
                    "resteasy.unwrapped.exceptions", "io.quarkus.arc.ArcUndeclaredThrowableException");
            Object listenerDeployment = startupContext.getValue("proxykey198");
            // The listener class is loaded and initialized like the servlets and filters, so a
            // missing class fails here before registerListener runs.
            Class sessionContextClass = Class.forName("io.quarkus.undertow.runtime.HttpSessionContext", true,
                    Thread.currentThread().getContextClassLoader());
            Object listenerBeanContainer = startupContext.getValue("proxykey187");
            // Unlike the servlets and filters, registerListener takes no name and returns nothing,
            // so no context key is written for it.
            recorder.registerListener((RuntimeValue) listenerDeployment, sessionContextClass,
                    (BeanContainer) listenerBeanContainer);
            // handlesTypes stays empty, so the initializer receives a set with no classes.
            HashSet handlesTypes = new HashSet();
            Object initializerDeployment = startupContext.getValue("proxykey198");
            // This initializer class is loaded eagerly through the context class loader, like
            // every other class in this method.
            Class initializerClass = Class.forName("io.sentry.servlet.SentryServletContainerInitializer",
                    true, Thread.currentThread().getContextClassLoader());
            // The initializer is added to the deployment before the container boots, along with
            // the empty type set.
            recorder.addServletContainerInitializer((RuntimeValue) initializerDeployment, initializerClass,
                    handlesTypes);
            Object bootDeployment = startupContext.getValue("proxykey198");
            Object bootBeanContainer = startupContext.getValue("proxykey187");
            // The launch mode is resolved a second time here rather than reusing launchMode. Both
            // resolve to the same constant "NORMAL".
            LaunchMode bootLaunchMode = LaunchMode.valueOf("NORMAL");
            Object bootShutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
            // bootServletContainer runs after every registration above. Everything else in
            // deploy_1 only adds to the deployment handle, and this call turns that handle, the
            // bean container, the launch mode and the shutdown context into a deployment manager.
            Object deploymentManager = recorder.bootServletContainer(
                    (RuntimeValue) bootDeployment, (BeanContainer) bootBeanContainer, bootLaunchMode,
                    (ShutdownContext) bootShutdownContext);
            // The manager goes under "proxykey222". The boot task reads that key for both
            // setupSecurity and startUndertow.
            startupContext.putValue("proxykey222", deploymentManager);
        } catch (Throwable t) {
            // sneakyThrow never returns; it always throws. Its RuntimeException return type only
            // lets this line be written as a throw statement, which satisfies the compiler without
            // a checked throws clause.
            throw sneakyThrow(t);
        }
    }

    public Object[] $quarkus$createArray() {
        // The length 2 matches the two slots used: 0 holds the known-file set and 1 holds the
        // recorder. A new shared value needs a larger array here.
        Object[] slots = new Object[2];
        return slots;
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler asks for no
        // handling. At runtime the cast to T is erased and never checked, so the original
        // Throwable, even a checked ClassNotFoundException, propagates as it is.
        throw (T) t;
    }
}
