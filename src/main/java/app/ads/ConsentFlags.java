/*
 * Builds consent-related flag values as JSON strings and reads them through the inherited flag
 * reader. Each getter builds its default JSON array fresh on every call, serializes it, and passes
 * it to read with the string type under a fixed flag key. What comes back is either the flag's
 * configured value or that default. The two getters share no state apart from the flag value
 * provider given to the base class.
 */
package app.ads;

import ads_mobile_sdk.ConsentValueType;
import ads_mobile_sdk.FlagReaderBase;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentFlags extends FlagReaderBase {
    public ConsentFlags(FlagValueProvider flagValueProvider) {
        super(flagValueProvider);
        // The provider is null-checked only after the base class has received it.
        Intrinsics.checkNotNullParameter(flagValueProvider, "flagValueProvider");
    }

    /**
     * Builds one entry with the same key under both "bk" and "sk", plus the value type's code. For
     * example, ("gad_rdp", NUMBER) gives {"bk":"gad_rdp","sk":"gad_rdp","type":<NUMBER's code>}.
     */
    public static com.google.gson.JsonObject consentEntry(String keys, ConsentValueType jsonFieldType) {
        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
        json.addProperty("bk", keys);
        json.addProperty("sk", keys);
        json.addProperty("type", jsonFieldType.code);
        return json;
    }

    /**
     * Default map of two entries, each naming a stored consent key, the string value it must match
     * and a value type of 1. The first entry matches "gad_has_consent_for_cookies" to "0" and the
     * second matches "IABTCF_gdprApplies" to "1".
     */
    public final String getConsentCheckMap() {
        com.google.gson.JsonArray json = new com.google.gson.JsonArray();
        ConsentValueType jsonFieldTypeString = ConsentValueType.STRING;
        com.google.gson.JsonObject cookieConsentEntry = new com.google.gson.JsonObject();
        cookieConsentEntry.addProperty("consent_key", "gad_has_consent_for_cookies");
        cookieConsentEntry.addProperty("consent_value_match", "0");
        Integer consentValueType = 1;
        cookieConsentEntry.addProperty("consent_value_type", consentValueType);
        json.add(cookieConsentEntry);
        com.google.gson.JsonObject gdprEntry = new com.google.gson.JsonObject();
        gdprEntry.addProperty("consent_key", "IABTCF_gdprApplies");
        gdprEntry.addProperty("consent_value_match", "1");
        gdprEntry.addProperty("consent_value_type", consentValueType);
        json.add(gdprEntry);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        String string = json.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        Intrinsics.checkNotNullParameter("gads:full_consent_check_map", "key");
        Intrinsics.checkNotNullParameter(string, "defaultValue");
        // Returns the configured value of gads:full_consent_check_map, or the serialized two-entry
        // array when that flag is unset.
        return (String) read("gads:full_consent_check_map", string, FlagReaderBase.STRING_TYPE);
    }

    /**
     * Default list of the consent keys and the value type of each. Keys are added in a fixed
     * order, so the serialized default always lists them in that order.
     */
    public final String getConsentJson() {
        com.google.gson.JsonArray json = new com.google.gson.JsonArray();
        ConsentValueType jsonFieldTypeString = ConsentValueType.STRING;
        json.add(consentEntry("IABTCF_AddtlConsent", jsonFieldTypeString));
        ConsentValueType jsonFieldTypeBoolean = ConsentValueType.BOOLEAN;
        json.add(consentEntry("IABConsent_CMPPresent", jsonFieldTypeBoolean));
        ConsentValueType jsonFieldTypeNumber = ConsentValueType.NUMBER;
        json.add(consentEntry("IABTCF_CmpSdkID", jsonFieldTypeNumber));
        json.add(consentEntry("IABConsent_ConsentString", jsonFieldTypeString));
        json.add(consentEntry("IABTCF_gdprApplies", jsonFieldTypeNumber));
        json.add(consentEntry("IABGPP_HDR_GppString", jsonFieldTypeString));
        json.add(consentEntry("IABGPP_GppSID", jsonFieldTypeString));
        json.add(consentEntry("gad_has_consent_for_cookies", jsonFieldTypeNumber));
        json.add(consentEntry("IABConsent_ParsedPurposeConsents", jsonFieldTypeString));
        json.add(consentEntry("personalized_ad_status", jsonFieldTypeString));
        json.add(consentEntry("IABTCF_PolicyVersion", jsonFieldTypeNumber));
        json.add(consentEntry("IABUSPrivacy_String", jsonFieldTypeString));
        json.add(consentEntry("IABTCF_PurposeConsents", jsonFieldTypeString));
        json.add(consentEntry("gad_rdp", jsonFieldTypeNumber));
        json.add(consentEntry("IABConsent_SubjectToGDPR", jsonFieldTypeString));
        json.add(consentEntry("IABTCF_TCString", jsonFieldTypeString));
        json.add(consentEntry("UPTC_UptcString", jsonFieldTypeString));
        json.add(consentEntry("IABConsent_ParsedVendorConsents", jsonFieldTypeString));
        json.add(consentEntry("UMP_eids", jsonFieldTypeString));
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        String string = json.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        Intrinsics.checkNotNullParameter("gads:sp:json_string", "key");
        Intrinsics.checkNotNullParameter(string, "defaultValue");
        // Returns the configured value of gads:sp:json_string, or the serialized key list when
        // that flag is unset.
        return (String) read("gads:sp:json_string", string, FlagReaderBase.STRING_TYPE);
    }
}
