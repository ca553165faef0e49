/*
 * Creates YouTubePlaylistRepositoryImpl for Dagger. On each get call it fetches a
 * YouTubePlaylistApi from its one stored provider and passes it to the constructor through
 * newInstance.
 */
package jwa.or.jp.valnoria.data.repository.youtube;

import jwa.or.jp.valnoria.data.api.each.YouTubePlaylistApi;

import dagger.internal.Provider;

public final class YouTubePlaylistRepositoryImpl_Factory implements Provider {
  private final Provider youtubePlaylistApiProvider;

  private YouTubePlaylistRepositoryImpl_Factory(Provider youtubePlaylistApiProvider) {
    this.youtubePlaylistApiProvider = youtubePlaylistApiProvider;
  }

  public static YouTubePlaylistRepositoryImpl_Factory create(Provider youtubePlaylistApiProvider) {
    return new YouTubePlaylistRepositoryImpl_Factory(youtubePlaylistApiProvider);
  }

  public static YouTubePlaylistRepositoryImpl newInstance(YouTubePlaylistApi youtubePlaylistApi) {
    return new YouTubePlaylistRepositoryImpl(youtubePlaylistApi);
  }

  @Override
  public YouTubePlaylistRepositoryImpl get() {
    // The cast is not checked at compile time, so a provider bound to another type fails here.
    return newInstance((YouTubePlaylistApi) youtubePlaylistApiProvider.get());
  }
}
