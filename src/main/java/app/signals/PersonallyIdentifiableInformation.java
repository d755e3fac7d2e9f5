/*
 * Carries the identifiers attached to an ad request, with their scope, creation-time and
 * limit-tracking values, written by Gson under the key on each field. AdRequestParams keeps one
 * instance as its pii sub-object and fills it in place. All fifteen fields are public, mutable and
 * boxed, so an unset value is null, and the int constructor produces an instance with every field
 * null. equals, hashCode and toString each walk all fields in declaration order, giving value
 * semantics over the current field values.
 */
package app.signals;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class PersonallyIdentifiableInformation
{
    @SerializedName("pvid")
    public String appSetId;
    @SerializedName("pvid_s")
    public Integer appSetIdScope;
    @SerializedName("paidv1_id_android")
    public String perAppIdV1;
    /**
     * The first creation time is kept twice, in milliseconds here and in seconds in the next
     * field. The two are independent and nothing in this class derives one from the other, so a
     * caller must set each explicitly.
     */
    @SerializedName("paidv1_creation_time_android")
    public Long paidV1CreationTimeMilliseconds;
    @SerializedName("paidv1_creation_time_android_seconds")
    public Long paidV1CreationTimeSeconds;
    @SerializedName("paidv2_id_android")
    public String perAppIdV2;
    @SerializedName("paidv2_creation_time_android")
    public Long paidV2CreationTimeMilliseconds;
    /**
     * Two nullable flags rather than primitives, so null, true and false are three distinct states
     * both for serialization and for equals.
     */
    @SerializedName("paidv2_user_option_android")
    public Boolean paidV2UserOption;
    @SerializedName("paidv2_pub_option_android")
    public Boolean paidV2PubOption;
    /**
     * adId pairs with isLimitedAdTracking, and amazonFireAdId with
     * isAmazonFireAdIdLimitAdTracking. Each flag is set independently of its identifier, so either
     * may be present without the other.
     */
    @SerializedName("rdid")
    public String adId;
    @SerializedName("is_lat")
    public Boolean isLimitedAdTracking;
    @SerializedName("idtype")
    public String idTypeParameter;
    @SerializedName("adsid")
    public String adsId;
    @SerializedName("afai")
    public String amazonFireAdId;
    @SerializedName("is_afai_lat")
    public Boolean isAmazonFireAdIdLimitAdTracking;
    
    /**
     * Stores every argument as passed without null checks, so any mix of present and absent
     * identifiers is accepted. Arguments match by position, and several neighbours share a type
     * (String, Long or Boolean), so swapped arguments compile silently.
     */
    public PersonallyIdentifiableInformation(final String appSetId, final Integer appSetIdScope, final String perAppIdV1, final Long paidV1CreationTimeMilliseconds, final Long paidV1CreationTimeSeconds, final String perAppIdV2, final Long paidV2CreationTimeMilliseconds, final Boolean paidV2UserOption, final Boolean paidV2PubOption, final String adId, final Boolean isLimitedAdTracking, final String idTypeParameter, final String adsId, final String amazonFireAdId, final Boolean isAmazonFireAdIdLimitAdTracking) {
        this.appSetId = appSetId;
        this.appSetIdScope = appSetIdScope;
        this.perAppIdV1 = perAppIdV1;
        this.paidV1CreationTimeMilliseconds = paidV1CreationTimeMilliseconds;
        this.paidV1CreationTimeSeconds = paidV1CreationTimeSeconds;
        this.perAppIdV2 = perAppIdV2;
        this.paidV2CreationTimeMilliseconds = paidV2CreationTimeMilliseconds;
        this.paidV2UserOption = paidV2UserOption;
        this.paidV2PubOption = paidV2PubOption;
        this.adId = adId;
        this.isLimitedAdTracking = isLimitedAdTracking;
        this.idTypeParameter = idTypeParameter;
        this.adsId = adsId;
        this.amazonFireAdId = amazonFireAdId;
        this.isAmazonFireAdIdLimitAdTracking = isAmazonFireAdIdLimitAdTracking;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null. Because the class is final, no subclass can make
        // this comparison asymmetric.
        if (!(o instanceof PersonallyIdentifiableInformation)) {
            return false;
        }
        final PersonallyIdentifiableInformation personallyIdentifiableInformation = (PersonallyIdentifiableInformation)o;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so boxed Longs
        // compare by value; two separately boxed 5000L values match. The chain stops at the first
        // field that differs.
        return Intrinsics.areEqual(this.appSetId, personallyIdentifiableInformation.appSetId) && Intrinsics.areEqual(this.appSetIdScope, personallyIdentifiableInformation.appSetIdScope) && Intrinsics.areEqual(this.perAppIdV1, personallyIdentifiableInformation.perAppIdV1) && Intrinsics.areEqual(this.paidV1CreationTimeMilliseconds, personallyIdentifiableInformation.paidV1CreationTimeMilliseconds) && Intrinsics.areEqual(this.paidV1CreationTimeSeconds, personallyIdentifiableInformation.paidV1CreationTimeSeconds) && Intrinsics.areEqual(this.perAppIdV2, personallyIdentifiableInformation.perAppIdV2) && Intrinsics.areEqual(this.paidV2CreationTimeMilliseconds, personallyIdentifiableInformation.paidV2CreationTimeMilliseconds) && Intrinsics.areEqual(this.paidV2UserOption, personallyIdentifiableInformation.paidV2UserOption) && Intrinsics.areEqual(this.paidV2PubOption, personallyIdentifiableInformation.paidV2PubOption) && Intrinsics.areEqual(this.adId, personallyIdentifiableInformation.adId) && Intrinsics.areEqual(this.isLimitedAdTracking, personallyIdentifiableInformation.isLimitedAdTracking) && Intrinsics.areEqual(this.idTypeParameter, personallyIdentifiableInformation.idTypeParameter) && Intrinsics.areEqual(this.adsId, personallyIdentifiableInformation.adsId) && Intrinsics.areEqual(this.amazonFireAdId, personallyIdentifiableInformation.amazonFireAdId) && Intrinsics.areEqual(this.isAmazonFireAdIdLimitAdTracking, personallyIdentifiableInformation.isAmazonFireAdIdLimitAdTracking);
    }
    
    @Override
    public final int hashCode() {
        final String appSetId = this.appSetId;
        // Pre-set to 0 so the last field, handled below without an else branch, contributes 0 when
        // null.
        int hashCode = 0;
        int hashCode2;
        // Every nullable field maps to 0 when null and to its own hashCode otherwise. This matches
        // the null handling of equals, so equal instances hash alike.
        if (appSetId == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = appSetId.hashCode();
        }
        final Integer appSetIdScope = this.appSetIdScope;
        int hashCode3;
        if (appSetIdScope == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = appSetIdScope.hashCode();
        }
        final String perAppIdV1 = this.perAppIdV1;
        int hashCode4;
        if (perAppIdV1 == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = perAppIdV1.hashCode();
        }
        final Long paidV1CreationTimeMilliseconds = this.paidV1CreationTimeMilliseconds;
        int hashCode5;
        if (paidV1CreationTimeMilliseconds == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = paidV1CreationTimeMilliseconds.hashCode();
        }
        final Long paidV1CreationTimeSeconds = this.paidV1CreationTimeSeconds;
        int hashCode6;
        if (paidV1CreationTimeSeconds == null) {
            hashCode6 = 0;
        }
        else {
            hashCode6 = paidV1CreationTimeSeconds.hashCode();
        }
        final String perAppIdV2 = this.perAppIdV2;
        int hashCode7;
        if (perAppIdV2 == null) {
            hashCode7 = 0;
        }
        else {
            hashCode7 = perAppIdV2.hashCode();
        }
        final Long paidV2CreationTimeMilliseconds = this.paidV2CreationTimeMilliseconds;
        int hashCode8;
        if (paidV2CreationTimeMilliseconds == null) {
            hashCode8 = 0;
        }
        else {
            hashCode8 = paidV2CreationTimeMilliseconds.hashCode();
        }
        final Boolean paidV2UserOption = this.paidV2UserOption;
        int hashCode9;
        if (paidV2UserOption == null) {
            hashCode9 = 0;
        }
        else {
            hashCode9 = paidV2UserOption.hashCode();
        }
        final Boolean paidV2PubOption = this.paidV2PubOption;
        int hashCode10;
        if (paidV2PubOption == null) {
            hashCode10 = 0;
        }
        else {
            hashCode10 = paidV2PubOption.hashCode();
        }
        final String adId = this.adId;
        int hashCode11;
        if (adId == null) {
            hashCode11 = 0;
        }
        else {
            hashCode11 = adId.hashCode();
        }
        final Boolean isLimitedAdTracking = this.isLimitedAdTracking;
        int hashCode12;
        if (isLimitedAdTracking == null) {
            hashCode12 = 0;
        }
        else {
            hashCode12 = isLimitedAdTracking.hashCode();
        }
        final String idTypeParameter = this.idTypeParameter;
        int hashCode13;
        if (idTypeParameter == null) {
            hashCode13 = 0;
        }
        else {
            hashCode13 = idTypeParameter.hashCode();
        }
        final String adsId = this.adsId;
        int hashCode14;
        if (adsId == null) {
            hashCode14 = 0;
        }
        else {
            hashCode14 = adsId.hashCode();
        }
        final String amazonFireAdId = this.amazonFireAdId;
        int hashCode15;
        if (amazonFireAdId == null) {
            hashCode15 = 0;
        }
        else {
            hashCode15 = amazonFireAdId.hashCode();
        }
        final Boolean isAmazonFireAdIdLimitAdTracking = this.isAmazonFireAdIdLimitAdTracking;
        if (isAmazonFireAdIdLimitAdTracking != null) {
            hashCode = isAmazonFireAdIdLimitAdTracking.hashCode();
        }
        // Folds the fifteen values as h = h * 31 + next in declaration order, with int overflow
        // wrapping. An all-null instance hashes to 0, and one with only
        // isAmazonFireAdIdLimitAdTracking = TRUE hashes to 1231, Boolean.TRUE's hash. One with
        // only adId set hashes to adId.hashCode() * 31^5, since five fields follow it. The fields
        // are mutable, so changing one while the instance sits in a hash-based collection makes it
        // unfindable there.
        return (((((((((((((hashCode2 * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode8) * 31 + hashCode9) * 31 + hashCode10) * 31 + hashCode11) * 31 + hashCode12) * 31 + hashCode13) * 31 + hashCode14) * 31 + hashCode15) * 31 + hashCode;
    }
    
    @Override
    public final String toString() {
        final String appSetId = this.appSetId;
        final Integer appSetIdScope = this.appSetIdScope;
        final String perAppIdV1 = this.perAppIdV1;
        final Long paidV1CreationTimeMilliseconds = this.paidV1CreationTimeMilliseconds;
        final Long paidV1CreationTimeSeconds = this.paidV1CreationTimeSeconds;
        final String perAppIdV2 = this.perAppIdV2;
        final Long paidV2CreationTimeMilliseconds = this.paidV2CreationTimeMilliseconds;
        final Boolean paidV2UserOption = this.paidV2UserOption;
        final Boolean paidV2PubOption = this.paidV2PubOption;
        final String adId = this.adId;
        final Boolean isLimitedAdTracking = this.isLimitedAdTracking;
        final String idTypeParameter = this.idTypeParameter;
        final String adsId = this.adsId;
        final String amazonFireAdId = this.amazonFireAdId;
        final Boolean isAmazonFireAdIdLimitAdTracking = this.isAmazonFireAdIdLimitAdTracking;
        // Appends each label and value in declaration order, and StringBuilder writes a null value
        // as the text null. An empty instance prints as
        // PersonallyIdentifiableInformation(appSetId=null, appSetIdScope=null, ...), and set
        // identifiers appear in full.
        final StringBuilder sb = new StringBuilder();
        sb.append("PersonallyIdentifiableInformation(appSetId=");
        sb.append(appSetId);
        sb.append(", appSetIdScope=");
        sb.append(appSetIdScope);
        sb.append(", perAppIdV1=");
        sb.append(perAppIdV1);
        sb.append(", paidV1CreationTimeMilliseconds=");
        sb.append(paidV1CreationTimeMilliseconds);
        sb.append(", paidV1CreationTimeSeconds=");
        sb.append(paidV1CreationTimeSeconds);
        sb.append(", perAppIdV2=");
        sb.append(perAppIdV2);
        sb.append(", paidV2CreationTimeMilliseconds=");
        sb.append(paidV2CreationTimeMilliseconds);
        sb.append(", paidV2UserOption=");
        sb.append(paidV2UserOption);
        sb.append(", paidV2PubOption=");
        sb.append(paidV2PubOption);
        sb.append(", adId=");
        sb.append(adId);
        sb.append(", isLimitedAdTracking=");
        sb.append(isLimitedAdTracking);
        sb.append(", idTypeParameter=");
        sb.append(idTypeParameter);
        sb.append(", adsId=");
        sb.append(adsId);
        sb.append(", amazonFireAdId=");
        sb.append(amazonFireAdId);
        sb.append(", isAmazonFireAdIdLimitAdTracking=");
        sb.append(isAmazonFireAdIdLimitAdTracking);
        sb.append(")");
        return sb.toString();
    }
    
    // Creates an instance with every field unset; the argument is ignored.
    public PersonallyIdentifiableInformation(final int i) {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }
}
