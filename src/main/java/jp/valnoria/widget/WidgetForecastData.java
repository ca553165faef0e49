package jp.valnoria.widget;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class WidgetForecastData extends GeneratedMessageLite<WidgetForecastData, WidgetForecastData.WidgetForecastDataBuilder> implements WidgetForecastDataOrBuilder {
   private static final WidgetForecastData DEFAULT_INSTANCE = new WidgetForecastData();
   public static final int DATETIME_FIELD_NUMBER = 1;
   private String dateTime_ = "";
   public static final int TEMPERATURE_FIELD_NUMBER = 2;
   private String temperature_ = "";
   public static final int TEMPDIFF_FIELD_NUMBER = 3;
   private String tempDiff_ = "";
   public static final int PRECIPITATION_FIELD_NUMBER = 4;
   private String precipitation_ = "";
   public static final int WINDDIRECTION_FIELD_NUMBER = 5;
   private String windDirection_ = "";
   public static final int WINDSPEED_FIELD_NUMBER = 6;
   private String windSpeed_ = "";
   public static final int IMAGEURL_FIELD_NUMBER = 7;
   private String imageUrl_ = "";
   private static volatile Parser<WidgetForecastData> PARSER;

   static {
      GeneratedMessageLite.registerDefaultInstance(WidgetForecastData.class, DEFAULT_INSTANCE);
   }

   private WidgetForecastData() {
   }

   private void setDateTime(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.dateTime_ = value;
      }
   }

   private void setTemperature(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.temperature_ = value;
      }
   }

   private void setTempDiff(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.tempDiff_ = value;
      }
   }

   private void setPrecipitation(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.precipitation_ = value;
      }
   }

   private void setWindDirection(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.windDirection_ = value;
      }
   }

   private void setWindSpeed(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.windSpeed_ = value;
      }
   }

   private void setImageUrl(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.imageUrl_ = value;
      }
   }

   public static WidgetForecastData getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static WidgetForecastData.WidgetForecastDataBuilder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
   }

   public String getDateTime() {
      return this.dateTime_;
   }

   public String getTemperature() {
      return this.temperature_;
   }

   public String getTempDiff() {
      return this.tempDiff_;
   }

   public String getPrecipitation() {
      return this.precipitation_;
   }

   public String getWindDirection() {
      return this.windDirection_;
   }

   public String getWindSpeed() {
      return this.windSpeed_;
   }

   public String getImageUrl() {
      return this.imageUrl_;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case NEW_MUTABLE_INSTANCE:
         return new WidgetForecastData();
      case NEW_BUILDER:
         return new WidgetForecastData.WidgetForecastDataBuilder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"dateTime_", "temperature_", "tempDiff_", "precipitation_", "windDirection_", "windSpeed_", "imageUrl_"};
         String info = "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208";
         return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case GET_PARSER:
         Parser<WidgetForecastData> parser = PARSER;
         if (parser == null) {
            synchronized(WidgetForecastData.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      }
   }

   static WidgetForecastData defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static void applyDateTime(WidgetForecastData $this, String arg) {
      $this.setDateTime(arg);
   }

   static void applyTemperature(WidgetForecastData $this, String arg) {
      $this.setTemperature(arg);
   }

   static void applyTempDiff(WidgetForecastData $this, String arg) {
      $this.setTempDiff(arg);
   }

   static void applyPrecipitation(WidgetForecastData $this, String arg) {
      $this.setPrecipitation(arg);
   }

   static void applyWindDirection(WidgetForecastData $this, String arg) {
      $this.setWindDirection(arg);
   }

   static void applyWindSpeed(WidgetForecastData $this, String arg) {
      $this.setWindSpeed(arg);
   }

   static void applyImageUrl(WidgetForecastData $this, String arg) {
      $this.setImageUrl(arg);
   }

   public static final class WidgetForecastDataBuilder extends GeneratedMessageLite.Builder<WidgetForecastData, WidgetForecastData.WidgetForecastDataBuilder> implements WidgetForecastDataOrBuilder {
      private WidgetForecastDataBuilder() {
         super(WidgetForecastData.defaultInstance());
      }

      public WidgetForecastData.WidgetForecastDataBuilder setDateTime(String value) {
         this.copyOnWrite();
         WidgetForecastData.applyDateTime(this.instance, value);
         return this;
      }

      public WidgetForecastData.WidgetForecastDataBuilder setTemperature(String value) {
         this.copyOnWrite();
         WidgetForecastData.applyTemperature(this.instance, value);
         return this;
      }

      public WidgetForecastData.WidgetForecastDataBuilder setTempDiff(String value) {
         this.copyOnWrite();
         WidgetForecastData.applyTempDiff(this.instance, value);
         return this;
      }

      public WidgetForecastData.WidgetForecastDataBuilder setPrecipitation(String value) {
         this.copyOnWrite();
         WidgetForecastData.applyPrecipitation(this.instance, value);
         return this;
      }

      public WidgetForecastData.WidgetForecastDataBuilder setWindDirection(String value) {
         this.copyOnWrite();
         WidgetForecastData.applyWindDirection(this.instance, value);
         return this;
      }

      public WidgetForecastData.WidgetForecastDataBuilder setWindSpeed(String value) {
         this.copyOnWrite();
         WidgetForecastData.applyWindSpeed(this.instance, value);
         return this;
      }

      public WidgetForecastData.WidgetForecastDataBuilder setImageUrl(String value) {
         this.copyOnWrite();
         WidgetForecastData.applyImageUrl(this.instance, value);
         return this;
      }
   }
}
