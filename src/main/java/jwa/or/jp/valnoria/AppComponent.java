package jwa.or.jp.valnoria;

@dagger.hilt.e
@g2.a_2
@i2.e
public interface AppComponent {
    void inject(MyAppForGoogle app);
}
