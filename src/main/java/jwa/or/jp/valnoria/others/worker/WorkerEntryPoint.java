/*
 * Hilt module in the singleton component that declares no bindings.
 */
package jwa.or.jp.valnoria.others.worker;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = WorkerEntryPoint.class)
public interface WorkerEntryPoint {
}
