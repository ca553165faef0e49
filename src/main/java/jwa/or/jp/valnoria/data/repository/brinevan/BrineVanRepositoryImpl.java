package jwa.or.jp.valnoria.data.repository.brinevan;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import unnamed.BackgroundJack;
import unnamed.BackgroundJackData;
import unnamed.BackgroundJackRepository;
import unnamed.BackgroundJackType;
import jwa.or.jp.valnoria.util.log.Logger;
import unnamed.RemotePreferences;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;
import unnamed.t96;
import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class BrineVanRepositoryImpl implements BackgroundJackRepository {
    private final Json json;
    private final RemotePreferences remotePreferences;

    public BrineVanRepositoryImpl(final Json json, final RemotePreferences remotePreferences) {
        this.json = json;
        this.remotePreferences = remotePreferences;
    }

    /**
     * Returns null after logging when any of the three URL strings is empty; the checks run in
     * order, so only the first empty field is logged.
     */
    private final BackgroundJack toDomain(final BackgroundJackData data) {
        if (data.backgroundImageUrl.length() <= 0) {
            Logger.log("Background image URL is required");
            return null;
        } else if (data.bannerImageUrl.length() <= 0) {
            Logger.log("Banner image URL is required");
            return null;
        } else if (data.bannerLinkUrl.length() <= 0) {
            Logger.log("Banner URL is required");
            return null;
        } else {
            final BackgroundJackType type = BrineVanRepositoryImplKt.toBrineVanType(data);
            return new BackgroundJack(data.id,
                    data.backgroundImageUrl,
                    data.bannerImageUrl,
                    data.bannerLinkUrl,
                    type,
                    this.toLocalDateTime(data.startAt),
                    this.toLocalDateTime(data.endAt)
            );
        }
    }

    /**
     * Expects an eight-digit year-month-day, one space and a 24-hour hour:minute; any other text
     * makes parse throw, and read turns that into a t96.
     */
    private final LocalDateTime toLocalDateTime(final String dataString) {
        final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm");
        final LocalDateTime parse = LocalDateTime.parse(dataString, formatter);
        return parse;
    }

    // Decodes the remotely configured background jack JSON into the domain model.
    @Override
    public Object read_IoAF18A(final Continuation<? super Result> completion) {
        try {
            String string = remotePreferences.sharedPreferences.getString("background_jack_v3");

            return toDomain((BackgroundJackData) json.b((DeserializationStrategy) BackgroundJackData.Companion.serializer(), string));
        } catch (final Throwable e) {
            // Catching Throwable means an unparseable time or a decoding failure comes back as a
            // value instead of propagating; the continuation is never used.
            return new t96(e);
        }
    }
}
