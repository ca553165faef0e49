/*
 * Gson model of a notice feed: a generation timestamp and an entries list of notice items. Each
 * item is also bindable, so its setters update the value and notify its binding field. Items
 * compare by body, title and publication date.
 */
package jwa.or.jp.valnoria.model.data;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeData {

    @SerializedName("generate_datetime")
    private String generateDatetime;

    public String getGenerateDatetime() {
        return generateDatetime;
    }

    /**
     * If the key is absent from the JSON, the list stays null, not empty.
     */
    @SerializedName("entries")
    private List<NoticeItem> NoticeItemList;

    public List<NoticeItem> getNoticeItemList() {
        return NoticeItemList;
    }

    public static class NoticeItem extends BaseObservable {
        @Bindable
        public String getBody() {
            return body;
        }

        @Bindable
        public String getTitle() {
            return title;
        }

        @Bindable
        public String getPublicDate() {
            return publicDate;
        }

        /**
         * body and title carry no annotation, so Gson maps them by their field names under its
         * default naming.
         */
        private String body = "";
        private String title = "";

        @SerializedName("public_date")
        private String publicDate = "";

        /**
         * Arguments are stored as given, so fields may be null; equals and hashCode both handle
         * that.
         */
        public NoticeItem(String body, String title, String publicDate) {
            this.body = body;
            this.title = title;
            this.publicDate = publicDate;
        }

        public void setBody(String body) {
            this.body = body;
            notifyPropertyChanged(7);
        }

        public void setTitle(String title) {
            this.title = title;
            notifyPropertyChanged(55);
        }

        public void setPublicDate(String publicDate) {
            this.publicDate = publicDate;
            notifyPropertyChanged(42);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NoticeItem)) return false;

            NoticeItem that = (NoticeItem) o;

            // Each field is compared null-safely: two nulls match, but a null and a value do not.
            if (body != null ? !body.equals(that.body) : that.body != null) {
                return false;
            }

            if (title != null ? !title.equals(that.title) : that.title != null) {
                return false;
            }

            return publicDate != null
                    ? publicDate.equals(that.publicDate)
                    : that.publicDate == null;
        }

        @Override
        public int hashCode() {
            // Combines the three field hashes with multiplier 31, counting null as 0. For example,
            // an item with all three fields null hashes to 0, and equal items always get equal
            // hashes.
            int result = body != null ? body.hashCode() : 0;
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (publicDate != null ? publicDate.hashCode() : 0);
            return result;
        }
    }
}
