/*
 * Maps a few named HTTP statuses to their codes; NONE carries 0. Declaration order differs from
 * code order: ACCEPTED (202) comes before OK (200).
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public enum HttpStatus {
   NONE(0),
   ACCEPTED(202),
   OK(200),
   BAD_REQUEST(400),
   SC_REQUEST_TIMEOUT(408);

   private final int code;

   HttpStatus(int code) {
      this.code = code;
   }

   public final int getCode() {
      return this.code;
   }
}
