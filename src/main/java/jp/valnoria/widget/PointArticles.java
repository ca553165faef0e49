package jp.valnoria.widget;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.util.List;

public final class PointArticles extends
        GeneratedMessageLite<
                PointArticles, PointArticles.PointArticlesBuilder>
        implements PointArticlesOrBuilder {
    private PointArticles() {
        articles_ = emptyProtobufList();
    }

    public static final int POINTTEXT_FIELD_NUMBER = 1;
    private String pointText_ = "";

    /**
     * <pre>
     *地点名
     * </pre>
     *
     * <code>string pointText = 1;</code>
     * @return The pointText.
     */
    public String getPointText() {
        return pointText_;
    }
    private void setPointText(
            String value) {
        value.getClass();

        pointText_ = value;
    }

    public static final int ARTICLES_FIELD_NUMBER = 2;
    private Internal.ProtobufList<jp.valnoria.widget.Article> articles_;

    /**
     * <code>repeated Article articles = 2;</code>
     */
    public List<jp.valnoria.widget.Article> getArticlesList() {
        return articles_;
    }
    private void ensureArticlesIsMutable() {
        Internal.ProtobufList<jp.valnoria.widget.Article> tmp = articles_;
        if (!tmp.isModifiable()) {
            articles_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    private void addAllArticles(
            Iterable<? extends jp.valnoria.widget.Article> values) {
        ensureArticlesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, articles_);
    }

    public static PointArticles getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PointArticles> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static PointArticlesBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class PointArticlesBuilder extends
            GeneratedMessageLite.Builder<
                    PointArticles, PointArticlesBuilder>
            implements PointArticlesOrBuilder {
        // Construct using jp.valnoria.widget.PointArticles.newBuilder()
        private PointArticlesBuilder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         *地点名
         * </pre>
         *
         * <code>string pointText = 1;</code>
         * @param value The pointText to set.
         * @return This builder for chaining.
         */
        public PointArticlesBuilder setPointText(
                String value) {
            copyOnWrite();
            instance.setPointText(value);
            return this;
        }

        /**
         * <code>repeated Article articles = 2;</code>
         */
        public PointArticlesBuilder addAllArticles(
                Iterable<? extends jp.valnoria.widget.Article> values) {
            copyOnWrite();
            instance.addAllArticles(values);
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
                return new PointArticles();
            }
            case NEW_BUILDER: {
                return new PointArticlesBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "pointText_",
                        "articles_",
                        jp.valnoria.widget.Article.class,
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002" +
                                "\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PointArticles> parser =
                        PARSER;
                if (parser == null) {
                    synchronized (PointArticles.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                                            PointArticles>(DEFAULT_INSTANCE);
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


    private static final PointArticles DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new PointArticles();
        GeneratedMessageLite.registerDefaultInstance(
                PointArticles.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<PointArticles> PARSER;

}
