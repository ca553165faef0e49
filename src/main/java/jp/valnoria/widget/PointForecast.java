package jp.valnoria.widget;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * *
 * 予報データ
 *
 */
public final class PointForecast extends
        GeneratedMessageLite<
                PointForecast, PointForecast.PointForecastBuilder>
        implements PointForecastOrBuilder {
    private PointForecast() {
        entries_ = emptyProtobufList();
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

    public static final int JISCODE_FIELD_NUMBER = 2;
    private int jisCode_;
    /**
     * <pre>
     *JISコード
     * </pre>
     *
     * <code>int32 jisCode = 2;</code>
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
     * <code>int32 jisCode = 2;</code>
     * @param value The jisCode to set.
     */
    private void setJisCode(int value) {

        jisCode_ = value;
    }

    public static final int ENTRIES_FIELD_NUMBER = 3;
    private Internal.ProtobufList<ForecastEntry> entries_;

    /**
     * <pre>
     * 予報データのリスト
     * </pre>
     *
     * <code>repeated ForecastEntry entries = 3;</code>
     */
    public List<ForecastEntry> getEntriesList() {
        return entries_;
    }
    private void ensureEntriesIsMutable() {
        Internal.ProtobufList<ForecastEntry> tmp = entries_;
        if (!tmp.isModifiable()) {
            entries_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    private void addAllEntries(
            Iterable<? extends ForecastEntry> values) {
        ensureEntriesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, entries_);
    }

    public static PointForecast getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PointForecast> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static PointForecastBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class PointForecastBuilder extends
            GeneratedMessageLite.Builder<
                    PointForecast, PointForecastBuilder>
            implements PointForecastOrBuilder {
        // Construct using jp.valnoria.widget.PointForecast.newBuilder()
        private PointForecastBuilder() {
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
        public PointForecastBuilder setPointText(
                String value) {
            copyOnWrite();
            instance.setPointText(value);
            return this;
        }

        /**
         * <pre>
         *JISコード
         * </pre>
         *
         * <code>int32 jisCode = 2;</code>
         * @param value The jisCode to set.
         * @return This builder for chaining.
         */
        public PointForecastBuilder setJisCode(int value) {
            copyOnWrite();
            instance.setJisCode(value);
            return this;
        }

        /**
         * <pre>
         * 予報データのリスト
         * </pre>
         *
         * <code>repeated ForecastEntry entries = 3;</code>
         */
        public PointForecastBuilder addAllEntries(
                Iterable<? extends ForecastEntry> values) {
            copyOnWrite();
            instance.addAllEntries(values);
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
                return new PointForecast();
            }
            case NEW_BUILDER: {
                return new PointForecastBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "pointText_",
                        "jisCode_",
                        "entries_",
                        ForecastEntry.class,
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002" +
                                "\u0004\u0003\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PointForecast> parser =
                        PARSER;
                if (parser == null) {
                    synchronized (PointForecast.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                                            PointForecast>(DEFAULT_INSTANCE);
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


    private static final PointForecast DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new PointForecast();
        GeneratedMessageLite.registerDefaultInstance(
                PointForecast.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<PointForecast> PARSER;

}
