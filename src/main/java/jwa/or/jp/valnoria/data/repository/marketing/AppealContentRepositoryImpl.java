package jwa.or.jp.valnoria.data.repository.marketing;

import java.util.ArrayList;

import unnamed.AppealCondition;
import unnamed.AppealConditionItem;
import unnamed.AppealConditionList;
import unnamed.AppealContent;
import unnamed.AppealContentRepository;
import unnamed.AppealContentType;
import kotlinx.serialization.DeserializationStrategy;
import unnamed.ExactCondition;
import unnamed.Failure;
import unnamed.IntervalCondition;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import unnamed.RemotePreferences;
import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class AppealContentRepositoryImpl implements AppealContentRepository {
    private final Json json;
    private final RemotePreferences remotePreferences;

    public AppealContentRepositoryImpl(Json json, RemotePreferences remotePreferences) {
        this.json = json;
        this.remotePreferences = remotePreferences;
    }

    /**
     * Both fields must match a known literal exactly, and the match is case-sensitive. matchType
     * picks ExactCondition or IntervalCondition and passes the item's value through unchanged,
     * while contentType picks one of three enum values; any other combination yields null.
     */
    private final AppealContent toDomain(AppealConditionItem item) {
        final AppealCondition condition;
        if (Intrinsics.areEqual(item.matchType, "exact")) {
            condition = new ExactCondition(item.value);
        } else if (Intrinsics.areEqual(item.matchType, "interval")) {
            condition = new IntervalCondition(item.value);
        } else {
            return null;
        }
        final AppealContentType contentType;
        String contentTypeRawValue = item.contentType;
        // Each case label is the hashCode of the literal compared inside it, and the equals check
        // rules out other strings that share that hash. A new content type needs both a case and
        // an equals check, or it falls to default and returns null.
        switch (contentTypeRawValue.hashCode()) {
            case -1340241962:
                if (contentTypeRawValue.equals("membership")) {
                    contentType = AppealContentType.MEMBERSHIP;
                } else {
                    return null;
                }
                break;
            case -766128102:
                if (contentTypeRawValue.equals("lite_plan")) {
                    contentType = AppealContentType.LITE_PLAN;
                } else {
                    return null;
                }
                break;
            case 1146449014:
                if (contentTypeRawValue.equals("store_review")) {
                    contentType = AppealContentType.STORE_REVIEW;
                } else {
                    return null;
                }
                break;
            default:
                return null;
        }
        return new AppealContent(contentType, condition, item.message);
    }

    @Override
    public Object read_IoAF18A(Continuation<? super Result> continuation) {
        try {
            String json = remotePreferences.preferences.getString("content_appeal_condition_list");
            Json jsonParser = this.json;
            AppealConditionList list = (AppealConditionList) jsonParser.decodeFromString(
                    (DeserializationStrategy) AppealConditionList.Companion.serializer(), json);

            // Entries with an unknown match type or content type are skipped
            ArrayList<AppealContent> contents = new ArrayList<>();
            for (AppealConditionItem item : (Iterable<AppealConditionItem>) list.conditions) {
                AppealContent content = toDomain(item);
                if (content != null) {
                    contents.add(content);
                }
            }
            return contents;
        } catch (Throwable e) {
            return new Failure(e);
        }
    }
}
