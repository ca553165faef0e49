/*
 * Hilt entry point on the singleton component that injects fields into MyAppForGoogle.
 */
package jwa.or.jp.valnoria;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MyAppForGoogle.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AppComponent {
    void inject(MyAppForGoogle app);
}
