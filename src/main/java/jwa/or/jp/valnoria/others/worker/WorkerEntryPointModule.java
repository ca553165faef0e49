package jwa.or.jp.valnoria.others.worker;

/**
 * Declares no methods; only its annotations carry meaning.
 */
@W1.h_2
@dagger.hilt.e
@g2.a_2
public interface WorkerEntryPointModule {
}
