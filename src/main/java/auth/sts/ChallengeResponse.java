/*
 * Token response with two optional strings read from the JSON keys challenge_type and
 * redirect_reason, each null when absent. Only challengeType has Expose, which matters when Gson
 * excludes unexposed fields.
 */
package auth.sts;

import annotations3.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.microsoft.identity.common.java.providers.microsoft.microsoftsts.MicrosoftStsTokenResponse;

import kotlin.Metadata;

@Metadata
public final class ChallengeResponse extends MicrosoftStsTokenResponse {

   @SerializedName("challenge_type")
   @Expose
   @Nullable
   private String challengeType;
   @SerializedName("redirect_reason")
   @Nullable
   private String redirectReason;


   public final String getChallengeType() {
      return this.challengeType;
   }

   public final String getRedirectReason() {
      return this.redirectReason;
   }
}
