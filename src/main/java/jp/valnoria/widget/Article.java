package jp.valnoria.widget;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public  final class Article extends
        GeneratedMessageLite<
        Article, Article.ArticleBuilder>
        implements ArticleOrBuilder {
  private Article() {
  }
  public static final int TITLE_FIELD_NUMBER = 1;
  private String title_ = "";

  /**
   * <pre>
   *記事見出し
   * </pre>
   *
   * <code>string title = 1;</code>
   * @return The title.
   */
  public String getTitle() {
    return title_;
  }
  private void setTitle(
          String value) {
    value.getClass();

    title_ = value;
  }

  public static final int DATETEXT_FIELD_NUMBER = 2;
  private String dateText_ = "";

  /**
   * <pre>
   *日時表記
   * </pre>
   *
   * <code>string dateText = 2;</code>
   * @return The dateText.
   */
  public String getDateText() {
    return dateText_;
  }
  private void setDateText(
          String value) {
    value.getClass();

    dateText_ = value;
  }

  public static final int IMAGEURL_FIELD_NUMBER = 3;
  private String imageUrl_ = "";

  /**
   * <pre>
   *画像パス
   * </pre>
   *
   * <code>string imageUrl = 3;</code>
   * @return The imageUrl.
   */
  public String getImageUrl() {
    return imageUrl_;
  }
  private void setImageUrl(
          String value) {
    value.getClass();

    imageUrl_ = value;
  }

  public static final int ARTICLETYPETEXT_FIELD_NUMBER = 4;
  private String articleTypeText_ = "";

  /**
   * <pre>
   * 記事タイプTEXT.
   * </pre>
   *
   * <code>string articleTypeText = 4;</code>
   * @return The articleTypeText.
   */
  public String getArticleTypeText() {
    return articleTypeText_;
  }
  private void setArticleTypeText(
          String value) {
    value.getClass();

    articleTypeText_ = value;
  }

  public static final int PERMALINK_FIELD_NUMBER = 5;
  private String permalink_ = "";

  /**
   * <pre>
   *URL
   * </pre>
   *
   * <code>string permalink = 5;</code>
   * @return The permalink.
   */
  public String getPermalink() {
    return permalink_;
  }
  private void setPermalink(
          String value) {
    value.getClass();

    permalink_ = value;
  }

  public static final int JISCODE_FIELD_NUMBER = 6;
  private int jisCode_;
  /**
   * <pre>
   *JISコード
   * </pre>
   *
   * <code>int32 jisCode = 6;</code>
   * @return The jisCode.
   */
  public int getJisCode() {
    return jisCode_;
  }
  /**
   * <pre>
   *JISコード
   * </pre>
   *
   * <code>int32 jisCode = 6;</code>
   * @param value The jisCode to set.
   */
  private void setJisCode(int value) {

    jisCode_ = value;
  }

  public static final int ISCURRENTLOCATION_FIELD_NUMBER = 7;
  private boolean isCurrentLocation_;
  /**
   * <pre>
   * 現在地かどうか.
   * </pre>
   *
   * <code>bool isCurrentLocation = 7;</code>
   * @return The isCurrentLocation.
   */
  public boolean getIsCurrentLocation() {
    return isCurrentLocation_;
  }
  /**
   * <pre>
   * 現在地かどうか.
   * </pre>
   *
   * <code>bool isCurrentLocation = 7;</code>
   * @param value The isCurrentLocation to set.
   */
  private void setIsCurrentLocation(boolean value) {

    isCurrentLocation_ = value;
  }

  public static ArticleBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static final class ArticleBuilder extends
          GeneratedMessageLite.Builder<
          Article, ArticleBuilder>
          implements ArticleOrBuilder {
    // Construct using jp.valnoria.widget.Article.newBuilder()
    private ArticleBuilder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     *記事見出し
     * </pre>
     *
     * <code>string title = 1;</code>
     * @param value The title to set.
     * @return This builder for chaining.
     */
    public ArticleBuilder setTitle(
            String value) {
      copyOnWrite();
      instance.setTitle(value);
      return this;
    }

    /**
     * <pre>
     *日時表記
     * </pre>
     *
     * <code>string dateText = 2;</code>
     * @param value The dateText to set.
     * @return This builder for chaining.
     */
    public ArticleBuilder setDateText(
            String value) {
      copyOnWrite();
      instance.setDateText(value);
      return this;
    }

    /**
     * <pre>
     *画像パス
     * </pre>
     *
     * <code>string imageUrl = 3;</code>
     * @param value The imageUrl to set.
     * @return This builder for chaining.
     */
    public ArticleBuilder setImageUrl(
            String value) {
      copyOnWrite();
      instance.setImageUrl(value);
      return this;
    }

    /**
     * <pre>
     * 記事タイプTEXT.
     * </pre>
     *
     * <code>string articleTypeText = 4;</code>
     * @param value The articleTypeText to set.
     * @return This builder for chaining.
     */
    public ArticleBuilder setArticleTypeText(
            String value) {
      copyOnWrite();
      instance.setArticleTypeText(value);
      return this;
    }

    /**
     * <pre>
     *URL
     * </pre>
     *
     * <code>string permalink = 5;</code>
     * @param value The permalink to set.
     * @return This builder for chaining.
     */
    public ArticleBuilder setPermalink(
            String value) {
      copyOnWrite();
      instance.setPermalink(value);
      return this;
    }

    /**
     * <pre>
     *JISコード
     * </pre>
     *
     * <code>int32 jisCode = 6;</code>
     * @param value The jisCode to set.
     * @return This builder for chaining.
     */
    public ArticleBuilder setJisCode(int value) {
      copyOnWrite();
      instance.setJisCode(value);
      return this;
    }

    /**
     * <pre>
     * 現在地かどうか.
     * </pre>
     *
     * <code>bool isCurrentLocation = 7;</code>
     * @param value The isCurrentLocation to set.
     * @return This builder for chaining.
     */
    public ArticleBuilder setIsCurrentLocation(boolean value) {
      copyOnWrite();
      instance.setIsCurrentLocation(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Article();
      }
      case NEW_BUILDER: {
        return new ArticleBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
                "title_",
                "dateText_",
                "imageUrl_",
                "articleTypeText_",
                "permalink_",
                "jisCode_",
                "isCurrentLocation_",
        };
        String info =
                "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                        "\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0007";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Article> parser = PARSER;
        if (parser == null) {
          synchronized (Article.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new GeneratedMessageLite.DefaultInstanceBasedParser<
                              Article>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final Article DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new Article();
    GeneratedMessageLite.registerDefaultInstance(
            Article.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<Article> PARSER;

}
